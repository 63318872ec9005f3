/*
 * Holds a barcode camera's manager, surface, display configuration, settings, handlers, runnables
 * and flags in public mutable fields, with no methods. Every field starts null or false until
 * other code assigns it.
 */
package app.camera;

import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;

public final class CameraState {
    public static final int INITIAL_STATE = 0;
    public CameraManager cameraManager;
    public CameraSurface surface;
    public DisplayConfiguration displayConfiguration;
    public CameraSettings cameraSettings;
    public Runnable controller;
    public Handler handler;
    public Runnable tracker;
    public Runnable scheduler;
    public boolean running;
    public Handler mainHandler;
    public boolean attached;
    public Runnable hierarchyListener;
}
