/*
 * Runs one Device write chosen by mode: 0 passes the Device to DeviceDao.applyItem and returns
 * Unit, 1 updates it through updateAdapter and returns null, and any other value inserts it and
 * returns the new id. The numbering differs from ConfigCallback, where insert is mode 0.
 */
package app.db.dao;

import com.tornerix.android.tv.bean.Device;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeviceCallback implements Function1 {
    public final int mode;
    public final DeviceDao deviceDao;
    public final Device device;

    public DeviceCallback(DeviceDao deviceDao, Device device, int mode) {
        this.mode = mode;
        this.deviceDao = deviceDao;
        this.device = device;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            // Mode 0 never reads the argument, so the connection cast is done only inside the
            // branches that use it.
            case 0:
                DeviceDao.applyItem(deviceDao, this.device);
                return Unit.INSTANCE;
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                deviceDao.updateAdapter.handle(connection, this.device);
                return null;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return deviceDao.insertAdapter.insertAndReturnId(connection, this.device);
            }
        }
    }
}
