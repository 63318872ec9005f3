/*
 * Adds one stream type to transport-stream reader selection. For type 0xD5, createPayloadReader
 * wraps an Av3aReader, given the stream's language and role flags, in a PesReader. Every other
 * type, and the initial readers, go to a DefaultTsPayloadReaderFactory owned by this instance.
 */
package androidx.media3.extractor.ts;

import android.util.SparseArray;

/** Media3's default TS payload readers, plus an Av3aReader for AV3A (Audio Vivid) streams. */
public final class Av3aPayloadReaderFactory implements TsPayloadReader.Factory {
    public static final int TS_STREAM_TYPE_AV3A = 0xD5;

    private final DefaultTsPayloadReaderFactory defaultFactory = new DefaultTsPayloadReaderFactory();

    @Override
    public SparseArray<TsPayloadReader> createInitialPayloadReaders() {
        return defaultFactory.createInitialPayloadReaders();
    }

    @Override
    public TsPayloadReader createPayloadReader(int streamType, TsPayloadReader.EsInfo esInfo) {
        if (streamType == TS_STREAM_TYPE_AV3A) {
            return new PesReader(new Av3aReader(esInfo.language, esInfo.getRoleFlags()));
        }
        return defaultFactory.createPayloadReader(streamType, esInfo);
    }
}
