package offset;

/** Gives the offset that shifted positions are moved back by. */
public interface OffsetSource {
    int getOffset();
}
