package app.table;

import app.table.BitPacker;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Packed lookup tables for one {@link SMModel} variant.
 */
public final class CodeTableA extends SMModel {

    // 32 packed rows of eight values each.
    public static final int[] FULL_TABLE_ROWS = {
            BitPacker.pack(2, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 2, 2),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 1, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 7, 0, 0, 0),
            BitPacker.pack(3, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(6, 0, 4, 0, 8, 0, 0, 0),
            BitPacker.pack(0, 9, 5, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 2, 2)
    };

    // 9 packed rows of eight values each.
    public static final int[] NUMERIC_MODULO = {
            BitPacker.pack(0, 3, 1, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 1, 1, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 1, 1, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 2, 2, 2, 1, 1),
            BitPacker.pack(1, 5, 1, 1, 1, 4, 1, 1),
            BitPacker.pack(1, 1, 1, 6, 2, 1, 2, 1),
            BitPacker.pack(1, 1, 1, 1, 1, 1, 2, 2),
            BitPacker.pack(1, 1, 1, 2, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 1, 1, 2, 1, 0, 0)
    };

    public static final int[] SMART_MODULO_EMPTY = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public CodeTableA(
            final PkgInt bitPacker,
            final int regionLevelIndex,
            final PkgInt smartBitPacker,
            final int[] numericCounts,
            final String tableType) {
        super(bitPacker, regionLevelIndex, smartBitPacker, numericCounts, tableType);
    }
}
