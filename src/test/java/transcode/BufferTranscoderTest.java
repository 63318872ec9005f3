/*
 * Checks two transcoder paths: the IDENTITY transcoder hands back the very resource it was given,
 * and a BufferTranscoder built with 1 turns a resource holding a GifDrawable into a BytesResource
 * whose bytes are exactly the GIF data that the drawable's decoder read.
 */
package transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferTranscoderTest {
    // A 1x1 GIF.
    private static final byte[] GIF = {
            'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
            0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0x02, 0x02, 0x44, 0x01, 0, 0x3B};

    @Test
    public void identityKeepsAndGifKindReturnsTheBytes() {
        Resource input = new SimpleResource<>("x");
        // assertSame rather than equals: the identity case must return the input object itself,
        // not a copy or a wrapper.
        assertSame(input, BufferTranscoder.IDENTITY.transcode(input, new Options()));

        Context context = RuntimeEnvironment.getApplication();
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new LruBitmapPool(1024)));
        // The decoder is loaded with the same array that the final assertion compares the
        // transcoded bytes with.
        decoder.read(GIF);
        // The two 1s are the target frame width and height, matching the 1x1 first-frame bitmap.
        GifDrawable drawable = new GifDrawable(context, decoder, UnitTransformation.get(), 1, 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Resource bytes = new BufferTranscoder(1).transcode(new SimpleResource<>(drawable), new Options());
        assertArrayEquals(GIF, ((BytesResource) bytes).get());
    }
}
