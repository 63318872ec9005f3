/*
 * Keeps shared UPnP state in statics: the Android service handle, four media service types and the
 * list of listeners for device changes. The single instance made in the static initializer goes to
 * the DeviceRouter, and its callbacks forward each addition or removal to every listener in list
 * order. searchDevices drops every known device, telling the listeners, then starts a fresh
 * network search.
 */
package app.upnp;

import shared.ObjectHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jupnp.UpnpService;
import org.fourthline.cling.android.AndroidUpnpService;
import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceType;

public final class UpnpManager implements DeviceListener {
    /**
     * Assigned from outside; while it is null, or its get() returns null, searchDevices does
     * nothing.
     */
    public static AndroidUpnpService upnpService;
    public static final UDAServiceType avTransportType;
    public static final UDAServiceType renderingControlType;
    public static final UDAServiceType contentDirectoryType;
    public static final UDAServiceType connectionManagerType;
    public static final ObjectHolder castTag;
    public static final DeviceRouter router;
    public static final DeviceCallbacks callbacks;
    /**
     * Every loop treats its elements as DeviceListener, so an element of another type throws
     * ClassCastException during iteration.
     */
    public static final ArrayList listeners;
    public static final LinkedHashMap deviceMap;

    static {
        // Created first because the router built below takes it.
        UpnpManager manager = new UpnpManager();
        new UDADeviceType("MediaRenderer");
        new UDADeviceType("MediaServer");
        avTransportType = new UDAServiceType("AVTransport");
        renderingControlType = new UDAServiceType("RenderingControl");
        contentDirectoryType = new UDAServiceType("ContentDirectory");
        connectionManagerType = new UDAServiceType("ConnectionManager");
        castTag = new ObjectHolder(22, "CastManager");
        router = new DeviceRouter(manager);
        callbacks = new DeviceCallbacks();
        listeners = new ArrayList();
        deviceMap = new LinkedHashMap();
    }

    public static void searchDevices() {
        AndroidUpnpService androidService = upnpService;
        if (androidService != null) {
            UpnpService service = androidService.get();
            if (service != null) {
                Iterable<Device> devices = service.getRegistry().getDevices();
                // A null device list skips the clearing but still reaches the search.
                if (devices != null) {
                    // Copy first so the registry can be modified while iterating
                    List<Device> snapshot = new ArrayList<>();
                    for (Device device : devices) {
                        snapshot.add(device);
                    }
                    // Each known device leaves the listeners with the registry; the search finds it anew
                    for (Device device : snapshot) {
                        for (DeviceListener listener : (ArrayList<DeviceListener>) listeners) {
                            listener.deviceRemoved(device);
                        }
                        // Removed by UDN only after every listener has heard of it.
                        service.getRegistry().removeDevice(device.getIdentity().getUdn());
                    }
                }
                // An ST all header asks every device and service on the network to respond.
                service.getControlPoint().search(new STAllHeader());
            }
        }
    }

    @Override
    public final void deviceAdded(Device device) {
        // Adding or removing listeners from inside this callback would make the loop throw
        // ConcurrentModificationException.
        for (DeviceListener listener : (ArrayList<DeviceListener>) listeners) {
            listener.deviceAdded(device);
        }
    }

    @Override
    public final void deviceRemoved(Device device) {
        for (DeviceListener listener : (ArrayList<DeviceListener>) listeners) {
            listener.deviceRemoved(device);
        }
    }
}
