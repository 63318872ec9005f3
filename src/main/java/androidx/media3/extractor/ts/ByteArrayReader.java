/*
 * Reads unsigned bit fields from a byte array, most significant bit first, keeping a running bit
 * position that each readBits call advances.
 */
package androidx.media3.extractor.ts;

class ByteArrayReader {
    private final byte[] bytes;
    private int bitOffset;

    public ByteArrayReader(byte[] bytes, int offset) {
        // The offset is in bytes; an empty array always fails this check.
        if (offset < 0 || offset >= bytes.length) {
            throw new IllegalArgumentException("The start position is out of data range.");
        }

        this.bytes = bytes;
        this.bitOffset = offset * 8;
    }

    private boolean canReadBits(int numBits) {
        if (numBits < 0) {
            return false;
        }

        // Reading zero bits is allowed and returns 0 without moving the position.
        return bitOffset + numBits <= bytes.length * 8;
    }

    public int readBits(int numBits) {
        if (!canReadBits(numBits)) {
            throw new IllegalArgumentException("Reading exceeds data range.");
        }

        int byteOffset = bitOffset / 8;
        int bitOffsetInByte = bitOffset % 8;
        int result = 0;

        // Example: from bytes 0xAB 0xCD at bit 0, readBits(4) returns 0xA, and a following
        // readBits(8) returns 0xBC, crossing into the next byte when bitOffsetInByte reaches 8.
        for (int i = 0; i < numBits; i++) {
            if (bitOffsetInByte == 8) {
                byteOffset++;
                bitOffsetInByte = 0;
            }
            result <<= 1;
            result |= (bytes[byteOffset] >> (7 - bitOffsetInByte)) & 1;
            bitOffsetInByte++;
        }
        bitOffset += numBits;
        return result;
    }
}
