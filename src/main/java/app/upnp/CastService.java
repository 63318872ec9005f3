package app.upnp;

import android.content.Intent;
import android.os.IBinder;

import app.parcel.ServiceBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.jupnp.UpnpServiceConfiguration;

/**
 * The app's UPnP service: a control point looking for renderers, bound by App at start.
 */
public final class CastService extends AndroidUpnpServiceImpl {
    @Override
    protected UpnpServiceConfiguration createConfiguration() {
        return new UpnpConfiguration(0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }
}
