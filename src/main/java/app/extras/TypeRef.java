/*
 * Holds a single Class reference that is fixed at construction.
 */
package app.extras;

public final class TypeRef {
    public final Class type;

    public TypeRef(Class type) {
        this.type = type;
    }
}
