package com.bumptech.glide;

import prefs.Prefs;

/** Static getters of the settings that the player reads. */
public final class PlayerSettings {
    /** The preferred play speed (set on the speed dialog), which a long press switches to from x1.0. */
    public static float playSpeed() {
        return Prefs.getFloat("play_speed", 3.0f);
    }

    /** Whether the app's subtitle style replaces the styles that the subtitles carry. */
    public static boolean subtitleStyle() {
        return Prefs.getBoolean("subtitle_style", false);
    }
}
