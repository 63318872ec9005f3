package offset;

/** A position that offsets leave where it is. */
public class FixedPosition implements Position {
}
