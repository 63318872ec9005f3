package app.source;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final BackInvokedAdapter owner;

    public DelayedTask(BackInvokedAdapter adapter, int i) {
        this.mode = i;
        this.owner = adapter;
    }

    @Override
    public final void run() {
        // Mode 0 uses delay 10; every other mode uses 60.
        switch (this.mode) {
            case 0:
                BackInvokedAdapter adapter = this.owner;
                // Throws NullPointerException when owner is null, before any delay runs.
                adapter.getClass();
                BackInvokedAdapter.delay(10);
                break;
            default:
                BackInvokedAdapter other = this.owner;
                other.getClass();
                BackInvokedAdapter.delay(60);
                break;
        }
    }
}
