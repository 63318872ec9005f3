package app.ui.wrap;

/** A job on a dialog. */
public final class DialogTask {

    public final Object dialog;

    public DialogTask(Object dialog) {
        this.dialog = dialog;
    }
}
