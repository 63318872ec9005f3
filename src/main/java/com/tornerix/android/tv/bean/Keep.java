package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A favourite video, kept by its key. */
public class Keep {

    public String key;
    public String siteName;
    public String vodName;
    public String vodPic;
    public long createTime;

    /** Adds to the database each keep of items whose key targets does not hold yet. */
    public static void merge(List<Keep> targets, List<Keep> items) {
        List<Keep> added = new ArrayList<>();
        for (Keep item : items) {
            if (!targets.contains(item)) added.add(item);
        }
        AppDatabase.get().getKeepDao().insertAll(added);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Keep && Objects.equals(key, ((Keep) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
