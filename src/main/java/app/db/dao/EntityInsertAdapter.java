/*
 * Builds one table's insert from two switches kept in step: columns(kind) gives the column list,
 * and values(entity) gives the values in the same order. bind() then puts the values onto
 * placeholders from 1. createQuery counts the columns to make its placeholders, so a column added
 * to one switch needs its value at the same place in the other. ConfigQueryTask reuses columns and
 * bind for its select.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.bean.Site;

import java.util.List;

/**
 * Inserts one entity by kind: 0 Config, 1 Device, 4 Keep, 5 Live, 6 Site. A row whose primary key
 * is already there is left alone and its id comes back as -1.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {

    public final int kind;

    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    /** The columns of each table, primary key first. */
    static String columns(int kind) {
        switch (kind) {
            case 0: return "`url`,`type`,`time`,`json`,`name`";
            case 1: return "`uuid`,`name`,`ip`,`type`";
            case 4: return "`key`,`siteName`,`vodName`,`vodPic`,`createTime`";
            case 5: return "`name`,`url`,`boot`";
            case 6: return "`key`,`name`,`searchable`,`changeable`";
            // Kinds 2 and 3 have no entity and fail here with IllegalArgumentException.
            default: throw new IllegalArgumentException("No entity of kind " + kind);
        }
    }

    static String table(int kind) {
        switch (kind) {
            case 0: return "Config";
            case 1: return "Device";
            case 4: return "Keep";
            case 5: return "Live";
            // Kinds 2 and 3 also map to Site here, but createQuery fails in columns() first for
            // them.
            default: return "Site";
        }
    }

    @Override
    protected String createQuery() {
        String columns = columns(kind);
        // Kind 5 has three columns, so the split gives 3 and the placeholders become ?,?,?.
        String values = "?" + ",?".repeat(columns.split(",").length - 1);
        // For kind 0 this gives INSERT OR IGNORE INTO `Config` (`url`,`type`,`time`,`json`,`name`)
        // VALUES (?,?,?,?,?).
        return "INSERT OR IGNORE INTO `" + table(kind) + "` (" + columns + ") VALUES (" + values + ")";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        // The entity's class, not the kind, picks the values, so each entity must belong to this
        // adapter's own table.
        bind(statement, 1, values(entity));
    }

    public long[] insertAndReturnIds(SQLiteConnection connection, List list) {
        // Returns the base class's row ids as an array, one per entry of the list.
        return insertAndReturnIdsArray(connection, list);
    }

    /** The column values of an entity, in the order of columns(kind). */
    static Object[] values(Object entity) {
        if (entity instanceof Config) {
            Config config = (Config) entity;
            return new Object[]{config.url, config.type, config.time, config.json, config.name};
        } else if (entity instanceof Device) {
            Device device = (Device) entity;
            return new Object[]{device.uuid, device.name, device.ip, device.type};
        } else if (entity instanceof Keep) {
            Keep keep = (Keep) entity;
            return new Object[]{keep.key, keep.siteName, keep.vodName, keep.vodPic, keep.createTime};
        } else if (entity instanceof Live) {
            Live live = (Live) entity;
            return new Object[]{live.name, live.url, live.boot};
        } else {
            Site site = (Site) entity;
            return new Object[]{site.key, site.name, site.searchable, site.changeable};
        }
    }

    /** Binds the values from the given index on; returns the next index. */
    static int bind(SQLiteStatement statement, int index, Object... values) {
        for (Object value : values) {
            // A null binds SQL NULL, a String binds text and a Boolean goes through bindBoolean.
            // Any other value must be a Number and binds as a long, so a type of 2 binds 2L;
            // anything else throws ClassCastException.
            if (value == null) statement.bindNull(index);
            else if (value instanceof String) statement.bindText(index, (String) value);
            else if (value instanceof Boolean) statement.bindBoolean(index, (Boolean) value);
            else statement.bindLong(index, ((Number) value).longValue());
            index++;
        }
        // Returns the next free index, so a caller can bind more values after these.
        // ConfigQueryTask's url and type take 1 and 2, and the returned 3 goes unused.
        return index;
    }
}
