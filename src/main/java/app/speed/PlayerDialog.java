package app.speed;

/** A player dialog whose rows are read again on update. */
public final class PlayerDialog {

    public Runnable onUpdate;

    public void update() {
        if (onUpdate != null) onUpdate.run();
    }
}
