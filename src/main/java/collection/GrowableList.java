/*
 * An ArrayList whose add counts each element and throws once the list is flagged read-only; the
 * shared EMPTY instance is flagged while the class loads.
 */
package collection;

import java.util.ArrayList;

/** Kotlin's list builder: a list that grows until it is made read-only. */
public final class GrowableList extends ArrayList<Object> {

    public static final GrowableList EMPTY = new GrowableList(0);

    static {
        EMPTY.isReadOnly = true;
    }

    public boolean isReadOnly;
    public int length;

    public GrowableList(int capacity) {
        super(capacity);
    }

    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkIsMutable();
        // Raised only after the mutability check passes, so a refused add leaves the count
        // unchanged.
        length++;
        return super.add(element);
    }
}
