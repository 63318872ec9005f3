package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class OoOoOo0O0o0oO0o0_2 {
    // drawable wrap (issue 9): DrawableCompat.wrap
    public static Drawable oOoO0oO0o0O0o0Oo(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
