package compat;

import android.content.Context;
import android.view.Display;

/** The minifier's outline of the API 30 call Context.getDisplay. */
public final class DisplayApi30 {

    public static Display getDisplay(Context context) {
        return context.getDisplay();
    }
}
