package player;

/** A screen that hosts a player: its index rows hand the player the item to play, then refresh it. */
public abstract class PlayerHost {
    public final Player player;

    protected PlayerHost(Player player) {
        this.player = player;
    }

    public abstract void refresh();

    /** The player as the index rows use it. */
    public interface Player {
        void select(Object item);
    }
}
