package scan;

import com.journeyapps.barcodescanner.BarcodeView;

public final class ScanTasks {

    /** Reopens the camera of an active preview so that it follows the display's rotation. */
    public static void refresh(BarcodeView view) {
        if (!view.isPreviewActive()) return;
        view.pause();
        view.resume();
    }
}
