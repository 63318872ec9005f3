package androidx.media3.exoplayer.offline;

import java.io.IOException;

public final class OoOoO0O0o0oOoO0O implements Runnable {
    // Selects which call run() makes.
    public final int oOoOoOoOoOoOoO0o;
    public final Object oOo0oOo0Oo0oO0Oo;
    public final Object oOoOoOo0oOo0o0oO;

    public OoOoO0O0o0oOoO0O(Object obj, Object obj2, int i) {
        this.oOoOoOoOoOoOoO0o = i;
        this.oOo0oOo0Oo0oO0Oo = obj;
        this.oOoOoOo0oOo0o0oO = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.oOoOoOoOoOoOoO0o) {
            case 0:
                DownloadService.DownloadManagerHelper.oOoOoOoOoOoOoO0o((DownloadService.DownloadManagerHelper) this.oOo0oOo0Oo0oO0Oo, (DownloadService) this.oOoOoOo0oOo0o0oO);
                return;
            case 1:
                DownloadHelper.oOo0oOo0Oo0oO0Oo((DownloadHelper) this.oOo0oOo0Oo0oO0Oo, (IOException) this.oOoOoOo0oOo0o0oO);
                return;
            default:
                DownloadHelper.oOoO0o0oOo0oO0Oo((DownloadHelper) this.oOo0oOo0Oo0oO0Oo, (DownloadHelper.Callback) this.oOoOoOo0oOo0o0oO);
                return;
        }
    }
}
