/*
 * Casting the argument to ImageDecoder.Source throws ClassCastException for any other non-null
 * type.
 */
package app.wallpaper.ui;

import android.graphics.ImageDecoder;

public abstract class ImageSourceUtil {

    public static void checkSource(Object source) {
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
