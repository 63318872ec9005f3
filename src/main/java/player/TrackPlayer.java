package player;

import dialog.PlayItem;

/** A player whose track rows save the chosen tracks to its item, then refresh it. */
public abstract class TrackPlayer {
    public final PlayItem item;

    protected TrackPlayer(PlayItem item) {
        this.item = item;
    }

    public abstract void refresh();
}
