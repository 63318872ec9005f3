package app.upnp;

import org.fourthline.cling.support.lastchange.EventedValue;

/** Holds the listener that a UPnP subscription's LastChange values are handed to. */
public class SubscriptionHolder {
    public final Listener listener;

    public SubscriptionHolder(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onEvent(String subscriptionId, EventedValue value);
    }
}
