/*
 * Bundles a horizontal scroll view with twelve material text views into one view binding. The
 * constructor stores each reference once in final fields, and getRoot hands back the scroll view
 * as the binding's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemBinding implements ViewBinding {
    public final HorizontalScrollView scrollView;
    public final MaterialTextView source;
    public final MaterialTextView text2;
    public final MaterialTextView text3;
    public final MaterialTextView text4;
    public final MaterialTextView speed;
    public final MaterialTextView text6;
    public final MaterialTextView text7;
    public final MaterialTextView text8;
    public final MaterialTextView text9;
    public final MaterialTextView text10;
    public final MaterialTextView text11;
    public final MaterialTextView text12;

    /**
     * All twelve text parameters share one type, so passing them in the wrong order still
     * compiles; arguments must follow the field order, with source second and speed sixth.
     */
    public ItemBinding(
            HorizontalScrollView scrollView,
            MaterialTextView source,
            MaterialTextView text2,
            MaterialTextView text3,
            MaterialTextView text4,
            MaterialTextView speed,
            MaterialTextView text6,
            MaterialTextView text7,
            MaterialTextView text8,
            MaterialTextView text9,
            MaterialTextView text10,
            MaterialTextView text11,
            MaterialTextView text12
    ) {
        this.scrollView = scrollView;
        this.source = source;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.speed = speed;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
    }

    @Override
    public View getRoot() {
        // Unlike the variant-based bindings, the root here is fixed to the scroll view.
        return scrollView;
    }
}
