package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

/** A device found on the network to cast to, kept by its uuid. */
public class Device {

    public String uuid;
    public String name;
    public String ip;
    public int type;

    /** Inserts this device, or updates the row of the same uuid. */
    public Device save() {
        AppDatabase.get().getDeviceDao().upsert(this);
        return this;
    }
}
