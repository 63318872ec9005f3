package androidx.media3.exoplayer.mediacodec;

// Default helper that always reports no buffer-available callback support.
public abstract class MediaCodecAdapterDefaults {
    public static boolean oOoOoOoOoOoOoO0o(MediaCodecAdapter mediaCodecAdapter, MediaCodecAdapter.OnBufferAvailableListener onBufferAvailableListener) {
        return false;
    }
}
