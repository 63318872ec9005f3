package linked;

/** A type that AppUtils' abstract list hooks name; nothing creates or extends it. */
public class ListItem {
}
