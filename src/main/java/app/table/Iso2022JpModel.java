/*
 * Holds the packed lookup tables of one state-machine model for the charset detector's SMModel.
 * CLASS_TABLE has 32 ints with eight 4-bit values each, which gives 256 entries, one for each byte
 * value 0 to 255; each entry names that byte's class. STATE_TABLE packs 9 rows of eight, 72
 * transition entries in all. The constructor takes its tables only from its arguments, so these
 * arrays are used only where a caller wraps them in PkgInt and passes them.
 */
package app.table;

import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * Packed lookup tables for one {@link SMModel} variant.
 */
public final class Iso2022JpModel extends SMModel {

    // 32 packed rows of eight values each.
    public static final int[] CLASS_TABLE = {
            PkgInt.pack4bits(2, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 2, 2),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 1, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 7, 0, 0, 0),
            PkgInt.pack4bits(3, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(6, 0, 4, 0, 8, 0, 0, 0),
            PkgInt.pack4bits(0, 9, 5, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 0, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 2, 2)
    };

    // 9 packed rows of eight values each.
    public static final int[] STATE_TABLE = {
            PkgInt.pack4bits(0, 3, 1, 0, 0, 0, 0, 0),
            PkgInt.pack4bits(0, 0, 1, 1, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 2, 2, 2, 2),
            PkgInt.pack4bits(2, 2, 2, 2, 2, 2, 1, 1),
            PkgInt.pack4bits(1, 5, 1, 1, 1, 4, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 6, 2, 1, 2, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 1, 1, 2, 2),
            PkgInt.pack4bits(1, 1, 1, 2, 1, 1, 1, 1),
            PkgInt.pack4bits(1, 1, 1, 1, 2, 1, 0, 0)
    };

    /**
     * Ten entries; this array is passed to SMModel only when a caller hands it in as charLenTable.
     */
    public static final int[] CHAR_LEN_TABLE = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * SMModel indexes the state table by currentState * classFactor + byteClass, so classFactor
     * has to match the class values that the class table gives and the layout of the state table.
     */
    public Iso2022JpModel(
            final PkgInt classTable,
            final int classFactor,
            final PkgInt stateTable,
            final int[] charLenTable,
            final String name) {
        super(classTable, classFactor, stateTable, charLenTable, name);
    }
}
