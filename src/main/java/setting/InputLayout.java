/*
 * Wraps the inflated dialog_input layout, keeping its LinearLayout root and the text field with id
 * input. inflate() builds it without a parent, so the caller attaches root, for instance as a
 * dialog's view.
 */
package setting;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.tornerix.android.tw.R;

/** Binding of layout dialog_input: one text field. */
public final class InputLayout {
    public final LinearLayout root;
    public final TextInputEditText input;

    public InputLayout(LinearLayout root) {
        this.root = root;
        this.input = root.findViewById(R.id.input);
    }

    public static InputLayout inflate(LayoutInflater inflater) {
        return new InputLayout((LinearLayout) inflater.inflate(R.layout.dialog_input, null, false));
    }
}
