package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class oOoOo0O0Oo0o0OoO_2 implements Predicate {
    // Selects which status check apply() performs.
    public final int oOoOoOoOoOoOoO0o;

    public oOoOo0O0Oo0o0OoO_2(int i) {
        this.oOoOoOoOoOoOoO0o = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        int i = this.oOoOoOoOoOoOoO0o;
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) obj;
        switch (i) {
            case 0:
                return preloadStatus.stage > 0;
            default:
                return preloadStatus.stage > 1;
        }
    }
}
