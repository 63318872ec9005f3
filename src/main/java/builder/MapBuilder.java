package builder;

import java.util.HashMap;
import java.util.Map;

/** Collects entries for a map that is then copied. */
public class MapBuilder {
    public final Map<Object, Object> entries = new HashMap<>();
}
