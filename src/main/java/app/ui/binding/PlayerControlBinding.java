/*
 * Wraps one of two control layouts behind a single type, chosen by which constructor runs. The
 * HorizontalScrollView constructor sets viewType to 1 and takes only text views. The
 * RelativeLayout constructor sets viewType to 0 and takes a seek view, image views, rows and two
 * nested objects. Fields are declared as View, ViewGroup or Object so both variants fit. The same
 * field name can therefore hold different widget kinds, and code that casts a field must check
 * viewType first.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlBinding implements ViewBinding {
    /**
     * Only 0 or 1 can be stored, because the constructors hard-code it; getRoot is the only reader
     * here.
     */
    public final int viewType;
    public final ViewGroup container;

    /**
     * Object because variant 0 stores an ItemBinding here and variant 1 a MaterialTextView;
     * casting without checking viewType can throw ClassCastException.
     */
    public final Object content;
    public final View timeRow;
    public final View durationRow;
    public final View progressRow;
    public final View volumeRow;
    public final View speedRow;
    public final View qualityRow;
    public final View lockRow;
    public final View titleRow;
    /**
     * Likewise typed Object: a ControlPanelBinding in variant 0, a MaterialTextView in variant 1.
     */
    public final Object tag;
    /**
     * A CustomSeekView in variant 0 but a plain text view in variant 1, so seek-specific calls
     * need viewType 0.
     */
    public final View nextRow;
    /**
     * Both variants supply a TextView here (MaterialTextView is a TextView subclass), so this and
     * totalTime can be used without checking the variant.
     */
    public final TextView currentTime;
    public final TextView totalTime;

// Variant 1: HorizontalScrollView root holding text views.
public PlayerControlBinding(HorizontalScrollView container,
            MaterialTextView content,
            MaterialTextView timeRow,
            MaterialTextView durationRow,
            MaterialTextView progressRow,
            MaterialTextView volumeRow,
            MaterialTextView speedRow,
            MaterialTextView qualityRow,
            MaterialTextView lockRow,
            MaterialTextView titleRow,
            MaterialTextView tag,
            MaterialTextView nextRow,
            MaterialTextView currentTime,
            MaterialTextView totalTime) {
        this.viewType = 1;
        this.container = container;
        this.content = content;
        this.timeRow = timeRow;
        this.durationRow = durationRow;
        this.progressRow = progressRow;
        this.volumeRow = volumeRow;
        this.speedRow = speedRow;
        this.qualityRow = qualityRow;
        this.lockRow = lockRow;
        this.titleRow = titleRow;
        this.tag = tag;
        this.nextRow = nextRow;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
    }

    @Override
    public final View getRoot() {
        // Example: built with a RelativeLayout, viewType is 0 and case 0 casts container to
        // RelativeLayout; built with a HorizontalScrollView, viewType is 1 and the default branch
        // casts to HorizontalScrollView. Each cast matches the constructor that set the value, and
        // the same object is returned either way.
        switch (this.viewType) {
            case 0:
                return (RelativeLayout)container;
            default:
                return (HorizontalScrollView)container;
        }
    }

    // Variant 0: RelativeLayout root with a seek bar and controls.
public PlayerControlBinding(RelativeLayout container,
            ItemBinding content,
            LinearLayout timeRow,
            ImageView volumeRow,
            LinearLayout durationRow,
            ImageView speedRow,
            ImageView qualityRow,
            ImageView lockRow,
            ImageView titleRow,
            ControlPanelBinding tag,
            CustomSeekView nextRow,
            TextView currentTime,
            TextView totalTime,
            LinearLayout progressRow) {
            // This constructor's parameter order differs from variant 1: volumeRow comes before
            // durationRow, and progressRow is last. Positional callers must follow each
            // constructor's own order.
            this.viewType = 0;
            this.container = container;
            this.content = content;
            this.timeRow = timeRow;
            this.volumeRow = volumeRow;
            this.durationRow = durationRow;
            this.speedRow = speedRow;
            this.qualityRow = qualityRow;
            this.lockRow = lockRow;
            this.titleRow = titleRow;
            this.tag = tag;
            this.nextRow = nextRow;
            this.currentTime = currentTime;
            this.totalTime = totalTime;
        this.progressRow = progressRow;
    }
}
