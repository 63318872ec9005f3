/*
 * Stores Device records by wrapping each write in a callback object that is passed, with the
 * database, to AppUtils.execute, which decides when the callback runs. Insert, update and upsert
 * each build a DeviceCallback with a different operation code. Upsert is sent back through
 * applyItem to the base class's own upsert.
 */
package app.db.dao;

import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class DeviceDao extends com.bumptech.glide.DaoBase {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter deleteAdapter;
    public final EntityUpdateAdapter updateAdapter;

    public DeviceDao(AppDatabase_Impl database) {
        this.database = database;
        // The adapters are built once for each DAO and kept in public final fields so that
        // callback objects holding this DAO can reach them.
        this.insertAdapter = new EntityInsertAdapter(1);
        this.deleteAdapter = new EntityUpdateAdapter(2);
        this.updateAdapter = new EntityUpdateAdapter(3);
    }

    // Lets the callbacks reach the base class's implementation.
    public static void applyItem(DeviceDao dao, Device device) {
        dao.superItem(device);
    }

    @Override
    public final Long insert(Object item) {
        final Device device = (Device) item;
        // The integer given to DeviceCallback picks its operation: 2 here, 1 for update, 0 for
        // upsert. The result is cast to Long, so code 2 must yield a Long or null.
        return (Long) AppUtils.execute(this.database, false, true, new DeviceCallback(this, device, 2));
    }

    @Override
    public final void updateAll(ArrayList list) {
        AppUtils.execute(this.database, false, true, new ListUpdateTask(this, list, 1));
    }

    @Override
    public final void update(Object item) {
        final Device device = (Device) item;
        AppUtils.execute(this.database, false, true, new DeviceCallback(this, device, 1));
    }

    @Override
    public final List insertAll(List list) {
        return (List) AppUtils.execute(this.database, false, true, new ListUpdateTask(this, list, 2));
    }

    @Override
    public final void upsert(Object item) {
        AppUtils.execute(this.database, false, true, new DeviceCallback(this, (Device) item, 0));
    }

    /**
     * This calls super because upsert is overridden above; calling upsert here would build and
     * schedule another callback instead of doing the work.
     */
    private void superItem(Object item) {
        super.upsert(item);
    }
}
