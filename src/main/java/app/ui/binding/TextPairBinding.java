/*
 * Pairs two text views with a caller-chosen viewType. The first text view itself serves as the
 * binding's root, so no separate container is held.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    /**
     * Stored for getRoot, but no value changes what it returns.
     */
    public final int viewType;
    public final TextView firstText;

    public final TextView secondText;

    public TextPairBinding(
            TextView firstText,
            TextView secondText,
            int viewType) {
            this.viewType = viewType;
            this.firstText = firstText;
            this.secondText = secondText;
    }

    @Override
    public final View getRoot() {
        // Cases 0 to 11 and the default all return firstText. For example, viewType 7 and viewType
        // -1 both yield the same view. secondText is never the root under any value.
        switch (this.viewType) {
            case 0:
                return this.firstText;
            case 1:
                return this.firstText;
            case 2:
                return this.firstText;
            case 3:
                return this.firstText;
            case 4:
                return this.firstText;
            case 5:
                return this.firstText;
            case 6:
                return this.firstText;
            case 7:
                return this.firstText;
            case 8:
                return this.firstText;
            case 9:
                return this.firstText;
            case 10:
                return this.firstText;
            case 11:
                return this.firstText;
            default:
                return this.firstText;
        }
    }
}
