/*
 * Shared instance whose extras map holds no entries when it is created.
 */
package app.extras;

public final class EmptyExtras extends ExtrasBase {
    public static final EmptyExtras EMPTY = new EmptyExtras();
}
