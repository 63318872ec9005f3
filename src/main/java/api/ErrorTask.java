package api;

import callback.Callback;

/** Reports a failed load to its callback on the thread that runs it. */
public final class ErrorTask implements Runnable {

    public final Callback callback;
    public final Throwable error;
    public final int kind;

    public ErrorTask(Callback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.error(error.getMessage() == null ? error.toString() : error.getMessage());
    }
}
