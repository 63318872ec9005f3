package app.player;

import com.bumptech.glide.manager.OoOo0OoO0OoO0oO0_2;

import layout.Timeline;
import model.AppUtils;

public class ThresholdEvaluator extends OoOo0OoO0OoO0oO0_2 {
    public ThresholdEvaluator(int reversedTraversalOrderIndex) {
        super(reversedTraversalOrderIndex);
    }

    @Override
    public boolean OoOoO0O0o0oOoO0O(AppUtils insertedSegment, Timeline timeline,
            float limit, AppUtils first) {
        return limit + insertedSegment.count > timeline.threshold;
    }
}
