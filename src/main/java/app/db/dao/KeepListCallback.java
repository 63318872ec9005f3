/*
 * Works as the list counterpart of KeepCallback: code 0 bulk-inserts through KeepDao's insert
 * adapter and returns its id list, and any other code hands the list to the base class's
 * upsertAll.
 */
package app.db.dao;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeepListCallback implements Function1 {
    // Selects which operation invoke runs.
    public final int type;
    public final KeepDao owner;
    public final List list;

    public KeepListCallback(KeepDao owner, List list, int type) {
        this.type = type;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        List list = this.list;
        // The cast happens before the switch, so even the upsert branch, which never uses the
        // connection, needs a SQLiteConnection argument.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return owner.insertAdapter.insertAndReturnIdsList(_connection, list);
            default:
                KeepDao.applyList(owner, list);
                return Unit.INSTANCE;
        }
    }
}
