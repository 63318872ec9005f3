/*
 * Turns a pair of a JSON object and a pair of two strings into a lazy stream. When the object
 * holds an array under key, that array's elements are filtered, mapped, turned into results that
 * also carry the extractor, index, name and both strings, then filtered again.
 */
package app.filter;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;
import java.util.stream.Stream;

public final class MappedValueFunction implements Function {
    public final String key;
    public final String name;
    public final StreamExtractor extractor;
    public final int index;

    public MappedValueFunction(StreamExtractor extractor, String name, String key, int index) {
        this.extractor = extractor;
        this.name = name;
        this.key = key;
        this.index = index;
    }

    // Expects a pair of (attribute map, pair of two strings); streams the mapped values stored under the key.
    @Override
    public final Object apply(Object input) {
        // A wrongly shaped input throws ClassCastException here, and a null inner pair throws
        // NullPointerException when its members are read.
        android.util.Pair pair = (android.util.Pair) input;
        JsonObject attributeMap = (JsonObject) pair.first;
        android.util.Pair labels = (android.util.Pair) pair.second;
        String firstLabel = (String) labels.first;
        String secondLabel = (String) labels.second;
        // A null map and an absent key both fall through to an empty stream, so callers never
        // receive null.
        if (attributeMap != null) {
            if (attributeMap.containsKey(key)) {
                // Nothing is filtered or mapped until the caller runs a terminal operation on the
                // returned stream.
                return attributeMap.getArray(key).stream().filter(new ElementFilter(22)).map(new mapping.ElementMapper(25)).map(new ResultMapper(extractor, index, name, firstLabel, secondLabel)).filter(new ElementFilter(6));
            }
        }
        return Stream.empty();
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
