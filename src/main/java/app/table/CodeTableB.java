package app.table;

import app.table.BitPacker;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Packed lookup tables for one {@link SMModel} variant.
 */
public final class CodeTableB extends SMModel {

    // 32 packed rows of eight values each.
    public static final int[] FULL_TABLE_ROWS = {
            BitPacker.pack(2, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 1, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 3, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 4, 0, 0, 0, 0),
            BitPacker.pack(0, 0, 0, 0, 0, 0, 0, 0),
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

    // 8 packed rows of eight values each.
    public static final int[] NUMERIC_MODULO = {
            BitPacker.pack(0, 3, 1, 0, 0, 0, 0, 0),
            BitPacker.pack(0, 1, 1, 1, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 2, 2, 2, 2, 2, 2),
            BitPacker.pack(2, 2, 2, 1, 1, 1, 4, 1),
            BitPacker.pack(1, 1, 1, 2, 1, 1, 1, 1),
            BitPacker.pack(5, 6, 1, 1, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 1, 2, 1, 1, 1, 1),
            BitPacker.pack(1, 1, 1, 1, 1, 2, 1, 0)
    };

    public static final int[] SMART_MODULO_EMPTY = {0, 0, 0, 0, 0, 0, 0, 0, 0};

    public CodeTableB(
            final PkgInt bitPacker,
            final int regionLevelIndex,
            final PkgInt smartBitPacker,
            final int[] numericCounts,
            final String tableType) {
        super(bitPacker, regionLevelIndex, smartBitPacker, numericCounts, tableType);
    }
}
