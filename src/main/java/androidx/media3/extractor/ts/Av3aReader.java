/*
 * Splits an AV3A audio elementary stream, carried in transport-stream PES payloads, into frames
 * and writes each frame as one sample to a single audio track. consume drives a three-state
 * machine. findHeader scans for a 0xFF byte followed by a byte whose high nibble is 0xF.
 * readHeaderRemainder gathers and parses the 9-byte header, and readFrameRemainder copies the rest
 * of the frame. createTracks must run before consume, because the header step writes to the output
 * it creates. Timestamps come from packetStarted and advance by one frame duration per emitted
 * frame, while seek clears parsing state but keeps the format already published.
 */
package androidx.media3.extractor.ts;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

public class Av3aReader implements ElementaryStreamReader {
    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_FRAME = 2;
    /**
     * Bytes gathered before parsing; they also open every emitted sample, because the computed
     * frame size counts them.
     */
    private static final int HEADER_SIZE = 9;

    private final String language;
    private final int roleFlags;

    private int state = STATE_FINDING_HEADER;
    /**
     * Carries a trailing 0xFF across calls, so a sync word split between two payloads is still
     * found.
     */
    private boolean lastByteWasFF = false;
    /**
     * Counts bytes of the current frame including the header, so it runs from 2 to 9 while the
     * header is read and from 9 to frameSize afterwards.
     */
    private int frameBytesRead = 0;
    private boolean hasOutputFormat = false;
    private final ParsableByteArray headerScratch = new ParsableByteArray(HEADER_SIZE);
    private final Av3aAatfFrame header = new Av3aAatfFrame();
    /**
     * Time of the next frame; it is reset by each PES start and advanced by frameDurationUs after
     * each frame.
     */
    private long timeUs = C.TIME_UNSET;
    private long frameDurationUs = 0;
    private int frameSize = 0;
    private String formatId = null;
    private TrackOutput output = null;

    public Av3aReader(String language, int roleFlags) {
        this.language = language;
        this.roleFlags = roleFlags;
    }

    @Override
    public void seek() {
        state = STATE_FINDING_HEADER;
        frameBytesRead = 0;
        lastByteWasFF = false;
        timeUs = C.TIME_UNSET;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        output = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_AUDIO);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        timeUs = pesTimeUs;
    }

    @Override
    public void packetFinished(boolean isEndOfInput) {
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Each handler either consumes bytes or moves to another state, so the loop ends once the
        // payload is used up.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case (STATE_FINDING_HEADER):
                    findHeader(data);
                    break;
                case (STATE_READING_HEADER):
                    readHeaderRemainder(data);
                    break;
                case (STATE_READING_FRAME):
                    readFrameRemainder(data);
                    break;
            }
        }
    }

    private void findHeader(ParsableByteArray source) {
        byte[] data = source.getData();
        int position = source.getPosition();
        int limit = source.limit();
        for (int i = position; i < limit; i++) {
            byte currentByte = data[i];
            boolean roughMatch = currentByte == (byte) 0xFF;
            // Any second byte from 0xF0 to 0xFF completes the sync word, so a run of 0xFF bytes
            // matches at its second byte.
            boolean exactMatch = lastByteWasFF && ((currentByte & 0xF0) == 0xF0);
            lastByteWasFF = roughMatch;

            if (exactMatch) {
                // The source is left just after the two sync bytes, which are copied into the
                // scratch buffer as the header's start.
                source.setPosition(i + 1);
                lastByteWasFF = false;
                headerScratch.getData()[0] = (byte) 0xFF;
                headerScratch.getData()[1] = data[i];
                frameBytesRead = 2;
                state = STATE_READING_HEADER;
                return;
            }
        }
        // No match was found, so the whole payload is dropped; lastByteWasFF records whether it
        // ended in 0xFF.
        source.setPosition(limit);
    }

    private void readHeaderRemainder(ParsableByteArray source) {
        // The header may straddle payloads, so it is gathered in headerScratch before it is parsed.
        int bytesToRead = Math.min(source.bytesLeft(), HEADER_SIZE - frameBytesRead);
        source.readBytes(headerScratch.getData(), frameBytesRead, bytesToRead);
        frameBytesRead += bytesToRead;
        if (frameBytesRead < HEADER_SIZE) {
            return;
        }
        ByteArrayReader headerReader = new ByteArrayReader(headerScratch.getData(), 0);
        if (!header.fromData(headerReader)) {
            // Not a valid header: resume searching for the next sync word.
            frameBytesRead = 0;
            state = STATE_FINDING_HEADER;
            return;
        }

        // Frame bytes are bitrate per sample times samples per frame over 8, rounded up; e.g.
        // 128000 bps at 48000 Hz with 1024 samples gives 2730.67 bits, 341.33 bytes, so 342. A
        // zero sampling rate yields 0, and the header is then rejected below.
        int parsedFrameSize = header.samplingRate > 0
                ? (int) Math.ceil(((float) header.totalBitrate / header.samplingRate) * header.frameLength / 8)
                : 0;
        if (parsedFrameSize < HEADER_SIZE) {
            // Header describes no usable frame: resume searching for the next sync word.
            frameBytesRead = 0;
            state = STATE_FINDING_HEADER;
            return;
        }

        frameBytesRead = HEADER_SIZE;
        frameSize = parsedFrameSize;
        if (!hasOutputFormat) {
            // Computed only from the first valid header and reused for every later frame; e.g.
            // 1024 samples at 48000 Hz gives 21333 us after integer division.
            frameDurationUs = (header.frameLength * C.MICROS_PER_SECOND) / header.samplingRate;
            Format format = new Format.Builder()
                    .setId(formatId)
                    .setSampleMimeType("audio/av3a")
                    .setMaxInputSize(262144)
                    .setChannelCount(header.channelCount)
                    .setSampleRate(header.samplingRate)
                    .setLanguage(language)
                    .setRoleFlags(roleFlags)
                    .setPeakBitrate(header.totalBitrate)
                    .setAverageBitrate(header.totalBitrate)
                    .build();
            output.format(format);
            hasOutputFormat = true;
        }

        // Rewound because sampleData reads from the buffer's current position; the header bytes
        // become the start of the sample.
        headerScratch.setPosition(0);
        output.sampleData(headerScratch, HEADER_SIZE);

        state = STATE_READING_FRAME;
    }

    private void readFrameRemainder(ParsableByteArray source) {
        int bytesToRead = Math.min(source.bytesLeft(), frameSize - frameBytesRead);
        output.sampleData(source, bytesToRead);
        frameBytesRead += bytesToRead;
        if (frameBytesRead < frameSize) {
            return;
        }
        // Every frame is marked as a key frame, and its size includes the 9 header bytes; a frame
        // of exactly 9 bytes reaches here with no payload copied.
        output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
        timeUs += frameDurationUs;
        state = STATE_FINDING_HEADER;
        frameBytesRead = 0;
        lastByteWasFF = false;
    }
}
