package core;

/** A back handler that BackInvokedAdapter calls for the kinds it has no other case for. */
public interface BackDelegate {
    void onBack();
}
