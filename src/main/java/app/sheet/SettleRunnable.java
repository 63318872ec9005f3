package app.sheet;

/** Settles a side sheet at its target state. */
public final class SettleRunnable {

    public boolean posted;
    public Object behavior;
    public int targetState;
}
