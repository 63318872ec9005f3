package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/** Keeps a camera focusing: each focus callback starts the next focus (TaskRunner kind 9). */
public final class CameraHost {
    public final Camera camera;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    public boolean stopped;

    public CameraHost(Camera camera) {
        this.camera = camera;
    }

    public void start() {
        stopped = false;
        next();
    }

    public void stop() {
        stopped = true;
        if (running) camera.cancelAutoFocus();
        running = false;
    }

    /** Starts a focus unless one runs or the host is stopped. */
    public void next() {
        if (stopped || running) return;
        running = true;
        camera.autoFocus(new FocusCallback(this));
    }
}
