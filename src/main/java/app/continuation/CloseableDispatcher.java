package app.continuation;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class CloseableDispatcher extends CoroutineDispatcher implements Closeable {
    static {
        // Checks CoroutineDispatcher.Key once, when this class is first initialised.
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }

    public abstract Executor executor();
}
