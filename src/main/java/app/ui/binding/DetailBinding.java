/*
 * Binds the detail screen, which comes in two layout shapes: one rooted in a CoordinatorLayout and
 * one rooted in a FrameLayout. Each shape has its own constructor, which records the shape in type
 * and fills the shared fields, and getRoot then uses type to cast root back to the matching
 * container. Several fields are declared as plain View because the two shapes put different
 * widgets in the same role, so code reading them has to check type before casting to a concrete
 * class.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DetailBinding implements ViewBinding {
    // 0: layout rooted in a CoordinatorLayout, 1: layout rooted in a FrameLayout
    public final int type;
    /**
     * Declared as ViewGroup so either container fits; the final type field, set in the same
     * constructor, tells which concrete class it holds.
     */
    public final ViewGroup root;
    /**
     * Holds an ImageView in the FrameLayout shape and a LinearLayout in the CoordinatorLayout
     * shape. posterView, progressView, iconView and providerView split the same way, becoming
     * LinearLayouts in the CoordinatorLayout shape, so cast only after checking type.
     */
    public final View backdropView;
    public final LinearLayout actionsLayout;
    public final View posterView;
    public final View progressView;
    public final LinearLayout controlLayout;
    public final LinearLayout extraLayout;
    public final LinearLayout historyLayout;
    public final TextView actorText;
    public final View iconView;
    public final TextView areaText;
    public final TextView descText;
    public final TextView directorText;
    public final TextView durationText;
    public final TextView episodeText;
    public final LinearLayout popupLayout;
    public final LinearLayout tagsLayout;
    public final View providerView;
    public final TextView ratingText;
    public final TextView titleText;
    public final TextView yearText;
    public final LinearLayout sourcesLayout;
    /**
     * Holds an ImageView in the FrameLayout shape but a TextView in the CoordinatorLayout shape;
     * keepView below likewise changes from a LinearProgressIndicator to a TextView.
     */
    public final View guideView;
    public final View keepView;

    @Override
    public final View getRoot() {
        // Type 0 casts to CoordinatorLayout, and every other value falls through to the
        // FrameLayout cast. Neither cast can fail because each constructor sets type and root
        // together: the FrameLayout constructor pairs type 1 with a FrameLayout root, and the
        // other pairs type 0 with a CoordinatorLayout.
        switch (type) {
            case 0:
                return (CoordinatorLayout) root;
            default:
                return (FrameLayout) root;
        }
    }

    /**
     * Builds the FrameLayout shape. Many arguments share a type (ImageView, LinearLayout,
     * TextView), so the call must follow this order exactly, since a swapped pair still compiles.
     */
    public DetailBinding(FrameLayout root, ImageView backdrop, LinearLayout actionsLayout,
            ImageView poster, LinearProgressIndicator progressIndicator, LinearLayout controlLayout,
            LinearLayout extraLayout, LinearLayout historyLayout, TextView actorText, AppCompatImageView icon,
            TextView areaText, TextView descText, TextView directorText, TextView durationText,
            TextView episodeText, LinearLayout popupLayout, LinearLayout tagsLayout,
            ImageView provider, TextView ratingText, TextView titleText, TextView yearText, LinearLayout sourcesLayout,
            ImageView guide, LinearProgressIndicator keepIndicator) {
        type = 1;
        this.root = root;
        backdropView = backdrop;
        this.actionsLayout = actionsLayout;
        posterView = poster;
        progressView = progressIndicator;
        this.controlLayout = controlLayout;
        this.extraLayout = extraLayout;
        this.historyLayout = historyLayout;
        this.actorText = actorText;
        iconView = icon;
        this.areaText = areaText;
        this.descText = descText;
        this.directorText = directorText;
        this.durationText = durationText;
        this.episodeText = episodeText;
        this.popupLayout = popupLayout;
        this.tagsLayout = tagsLayout;
        providerView = provider;
        this.ratingText = ratingText;
        this.titleText = titleText;
        this.yearText = yearText;
        this.sourcesLayout = sourcesLayout;
        guideView = guide;
        keepView = keepIndicator;
    }

    /**
     * Builds the CoordinatorLayout shape. Its parameters alternate between layouts and text views
     * in an order unlike the other constructor's, so an argument list cannot be reused between the
     * two.
     */
    public DetailBinding(CoordinatorLayout root, LinearLayout actionsLayout, TextView actorText,
            LinearLayout controlLayout, TextView areaText, LinearLayout extraLayout, TextView descText,
            LinearLayout historyLayout, TextView directorText, LinearLayout popupLayout, TextView durationText,
            LinearLayout tagsLayout, TextView episodeText, LinearLayout sourcesLayout, TextView ratingText,
            LinearLayout backdropLayout, TextView titleText, LinearLayout posterLayout, TextView yearText,
            LinearLayout progressLayout, LinearLayout iconLayout, TextView guideText, LinearLayout providerLayout,
            TextView keepText) {
        type = 0;
        this.root = root;
        this.actionsLayout = actionsLayout;
        this.actorText = actorText;
        this.controlLayout = controlLayout;
        this.areaText = areaText;
        this.extraLayout = extraLayout;
        this.descText = descText;
        this.historyLayout = historyLayout;
        this.directorText = directorText;
        this.popupLayout = popupLayout;
        this.durationText = durationText;
        this.tagsLayout = tagsLayout;
        this.episodeText = episodeText;
        this.sourcesLayout = sourcesLayout;
        this.ratingText = ratingText;
        backdropView = backdropLayout;
        this.titleText = titleText;
        posterView = posterLayout;
        this.yearText = yearText;
        progressView = progressLayout;
        iconView = iconLayout;
        guideView = guideText;
        providerView = providerLayout;
        keepView = keepText;
    }
}
