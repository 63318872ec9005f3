/*
 * Tests one condition chosen at construction: whether a map entry has a non-null key, whether a
 * string is non-null, or whether HttpDataSource.REJECT_PAYWALL_TYPES accepts the string.
 */
package androidx.media3.datasource;

import java.util.Map;
import com.google.common.base.Predicate;

/**
 * Adapts three header checks to Predicate, picked by kind.
 */
public final class HeaderFilterAdapter implements Predicate {
    // Selects which check apply() performs.
    public final int kind;

    public HeaderFilterAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        boolean result;
        switch (kind) {
            case 0:
                result = ((Map.Entry) obj).getKey() != null;
                break;
            case 1:
                result = (String) obj != null;
                break;
            // Every kind other than 0 and 1 lands here.
            default:
                result = HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) obj);
                break;
        }
        return result;
    }
}
