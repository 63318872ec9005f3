/*
 * Runs one Config write chosen by mode: 0 inserts the row and returns its new id, 1 updates it and
 * returns null, and any other value hands the Config to ConfigDao's base-class upsert and returns
 * Unit. ConfigDao creates each instance and passes it to AppUtils.execute, which supplies the
 * argument.
 */
package app.db.dao;

import com.tornerix.android.tv.bean.Config;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigCallback implements Function1 {
    public final int mode;
    public final ConfigDao configDao;
    public final Config config;

    public ConfigCallback(ConfigDao configDao, Config config, int mode) {
        this.mode = mode;
        this.configDao = configDao;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return configDao.insertAdapter.insertAndReturnId(connection, this.config);
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                configDao.updateAdapter.handle(connection, this.config);
                return null;
            }
            // The argument is ignored here. The base upsert is reached through the static
            // callSuperItem because superItem is private to ConfigDao.
            default:
                ConfigDao.callSuperItem(configDao, this.config);
                return Unit.INSTANCE;
        }
    }
}
