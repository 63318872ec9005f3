package player;

import dialog.TrackDropDialog;

/** A player whose track rows save the chosen tracks to its item, then refresh it. */
public abstract class TrackPlayer {
    public final TrackDropDialog item;

    protected TrackPlayer(TrackDropDialog item) {
        this.item = item;
    }

    public abstract void refresh();
}
