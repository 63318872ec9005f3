package app.continuation;

import app.checks.NullChecks;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class CloseableDispatcher extends TaskDispatcher implements Closeable {
    static {
        // Checks TaskDispatcher.KEY once, when this class is first initialised.
        NullChecks.checkParameter(TaskDispatcher.KEY, "baseKey");
    }

    public abstract Executor executor();
}
