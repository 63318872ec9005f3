/*
 * Wraps a Live list write, or a read of the whole table, as a connection callback. The list is
 * used only by the write modes, and mode 2 reads only from the connection.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.tornerix.android.tv.bean.Live;

import java.util.ArrayList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of lives on a connection: mode 0 insert-or-update through the base, 1 insert and return the ids, 2 read all stored lives. */
public final class LiveListTask implements Function1 {
    public final int mode;
    public final LiveDao dao;
    public final List list;

    public LiveListTask(LiveDao dao, List list, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                LiveDao.callSuperList(dao, list);
                return Unit.INSTANCE;
            case 2:
                // The statement is closed even if a read throws. Indexes 0 to 2 are read as name,
                // url and boot, so they must match the first three columns that columns(5) lists.
                try (SQLiteStatement statement = connection.prepare("SELECT " + EntityInsertAdapter.columns(5) + " FROM `Live`")) {
                    List<Live> items = new ArrayList<>();
                    while (statement.step()) {
                        Live live = new Live();
                        live.name = statement.getText(0);
                        // url may be stored as NULL and is checked first, while name is read
                        // directly.
                        live.url = statement.isNull(1) ? null : statement.getText(1);
                        live.boot = statement.getBoolean(2);
                        items.add(live);
                    }
                    return items;
                }
            // Any mode other than 0 and 2, such as 1, inserts and returns the id list.
            default:
                return dao.insertAdapter.insertAndReturnIdsList(connection, list);
        }
    }
}
