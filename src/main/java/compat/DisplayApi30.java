package compat;

import android.content.Context;
import android.view.Display;

import androidx.core.content.ContextCompat;

/** The API 30 call Context.getDisplay; a context without a display gets the default one. */
public final class DisplayApi30 {

    public static Display getDisplay(Context context) {
        return ContextCompat.getDisplayOrDefault(context);
    }
}
