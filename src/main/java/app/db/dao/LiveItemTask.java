/*
 * Wraps one Live write as a connection callback, so that the DAO's adapters run only once a
 * connection is handed in.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.tornerix.android.tv.bean.Live;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** One Live on a connection: mode 0 insert-or-update through the base, 1 update, 2 insert. */
public final class LiveItemTask implements Function1 {
    public final int mode;
    public final LiveDao dao;
    public final Live item;

    public LiveItemTask(LiveDao dao, Live item, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        // Mode 0 ignores the connection and goes through the DAO's base upsert. Mode 1 returns
        // null rather than Unit. Any other mode returns the inserted row id.
        switch (mode) {
            case 0:
                LiveDao.callSuperItem(dao, item);
                return Unit.INSTANCE;
            case 1:
                dao.updateAdapter.handle(connection, item);
                return null;
            default:
                return dao.insertAdapter.insertAndReturnId(connection, item);
        }
    }
}
