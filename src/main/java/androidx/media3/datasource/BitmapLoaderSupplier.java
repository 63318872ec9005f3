package androidx.media3.datasource;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executors;

public final class BitmapLoaderSupplier implements Supplier {
    @Override
    public final Object get() {
        // Each get call makes a new single-thread executor, as DataSourceBitmapLoader's default.
        return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
}
