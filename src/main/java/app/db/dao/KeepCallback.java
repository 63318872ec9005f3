/*
 * Holds one deferred write of a single Keep for KeepDao: the DAO builds it with an operation code
 * and hands it to AppUtils.execute, whose call to invoke does the work.
 */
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
        // Code 0 updates and returns null. Code 1 inserts and returns the insert adapter's id,
        // which KeepDao.insert casts to Long. Any other code calls the base upsert and ignores the
        // argument.
        switch (this.type) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                owner.updateAdapter.handle(connection, this.keep);
                return null;
            }
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return owner.insertAdapter.insertAndReturnId(connection, this.keep);
            }
            default:
                KeepDao.applyItem(this.owner, this.keep);
                return Unit.INSTANCE;
        }
    }
}
