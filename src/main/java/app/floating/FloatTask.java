package app.floating;

/** A job on a float view. */
public final class FloatTask {

    public final FloatView view;

    public FloatTask(FloatView view) {
        this.view = view;
    }
}
