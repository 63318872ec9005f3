/*
 * Runs one list write on the connection it is given, choosing the DAO's adapter by mode, so a DAO
 * can pass it to AppUtils.execute as the callback. Each case casts dao, so the caller must pair
 * every mode with the matching DAO type, or the cast throws.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list on a connection, by mode: update the configs (0), devices (1), keeps (6), lives (7) or
 * sites (8); 2 inserts the devices and returns their ids.
 */
public final class ListUpdateTask implements Function1 {
    public final int mode;
    public final Object dao;
    public final List list;

    public ListUpdateTask(Object dao, List list, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Update modes return Unit.INSTANCE, and only mode 2 returns a value, the id list. Any
        // unlisted mode, such as 8 from SiteDao.updateAll, falls to the site adapter.
        switch (mode) {
            case 0:
                ((ConfigDao) dao).updateAdapter.handleMultiple(connection, list);
                return Unit.INSTANCE;
            case 1:
                ((DeviceDao) dao).updateAdapter.handleMultiple(connection, list);
                return Unit.INSTANCE;
            case 2:
                return ((DeviceDao) dao).insertAdapter.insertAndReturnIdsList(connection, list);
            case 6:
                ((KeepDao) dao).updateAdapter.handleMultiple(connection, list);
                return Unit.INSTANCE;
            case 7:
                ((LiveDao) dao).updateAdapter.handleMultiple(connection, list);
                return Unit.INSTANCE;
            default:
                ((SiteDao) dao).updateAdapter.handleMultiple(connection, list);
                return Unit.INSTANCE;
        }
    }
}
