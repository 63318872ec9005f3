package channel.pair;

/**
 * One slot of a SlotGroup, of the size it is made with.
 */
public final class Slot {
    public final int size;

    public Slot(int size) {
        this.size = size;
    }
}
