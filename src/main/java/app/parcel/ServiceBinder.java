/*
 * Binder for a UPnP service that is tied to the enclosing service instance passed in.
 */
package app.parcel;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

public final class ServiceBinder extends AndroidUpnpServiceImpl.Binder {
    public ServiceBinder(AndroidUpnpServiceImpl service) {
        // Qualified super call, which inner-class binders require, to attach this binder to that
        // service instance.
        service.super();
    }


}
