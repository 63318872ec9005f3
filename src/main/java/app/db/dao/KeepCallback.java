package app.db.dao;

import com.tornerix.android.tv.bean.Keep;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeepCallback implements Function1 {
    // Selects which operation invoke runs.
    public final int type;
    public final KeepDao owner;
    public final Keep keep;

    public KeepCallback(KeepDao owner, Keep keep, int type) {
        this.type = type;
        this.owner = owner;
        this.keep = keep;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                owner.updateAdapter.handle(_connection, this.keep);
                return null;
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                return owner.insertAdapter.insertAndReturnId(_connection2, this.keep);
            default:
                Keep keep = this.keep;
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                KeepDao.applyItem(this.owner, keep);
                return Unit.INSTANCE;
        }
    }
}
