package app.ui.loader;

import app.ui.resource.ImageResource;

/** Told when an image load has its result. */
public interface LoadCallback {

    void onLoaded(Object result);

    boolean onResourceReady(ImageResource imageResource);
}
