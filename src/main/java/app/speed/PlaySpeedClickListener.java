/*
 * Handles a play-speed dialog button by taking a speed from the holder, showing it formatted in
 * the screen's speed text, storing it under "play_speed" and closing the dialog.
 */
package app.speed;

import android.content.DialogInterface;

import prefs.Prefs;
import app.ui.binding.SliderBinding;

public final class PlaySpeedClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PlaySpeedHolder holder;

    public PlaySpeedClickListener(PlaySpeedHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 applies the slider's value; any other mode restores the holder's stored speed.
        switch (mode) {
            case 0:
                PlaySpeedHolder current = holder;
                // The cast needs the holder's sliderBinding to be a SliderBinding; any other type
                // throws ClassCastException before anything is shown or saved.
                float value = ((SliderBinding) current.sliderBinding).slider.getValue();
                current.screen.content.speedText.setText(com.tornerix.android.tv.ui.fragment.SpeedFormat.format(value));
                Prefs.putFloat(value, "play_speed");
                dialog.dismiss();
                return;
            default:
                PlaySpeedHolder restored = holder;
                float speed = restored.speed;
                restored.screen.content.speedText.setText(com.tornerix.android.tv.ui.fragment.SpeedFormat.format(speed));
                // Both branches write the same key, so the saved preference always matches the
                // text just shown.
                Prefs.putFloat(speed, "play_speed");
                dialog.dismiss();
                return;
        }
    }
}
