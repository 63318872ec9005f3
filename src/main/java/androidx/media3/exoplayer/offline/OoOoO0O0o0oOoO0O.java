package androidx.media3.exoplayer.offline;

import androidx.media3.exoplayer.LambdaCalls;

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
                // The service's download manager helper tells the attached service of the current downloads.
                LambdaCalls.call(this.oOo0oOo0Oo0oO0Oo.getClass(), "lambda$attachService$0", this.oOo0oOo0Oo0oO0Oo, (DownloadService) this.oOoOoOo0oOo0o0oO);
                return;
            case 1:
                LambdaCalls.call(DownloadHelper.class, "lambda$onMediaPreparationFailed$3", (DownloadHelper) this.oOo0oOo0Oo0oO0Oo, (IOException) this.oOoOoOo0oOo0o0oO);
                return;
            default:
                ((DownloadHelper.Callback) this.oOoOoOo0oOo0o0oO).onPrepared((DownloadHelper) this.oOo0oOo0Oo0oO0Oo, false);
                return;
        }
    }
}
