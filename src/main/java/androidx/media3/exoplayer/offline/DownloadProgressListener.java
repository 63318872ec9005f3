/*
 * Serves two media3 callbacks from one object by forwarding each through LambdaCalls to its
 * target's own method: cache-writer progress to a ProgressiveDownloader's onProgress, and
 * requirement changes to a DownloadManager's onRequirementsStateChanged.
 */
package androidx.media3.exoplayer.offline;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

public final class DownloadProgressListener implements RequirementsWatcher.Listener, CacheWriter.ProgressListener {
    // Either a ProgressiveDownloader or a DownloadManager, depending on which callback is used.
    public final Object target;

    public DownloadProgressListener(Object obj) {
        this.target = obj;
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long j, long j2, long j3) {
        // The cast runs first, so using this as a progress listener around a DownloadManager
        // throws ClassCastException before any reflection.
        LambdaCalls.call(ProgressiveDownloader.class, "onProgress", (ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        LambdaCalls.call(DownloadManager.class, "onRequirementsStateChanged", (DownloadManager) this.target, requirementsWatcher, i);
    }
}
