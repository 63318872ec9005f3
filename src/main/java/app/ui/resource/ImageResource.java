/*
 * Wraps the Drawable that a finished image load produced.
 */
package app.ui.resource;

import android.graphics.drawable.Drawable;

/** A loaded image. */
public final class ImageResource {

    public final Drawable drawable;

    public ImageResource(Drawable drawable) {
        this.drawable = drawable;
    }
}
