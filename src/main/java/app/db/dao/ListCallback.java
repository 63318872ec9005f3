/*
 * Runs a list operation for ListRepository: mode 0 hands the list to the base-class upsertAll and
 * returns Unit, and any other mode inserts every element and returns the ids.
 */
package app.db.dao;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListCallback implements Function1 {
    public final int mode;
    public final ListRepository listDao;
    public final List list;

    public ListCallback(ListRepository listDao, List list, int mode) {
        this.mode = mode;
        this.listDao = listDao;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast comes before the switch, so even mode 0 requires obj to be null or a
        // SQLiteConnection; anything else throws ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (mode) {
            case 0:
                ListRepository.callSuperList(listDao, this.list);
                return Unit.INSTANCE;
            default:
                return listDao.insertAdapter.insertAndReturnIds(connection, this.list);
        }
    }
}
