package app.camera.dispatch;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewState) this.target).provider.onStateChanged(this.flag);
                break;
            case 1:
                AudioRendererEventListener.EventDispatcher.oOoOoOoOoOoOoO0o((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                break;
            case 2:
                DownloadHelper.oOoOoOo0O0O0oO0o((DownloadHelper) this.target, this.flag);
                break;
            default:
                PreCacheHelper.oOoOoOo0oOo0o0oO((PreCacheHelper) this.target, this.flag);
                break;
        }
    }
}
