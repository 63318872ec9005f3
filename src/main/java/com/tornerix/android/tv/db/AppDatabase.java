/*
 * Gives the app one shared Room database, built on the first call to get. It hands out one DAO per
 * table through the Room-built subclass.
 */
package com.tornerix.android.tv.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tornerix.android.tv.App;

import app.db.dao.SiteDao;
import app.db.dao.ConfigDao;
import app.db.dao.DeviceDao;
import app.db.dao.KeepDao;
import app.db.dao.LiveDao;

/** The app's database; Room builds it as AppDatabase_Impl, once per app. */
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "tv";
    /**
     * Volatile, so the double-checked lock in get publishes a fully built instance to other
     * threads.
     */
    private static volatile AppDatabase instance;

    public static AppDatabase get() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Main-thread queries are allowed, so DAO calls made on the UI thread do not
                // throw.
                if (instance == null) instance = Room.databaseBuilder(App.get(), AppDatabase.class, NAME).allowMainThreadQueries().build();
            }
        }
        return instance;
    }

    public abstract ConfigDao getConfigDao();

    public abstract DeviceDao getDeviceDao();

    public abstract KeepDao getKeepDao();

    public abstract LiveDao getLiveDao();

    public abstract SiteDao getSiteDao();
}
