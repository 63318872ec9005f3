/*
 * Builds its library value once, in the constructor, from the keyframe list. It then forwards
 * getKeyframes, isStatic and createAnimation to that value, so each answer is the inner value's.
 * The kind field is set but never read again; the switch uses the parameter.
 */
package animatable;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import java.util.List;

/**
 * Lottie's animatable keyframe values under one name, by kind: 0 integer, 1 gradient colour,
 * 2 scale, 3 point. Each kind hands on to the library's value of that type.
 */
public class KeyframeValue implements AnimatableValue {
    public final int kind;
    public final AnimatableValue value;

    public KeyframeValue(List keyframes, int kind) {
        this.kind = kind;
        // Kind 0, any kind above 3 and any negative kind all yield the integer value.
        switch (kind) {
            case 1:
                value = new AnimatableGradientColorValue(keyframes);
                break;
            case 2:
                value = new AnimatableScaleValue(keyframes);
                break;
            case 3:
                value = new AnimatablePointValue(keyframes);
                break;
            default:
                value = new AnimatableIntegerValue(keyframes);
        }
    }

    @Override
    public List getKeyframes() {
        return value.getKeyframes();
    }

    @Override
    public boolean isStatic() {
        return value.isStatic();
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        return value.createAnimation();
    }
}
