package input;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/** The dropdown end icon of a text field, checked while its list shows. */
public final class DropdownIconDelegate extends EndIconDelegate {
    public final AutoCompleteTextView dropdown;
    public boolean popupShowing;

    public DropdownIconDelegate(TextInputLayout layout, AutoCompleteTextView dropdown) {
        super(layout);
        this.dropdown = dropdown;
    }

    public void setIconChecked(boolean checked) {
        layout.setEndIconActivated(checked);
    }
}
