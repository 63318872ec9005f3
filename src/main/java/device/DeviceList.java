/*
 * Collects found devices, replacing a stored one whose uuid matches instead of adding a second
 * row.
 */
package device;

import com.tornerix.android.tv.bean.Device;

import java.util.ArrayList;
import java.util.List;

import dialog.DeviceListener;

/** The devices found so far, one per uuid. */
public class DeviceList implements DeviceListener {
    public final List<Device> devices = new ArrayList<>();

    @Override
    public void add(Device device) {
        for (int i = 0; i < devices.size(); i++) {
            // A stored device with a null uuid never matches, so its uuid never blocks an append.
            // A match keeps the old device's position in the list.
            if (devices.get(i).uuid != null && devices.get(i).uuid.equals(device.uuid)) {
                devices.set(i, device);
                return;
            }
        }
        devices.add(device);
    }
}
