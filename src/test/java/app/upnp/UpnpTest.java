/*
 * Tests the UPnP layer around UpnpManager: its static service connection, the upnpService
 * supplier, the listener list for device added and removed events, searchDevices, and
 * UpnpConfiguration. A recorder listener turns each event into a line in events. await polls that
 * list while idling the main looper, since events arrive asynchronously. tearDown resets the
 * shared static state and destroys any created service so later tests start without the recorder
 * or a supplier.
 */
package app.upnp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tornerix.android.tv.App;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jupnp.UpnpService;
import org.jupnp.controlpoint.ControlPointImpl;
import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.registry.Registry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class UpnpTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Events are recorded by friendly name, which renderer() sets to the same string as the UDN.
     */
    private final DeviceListener recorder = new DeviceListener() {
        @Override
        public void deviceAdded(Device device) {
            events.add("added " + device.getDetails().getFriendlyName());
        }

        @Override
        public void deviceRemoved(Device device) {
            events.add("removed " + device.getDetails().getFriendlyName());
        }
    };
    private ServiceController<CastService> controller;

    @After
    public void tearDown() {
        // UpnpManager's listeners and supplier are static, so both must be reset here; destroying
        // the controller runs the CastService's onDestroy.
        UpnpManager.listeners.remove(recorder);
        UpnpManager.upnpService = null;
        if (controller != null) controller.destroy();
    }

    /**
     * Builds a remote MediaRenderer on the loopback address with a max age of 1800 seconds and no
     * services. The name is used as its UDN, its descriptor path and its friendly name.
     */
    public static RemoteDevice renderer(String name) throws Exception {
        return new RemoteDevice(new RemoteDeviceIdentity(new UDN(name), 1800, new URL("http://127.0.0.1/" + name),
                null, InetAddress.getLoopbackAddress()), new UDADeviceType("MediaRenderer"), new DeviceDetails(name),
                (RemoteService) null);
    }

    /**
     * Waits at most 500 rounds of 10 ms, about five seconds, for events to reach count. It returns
     * quietly on timeout, so the following equality assert shows what did arrive.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startBindsTheServiceWhoseRegistryReachesTheListeners() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The application must already have bound a service using UpnpManager.callbacks as its
        // connection.
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(UpnpManager.callbacks));
        controller = Robolectric.buildService(CastService.class).create();
        // The test creates CastService itself and hands its onBind result to the callbacks, which
        // is how upnpService gets set before the registry is read.
        UpnpManager.callbacks.onServiceConnected(null, controller.get().onBind(new Intent(app, CastService.class)));
        UpnpManager.listeners.add(recorder);
        Registry registry = UpnpManager.upnpService.get().getRegistry();

        RemoteDevice tv = renderer("tv");
        registry.addDevice(tv);
        await(1);
        registry.removeDevice(tv);
        await(2);
        assertEquals(List.of("added tv", "removed tv"), events);

        // searchDevices hands each known device on as removed, takes it out of the registry and searches
        registry.addDevice(renderer("box"));
        await(3);
        UpnpService service = UpnpManager.upnpService.get();
        List<UpnpHeader> searches = new ArrayList<>();
        ControlPointImpl controlPoint = new ControlPointImpl(service.getConfiguration(), service.getProtocolFactory(), registry) {
            @Override
            public void search(UpnpHeader header) {
                searches.add(header);
            }
        };
        // A dynamic proxy wraps the real service: getControlPoint returns the recording control
        // point and every other call goes to the real service, so search headers are collected
        // instead of sent.
        UpnpManager.upnpService = () -> (UpnpService) Proxy.newProxyInstance(UpnpService.class.getClassLoader(),
                new Class<?>[]{UpnpService.class}, (proxy, method, args) ->
                        method.getName().equals("getControlPoint") ? controlPoint : method.invoke(service, args));
        UpnpManager.searchDevices();
        await(5);
        // Box adds one added and two removed events, taking the list from 2 to 5 entries, and the
        // registry ends empty.
        assertEquals(List.of("added tv", "removed tv", "added box", "removed box", "removed box"), events);
        assertTrue(registry.getDevices().isEmpty());
        assertTrue(searches.get(0) instanceof STAllHeader);
    }

    @Test
    public void configurationsSetServiceTypesAndAliveInterval() {
        // Only the configuration built with 0 is checked for the four exclusive service types. The
        // alive interval is 5000 ms for the one built with 1 and 0 for the one built with 0.
        UpnpConfiguration controlPoint = new UpnpConfiguration(0);
        UpnpConfiguration device = new UpnpConfiguration(1);
        assertArrayEquals(new Object[]{UpnpManager.avTransportType, UpnpManager.renderingControlType,
                UpnpManager.contentDirectoryType, UpnpManager.connectionManagerType}, controlPoint.getExclusiveServiceTypes());
        assertEquals(5000, device.getAliveIntervalMillis());
        assertEquals(0, controlPoint.getAliveIntervalMillis());
        controlPoint.shutdown();
        device.shutdown();
    }
}
