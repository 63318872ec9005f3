package future;

/** A type that AppUtils' abstract future hooks name; nothing creates or extends it. */
public class WaiterNode {
}
