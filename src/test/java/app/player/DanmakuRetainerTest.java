/*
 * Lays out fixed-height comments on a 1000x100 display with two retainers and checks where each
 * comment lands. A shared timer decides how far earlier comments have moved, so advancing
 * timer.now frees lines. The bottom-up selector stacks from the bottom line upward, consults an
 * optional verifier and flushes the display when full. The top-aligned evaluator fills from the
 * top and exposes its searcher's bookkeeping.
 */
package app.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import layout.DanmakuDisplay;
import model.DanmakuItem;

import org.junit.Test;

public class DanmakuRetainerTest {
    // A 1000x100 display, comments 20 high that cross it in 4 s.
    private final DanmakuDisplay disp = new DanmakuDisplay(1000, 100, 0);
    private final DanmakuItem.Duration duration = new DanmakuItem.Duration(4000);
    private final DanmakuItem.Timer timer = new DanmakuItem.Timer();

    /**
     * Each comment starts at the timer's current time, so comments made after timer.now moves
     * begin later than those already placed.
     */
    private DanmakuItem comment(float width) {
        return new DanmakuItem(timer.now, width, 20, duration, timer);
    }

    @Test
    public void bottomUpRetainerStacksCommentsItWouldHitAndSkipsOnRequest() {
        AdaptiveSelector selector = new AdaptiveSelector();
        List<Object> asked = new ArrayList<>();
        float[] tops = new float[5];
        DanmakuItem first = null;
        for (int i = 0; i < 5; i++) {
            DanmakuItem c = comment(200);
            if (first == null) first = c;
            selector.layOut(c, disp, null);
            tops[i] = c.getTop();
        }
        // A 100-high display holds five 20-high lines, filled from the bottom, so the tops run 80,
        // 60, 40, 20, 0.
        assertArrayEquals(new float[] {80, 60, 40, 20, 0}, tops, 0);

        // The verifier sees the comment, the lines walked and whether it runs off; true skips it.
        DanmakuItem skipped = comment(200);
        selector.layOut(skipped, disp, (item, lines, willHit) -> asked.add(lines) && asked.add(willHit));
        // asked.add always returns true, so this verifier answers true and the comment is skipped
        // after reporting 1 line walked and that it would hit.
        assertEquals(List.of(1, true), asked);
        assertFalse(skipped.isShown());

        // No line left: the display is flushed and the comment starts again at the bottom.
        DanmakuItem overflow = comment(200);
        selector.layOut(overflow, disp, null);
        assertEquals(80, overflow.getTop(), 0);
        assertTrue(selector.cancelled);
        assertEquals(1, selector.segmentQueue.accept(first));
        DanmakuItem above = comment(200);
        selector.layOut(above, disp, null);
        assertEquals(60, above.getTop(), 0);

        // At 3 s the bottom comment is nearly out: a new one takes its line.
        timer.now = 3000;
        DanmakuItem later = comment(200);
        selector.layOut(later, disp, null);
        // Earlier comments began at 0 ms and take 4000 ms to cross, so at 3000 ms the bottom line
        // counts as free.
        assertEquals(80, later.getTop(), 0);
    }

    @Test
    public void topAlignedRetainerFindsLinesFirstLastAndMinRight() {
        ThresholdEvaluator retainer = new ThresholdEvaluator(1);
        TrackSearcher searcher = retainer.searcher;
        DanmakuItem wide = comment(300), narrow = comment(100), third = comment(200);
        for (DanmakuItem c : new DanmakuItem[] {wide, narrow, third}) retainer.layOut(c, disp, null);
        // The three comments take the lines from the top down, giving tops 0, 20 and 40.
        assertEquals(40, third.getTop(), 0);
        assertSame(wide, searcher.first);
        assertSame(narrow, searcher.best);
        assertSame(narrow, searcher.candidate);

        timer.now = 3000;
        DanmakuItem later = comment(100);
        retainer.layOut(later, disp, null);
        assertSame(wide, searcher.pending);
        assertEquals(0, later.getTop(), 0);

        // A top of 80 puts the 20-high comment's bottom at 100, the display's height, which still
        // fits; a top of 81 goes one pixel past.
        assertFalse(retainer.crossesEdge(later, disp, 80, null));
        assertTrue(retainer.crossesEdge(later, disp, 81, null));
    }
}
