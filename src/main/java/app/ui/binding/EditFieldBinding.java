/*
 * Pairs a root LinearLayout with its TextInputEditText and records a layout variant number chosen
 * by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class EditFieldBinding implements ViewBinding {

  // Which layout variant this binding was created for.
  public final int variant;
  public final LinearLayout root;
  public final TextInputEditText editText;

  public EditFieldBinding(LinearLayout root, TextInputEditText editText, int variant) {
    this.variant = variant;
    this.root = root;
    this.editText = editText;
  }


  @Override
  public final View getRoot() {
    // Both branches return root, so the variant value does not change which view is returned.
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
