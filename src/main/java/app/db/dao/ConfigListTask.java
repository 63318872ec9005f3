package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of configs on a connection: mode 0 insert-or-update through the base, 1 insert and return the ids. */
public final class ConfigListTask implements Function1 {
    public final int mode;
    public final ConfigDao dao;
    public final List list;

    public ConfigListTask(ConfigDao dao, List list, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                ConfigDao.callSuperList(dao, list);
                return Unit.INSTANCE;
            default:
                return dao.insertAdapter.insertAndReturnIdsList(connection, list);
        }
    }
}
