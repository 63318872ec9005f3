package transcode;

import bytes.ArraySlice;

import resource.ResourceHandle;

import callback.BehaviorCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import animation.AnimatedDrawable;
import animation.AnimatorUpdateDispatcher;

import buffer.ByteBufferHelper;

import data.ByteArrayHandle;

public final class BufferTranscoder implements Transcoder {

    public static final BufferTranscoder IDENTITY = new BufferTranscoder(0);

    public final int kind;

    public BufferTranscoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final ResourceHandle transcode(ResourceHandle resource, BehaviorCallback callback) {
        // Kind 0 hands back the same handle; every other kind converts to bytes.
        switch (kind) {
            case 0:
                return resource;
            default:
                return asBytes(resource);
        }
    }

    private static ByteArrayHandle asBytes(ResourceHandle resource) {
        // Assumes the handle holds an AnimatedDrawable whose frame loader is an
        // AnimatorUpdateDispatcher; anything else throws ClassCastException.
        ByteBuffer readOnly = ((AnimatorUpdateDispatcher) ((AnimatedDrawable) resource.get()).state.frameLoader).decoder.rawData
                .asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferHelper.bufferRef;

        // Only a writable heap buffer can expose its backing array directly
        ArraySlice culledBuffer;
        if (!readOnly.isReadOnly() && readOnly.hasArray()) {
            culledBuffer = new ArraySlice(readOnly.array(), readOnly.arrayOffset(), readOnly.limit());
        } else {
            culledBuffer = null;
        }
        byte[] bytes;
        if (culledBuffer != null
                && culledBuffer.offset == 0
                && culledBuffer.limit == culledBuffer.data.length) {
            // The slice spans the whole array from offset 0, so the backing array is shared rather
            // than copied.
            bytes = readOnly.array();
        } else {
            ByteBuffer copy = readOnly.asReadOnlyBuffer();
            byte[] unscrambledImage = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            // Copies bytes 0 to limit, whatever the source position was.
            copy.get(unscrambledImage);
            bytes = unscrambledImage;
        }
        return new ByteArrayHandle(bytes);
    }
}
