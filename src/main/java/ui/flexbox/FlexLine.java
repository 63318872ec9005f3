/*
 * Plain mutable record of one flex line, holding its items, counts, main and cross sizes, offsets,
 * and first and last indexes, with no logic of its own.
 */
package ui.flexbox;

import java.util.ArrayList;

public final class FlexLine {

    public final ArrayList items =
            new ArrayList<>();

    public int itemCount;

    public int sumOfMainSize;

    public int maxMainSize;

    public float crossOffset;

    public int firstIndex;

    public int lastIndex;

    public float crossSize;

    public int index;

    public boolean wrapped;

    public boolean dirty;

    public int paddingMain;

    public int paddingCross;

    public int extent;
}
