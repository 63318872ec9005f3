/*
 * Once an image resource is ready, sets a drawable from LogoLoader on the stored ImageView and
 * records the cache key in LogoLoader.loadedKeys.
 */
package app.live;

import app.ui.loader.LoadCallback;
import app.ui.resource.ImageResource;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableLoadCallback implements LoadCallback {
    public final String cacheKey;
    public final boolean cropped;
    public final ImageView imageView;
    public final String url;

    public DrawableLoadCallback(ImageView imageView, String url, String cacheKey, boolean cropped) {
        this.imageView = imageView;
        this.url = url;
        this.cropped = cropped;
        this.cacheKey = cacheKey;
    }

    @Override // app.ui.loader.LoadCallback
    public final void onLoaded(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override // app.ui.loader.LoadCallback
    public final boolean onResourceReady(ImageResource imageResource) {
        // A failure while loading or setting the drawable is printed and swallowed, so the key is
        // recorded only when both steps succeed; true is returned either way.
        try {
            this.imageView.setImageDrawable(LogoLoader.loadDrawable(this.url, this.cropped));
            LogoLoader.loadedKeys.add(this.cacheKey);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }
}
