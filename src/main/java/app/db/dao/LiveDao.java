/*
 * Data access for Live rows. It follows the same pattern as ConfigDao: each operation builds a
 * LiveItemTask, LiveListTask or ListUpdateTask with a mode and runs it through AppUtils.execute on
 * the shared database. The read passes the flags true,false, and every write passes false,true.
 * Upserts reach the DaoBase implementations through the static bridges, because superItem and
 * superList are private.
 */
package app.db.dao;

import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class LiveDao extends com.bumptech.glide.DaoBase {

    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final EntityUpdateAdapter deleteAdapter;

    public LiveDao(final AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(5);
        this.updateAdapter = new EntityUpdateAdapter(10);
        this.deleteAdapter = new EntityUpdateAdapter(11);
    }

    // Lets callbacks reach the base-class implementation.
    public static void callSuperItem(LiveDao dao, Live live) {
        dao.superItem(live);
    }

    public static void callSuperList(LiveDao dao, List list) {
        dao.superList(list);
    }

    /** All stored lives, in the table's order. */
    public final List<Live> getAll() {
        // The read task is given no list (null) and mode 2, and its result is cast unchecked to
        // List<Live>.
        return (List<Live>) AppUtils.execute(database, true, false, new LiveListTask(this, null, 2));
    }

    @Override
    public final  Long insert(final Object item) {
        // LiveItemTask mode 2 performs the insert, and whatever it returns is cast to Long; a
        // non-Long result would throw here.
        final var callback = new LiveItemTask(this, (Live) item, 2);
        return (Long) AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void updateAll(final ArrayList list) {
        // Same ListUpdateTask class as ConfigDao, but built with mode 7 instead of 0.
        final var callback = new ListUpdateTask(this, list, 7);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void update(final Object item) {
        // LiveItemTask mode 1 performs the update; its return value is discarded.
        final var callback = new LiveItemTask(this, (Live) item, 1);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final List insertAll(List list) {
        // Mode 1 of LiveListTask; its result is cast to List and returned.
        final LiveListTask callback = new LiveListTask(this, list,  1);
        return (List) AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }

    @Override
    public final void upsert(final Object item) {
        // Mode 0 of LiveItemTask, run under the same write flags as insert and update.
        final var callback = new LiveItemTask(this, (Live) item, 0);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void upsertAll(final List list) {
        // Mode 0 of LiveListTask, the same task class that getAll and insertAll use with modes 2
        // and 1.
        final var callback = new LiveListTask(this, list, 0);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    /**
     * Private, reached only through callSuperItem, so tasks outside the class can run the
     * inherited upsert for this instance.
     */
    private void superItem(Object item) {
        super.upsert(item);
    }

    private void superList(List list) {
        super.upsertAll(list);
    }
}
