package androidx.media3.exoplayer.source.preload;

import functions.ObjectPredicate;

public final class oOoOo0O0Oo0o0OoO_2 implements ObjectPredicate {
    // Selects which status check apply() performs.
    public final int oOoOoOoOoOoOoO0o;

    public oOoOo0O0Oo0o0OoO_2(int i) {
        this.oOoOoOoOoOoOoO0o = i;
    }

    @Override // functions.ObjectPredicate
    public final boolean apply(Object obj) {
        int i = this.oOoOoOoOoOoOoO0o;
        DefaultPreloadManager.PreloadStatus preloadStatus = (DefaultPreloadManager.PreloadStatus) obj;
        switch (i) {
            case 0:
                return DefaultPreloadManager.SourcePreloadControl.oOo0oOo0Oo0oO0Oo(preloadStatus);
            default:
                return DefaultPreloadManager.SourcePreloadControl.oOoOoOo0oOo0o0oO(preloadStatus);
        }
    }
}
