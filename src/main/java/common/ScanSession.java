package common;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.RotationCallback;

import app.tasks.TaskRunner;

/** Restarts the barcode preview of a scan after the display turned (TaskRunner kind 1). */
public final class ScanSession implements RotationCallback {
    public final Object barcodeView;

    public ScanSession(BarcodeView barcodeView) {
        this.barcodeView = barcodeView;
    }

    @Override
    public void onRotationChanged(int rotation) {
        ((BarcodeView) barcodeView).postDelayed(new TaskRunner(1, this), 250);
    }
}
