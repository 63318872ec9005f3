/*
 * Implements the database for Room without annotations. It creates or drops the five tables from
 * fixed SQL and starts the invalidation tracker on each open. It also hands out one lazily built
 * DAO per table. TABLES drives dropping, clearing and change tracking, so its names must match the
 * tables that SCHEMA creates.
 */
package com.tornerix.android.tv.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

import app.db.dao.SiteDao;
import app.db.dao.ConfigDao;
import app.db.dao.DeviceDao;
import app.db.dao.KeepDao;
import app.db.dao.LiveDao;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The names used to drop, clear and track tables; each must match a CREATE statement in
     * SCHEMA.
     */
    private static final String[] TABLES = {"Config", "Device", "Keep", "Live", "Site"};
    /**
     * Primary keys are url with type for Config, and the single key, uuid or name column for the
     * others. Inserting a duplicate key conflicts under these tables.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE IF NOT EXISTS `Config` (`url` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `json` TEXT, `name` TEXT, PRIMARY KEY(`url`, `type`))",
            "CREATE TABLE IF NOT EXISTS `Device` (`uuid` TEXT NOT NULL, `name` TEXT, `ip` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `Keep` (`key` TEXT NOT NULL, `siteName` TEXT, `vodName` TEXT, `vodPic` TEXT, `createTime` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `Live` (`name` TEXT NOT NULL, `url` TEXT, `boot` INTEGER NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `Site` (`key` TEXT NOT NULL, `name` TEXT, `searchable` INTEGER NOT NULL, `changeable` INTEGER NOT NULL, PRIMARY KEY(`key`))",
    };

    private ConfigDao configDao;
    private DeviceDao deviceDao;
    private KeepDao keepDao;
    private LiveDao liveDao;
    private SiteDao siteDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // Schema version 1 with its identity strings; Room compares these to the ones stored in an
        // existing database file on open.
        return new RoomOpenDelegate(1, "tv-schema-1", "tv-schema-1") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // IF NOT EXISTS lets these statements run over tables that already exist without
                // failing.
                for (String sql : SCHEMA) SQLite.execSQL(connection, sql);
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // Table names come only from the fixed TABLES array and are quoted with backticks.
                for (String table : TABLES) SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // The tracker is set up on the open connection so it can report later table
                // changes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public ValidationResult onValidateSchema(SQLiteConnection connection) {
                // Every stored schema is accepted as valid; no columns are compared.
                return new ValidationResult(true, null);
            }
        };
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so only the five names in TABLES are tracked.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // False because no table declares foreign keys; every table listed in TABLES is emptied.
        performClear(false, TABLES);
    }

    /**
     * Each DAO getter builds its DAO on first use and returns that instance afterwards. Being
     * synchronized, two threads cannot create two instances.
     */
    @Override
    public synchronized ConfigDao getConfigDao() {
        if (configDao == null) configDao = new ConfigDao(this);
        return configDao;
    }

    @Override
    public synchronized DeviceDao getDeviceDao() {
        if (deviceDao == null) deviceDao = new DeviceDao(this);
        return deviceDao;
    }

    @Override
    public synchronized KeepDao getKeepDao() {
        if (keepDao == null) keepDao = new KeepDao(this);
        return keepDao;
    }

    @Override
    public synchronized LiveDao getLiveDao() {
        if (liveDao == null) liveDao = new LiveDao(this);
        return liveDao;
    }

    @Override
    public synchronized SiteDao getSiteDao() {
        if (siteDao == null) siteDao = new SiteDao(this);
        return siteDao;
    }
}
