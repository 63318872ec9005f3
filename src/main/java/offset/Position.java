package offset;

/** A position that an offset may shift. */
public interface Position {
}
