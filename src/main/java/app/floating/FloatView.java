package app.floating;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import app.media.Holder;

/** A floating player view; moved into a dialog (Holder kind 24) when it leaves its window. */
public class FloatView extends FrameLayout implements DialogInterface.OnDismissListener {

    public Holder dialogHolder;
    public Runnable runnable;

    public FloatView(Context context) {
        super(context);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogHolder = null;
    }
}
