/*
 * Data access for Config rows. Each public operation wraps its work in a callback object and runs
 * it through AppUtils.execute against the shared database. The one read passes the flags
 * true,false, and every write passes false,true. The callbacks reach the adapter fields directly.
 * Upserts do not write through the adapters; their callbacks call back into the DaoBase upsert
 * methods through the static bridges.
 */
package app.db.dao;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class ConfigDao extends com.bumptech.glide.DaoBase {

    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final EntityUpdateAdapter deleteAdapter;

    public ConfigDao(final AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(0);
        this.updateAdapter = new EntityUpdateAdapter(0);
        this.deleteAdapter = new EntityUpdateAdapter(1);
    }

    // Lets callbacks reach the base-class implementation.
    public static void callSuperList(ConfigDao dao, List list) {
        dao.superList(list);
    }

    public static void callSuperItem(ConfigDao dao, Config config) {
        dao.superItem(config);
    }

    /**
     * The query task carries url and type with mode 0, and whatever it returns is cast to Config,
     * so a non-Config result would fail here.
     */
    public final Config findConfig(final String url, final int type) {
        final ConfigQueryTask task = new ConfigQueryTask(url, type, 0);
        return (Config) AppUtils.execute(
                database,
                true,
                false,
                task
        );
    }

    @Override
    public final Long insert(final Object item) {
        Config config = (Config) item;
        // Mode 0 makes ConfigCallback call insertAndReturnId on insertAdapter, so the row id comes
        // back as a Long.
        final var callback = new ConfigCallback(this, config, 0);
        return (Long) AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void updateAll(final ArrayList list) {
        final var callback = new ListUpdateTask(this, list, 0);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void update(final Object item) {
        final Config config = (Config) item;
        // Mode 1 routes to updateAdapter.handle; the callback returns null, and that result is
        // discarded.
        final var callback = new ConfigCallback(this, config,  1);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final List insertAll(List list) {
        // Mode 1 of ConfigListTask; its result is cast to List and returned to the caller.
        final ConfigListTask task = new ConfigListTask(this, list, 1);
        return (List) AppUtils.execute(
                database,
                false,
                true,
                task
        );
    }

    @Override
    public final void upsert(final Object item) {
        // Mode 2 falls into ConfigCallback's default branch, which calls callSuperItem and so
        // super.upsert, all inside the write call set up here.
        final var callback = new ConfigCallback(this, (Config) item, 2);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    @Override
    public final void upsertAll(final List list) {
        // Same flags as the other writes; ConfigListTask is given mode 0 here and mode 1 in
        // insertAll.
        final var callback = new ConfigListTask(this, list, 0);
        AppUtils.execute(
                database,
                false,
                true,
                callback
        );
    }


    /**
     * Private, so other classes reach it only through callSuperList; super.upsertAll cannot be
     * called on another instance from outside the class.
     */
    private void superList(List list) {
        super.upsertAll(list);
    }

    private void superItem(Object item) {
        super.upsert(item);
    }
}
