package scanner;

import com.google.zxing.Result;

/** A decoded barcode and the camera frame it came from. */
public final class ScanResult {
    public final Result result;
    public final FrameData frame;

    public ScanResult(Result result, FrameData frame) {
        this.result = result;
        this.frame = frame;
    }
}
