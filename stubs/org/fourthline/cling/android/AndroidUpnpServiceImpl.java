package org.fourthline.cling.android;

import android.app.Service;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceConfiguration;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.protocol.ProtocolFactory;
import org.jupnp.registry.Registry;
import org.jupnp.transport.Router;
import org.jupnp.transport.RouterImpl;

/**
 * Stand-in for cling's Android UPnP service (cling is not served): an Android service that runs
 * org.jupnp's UpnpServiceImpl (registry and control point) while it is created, and whose Binder
 * hands that service on. org.jupnp's only network transport is Jetty, which is not in the build,
 * so the router is never enabled and messages are not sent.
 */
public abstract class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(createConfiguration()) {
            @Override
            protected Router createRouter(ProtocolFactory protocolFactory, Registry registry) {
                return new RouterImpl(getConfiguration(), protocolFactory) {
                    @Override
                    public boolean enable() {
                        return false;
                    }
                };
            }
        };
        upnpService.startup();
    }

    protected UpnpServiceConfiguration createConfiguration() {
        return new AndroidUpnpServiceConfiguration();
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    public class Binder extends android.os.Binder implements AndroidUpnpService {
        @Override
        public UpnpService get() {
            return upnpService;
        }
    }
}
