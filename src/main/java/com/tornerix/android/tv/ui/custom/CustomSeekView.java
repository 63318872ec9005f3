package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The player's seek bar with its position and duration, as the player bindings hold it. */
public class CustomSeekView extends FrameLayout {

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The player shown, and the position and duration that update() last read from it.
    public androidx.media3.common.Player player;
    public long position;
    public long duration;

    /** Reads the player's position and duration again. */
    public void update() {
        if (player == null) return;
        position = player.getCurrentPosition();
        duration = player.getDuration();
    }
}
