package app.config;

import java.util.ArrayList;
import java.util.List;

/** The sites that can be picked, and the one in use. */
public final class SourceConfig {

    public final List<Object> items = new ArrayList<>();
    public Object current;

    public List<Object> getItems() {
        return items;
    }

    public Object getCurrent() {
        return current;
    }
}
