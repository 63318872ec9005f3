package app.util;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public final class AppUtils {

    /**
     * Runs block on a connection of the database, read-only or not, in a transaction when asked,
     * and returns what block returns.
     */
    public static Object execute(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, block);
    }
}
