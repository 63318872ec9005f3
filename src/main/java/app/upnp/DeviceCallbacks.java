package app.upnp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * The connection to the app's UPnP service: keeps the service, registers the router with its
 * registry and searches for devices.
 */
public final class DeviceCallbacks implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // a binder that is not the UPnP service's (Robolectric hands null to a binding that no test
        // sets up) has no registry to join
        if (!(service instanceof AndroidUpnpService)) {
            return;
        }
        UpnpManager.upnpService = (AndroidUpnpService) service;
        UpnpManager.upnpService.get().getRegistry().addListener(UpnpManager.router);
        UpnpManager.searchDevices();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        UpnpManager.upnpService = null;
    }
}
