/*
 * Copies one text field of a VodBinding to the clipboard on a long click and confirms with a short
 * toast; kind chooses the field.
 */
package ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tornerix.android.tw.R;

import app.ui.binding.VodBinding;

/** Long clicks on the info dialog copy its text: kind 0 the URL, kind 1 the header. */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        VodBinding binding = (VodBinding) target;
        // Kind 0 copies the year field and any other kind the site field; either must hold a
        // String or null for the cast.
        String text = (String) (kind == 0 ? binding.year : binding.site);
        Context context = view.getContext();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long click, so no regular click follows.
        return true;
    }
}
