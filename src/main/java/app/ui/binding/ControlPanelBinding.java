/*
 * Holds direct references to the views of the player control panel so callers can reach them
 * without repeated lookups, and getRoot hands back the LinearLayout at the top. The object cannot
 * change after it is built: the constructor is the only place the fields are set, and it copies
 * each kept argument into the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * View binding class for the player control panel layout.
 */
public final class ControlPanelBinding implements ViewBinding {
    /**
     * Returned by getRoot as the View through which the whole panel is attached; being final, it
     * cannot be swapped once the binding exists.
     */
    public final LinearLayout rootLayout;
    public final TextView audioText;
    public final TextView decodeText;
    public final TextView durationText;
    public final TextView fullscreenText;
    public final TextView infoText;
    public final TextView lockText;
    public final TextView nextText;
    public final TextView offsetText;
    public final TextView pauseText;
    public final TextView playText;
    public final TextView prevText;
    /**
     * The only list in the panel; no adapter or layout manager is set here, so a caller must
     * supply both before any rows appear.
     */
    public final RecyclerView trackList;
    public final TextView qualityText;
    public final TextView rateText;
    /**
     * Material Slider for the playback position; its value range and listeners are left for
     * callers to configure.
     */
    public final Slider progressSlider;
    public final TextView speedText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Arguments are positional and most share the type TextView, so a call that swaps two of them
     * still compiles but wires the wrong view into a field; callers must follow this exact order.
     */
    public ControlPanelBinding(LinearLayout rootLayout, TextView audioText, TextView decodeText,
            TextView durationText, TextView fullscreenText, TextView infoText, TextView lockText,
            TextView nextText, TextView offsetText, TextView pauseText, TextView playText,
            TextView prevText, RecyclerView trackList, TextView qualityText, TextView rateText, TextView repeatText,
            TextView resetText, TextView scaleText, TextView subtitleLabel, TextView volumeText,
            Slider progressSlider, TextView speedText,
            TextView subtitleText, TextView timeText, TextView titleText) {
        this.rootLayout = rootLayout;
        this.audioText = audioText;
        this.decodeText = decodeText;
        this.durationText = durationText;
        this.fullscreenText = fullscreenText;
        this.infoText = infoText;
        this.lockText = lockText;
        this.nextText = nextText;
        this.offsetText = offsetText;
        this.pauseText = pauseText;
        this.playText = playText;
        this.prevText = prevText;
        this.trackList = trackList;
        this.qualityText = qualityText;
        this.rateText = rateText;
        this.progressSlider = progressSlider;
        this.speedText = speedText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
