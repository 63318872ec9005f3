package callback;

import android.support.v4.media.session.Notify;

/** Receives the progress of a load: messages, its end, or an error. */
public abstract class Callback {

    public final int kind;

    public Callback(int kind) {
        this.kind = kind;
    }

    public void onMessage(String msg) {
    }

    public void onComplete() {
    }

    /** Ends the progress notice and shows the error. */
    public void error(String msg) {
        Notify.dismissProgress();
        Notify.show(msg);
    }
}
