package mapping;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

/** Stream mappers of the extractor's JSON steps: 25 casts to a JSON object. */
public final class ElementMapper implements Function {

    public final int kind;

    public ElementMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return (JsonObject) value;
    }
}
