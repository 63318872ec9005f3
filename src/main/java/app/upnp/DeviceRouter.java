package app.upnp;

import com.tornerix.android.tv.App;

import org.jupnp.model.meta.Device;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;

/**
 * The registry listener of the UPnP service: hands each device added to or removed from the
 * registry to the manager on the main thread.
 */
public final class DeviceRouter extends DefaultRegistryListener {
    public final DeviceListener listener;

    public DeviceRouter(UpnpManager manager) {
        this.listener = manager;
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        App.post(new DeviceEventTask(this, device, 1));
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        App.post(new DeviceEventTask(this, device, 0));
    }
}
