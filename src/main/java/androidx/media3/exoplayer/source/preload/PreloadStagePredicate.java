/*
 * Tests a DefaultPreloadManager.PreloadStatus by its stage. Kind 0 accepts any stage above 0, and
 * every other kind accepts any stage above 1.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class PreloadStagePredicate implements Predicate {
    // Selects which status check apply() performs.
    public final int kind;

    public PreloadStagePredicate(int i) {
        this.kind = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        int i = this.kind;
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) obj;
        switch (i) {
            case 0:
                // Stage 1 passes kind 0 but fails the other kinds, and stage 0 fails both.
                return preloadStatus.stage > 0;
            default:
                return preloadStatus.stage > 1;
        }
    }
}
