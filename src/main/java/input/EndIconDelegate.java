package input;

import com.google.android.material.textfield.TextInputLayout;

/** The end icon of a text field. */
public class EndIconDelegate {
    public final TextInputLayout layout;

    public EndIconDelegate(TextInputLayout layout) {
        this.layout = layout;
    }

    /** Redraws the end icon in its current state; activated marks it as in use. */
    public void updateIcon(boolean activated) {
        layout.setEndIconActivated(activated);
        layout.refreshEndIconDrawableState();
    }
}
