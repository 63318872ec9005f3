/*
 * Runs one deferred action, chosen by kind, on target with the boolean flag. Kind 0 sets the torch
 * on a CameraState's camera manager. Kinds 1, 2 and every other value pass target and flag to
 * LambdaCalls.call with a fixed class and method name. The target must have the type its branch
 * casts to, or run throws ClassCastException.
 */
package app.camera;

import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraState) this.target).cameraManager.setTorch(this.flag);
                break;
            case 1:
                LambdaCalls.call(AudioRendererEventListener.EventDispatcher.class, "lambda$skipSilenceEnabledChanged$7", (AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                break;
            case 2:
                LambdaCalls.call(DownloadHelper.class, "lambda$onMediaPrepared$2", (DownloadHelper) this.target, this.flag);
                break;
            // Any kind other than 0, 1 or 2 lands here, so kind 7 is run as the PreCacheHelper
            // case.
            default:
                LambdaCalls.call(PreCacheHelper.class, "lambda$release$2", (PreCacheHelper) this.target, this.flag);
                break;
        }
    }
}
