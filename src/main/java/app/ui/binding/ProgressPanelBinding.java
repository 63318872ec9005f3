/*
 * Keeps references to the widgets of a panel built from a FrameLayout root. The panel holds five
 * LinearLayoutCompat sections, five icons, three text views and two linear progress indicators.
 * All are handed in by the caller and stored unchanged in final fields. getRoot reports the frame,
 * and the class has no further logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final AppCompatImageView iconImage;
    public final LinearLayoutCompat panelA;
    public final AppCompatImageView iconImage2;
    /**
     * The panel has two progress indicators, this and progressBar2, held in separate fields;
     * nothing here links their values.
     */
    public final LinearProgressIndicator progressBar;
    public final LinearLayoutCompat panelB;
    public final AppCompatImageView iconImage3;
    public final LinearLayoutCompat panelC;
    public final LinearLayoutCompat panelD;
    public final AppCompatImageView iconImage4;
    public final MaterialTextView textA;
    public final MaterialTextView textB;
    public final MaterialTextView textC;
    public final LinearLayoutCompat panelE;
    public final AppCompatImageView iconImage5;
    public final LinearProgressIndicator progressBar2;

    /**
     * Parameters map to fields in declaration order. Long runs of identical types (five
     * AppCompatImageViews, five LinearLayoutCompats, three MaterialTextViews, two indicators) mean
     * a swapped argument still compiles but binds the wrong widget.
     */
    public ProgressPanelBinding(FrameLayout rootFrame,
            AppCompatImageView iconImage,
            LinearLayoutCompat panelA,
            AppCompatImageView iconImage2,
            LinearProgressIndicator progressBar,
            LinearLayoutCompat panelB,
            AppCompatImageView iconImage3,
            LinearLayoutCompat panelC,
            LinearLayoutCompat panelD,
            AppCompatImageView iconImage4,
            MaterialTextView textA,
            MaterialTextView textB,
            MaterialTextView textC,
            LinearLayoutCompat panelE,
            AppCompatImageView iconImage5,
            LinearProgressIndicator progressBar2) {
        this.rootFrame = rootFrame;
        this.iconImage = iconImage;
        this.panelA = panelA;
        this.iconImage2 = iconImage2;
        this.progressBar = progressBar;
        this.panelB = panelB;
        this.iconImage3 = iconImage3;
        this.panelC = panelC;
        this.panelD = panelD;
        this.iconImage4 = iconImage4;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.panelE = panelE;
        this.iconImage5 = iconImage5;
        this.progressBar2 = progressBar2;
    }

    /**
     * Returns the rootFrame given at construction, null included.
     */
    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}
