/*
 * Tunes the Android UPnP configuration by a mode number. Mode 1 shortens the alive interval, mode
 * 0 limits the service to four media service types, and every other mode keeps the base behaviour
 * for both.
 */
package app.upnp;

import org.fourthline.cling.android.AndroidUpnpServiceConfiguration;
import org.jupnp.model.types.ServiceType;

public final class UpnpConfiguration extends AndroidUpnpServiceConfiguration {
    public final int kind;

    public UpnpConfiguration(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public int getAliveIntervalMillis() {
        switch (this.kind) {
            case 1:
                // 5000 milliseconds means one alive interval every five seconds.
                return 5000;
            default:
                return super.getAliveIntervalMillis();
        }
    }

    @Override
    public ServiceType[] getExclusiveServiceTypes() {
        switch (this.kind) {
            case 0:
                // These are the four media service types declared as statics in UpnpManager.
                return new ServiceType[]{UpnpManager.avTransportType, UpnpManager.renderingControlType,
                        UpnpManager.contentDirectoryType, UpnpManager.connectionManagerType};
            default:
                return super.getExclusiveServiceTypes();
        }
    }
}
