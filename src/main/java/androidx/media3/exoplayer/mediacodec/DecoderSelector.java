/*
 * MediaCodecSelector whose kind picks the lookup: 0 returns media3's full decoder list for the
 * MIME type, and any other value returns the SoftwareDecoders list.
 */
package androidx.media3.exoplayer.mediacodec;

import java.util.List;

public final class DecoderSelector implements MediaCodecSelector {
    // Selects which decoder lookup getDecoderInfos delegates to.
    public final int kind;

    public DecoderSelector(int i) {
        this.kind = i;
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        switch (this.kind) {
            case 0:
                return MediaCodecUtil.getDecoderInfos(str, z, z2);
            default:
                return SoftwareDecoders.getDecoderInfos(str, z, z2);
        }
    }
}
