/*
 * Relays playback callbacks to a live activity: an error's text is shown through Notify, and the
 * start of playback calls the activity's applyState with null.
 */
package app.live;

import android.support.v4.media.session.Notify;

import com.bumptech.glide.CallbackBase;
import com.tornerix.android.tv.ui.activity.LiveActivity;

public final class LiveSessionCallback extends CallbackBase {

    public final LiveActivity activity;

    public LiveSessionCallback(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CharSequence text) {
        Notify.show(text.toString());
    }

    @Override
    public void onPlaying() {
        activity.applyState(null);
    }
}
