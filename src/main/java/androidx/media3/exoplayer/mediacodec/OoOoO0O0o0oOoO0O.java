package androidx.media3.exoplayer.mediacodec;

import java.util.List;

public final class OoOoO0O0o0oOoO0O implements MediaCodecSelector {
    // Selects which decoder lookup getDecoderInfos delegates to.
    public final int oOoOoOoOoOoOoO0o;

    public OoOoO0O0o0oOoO0O(int i) {
        this.oOoOoOoOoOoOoO0o = i;
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                return MediaCodecUtil.getDecoderInfos(str, z, z2);
            default:
                return OoOo0oO0o0o0oOo0_2.oOoOoOoOoOoOoO0o(str, z, z2);
        }
    }
}
