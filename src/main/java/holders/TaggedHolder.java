/*
 * Pairs an int kind with a value, both fixed at construction.
 */
package holders;

public class TaggedHolder {
    public final int kind;
    public final Object value;

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
