package app.platform;

import android.media.MediaCodec;
import android.opengl.GLES30;

/**
 * Graphics and media codec helpers.
 */
public abstract class GraphicsUtils {

    public static void noOp() { }

    // Reads RGBA pixels into the bound pixel pack buffer at offset 0
    public static void readPixels(int width, int height) {
        // This writes width*height*4 bytes. For example, 640x480 needs a bound pack buffer of at
        // least 1,228,800 bytes.
        GLES30.glReadPixels(0, 0, width, height, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern createEmptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }


    /**
     * Counts are 16-byte blocks. For example, (1, 9) encrypts one block and then skips nine.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int encrypted, int skipped) {
        return new MediaCodec.CryptoInfo.Pattern(encrypted, skipped);
    }
}
