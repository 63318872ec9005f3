package transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public final class BufferTranscoder implements Transcoder {

    public static final BufferTranscoder IDENTITY = new BufferTranscoder(0);

    public final int kind;

    public BufferTranscoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // Kind 0 hands back the same handle; every other kind converts to bytes.
        switch (kind) {
            case 0:
                return resource;
            default:
                return asBytes(resource);
        }
    }

    private static BytesResource asBytes(Resource resource) {
        // Assumes the handle holds a GifDrawable; anything else throws ClassCastException.
        ByteBuffer readOnly = ((GifDrawable) resource.get()).getBuffer();
        // Shares the backing array when the buffer spans all of it, else copies bytes 0 to limit.
        return new BytesResource(ByteBufferUtil.toBytes(readOnly));
    }
}
