package dialog;

import com.tornerix.android.tv.bean.Device;

/** Told of each device that a LAN scan finds. */
public interface DeviceListener {
    void add(Device device);
}
