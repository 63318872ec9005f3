/*
 * Stores Keep records without touching the database directly. Each write method builds a
 * KeepCallback, a KeepListCallback or, for updateAll, a ListUpdateTask holding this DAO and an
 * operation code, and passes it with the database to AppUtils.execute. When run, the callback
 * either uses this DAO's public adapters or, for upsert and upsertAll, calls back through
 * applyItem and applyList into the base class.
 */
package app.db.dao;

import com.tornerix.android.tv.bean.Keep;
import com.tornerix.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class KeepDao extends com.bumptech.glide.DaoBase {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter deleteAdapter;
    public final EntityUpdateAdapter updateAdapter;

    public KeepDao(AppDatabase_Impl database) {
        this.database = database;
        // KeepCallback and KeepListCallback read insertAdapter and updateAdapter through these
        // public fields, so the fields must be set before any write method runs.
        this.insertAdapter = new EntityInsertAdapter(4);
        this.deleteAdapter = new EntityUpdateAdapter(8);
        this.updateAdapter = new EntityUpdateAdapter(9);
    }

    // Lets the callbacks reach the base class's implementation.
    public static void applyItem(KeepDao dao, Keep keep) {
        dao.superItem(keep);
    }

    // Lets the callbacks reach the base class's implementation.
    public static void applyList(KeepDao dao, List list) {
        dao.superList(list);
    }

    @Override
    public final Long insert(Object item) {
        final Keep keep = (Keep) item;
        // Code 1 makes KeepCallback return the insert adapter's id, which is cast to Long here.
        return (Long) AppUtils.execute(this.database, false, true, new KeepCallback(this, keep, 1));
    }

    @Override
    public final void updateAll(ArrayList list) {
        AppUtils.execute(this.database, false, true, new ListUpdateTask(this, list, 6));
    }

    @Override
    public final void update(Object item) {
        final Keep keep = (Keep) item;
        AppUtils.execute(this.database, false, true, new KeepCallback(this, keep, 0));
    }

    @Override
    public final List insertAll(List items) {
        return (List) AppUtils.execute(this.database, false, true, new KeepListCallback(this, items, 0));
    }

    @Override
    public final void upsert(Object item) {
        // Code 2 falls to KeepCallback's default branch, which reaches the base upsert through
        // applyItem; a non-Keep item fails the cast with ClassCastException.
        AppUtils.execute(this.database, false, true, new KeepCallback(this, (Keep) item, 2));
    }

    @Override
    public final void upsertAll(List list) {
        AppUtils.execute(this.database, false, true, new KeepListCallback(this, list, 1));
    }

    /**
     * This calls super to bypass the upsert override above, which would only schedule another
     * callback rather than do the work.
     */
    private void superItem(Object item) {
        super.upsert(item);
    }

    private void superList(List list) {
        super.upsertAll(list);
    }
}
