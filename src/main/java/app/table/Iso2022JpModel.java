package app.table;

import app.table.BitPacker;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Packed lookup tables for one {@link SMModel} variant.
 */
public final class Iso2022JpModel extends SMModel {

    // 32 packed rows of eight values each.
    public static final int[] CLASS_TABLE = {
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
    public static final int[] STATE_TABLE = {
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

    public static final int[] CHAR_LEN_TABLE = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public Iso2022JpModel(
            final PkgInt classTable,
            final int classFactor,
            final PkgInt stateTable,
            final int[] charLenTable,
            final String name) {
        super(classTable, classFactor, stateTable, charLenTable, name);
    }
}
