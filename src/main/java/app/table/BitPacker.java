package app.table;

import org.mozilla.universalchardet.prober.statemachine.PkgInt;

/** Packs eight 4-bit table values into one int, as juniversalchardet's PkgInt does. */
public final class BitPacker {

    public static int pack(int a, int b, int c, int d, int e, int f, int g, int h) {
        return PkgInt.pack4bits(a, b, c, d, e, f, g, h);
    }
}
