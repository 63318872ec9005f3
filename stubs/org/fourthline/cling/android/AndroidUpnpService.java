package org.fourthline.cling.android;

import org.jupnp.UpnpService;

/**
 * Stand-in for cling's Android UPnP service interface (cling is not served): what a bound UPnP
 * service hands its clients, here org.jupnp's running service.
 */
public interface AndroidUpnpService {
    UpnpService get();
}
