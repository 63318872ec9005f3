/*
 * Pairs a Material Slider with the LinearLayout that contains it, plus an int tag chosen by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class SliderBinding implements ViewBinding {
    public final int type;
    public final LinearLayout container;
    public final Slider slider;

    @Override
    public final View getRoot() {
        // Every branch returns container, so type never changes the root, and any int, including
        // values other than 0 and 1, is accepted.
        switch (type) {
            case 0:
                return container;
            case 1:
                return container;
            default:
                return container;
        }
    }

    public SliderBinding(LinearLayout container, Slider slider, int type) {
        this.type = type;
        this.container = container;
        this.slider = slider;
    }
}
