package androidx.media3.datasource;

import base.ObjectSupplier;

public final class BitmapLoaderSupplier implements ObjectSupplier {
    @Override
    public final Object get() {
        // Each get call goes through createDefault.
        return DataSourceBitmapLoader.createDefault();
    }
}
