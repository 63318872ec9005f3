/*
 * Groups a linear layout row, two image views and a material button under one view binding, with
 * the row as its root and each child reachable through a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ImageButtonsBinding implements ViewBinding {
    public final int variant;

    public final LinearLayout row;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    public final MaterialButton button;

    public ImageButtonsBinding(LinearLayout row, AppCompatImageView icon1, AppCompatImageView icon2, MaterialButton button, int variant) {
        this.variant = variant;
        this.row = row;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.button = button;
    }

    @Override
    public View getRoot() {
        // Both branches return row, so any variant, including zero or a negative value, gives the
        // same root.
        return switch (variant) {
            case 0 -> row;
            default -> row;
        };
    }
}
