/*
 * Builds three slots: read and write slots sharing one size, plus a capacity slot sized
 * separately.
 */
package channel.pair;

public final class SlotGroup {
    public final Slot readSlot, writeSlot;
    public final Slot capacity;

    public SlotGroup(int slotSize, int capacitySize) {
        readSlot = new Slot(slotSize);
        writeSlot = new Slot(slotSize);
        capacity = new Slot(capacitySize);
    }
}
