/*
 * Holds a mutable list of items together with the owner they belong to.
 */
package app.queue;

import java.util.ArrayList;

public final class ItemQueue {

    public final ArrayList items = new ArrayList<>();
    public final ItemOwner owner;

    public ItemQueue(ItemOwner owner) {
        this.owner = owner;
    }
}
