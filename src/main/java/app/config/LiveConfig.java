package app.config;

import com.tornerix.android.tv.bean.Live;

import java.util.ArrayList;
import java.util.List;

/** The live sources that can be picked, and the one that plays. */
public final class LiveConfig {

    public final List<Live> items = new ArrayList<>();
    public Live current;

    public List<Live> getItems() {
        return items;
    }

    public Live getCurrent() {
        return current;
    }
}
