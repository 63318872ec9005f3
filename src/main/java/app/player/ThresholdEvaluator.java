package app.player;

import com.bumptech.glide.manager.OoOo0OoO0OoO0oO0_2;

import layout.DanmakuDisplay;
import model.DanmakuItem;

public class ThresholdEvaluator extends OoOo0OoO0OoO0oO0_2 {
    public ThresholdEvaluator(int reversedTraversalOrderIndex) {
        super(reversedTraversalOrderIndex);
    }

    @Override
    public boolean OoOoO0O0o0oOoO0O(DanmakuItem insertedSegment, DanmakuDisplay timeline,
            float limit, DanmakuItem first) {
        return limit + insertedSegment.count > timeline.threshold;
    }
}
