package app.player;

import com.bumptech.glide.manager.DanmakuRetainer;

import layout.Timeline;
import model.AppUtils;

public class ThresholdEvaluator extends DanmakuRetainer {
    public ThresholdEvaluator(int reversedTraversalOrderIndex) {
        super(reversedTraversalOrderIndex);
    }

    @Override
    public boolean OoOoO0O0o0oOoO0O(AppUtils insertedSegment, Timeline timeline,
            float limit, AppUtils first) {
        return limit + insertedSegment.count > timeline.threshold;
    }
}
