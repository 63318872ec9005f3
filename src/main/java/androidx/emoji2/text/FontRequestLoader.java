/*
 * Emoji metadata loader that stores the callback under a lock, then hands itself to a TaskRunner
 * of kind 16 on a new single-thread executor. retrieveFontInfo fetches the request's fonts and
 * returns the first one, throwing on a non-OK status or an empty list. cleanUp drops the callback
 * under the same lock.
 */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executors;

import app.tasks.TaskRunner;

/** Loads the emoji font of a font request in the background (TaskRunner kind 16). */
public final class FontRequestLoader implements EmojiCompat.MetadataRepoLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public EmojiCompat.MetadataRepoLoaderCallback callback;

    public FontRequestLoader(Context context, FontRequest request) {
        // The application context keeps the loader from holding an activity alive.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        // A new executor is made on every call, so each load gets its own thread.
        Executors.newSingleThreadExecutor().execute(new TaskRunner(16, this));
    }

    /** The font of the request; throws when the provider has none. */
    public FontsContractCompat.FontInfo retrieveFontInfo() throws Exception {
        // Passes a null cancellation signal, so this fetch cannot be cancelled.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) throw new RuntimeException("fetchFonts failed (empty result)");
        // Only the first font is used, even when the provider returns several.
        return fonts[0];
    }

    /** Forgets the callback once the load ended. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
