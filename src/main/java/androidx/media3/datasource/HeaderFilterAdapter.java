package androidx.media3.datasource;

import java.util.Map;
import base.ObjectPredicate;

/**
 * Adapts three header checks to ObjectPredicate, picked by kind.
 */
public final class HeaderFilterAdapter implements ObjectPredicate {
    // Selects which check apply() performs.
    public final int kind;

    public HeaderFilterAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean result;
        // Kind 0 expects a Map.Entry, kind 1 a String key; any other kind expects a String.
        switch (kind) {
            case 0:
                result = DefaultHttpDataSource.NullFilteringHeadersMap.acceptEntry((Map.Entry) obj);
                break;
            case 1:
                result = DefaultHttpDataSource.NullFilteringHeadersMap.acceptKey((String) obj);
                break;
            default:
                result = StringFilters.accept((String) obj);
                break;
        }
        return result;
    }
}
