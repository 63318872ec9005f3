package alert;

import android.content.Context;

/** What a dialog builder was given beyond material's setters: its context and message. */
public final class DialogParams {
    public final Context context;
    public CharSequence message;

    public DialogParams(Context context) {
        this.context = context;
    }
}
