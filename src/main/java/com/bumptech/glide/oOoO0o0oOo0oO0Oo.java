package com.bumptech.glide;

import prefs.Prefs;

/** The app's settings, read through static getters. */
public class oOoO0o0oOo0oO0Oo {

    // live long press (issue 12): the preferred play speed
    public static float oOoOoO0oOo0oO0O0() {
        return Prefs.getFloat("play_speed", 1.0F);
    }
}
