package offset;

/** The anchor that a network-cache holder is made for. */
public interface Anchor {
}
