package event;

/** A message for the screens on the default EventBus: its text, type and code. */
public class MessageEvent {

    public final String message;
    public final int type;
    public final int code;

    public MessageEvent(String message, int type, int code) {
        this.message = message;
        this.type = type;
        this.code = code;
    }
}
