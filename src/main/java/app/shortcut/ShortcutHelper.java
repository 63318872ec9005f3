package app.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

/**
 * Handles low-level shortcut configuration operations.
 *
 * <p>Configures {@link ShortcutInfo.Builder} instances — icon, rank, disabled
 * message, long label, extras — and sets the content MIME types of an
 * {@link EditorInfo}.
 */
public abstract class ShortcutHelper {

    // ──────────────────────────── builder ops ─────────────────────────────────

    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    public static void applyIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void resetRank(ShortcutInfo.Builder builder) {
        builder.setRank(0);
    }

    public static void clearDisabledMessage(ShortcutInfo.Builder builder) {
        builder.setDisabledMessage(null);
    }

    public static void clearLongLabel(ShortcutInfo.Builder builder) {
        builder.setLongLabel(null);
    }

    public static void applyExtras(ShortcutInfo.Builder builder, PersistableBundle bundle) {
        builder.setExtras(bundle);
    }

    // ──────────────────────────── info ops ────────────────────────────────────

    /**
     * Sets the content MIME types accepted by an editor.
     *
     * @param info the editor info to mutate
     * @param mimes the MIME type strings to accept
     */
    public static void setContentMimeTypes(EditorInfo info, String[] mimes) {
        info.contentMimeTypes = mimes;
    }

    public static void doNothing() {
        // intentionally empty
    }
}
