/*
 * Wraps two Material text views and an integer kind as a view binding. Whatever the kind, getRoot
 * hands back firstText, so the second view is reached only through its public field and kind does
 * not change the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MaterialTextPairBinding implements ViewBinding {
    public final MaterialTextView firstText;
    public final MaterialTextView secondText;
    public final int kind;

    /**
     * The kind is stored unchecked; any integer is accepted because getRoot treats every value
     * alike.
     */
    public MaterialTextPairBinding(@NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
                            int kind) {
        this.kind = kind;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (kind) {
            case 0:
                return this.firstText;
            case 1:
                return this.firstText;
            default:
                return this.firstText;
        }
    }
}
