/*
 * Base edge test for placement, passing its order index to DanmakuRetainer unchanged.
 */
package app.player;

import com.bumptech.glide.manager.DanmakuRetainer;

import layout.DanmakuDisplay;
import model.DanmakuItem;

public class ThresholdEvaluator extends DanmakuRetainer {
    public ThresholdEvaluator(int reversedTraversalOrderIndex) {
        super(reversedTraversalOrderIndex);
    }

    @Override
    public boolean crossesEdge(DanmakuItem insertedSegment, DanmakuDisplay timeline,
            float limit, DanmakuItem first) {
        // Overflow when the item's bottom would pass the display height, e.g. 690 plus 40 exceeds
        // 720.
        return limit + insertedSegment.height > timeline.height;
    }
}
