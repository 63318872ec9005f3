package app.arrays;

public abstract class BinarySearch {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];

    // Searches the first size entries; returns the index found or the inverted insertion point.
    public static final int binarySearchLong(int size, long value, long[] array) {
        // The first size entries must be sorted ascending; size 0 returns -1.
        int high = size - 1;
        int low = 0;

        while (low <= high) {
            // Precedence makes this (low + high) >>> 1; the unsigned shift halves the sum even if
            // it overflows int.
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                // Reached only when midValue >= value, so this tests equality.
                if (midValue <= value) return mid;

                high = mid - 1;
            }
        }

        // ~low gives a negative result; for example, -3 means insert at index 2.
        return ~low;
    }

    // Searches the first size entries; returns the index found or the inverted insertion point.
    public static final int binarySearchInt(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;

        while (low <= high) {
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) return mid;

                high = mid - 1;
            }
        }

        return ~low;
    }
}
