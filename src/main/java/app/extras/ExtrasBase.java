/*
 * Each instance owns its own insertion-ordered, raw-typed map of extras.
 */
package app.extras;

import java.util.LinkedHashMap;

public abstract class ExtrasBase {
    public final LinkedHashMap extras = new LinkedHashMap<>();
}
