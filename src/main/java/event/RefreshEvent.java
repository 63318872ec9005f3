package event;

/** Posted on the default EventBus; type 6 tells the screens to reload the wallpaper. */
public class RefreshEvent {

    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
