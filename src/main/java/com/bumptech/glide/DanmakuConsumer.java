package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import layout.DanmakuDisplay;
import model.DanmakuItem;
import request.PermissionRequest;

public abstract class DanmakuConsumer {
    // Walks the comments on screen.
    /** Called before a walk. */
    public abstract void begin();

    /** Takes one comment: 0 goes on, 1 stops the walk. */
    public abstract int accept(DanmakuItem item);

    /** Whether draw, entering on item's line with the given duration, runs into item while both are on screen. */
    public static boolean willHit(DanmakuDisplay disp, DanmakuItem item, DanmakuItem draw, long duration, long now) {
        float w = disp.width;
        long end = Math.max(now, Math.min(item.time + item.duration.millis, draw.time + duration));
        for (long t : new long[] {now, end}) {
            float itemRight = w + item.width - (t - item.time) * (w + item.width) / item.duration.millis;
            if (w - (t - draw.time) * (w + draw.width) / duration < itemRight) return true;
        }
        return false;
    }

    // DrawableCompat.wrap
    public static Drawable wrapDrawable(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    // A runtime permission request of a fragment's screen.
    public static PermissionRequest permissionRequest(Fragment fragment) {
        return new PermissionRequest(fragment.requireActivity());
    }

    // Kotlin's closeFinally
    /** Closes the resource; a failure to close is added to the cause that is already on its way. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
