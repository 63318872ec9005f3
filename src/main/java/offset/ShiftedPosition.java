package offset;

/** A position moved by a shift from another one. */
public class ShiftedPosition implements Position {
    public final int shift;
    public final Position base;

    public ShiftedPosition(int shift, Position base) {
        this.shift = shift;
        this.base = base;
    }
}
