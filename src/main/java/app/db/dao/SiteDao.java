/*
 * Builds a task for each of its six write methods and runs that task through AppUtils.execute on
 * the database. When invoked, the task reaches the adapters built here or the base-class upsert.
 * Adapter kinds 6, 12 and 13 select the Site table in EntityInsertAdapter and EntityUpdateAdapter.
 */
package app.db.dao;

import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class SiteDao extends com.bumptech.glide.DaoBase {

    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final EntityUpdateAdapter deleteAdapter;

    public SiteDao(final AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(6);
        this.updateAdapter = new EntityUpdateAdapter(12);
        this.deleteAdapter = new EntityUpdateAdapter(13);
    }

    // Lets callbacks reach the base-class implementation.
    public static void callSuperList(SiteDao dao, List list) {
        dao.superList(list);
    }

    /**
     * SiteItemTask mode 0 calls this, so a single upsert ends in the base implementation and not
     * in this class's override.
     */
    public static void callSuperItem(SiteDao dao, Site site) {
        dao.superItem(site);
    }

    @Override
    public final Long insert(final Object item) {
        var site = (Site) item;
        final var callback = new SiteItemTask(this, site, 2);
        // The cast relies on SiteItemTask mode 2 returning the inserted row id.
        return (Long) AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void updateAll(final ArrayList list) {
        // Mode 8 is not a named case in ListUpdateTask, so it reaches the default case, the site
        // update adapter.
        final var callback = new ListUpdateTask(this, list, 8);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void update(final Object item) {
        var site = (Site) item;
        // Mode 1 makes the task return null, and that result is dropped here.
        final var callback = new SiteItemTask(this, site, 1);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final List insertAll(List list) {
        // SiteListTask mode 1 inserts every site and returns their ids as a List.
        final SiteListTask task = new SiteListTask(this, list, 1);
        return (List) AppUtils.execute(
                database,
                false,
                true,
                task
        );
    }

    @Override
    public final void upsert(final Object item) {
        final var callback = new SiteItemTask(this, (Site) item, 0);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void upsertAll(final List list) {
        final var callback = new SiteListTask(this, list, 0);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    /**
     * The super call is required: calling upsertAll here would build another SiteListTask in mode
     * 0 and loop back into this method.
     */
    private void superList(List list) {
        super.upsertAll(list);
    }

    /**
     * For the same reason, super.upsert is used, because the override would create a new
     * SiteItemTask that calls back here.
     */
    private void superItem(Object item) {
        super.upsert(item);
    }
}
