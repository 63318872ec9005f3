package app.camera;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.FitCenterStrategy;

import java.util.Collections;
import java.util.List;

/**
 * The barcode camera's preview scaling (fit-center, a BarcodeView's default): how well a preview
 * size suits the desired one, higher being better. Set on a BarcodeView, it orders the camera's
 * preview sizes with PreviewSizeComparator.
 */
public class PreviewScaling extends FitCenterStrategy {
    public float score(Size size, Size desired) {
        return getScore(size, desired);
    }

    @Override
    public List<Size> getBestPreviewOrder(List<Size> sizes, Size desired) {
        if (desired != null) {
            Collections.sort(sizes, new PreviewSizeComparator(this, desired));
        }
        return sizes;
    }
}
