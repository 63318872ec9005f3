/*
 * Checks that PreviewSizeComparator, built on PreviewScaling's score, sorts preview sizes best
 * first, and that PreviewScaling's getBestPreviewOrder gives the same order as zxing's
 * FitCenterStrategy.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.FitCenterStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewSizeComparatorTest {

    @Test
    public void previewSizesSortByTheCameraScore() {
        Size desired = new Size(1280, 720);
        List<Size> sizes = Arrays.asList(new Size(320, 240), new Size(1920, 1080),
                new Size(1280, 720), new Size(640, 480), new Size(800, 600));
        PreviewScaling calculator = new PreviewScaling();
        // Sorting a copy leaves sizes in its original order for the comparison at the end.
        List<Size> sorted = new ArrayList<>(sizes);
        sorted.sort(new PreviewSizeComparator(calculator, desired));
        // The exact match for the desired 1280x720 ranks first.
        assertEquals(new Size(1280, 720), sorted.get(0));
        // Each score is at least the next one's, so the order never rises in score.
        for (int i = 1; i < sorted.size(); i++) {
            float previous = calculator.score(sorted.get(i - 1), desired);
            assertTrue(previous >= calculator.score(sorted.get(i), desired));
        }
        // The barcode camera picks its preview size through the comparator, as zxing's own
        // fit-center strategy would.
        assertEquals(new FitCenterStrategy().getBestPreviewOrder(new ArrayList<>(sizes), desired),
                calculator.getBestPreviewOrder(new ArrayList<>(sizes), desired));
    }
}
