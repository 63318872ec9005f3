package app.filter;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

/** Stream filters of the extractor's JSON steps: 22 keeps JSON objects, 6 drops nulls. */
public final class ElementFilter implements Predicate {

    public final int kind;

    public ElementFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 22:
                return value instanceof JsonObject;
            default:
                return value != null;
        }
    }
}
