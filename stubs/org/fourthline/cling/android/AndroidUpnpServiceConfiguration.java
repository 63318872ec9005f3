package org.fourthline.cling.android;

import org.jupnp.DefaultUpnpServiceConfiguration;

/**
 * Stand-in for cling's Android UPnP configuration (cling is not served): org.jupnp's default
 * configuration, built with the constructor that skips its runtime check, which reads Android's
 * Build class and refuses Android.
 */
public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {
    public AndroidUpnpServiceConfiguration() {
        super(false);
    }
}
