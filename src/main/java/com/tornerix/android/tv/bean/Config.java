package com.tornerix.android.tv.bean;

import android.text.TextUtils;

import com.tornerix.android.tv.db.AppDatabase;

/** A config source that the user added: its url and type (the primary key) and the last json read from it. */
public class Config {

    public String url;
    public int type;
    public long time;
    public String json;
    public String name;

    public Config json(String json) {
        this.json = json;
        return this;
    }

    /** Inserts this config, or updates the row of the same url and type. */
    public Config save() {
        AppDatabase.get().getConfigDao().upsert(this);
        return this;
    }

    /** Stamps this config as just used and saves it. */
    public Config update() {
        time = System.currentTimeMillis();
        return save();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }
}
