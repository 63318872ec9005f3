/*
 * Callback pair through which device additions and removals are reported.
 */
package app.upnp;

import org.jupnp.model.meta.Device;

public interface DeviceListener {
    void deviceAdded(Device device);
    void deviceRemoved(Device device);
}
