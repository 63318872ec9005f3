package event;

import org.greenrobot.eventbus.EventBus;

/** Posted on the default EventBus; type 6 tells the screens to reload the wallpaper. */
public class RefreshEvent {

    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    /** Tells the screens to refresh their content (type 0). */
    public static void refresh() {
        EventBus.getDefault().post(new RefreshEvent(0));
    }
}
