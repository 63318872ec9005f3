package androidx.media3.exoplayer.mediacodec;

import java.util.ArrayList;
import java.util.List;

// The alternate decoder list: media3's decoders for the type, software-only ones alone.
public abstract class SoftwareDecoders {
    public static List getDecoderInfos(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> list = new ArrayList<>();
        for (MediaCodecInfo info : MediaCodecUtil.getDecoderInfos(str, z, z2)) {
            if (info.softwareOnly) {
                list.add(info);
            }
        }
        return list;
    }
}
