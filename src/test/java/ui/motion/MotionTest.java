/*
 * Checks the progress curve of ProgressInterpolator at set times, and that CompoundButtonUtils
 * returns the drawable set on a CheckBox.
 */
package ui.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionTest {

    @Test
    public void clampedScrollerRampsUpToHalfThenDownToOne() {
        ProgressInterpolator scroller = new ProgressInterpolator();
        scroller.delay = 100;
        scroller.duration = 200;
        // With reverseStart at -1, progress is expected to stay at 0.5 even long after the
        // duration ends.
        scroller.reverseStart = -1;
        scroller.reverseDuration = 400;
        assertEquals(0f, scroller.progressAt(50), 0f);
        // At 200 ms, 100 ms past the 100 ms delay, half of the 200 ms duration has passed, which
        // gives 0.25.
        assertEquals(0.25f, scroller.progressAt(200), 1e-6f);
        assertEquals(0.5f, scroller.progressAt(5000), 0f);

        scroller.reverseStart = 300;
        scroller.amount = 0.3f;
        assertEquals(0.5f, scroller.progressAt(299), 0.01f);
        // At 500 ms, 200 ms into the 400 ms reverse phase that starts at 300 ms, and with amount
        // 0.3, progress is 0.85; by 900 ms the phase is over and progress is 1.
        assertEquals(0.85f, scroller.progressAt(500), 1e-6f);
        assertEquals(1f, scroller.progressAt(900), 0f);
    }

    @Test
    public void compoundButtonGivesItsButtonDrawable() {
        CheckBox box = new CheckBox(RuntimeEnvironment.getApplication());
        ColorDrawable drawable = new ColorDrawable(0xff00ff00);
        box.setButtonDrawable(drawable);
        assertSame(drawable, CompoundButtonUtils.getButtonDrawable(box));
    }
}
