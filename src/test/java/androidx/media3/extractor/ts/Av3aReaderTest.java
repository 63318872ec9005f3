/*
 * Checks AV3A audio parsing: one test feeds a hand-built MPEG transport stream through the
 * extractor from KindFactory kind 4, and another checks ByteArrayReader's bit reads. The stream is
 * built bottom up: section wraps PSI bodies with a pointer field and CRC, packet frames a payload
 * into one 188-byte TS packet, and concat joins byte arrays. Output acts as both extractor output
 * and track output, storing the reported format and each sample's time and size in the test's
 * fields for the assertions.
 */
package androidx.media3.extractor.ts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Av3aReaderTest {
    /**
     * Last format the extractor reported, set by Output.format.
     */
    private Format format;
    /**
     * Time and size of each sample, in the order the extractor reports them.
     */
    private final List<Long> sampleTimes = new ArrayList<>();
    private final List<Integer> sampleSizes = new ArrayList<>();

    @Test
    public void tsExtractorReadsAv3aFrames() throws Exception {
        // Stereo at 48 kHz, bit rate index 2 (48 kb/s): ceil(48000 / 48000 * 1024 / 8) = 128 bytes.
        byte[] frame = new byte[128];
        // Header bytes at the start of the frame; the rest of the 128 bytes stay zero.
        byte[] header = {(byte) 0xFF, (byte) 0xF2, 0x00, 0x40, 0x00, 0x42, 0, 0, 0};
        System.arraycopy(header, 0, frame, 0, header.length);
        ByteArrayOutputStream pesPayload = new ByteArrayOutputStream();
        pesPayload.write(frame);
        pesPayload.write(new byte[37]); // the second header straddles the two TS packets
        pesPayload.write(frame);
        // Prepends a PES header whose packet-length bytes are zero, so the payload runs on until
        // the next payload-unit start.
        byte[] pes = concat(new byte[]{0, 0, 1, (byte) 0xC0, 0, 0, (byte) 0x80, (byte) 0x80, 5, 0x21, 0, 1, 0, 1}, pesPayload.toByteArray());

        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        // PAT on PID 0 pointing program 1 at PID 0x1000, where the next packet carries the PMT
        // that lists PID 0x100, the PID of the PES packets.
        ts.write(packet(0, true, section(new byte[]{0x00, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xF0, 0x00})));
        ts.write(packet(0x1000, true, section(new byte[]{0x02, (byte) 0xB0, 18, 0, 1, (byte) 0xC1, 0, 0, (byte) 0xE1, 0x00, (byte) 0xF0, 0, (byte) 0xD5, (byte) 0xE1, 0x00, (byte) 0xF0, 0})));
        // The PES is 14 + 128 + 37 + 128 = 307 bytes; the first packet takes 184, ending 5 bytes
        // into the second frame, and the second takes the other 123 after 61 bytes of stuffing.
        ts.write(packet(0x100, true, Arrays.copyOfRange(pes, 0, 184)));
        ts.write(packet(0x100, false, Arrays.copyOfRange(pes, 184, pes.length)));

        // The first extractor of kind 4 is the TS extractor.
        Extractor extractor = new KindFactory(4).createExtractors()[0];
        byte[] data = ts.toByteArray();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // Maps the stream's -1 at the end to C.RESULT_END_OF_INPUT, which DataReader callers
        // expect.
        DataReader reader = (buffer, offset, length) -> {
            int read = in.read(buffer, offset, length);
            return read < 0 ? C.RESULT_END_OF_INPUT : read;
        };
        extractor.init(new Output());
        // Starts at position 0 with an unknown length.
        DefaultExtractorInput input = new DefaultExtractorInput(reader, 0, C.LENGTH_UNSET);
        // Reads until the extractor stops returning RESULT_CONTINUE, which here happens at end of
        // input.
        while (extractor.read(input, new PositionHolder()) == Extractor.RESULT_CONTINUE) {}

        assertEquals("audio/av3a", format.sampleMimeType);
        assertEquals(48000, format.sampleRate);
        assertEquals(2, format.channelCount);
        // Both frames come out whole, including the second, whose header was split between the two
        // packets.
        assertEquals(Arrays.asList(128, 128), sampleSizes);
        // Frames are 1024 samples apart: 1024 × 1,000,000 / 48000 gives 21,333 microseconds in
        // integer math.
        assertEquals(1024 * C.MICROS_PER_SECOND / 48000, sampleTimes.get(1) - sampleTimes.get(0));
    }

    @Test
    public void byteArrayReaderReadsMsbFirstWithinTheArray() {
        // Offset 1 starts reading at 0xA5, so the leading 0x00 is never read.
        ByteArrayReader reader = new ByteArrayReader(new byte[]{0x00, (byte) 0xA5, 0x0F}, 1);
        // 0xA5 is 10100101, and its top three bits are 101.
        assertEquals(0b101, reader.readBits(3));
        // The remaining 00101 of 0xA5, followed by the top three bits 000 of 0x0F.
        assertEquals(0b00101000, reader.readBits(8));
        // The last five bits of 0x0F, 01111.
        assertEquals(0b01111, reader.readBits(5));
        // All 16 bits after the offset have been read, so one more bit is refused.
        assertThrows(IllegalArgumentException.class, () -> reader.readBits(1));
        // An offset equal to the array length is refused.
        assertThrows(IllegalArgumentException.class, () -> new ByteArrayReader(new byte[2], 2));
    }

    // A PSI section with pointer field and CRC, padded with 0xFF.
    private static byte[] section(byte[] body) {
        // CRC-32 over the body with an all-ones start, appended big-endian as PSI sections need.
        int crc = Util.crc32(body, 0, body.length, 0xFFFFFFFF);
        // The leading 0 is the pointer field, so the section begins right after it.
        return concat(new byte[]{0}, body, new byte[]{(byte) (crc >> 24), (byte) (crc >> 16), (byte) (crc >> 8), (byte) crc});
    }

    // One TS packet; short PES payloads are preceded by adaptation-field stuffing.
    private static byte[] packet(int pid, boolean start, byte[] payload) {
        byte[] packet = new byte[188];
        // Pre-filling with 0xFF turns any unused tail or stuffing into 0xFF.
        Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        // Payload-unit-start flag combined with the top bits of the PID.
        packet[1] = (byte) ((start ? 0x40 : 0) | pid >> 8);
        packet[2] = (byte) pid;
        // Bytes the payload leaves free in the 184-byte area after the header.
        int stuffing = 184 - payload.length;
        // Only PES packets get adaptation-field stuffing; PSI packets keep 0xFF after their
        // section instead, with the payload at offset 4.
        if (pid == 0x100 && stuffing > 0) {
            // Adaptation field plus payload; the field length byte does not count itself, hence
            // stuffing - 1.
            packet[3] = 0x30;
            packet[4] = (byte) (stuffing - 1);
            // A field longer than its length byte gets a flags byte of 0, and the rest stays 0xFF.
            if (stuffing > 1) packet[5] = 0;
        } else {
            packet[3] = 0x10;
            stuffing = 0;
        }
        packet[3] |= start ? 0 : 1; // continuity counter: a continuing packet is the second of its PID
        // The payload starts after the 4-byte header and any adaptation field.
        System.arraycopy(payload, 0, packet, 4 + stuffing, payload.length);
        return packet;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    /**
     * Returns itself as the track for every id; sample bytes from a buffer are skipped, since only
     * sample sizes and times are checked.
     */
    private final class Output implements ExtractorOutput, TrackOutput {
        @Override public TrackOutput track(int id, int type) { return this; }
        @Override public void endTracks() {}
        @Override public void seekMap(SeekMap seekMap) {}
        @Override public void format(Format format) { Av3aReaderTest.this.format = format; }
        /**
         * Throws if the extractor reads sample data straight from input rather than through a
         * ParsableByteArray.
         */
        @Override public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) { throw new UnsupportedOperationException(); }
        @Override public void sampleData(ParsableByteArray data, int length, int sampleDataPart) { data.skipBytes(length); }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            sampleTimes.add(timeUs);
            sampleSizes.add(size);
        }
    }
}
