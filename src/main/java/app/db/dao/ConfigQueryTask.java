/*
 * Runs a select of Config's columns, taken from EntityInsertAdapter.columns(0). The url binds to
 * the first placeholder and the type to the second, and only the first matching row is read.
 * Try-with-resources closes the statement on every path. The mode field is stored but never read.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tornerix.android.tv.bean.Config;

import kotlin.jvm.functions.Function1;

/** Reads the config of a url and type on a connection; null when there is none. */
public final class ConfigQueryTask implements Function1 {
    public final int mode;
    public final String url;
    public final int type;

    public ConfigQueryTask(String url, int type, int mode) {
        this.mode = mode;
        this.url = url;
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try (SQLiteStatement statement = ((SQLiteConnection) obj).prepare(
                "SELECT " + EntityInsertAdapter.columns(0) + " FROM `Config` WHERE `url` = ? AND `type` = ?")) {
            EntityInsertAdapter.bind(statement, 1, url, type);
            if (!statement.step()) return null;
            Config config = new Config();
            // Indexes 0 to 4 follow columns(0): url, type, time, json and name. Only json and name
            // are checked for SQL NULL.
            config.url = statement.getText(0);
            config.type = statement.getInt(1);
            config.time = statement.getLong(2);
            config.json = statement.isNull(3) ? null : statement.getText(3);
            config.name = statement.isNull(4) ? null : statement.getText(4);
            return config;
        }
    }
}
