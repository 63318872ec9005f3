/*
 * Extends material's alert dialog builder so the setters used here return DialogBuilder for
 * chaining, and carries a DialogParams whose message is applied only when create() runs.
 */
package alertbuilder;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tornerix.android.tw.R;

import alert.DialogParams;

/** The app's one dialog builder: material's, with the params a caller may fill and a one-argument cancel button. */
public class DialogBuilder extends MaterialAlertDialogBuilder {

    /**
     * Holds the builder's context; a caller may set params.message at any point before create().
     */
    public final DialogParams params;

    public DialogBuilder(Context context) {
        super(context);
        // Uses getContext() rather than the constructor argument, so the params hold the context
        // the builder itself keeps.
        params = new DialogParams(getContext());
    }

    /** The cancel button; a null listener just closes the dialog. */
    public DialogBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        // The cast holds because material's setter returns this same builder instance.
        return (DialogBuilder) setNegativeButton(R.string.dialog_negative, listener);
    }

    /**
     * These overrides only narrow the return type, so a chain keeps access to the one-argument
     * setNegativeButton.
     */
    @Override
    public DialogBuilder setTitle(int titleId) {
        return (DialogBuilder) super.setTitle(titleId);
    }

    @Override
    public DialogBuilder setView(View view) {
        return (DialogBuilder) super.setView(view);
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return (DialogBuilder) super.setPositiveButton(textId, listener);
    }

    @Override
    public DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        return (DialogBuilder) super.setItems(items, listener);
    }

    @Override
    public DialogBuilder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        return (DialogBuilder) super.setSingleChoiceItems(items, checkedItem, listener);
    }

    @Override
    public AlertDialog create() {
        // The message is set last, so a value in params replaces any earlier setMessage call; a
        // null message leaves an earlier one untouched.
        if (params.message != null) setMessage(params.message);
        return super.create();
    }
}
