package app.camera.dispatch;

import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;

public final class ViewState {
    public static final int INITIAL_STATE = 0;
    public CameraManager provider;
    public CameraSurface callback;
    public DisplayConfiguration gestureDetector;
    public CameraSettings touchHandler;
    public Runnable controller;
    public Handler handler;
    public Runnable tracker;
    public Runnable scheduler;
    public boolean running;
    public Handler mainHandler;
    public boolean attached;
    public Runnable hierarchyListener;
}
