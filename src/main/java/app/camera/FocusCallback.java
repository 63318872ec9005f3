/*
 * Handles a camera autofocus result by posting a TaskRunner of kind 9, carrying this callback, to
 * the owner's handler; the success flag is not used.
 */
package app.camera;

import android.hardware.Camera;

import app.tasks.TaskRunner;

public final class FocusCallback implements Camera.AutoFocusCallback {
    public final CameraHost owner;

    public FocusCallback(CameraHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        this.owner.handler.post(new TaskRunner(9, this));
    }
}
