package fade;

import android.view.View;

/**
 * The view that a fade changes the alpha of.
 */
public class FadeHolder {
    public final View view;

    public FadeHolder(View view) {
        this.view = view;
    }
}
