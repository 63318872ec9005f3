/*
 * Wraps one device change as a Runnable, so the report to the router's listener happens on
 * whichever thread runs the task rather than on the thread that built it.
 */
package app.upnp;

import org.jupnp.model.meta.Device;

public final class DeviceEventTask implements Runnable {
    public final Device device;
    public final DeviceRouter router;
    // 0 reports a removal, anything else an addition
    public final int kind;

    public DeviceEventTask(DeviceRouter router, Device device, int kind) {
        this.kind = kind;
        this.router = router;
        this.device = device;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The router's listener is read when the task runs, not when it is built.
                this.router.listener.deviceRemoved(this.device);
                return;
            default:
                this.router.listener.deviceAdded(this.device);
                return;
        }
    }
}
