package androidx.biometric;

import android.os.Handler;
import android.widget.TextView;

/**
 * The fingerprint dialog's handler, reset task and help text view, which the dialog keeps
 * package-private and no public API gives.
 */
public final class FingerprintFields {
    public static Handler handler(FingerprintDialogFragment fragment) {
        return fragment.mHandler;
    }

    public static Runnable resetRunnable(FingerprintDialogFragment fragment) {
        return fragment.mResetDialogRunnable;
    }

    public static TextView helpMessageView(FingerprintDialogFragment fragment) {
        return fragment.mHelpMessageView;
    }
}
