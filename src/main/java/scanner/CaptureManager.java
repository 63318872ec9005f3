package scanner;

import android.app.Activity;

/** The scan screen's owner: returns the scan result to its caller and closes the screen. */
public final class CaptureManager {
    public final Activity activity;
    public boolean returnImage;

    public CaptureManager(Activity activity, boolean returnImage) {
        this.activity = activity;
        this.returnImage = returnImage;
    }

    public void finish() {
        activity.finish();
    }
}
