/*
 * Holds no state of its own, so all instances behave alike, each returning whatever
 * PlaceholderDataSource.FACTORY creates.
 */
package androidx.media3.datasource;

/**
 * Each createDataSource call delegates to PlaceholderDataSource.FACTORY.
 */
public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.FACTORY.createDataSource();
    }
}
