package capture;

import com.tornerix.android.tv.App;

import tasks.ActionTask;
import scanner.ScanResult;

/** Hands a decoded barcode to the scan screen's owner on the main thread (ActionTask kind 1). */
public final class DecodeCallback {
    public final Object requester;

    public DecodeCallback(Object requester) {
        this.requester = requester;
    }

    public void barcodeResult(ScanResult result) {
        App.post(new ActionTask(this, result, 1));
    }
}
