/*
 * Checks that BinarySearch's int and long searches return the index of a match, or the bitwise
 * complement of the insertion point when there is none.
 */
package app.arrays;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BinarySearchTest {

    @Test
    public void searchesGiveIndexOrInvertedInsertionPoint() {
        int[] ints = {2, 4, 6, 8, 100};
        assertEquals(2, BinarySearch.binarySearchInt(5, 6, ints));
        // 3 would go at index 1, so the result is ~1, -2.
        assertEquals(~1, BinarySearch.binarySearchInt(5, 3, ints));
        // Only the first size entries are searched.
        assertEquals(~4, BinarySearch.binarySearchInt(4, 100, ints));
        // Size 0 gives insertion point 0, and ~0 is -1.
        assertEquals(-1, BinarySearch.binarySearchInt(0, 2, ints));
        long[] longs = {-5L, 1L << 40};
        assertEquals(1, BinarySearch.binarySearchLong(2, 1L << 40, longs));
        // Past the last entry, ~2.
        assertEquals(~2, BinarySearch.binarySearchLong(2, Long.MAX_VALUE, longs));
        assertEquals(~0, BinarySearch.binarySearchLong(2, -6L, longs));
    }
}
