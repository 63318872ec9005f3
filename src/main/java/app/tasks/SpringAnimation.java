/*
 * Animates one float property of a target toward its SpringForce's final position; all instances
 * share one static AnimationHandler that runs their frames.
 */
package app.tasks;

import java.util.ArrayList;

/** Moves a float property of an object on a spring, one frame at a time. */
public class SpringAnimation {
    private static final AnimationHandler handler = new AnimationHandler();

    public final Object target;
    public final androidx.dynamicanimation.animation.FloatPropertyCompat property;
    public final SpringForce spring;
    public float value;
    public float velocity;
    public long lastFrameTime;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;
    public boolean startValueIsSet;
    public final ArrayList endListeners = new ArrayList();

    public SpringAnimation(Object target, androidx.dynamicanimation.animation.FloatPropertyCompat property, float finalPosition) {
        this.target = target;
        this.property = property;
        this.spring = new SpringForce(finalPosition);
    }

    public static AnimationHandler getAnimationHandler() {
        return handler;
    }

    public void setPropertyValue(float value) {
        property.setValue(target, value);
    }

    /**
     * start() does nothing while the animation runs. The first start reads the property's current
     * value unless a start value was already set, and because startValueIsSet then stays true, a
     * later start keeps the stored value.
     */
    public void start() {
        if (running) return;
        running = true;
        if (!startValueIsSet) value = property.getValue(target);
        startValueIsSet = true;
        handler.add(this);
    }
}
