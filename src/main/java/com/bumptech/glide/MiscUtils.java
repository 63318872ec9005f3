/*
 * Gathers static helpers and a few abstract hooks for subclasses. logError, logInfo and logWarning
 * share one path: trailingThrowable takes a Throwable off the end of the varargs, formatLog
 * decides whether to run String.format, and logTag builds a "cr_" tag before Log is called.
 * itemSize sizes a wallpaper grid using the column count from oOoOoOo0oO0oO0o0, which combines
 * orientation, smallest screen width and the stored "size" setting. The remaining helpers share no
 * state.
 */
package com.bumptech.glide;

import android.content.ComponentName;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;

import app.utils.ResUtil;
import app.wallpaper.ui.WallpaperActivity;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import androidx.core.math.MathUtils;

import collection.GrowableList;
import compat.DisplayApi30;
import functions.IndexedLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import prefs.Prefs;
import script.ScriptRunner;

public abstract class MiscUtils {

    // Prefixes a log tag with "cr_", replacing a leading "cr." if present.
    public static String logTag(String key) {
        // Examples: "net" gives "cr_net", "cr.net" gives "cr_net" because the three-character
        // "cr." is dropped, and "cr_net" comes back unchanged; a null key throws
        // NullPointerException.
        if (!key.startsWith("cr_")) {
            int start = key.startsWith("cr.") ? 3 : 0;
            return "cr_" + key.substring(start);
        }
        return key;
    }

    public static String OoOo0Oo0oO0O0oOo(String key) {
        // A null key becomes "" through lowerCase, so the result is never null; the text is
        // lower-cased in the English locale, then surrounding whitespace is trimmed.
        String lower = lowerCase(key);

        return lower.trim();
    }

    // Linear interpolation between a and b.
    public static float OoOo0o0oOoO0oOo0(float a, float b, float mix) {
        // mix 0 gives a and mix 1 gives b; with a=10, b=20, mix=0.25 the result is 5 + 7.5 = 12.5.
        // mix is not clamped, so values outside 0..1 extrapolate.
        return (mix * b) + ((1.0f - mix) * a);
    }

    public static String formatLog(Throwable throwable, String fmt, Object... args) {
        // Formatting runs only when there is more than a lone trailing throwable. ("failed", e)
        // returns "failed" unchanged, and ("n=%d", 5) with no throwable gives "n=5". With several
        // args the throwable stays in the array, where the format string may consume it; Locale.US
        // fixes how numbers are written.
        if ((throwable == null && args.length > 0) || args.length > 1) {
            return String.format(Locale.US, fmt, args);
        } else {
            return fmt;
        }
    }

    // Returns the last argument if it is a Throwable.
    public static Throwable trailingThrowable(Object[] argues) {
        // An empty varargs array yields null.
        if (argues.length == 0) {
            return null;
        }

        Object possible = argues[argues.length - 1];
        if (!(possible instanceof Throwable)) {
            return null;
        } else {
            return (Throwable) possible;
        }

    }

    // Permutes the bits of v, then stores its odd bits in a[r] and its even bits, shifted up by one, in a[r + 1].
    public static void OoOoO0O0o0oOoO0O(int r, long v, long[] a) {
        // CompatUtils.oOo0oOo0Oo0oO0Oo is nested five times with first arguments 16, 8, 4, 2 and
        // 1; the innermost call, with 16, runs first.
        v = CompatUtils.oOo0oOo0Oo0oO0Oo(1, CompatUtils.oOo0oOo0Oo0oO0Oo(2, CompatUtils.oOo0oOo0Oo0oO0Oo(4, CompatUtils.oOo0oOo0Oo0oO0Oo(8, CompatUtils.oOo0oOo0Oo0oO0Oo(16, v, 4294901760L), 280375465148160L), 67555025218437360L), 868082074056920076L), 2459565876494606882L);
        a[r] = v & 0xAAAAAAAAAAAAAAAAL;
        // Shifting left by one moves each even bit into the odd position above it, so the same
        // mask selects it; a must have room for index r + 1.
        a[r + 1] = (v << 1) & 0xAAAAAAAAAAAAAAAAL;
    }

    public static void logError(String key, String fmt, Object... args) {
        // The throwable is found first so that formatLog can decide whether to format, and it is
        // also passed to Log.e so its stack trace is printed.
        Throwable throwable = trailingThrowable(args);
        String msg = MiscUtils.formatLog(throwable, fmt, args);
        if (throwable != null) {
            Log.e(logTag(key), msg, throwable);
        } else {
            Log.e(logTag(key), msg);
        }
    }

    // Marks the list read-only and returns the shared empty instance if it holds nothing.
    public static GrowableList oOo0oOo0Oo0oO0Oo(GrowableList value) {
        // The read-only flag is set on the given list even when the shared EMPTY is returned, so
        // callers must use the returned reference.
        value.checkIsMutable();
        value.isReadOnly = true;

        if (value.length <= 0) {
            value = GrowableList.EMPTY;
        }
        return value;

    }

    public static void logInfo(String key, String fmt, Object... args) {
        Throwable throwable = trailingThrowable(args);
        String msg = MiscUtils.formatLog(throwable, fmt, args);
        if (throwable != null) {
            Log.i(logTag(key), msg, throwable);
        } else {
            Log.i(logTag(key), msg);
        }
    }

    public static GrowableList oOoO0o0oOo0oO0Oo() {
        return new GrowableList(10);
    }

    // Follows the cause chain to its deepest throwable.
    public static Throwable rootCause(Throwable error) {
        // A throwable with no cause is its own root; for A caused by B caused by C, the loop ends
        // with last = C.
        if (error == null) throw new IllegalArgumentException("Cannot unwrap null throwable");
        Throwable cause = error.getCause();
        Throwable last = error;

        while (cause != null) {
            last = cause;
            cause = cause.getCause();
        }
        return last;
    }

    public static List listOf(Object element) {
        // Collections.singletonList returns an immutable list of size one, and it accepts a null
        // element.
        List singletonList = Collections.singletonList(element);
        return singletonList;
    }

    // Replaces all handlers of the root logger with the given non-null ones.
    public static void setRootHandlers(Handler... handler) {
        Logger root = LogManager.getLogManager().getLogger("");

        Handler[] array = root.getHandlers();

        // Existing handlers are removed first. With no arguments the root logger is left without
        // any handler, and null entries are skipped.
        for (Handler h : array) {
            root.removeHandler(h);
        }

        for (Handler h : handler) {
            if (h != null) LogManager.getLogManager().getLogger("").addHandler(h);
        }
    }

    // Computes the item width and height for the current column count and style.
    public static int[] itemSize(WallpaperActivity activity, Style style) {
        // A landscape style takes one column fewer than oOoOoOo0oO0oO0o0 reports.
        int columnCount = style.isLand() ? oOoOoOo0oO0oO0o0(activity) - 1 : oOoOoOo0oO0oO0o0(activity);
        // 32dp of outer padding plus 16dp for each gap between columns; with 4 columns that is 32
        // + 48 = 80dp.
        int paddingHorizontal = ResUtil.dp2px(32) + (ResUtil.dp2px((columnCount - 1) * 16));
        int cutoutInsets = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Display cutouts exist from API 29. From API 30 the display comes through
            // DisplayApi30, and below that from the window manager's default display.
            Display display = Build.VERSION.SDK_INT >= 30 ? DisplayApi30.getDisplay(activity) : ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
            DisplayCutout displayCutout = display.getCutout();
            if (displayCutout != null) {
                cutoutInsets = displayCutout.getSafeInsetLeft() + displayCutout.getSafeInsetRight();
            }
        }

        paddingHorizontal += cutoutInsets;
        if (style.isOval()) {
            // Oval items add a further 16dp per column.
            paddingHorizontal += ResUtil.dp2px(16 * columnCount);
        }

        int width = ResUtil.getScreenWidth(activity) - paddingHorizontal;
        // Integer division: 1000px of remaining width over 3 columns gives 333px, and with a ratio
        // of 1.5 the height is (int)(333 / 1.5) = 222.
        int itemWidth = width / columnCount;
        int itemHeight = (int) (itemWidth / style.getRatio());

        return new int[]{itemWidth, itemHeight};
    }

    public static final Object oOoOo0O0Oo0o0OoO(ScriptRunner loop, String functionName, Continuation continuation) {
        Object result = loop.call(functionName, new IndexedLambda(14), continuation);
        // Follows the Kotlin suspend convention: the COROUTINE_SUSPENDED marker is passed back so
        // the caller suspends, and any completed result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public static void logWarning(String key, String fmt, Object... args) {
        Throwable throwable = trailingThrowable(args);
        String msg = MiscUtils.formatLog(throwable, fmt, args);
        if (throwable != null) {
            Log.w(logTag(key), msg, throwable);
        } else {
            Log.w(logTag(key), msg);
        }
    }

    public static String lowerCase(String key) {
        // Null maps to "", and Locale.ENGLISH keeps the case mapping independent of the device
        // locale.
        return key != null ? key.toLowerCase(Locale.ENGLISH) : "";
    }

    // Applies the system font weight adjustment, or returns null if there is none to apply.
    public static Typeface adjustFontWeight(Configuration configuration, Typeface baseTypeface) {
        Typeface adjusted;
        // Returns null below API 31, when the adjustment is Integer.MAX_VALUE (undefined) or 0, or
        // when there is no base typeface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Integer.MAX_VALUE || configuration.fontWeightAdjustment == 0 || baseTypeface == null) {
            adjusted = null;
        } else {
            int weight = baseTypeface.getWeight();
            // The weight stays within 1..1000: 400 + 300 gives 700, while 900 + 300 is clamped to
            // 1000.
            int styleWeight = MathUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000);
            adjusted = Typeface.create(baseTypeface, styleWeight, baseTypeface.isItalic());
        }
        return adjusted;
    }

    public static String componentTag(ComponentName cn) {
        String full = cn.getClassName();
        // Takes the text after the last dot, or the whole name if there is none. It then removes
        // every "Service", maps "MainActivity" to "mitv" and lower-cases in the default locale, so
        // "x.CastService" gives "cast".
        return full.substring(full.lastIndexOf(".") + 1).replace("Service", "").replace("MainActivity", "mitv").toLowerCase();
    }

    public static String randomString(int length, Random random) {
        // The alphabet has 64 characters, so nextInt(64) picks each one with equal chance; a
        // length of 0 gives an empty string.
        final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }

        return sb.toString();
    }

    // Compares two arrays without stopping at the first difference.
    public static boolean oOoOoOo0O0O0oO0o(byte[] sessionId, byte[] sessionId2) {
        // A null first array is never equal, even to null, and identical references are equal; a
        // null second array with a non-null first throws NullPointerException.
        if (sessionId == null) return false;
        if (sessionId == sessionId2) return true;
        int length = sessionId.length < sessionId2.length ? sessionId.length : sessionId2.length;
        // The length XOR makes arrays of different lengths compare unequal even when the shorter
        // is a prefix of the longer, such as {1,2} against {1,2,3}.
        int diff = sessionId.length ^ sessionId2.length;
        for (int i = 0; i < sessionId.length && i < sessionId2.length; i++) {
            diff |= sessionId[i] ^ sessionId2[i];
        }
        // Touch the remaining bytes of the longer second array as well.
        for (; length < sessionId2.length; length++) {
            byte b = sessionId2[length];
            // b ^ ~b is always -1, so any extra byte sets diff to nonzero.
            diff |= b ^ ~b;
        }
        return (diff == 0);
    }

    public static int oOoOoOo0oO0oO0o0(WallpaperActivity activity) {

        // 7 columns in landscape and 5 in portrait, plus one more when the smallest screen width
        // is at least 600dp.
        int columnCount = ResUtil.isLandscape(activity) ? 7 : 5;
        int sw = App.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0;
        columnCount += sw;

        // The result is the distance from the stored "size" setting, which defaults to 2: a
        // portrait phone gives |2 - 5| = 3 and a landscape tablet |2 - 8| = 6.
        return Math.abs(Prefs.getInt("size", 2) - columnCount);
    }

    public static byte[] oOoOoOo0oOo0o0oO(byte[] a) {
        // clone returns a new array holding the same bytes, and null passes through unchanged.
        return a == null ? null : a.clone();
    }

    // Maps a view's state to a code; a fully transparent visible view counts as invisible.
    public static int oOoOoOoOoOoOoO0o(View view) {
        // This check comes before the switch, so a visible view with alpha 0 maps to 4, the same
        // code as INVISIBLE.
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {

            return 4;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                throw new IllegalArgumentException(androidx.media3.common.util.MessageUtil.prefixNumber(view.getVisibility(), "Unknown visibility "));
        }
    }

    public abstract void OoOo0O0oOo0oO0Oo();

    public abstract void OoOo0OoOo0oO0O0O(int level);

    public abstract void OoOo0OoO0OoO0oO0();

    public abstract int getViewEdge();

    public abstract ViewPropertyAnimator OoOoOo0o0OoO0oOo(int value, View view);

    public abstract int OoOoO0o0oO0O0O0O(View view, ViewGroup.MarginLayoutParams marginLayoutParams);

}
