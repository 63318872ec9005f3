package app.camera.dispatch;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.FitCenterStrategy;

import java.util.Collections;
import java.util.List;

/**
 * The barcode camera's preview scaling (fit-center, a BarcodeView's default): how well a preview
 * size suits the desired one, higher being better. Set on a BarcodeView, it orders the camera's
 * preview sizes with ChildDistanceComparator.
 */
public class DistanceCalculator extends FitCenterStrategy {
    public float distance(Size size, Size desired) {
        return getScore(size, desired);
    }

    @Override
    public List<Size> getBestPreviewOrder(List<Size> sizes, Size desired) {
        if (desired != null) {
            Collections.sort(sizes, new ChildDistanceComparator(this, desired));
        }
        return sizes;
    }
}
