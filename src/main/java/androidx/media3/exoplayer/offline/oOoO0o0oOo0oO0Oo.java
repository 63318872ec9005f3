package androidx.media3.exoplayer.offline;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class oOoO0o0oOo0oO0Oo implements RequirementsWatcher.Listener, CacheWriter.ProgressListener {
    // Either a ProgressiveDownloader or a DownloadManager, depending on which callback is used.
    public final Object oOoOoOoOoOoOoO0o;

    public oOoO0o0oOo0oO0Oo(Object obj) {
        this.oOoOoOoOoOoOoO0o = obj;
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long j, long j2, long j3) {
        LambdaCalls.call(ProgressiveDownloader.class, "onProgress", (ProgressiveDownloader) this.oOoOoOoOoOoOoO0o, j, j2, j3);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        LambdaCalls.call(DownloadManager.class, "onRequirementsStateChanged", (DownloadManager) this.oOoOoOoOoOoOoO0o, requirementsWatcher, i);
    }
}
