package com.bumptech.glide;

/** A callback whose hooks do nothing unless a subclass overrides them. */
public abstract class CallbackBase {

    public boolean OoO0oOoO0o0OoOo0() {
        return false;
    }

    public void oOoOo0o0O0o0O0o0(boolean enabled) {
    }

    public void onPlaying() {
    }

    public void oOoOoO0Oo0oOo0oO(boolean enabled) {
    }

    public void onError(CharSequence text) {
    }
}
