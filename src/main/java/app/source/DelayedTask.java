/*
 * Runnable that calls Sleeper.delay with 10 when mode is 0 and with 60 for any other mode.
 */
package app.source;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final Sleeper owner;

    public DelayedTask(Sleeper adapter, int i) {
        this.mode = i;
        this.owner = adapter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Sleeper adapter = this.owner;
                // Dereferencing owner makes a null owner throw NullPointerException before any
                // delay, although the delay call itself is static.
                adapter.getClass();
                Sleeper.delay(10);
                break;
            default:
                Sleeper other = this.owner;
                other.getClass();
                Sleeper.delay(60);
                break;
        }
    }
}
