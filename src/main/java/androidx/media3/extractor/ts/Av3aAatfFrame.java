package androidx.media3.extractor.ts;

/**
 * The header of one AATF frame of AV3A (Audio Vivid, AVS3-P3) audio: 12-bit sync word 0xFFF,
 * codec id, ancillary-data flag, neural-network type, coding profile, sampling frequency index,
 * CRC byte, then for the channel-based profile the channel number index, the resolution and the
 * bit rate index.
 */
final class Av3aAatfFrame {
    private static final int CODEC_ID_AV3A = 2;
    private static final int FRAME_LENGTH = 1024;
    private static final int[] SAMPLING_RATES = {192000, 96000, 48000, 44100, 32000, 24000, 22050, 16000, 8000};
    // Channel count and bit rates (by bit rate index) of each channel number index.
    private static final int[] CHANNEL_COUNTS = {1, 2, 6, 8, 12, 24, 4, 8, 10, 10, 12};
    private static final int[][] BITRATES = {
            {16000, 32000, 44000, 56000, 64000, 72000, 80000, 96000, 128000, 144000, 164000, 192000},
            {24000, 32000, 48000, 64000, 80000, 96000, 128000, 144000, 192000, 256000, 320000},
            {192000, 256000, 320000, 384000, 448000, 512000, 640000, 720000, 144000, 96000, 128000, 160000},
            {192000, 480000, 256000, 384000, 576000, 640000, 128000, 160000},
            {},
            {},
            {48000, 96000, 128000, 192000, 256000},
            {152000, 320000, 480000, 576000},
            {176000, 384000, 576000, 704000, 256000, 448000},
            {216000, 480000, 576000, 384000, 768000},
            {240000, 608000, 384000, 512000, 832000},
    };

    public int samplingRate;
    public int totalBitrate;
    // Samples per channel in one frame.
    public int frameLength;
    public int channelCount;

    /** Reads the header at the reader's position; false when it is not a usable AATF header. */
    public boolean fromData(ByteArrayReader reader) {
        if (reader.readBits(12) != 0xFFF || reader.readBits(4) != CODEC_ID_AV3A) {
            return false;
        }
        reader.readBits(4); // ancillary-data flag, neural-network type
        int codingProfile = reader.readBits(3);
        int samplingIndex = reader.readBits(4);
        reader.readBits(8); // CRC
        if (codingProfile != 0 || samplingIndex >= SAMPLING_RATES.length) {
            return false;
        }
        int channelIndex = reader.readBits(7);
        reader.readBits(2); // resolution
        int bitrateIndex = reader.readBits(4);
        if (channelIndex >= CHANNEL_COUNTS.length || bitrateIndex >= BITRATES[channelIndex].length) {
            return false;
        }
        samplingRate = SAMPLING_RATES[samplingIndex];
        channelCount = CHANNEL_COUNTS[channelIndex];
        totalBitrate = BITRATES[channelIndex][bitrateIndex];
        frameLength = FRAME_LENGTH;
        return true;
    }
}
