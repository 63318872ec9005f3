package com.tornerix.android.tv.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import prefs.Prefs;

/** A watched video (type 0 vod, 1 live), kept by its key in the settings. */
public class History {

    public String key;
    public String name;
    public int type;
    public long time;

    public static List<History> get() {
        List<History> items = new Gson().fromJson(Prefs.getString("history", "[]"), new TypeToken<List<History>>() {}.getType());
        return items == null ? new ArrayList<>() : items;
    }

    public static List<History> get(int type) {
        List<History> items = new ArrayList<>();
        for (History item : get()) if (item.type == type) items.add(item);
        return items;
    }

    /** Merges the given items into the kept ones: the newer of two with the same key stays. */
    public static synchronized void sync(List<History> items) {
        List<History> kept = get();
        for (History item : items) {
            int index = kept.indexOf(item);
            if (index < 0) kept.add(item);
            else if (item.time > kept.get(index).time) kept.set(index, item);
        }
        Prefs.put(new Gson().toJson(kept), "history");
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof History && Objects.equals(key, ((History) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
