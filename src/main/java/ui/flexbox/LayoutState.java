/*
 * Mutable scratch state for a layout pass, with a toString for debugging.
 */
package ui.flexbox;

public final class LayoutState {

    public boolean recycle;
    public int layoutDirection;
    public boolean infinite;

    public int scrollingOffset;

    public int available;

    public int position;

    public int flexLinePosition;

    public int offset;

    public int lastScrollDelta;

    @Override
    public final String toString() {
        // The item direction is printed as a fixed 1 because the class has no field for it, and
        // recycle and infinite are left out.
        return "LayoutState{"
                + "mAvailable=" + available
                + ", mFlexLinePosition=" + flexLinePosition
                + ", mPosition=" + position
                + ", mOffset=" + offset
                + ", mScrollingOffset=" + scrollingOffset
                + ", mLastScrollDelta=" + lastScrollDelta
                + ", mItemDirection=1"
                + ", mLayoutDirection=" + layoutDirection
                + '}';
    }
}
