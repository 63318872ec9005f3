package android.support.v4.media.session;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tornerix.android.tv.App;

/** The app's notices: a short text, and one progress dialog at a time. */
public final class Notify {

    public static Dialog progress;

    /** Shows a text notice. */
    public static void show(String text) {
        if (text == null || text.isEmpty()) return;
        Toast.makeText(App.get(), text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the progress dialog over the given screen. */
    public static void showProgress(Context context) {
        dismissProgress();
        progress = new Dialog(context);
        progress.setContentView(new ProgressBar(context));
        progress.setCancelable(false);
        progress.show();
    }

    /** Dismisses the progress dialog, if one shows. */
    public static void dismissProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }
}
