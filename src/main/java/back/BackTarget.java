package back;

/** A back handler that BackInvokedAdapter kind 1 calls. */
public interface BackTarget {
    void onBack();
}
