/*
 * Builds a new extras holder filled from another holder's entries, or from the shared empty one.
 */
package app.extras;

public final class ExtrasCopy extends ExtrasBase {
    public ExtrasCopy() {
        this(EmptyExtras.EMPTY);
    }

    public ExtrasCopy(ExtrasBase initialExtras) {
        super();
        // Copies entry references into this map; a null argument throws NullPointerException.
        extras.putAll(initialExtras.extras);
    }
}
