/*
 * Static wrappers for RenderNode.setRenderEffect and
 * PictureInPictureParams.Builder.setSeamlessResizeEnabled, which exist only from API level 31, so
 * callers must check the platform version first.
 */
package app.live;

import android.app.PictureInPictureParams;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;

public abstract class RenderCompat {
    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void enableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(true);
    }
}
