package app.callback;

/** Told whether the storage access was granted. */
public interface GrantCallback {

    void openBrowser(boolean granted);
}
