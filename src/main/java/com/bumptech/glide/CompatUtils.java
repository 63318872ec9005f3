/*
 * Static helpers cover regex lookups with descriptive failures and Android compatibility work
 * chosen by SDK level (tooltips, themed drawables, permission plus app-op checks). They also cover
 * JSON-to-image-list extraction, bit and flag arithmetic, small string checks and an
 * interrupt-tolerant future wait. The instance methods insert rows through abstract members: a
 * subclass supplies the SQL text and the binding of one element. Each insert prepares a statement,
 * binds, steps and closes the statement, then reads the connection's last inserted row id. The
 * volatile flag is shared state: once the themed drawable path fails with NoClassDefFoundError,
 * later getDrawable calls skip it.
 */
package com.bumptech.glide;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Objects;
import java.util.stream.Collectors;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.exceptions.ParsingException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import profile.installer.ProfileInstallerHelper;

public abstract class CompatUtils {
    public static Context oOo0oOo0Oo0oO0Oo;
    /**
     * Starts true and is only ever cleared, by getDrawable after a NoClassDefFoundError. Being
     * volatile, the cleared value is seen by other threads, so they also stop trying the themed
     * path.
     */
    public static volatile boolean oOoOoOoOoOoOoO0o = true;

    /**
     * Returns the first matcher that finds one of the patterns; otherwise throws the failure
     * built for the first pattern that did not match.
     */
    public static Matcher matchMultiplePatterns(Pattern[] patterns, String s) {
        // The try exists so that RegexException, or anything else thrown here, leaves through
        // sneakyRethrow unchanged, since this method declares no checked exceptions.
        try {
            // Only the first miss is recorded, so when patterns [a, b] both miss, the thrown
            // message names a.
            util.RegexException firstFailure = null;
            for (Pattern pattern : patterns) {
                Matcher matcher = pattern.matcher(s);
                if (matcher.find()) {
                    return matcher;
                }
                if (firstFailure == null) {
                    // Inputs longer than 1024 characters are left out of the message to keep it
                    // bounded.
                    if (s.length() > 1024) {
                        firstFailure = new util.RegexException(strings.StringConcat.concat("Failed to find pattern \"",
                                pattern.pattern(), "\""));
                    } else {
                        firstFailure = new util.RegexException("Failed to find pattern \"" + pattern.pattern()
                                + "\" inside of \"" + s + "\"");
                    }
                }
            }
            // Still null only when the loop body never ran, which means the array was empty.
            if (firstFailure == null) {
                throw new util.RegexException("Empty patterns array passed to matchMultiplePatterns");
            }
            throw firstFailure;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Reads attribute i from a fixed platform style and returns its resource id, or -1 when the
     * attribute holds no resource.
     */
    public static int OoOo0O0oOo0Oo0o0(Context context, int i) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = array.getResourceId(0, -1);
        // Recycled after the value is read and before returning; the array must not be touched
        // after this.
        array.recycle();
        return resourceId;
    }

    public static void OoOo0Oo0oO0O0oOo(View view, CharSequence sequence) {
        // View.setTooltipText exists only from API 26, so older devices go through TooltipCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(sequence);
        } else {
            // Below API 26 appcompat's handler shows the tooltip; empty text removes it.
            TooltipCompat.setTooltipText(view, sequence);
        }
    }

    /** Checks whether bit 0x8000 is set. */
    public static boolean isDeviceCredentialAllowed(int i) {
        // Example: 33023 (0x80FF) has the bit, so the result is true; 255 (0xFF) does not, so it
        // is false.
        return (i & 0x8000) != 0;
    }

    /**
     * Accepts 0, 15, 255 and 33023 on any SDK, and 32768 only on SDK 30 and above. It accepts
     * 32783 except on SDK 28 and 29, and rejects every other value.
     */
    public static boolean OoOo0o0Oo0oO0o0o(int i) {
        boolean z = true;
        if (i != 15 && i != 255) {
            if (i != 32768) {
                if (i == 32783) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    return sdkInt >= 28 && sdkInt <= 29 ? false : z;
                }
                if (i != 33023) {
                    return i != 0 ? false : z;
                }
            } else if (Build.VERSION.SDK_INT < 30) {
                z = false;
            }
        }
        return z;
    }

    /**
     * An empty collection gives " }". Otherwise the elements are joined by ",\n" between a leading
     * and a trailing newline with no length limit (-1), every line gets a four-space indent, and
     * "}," is appended.
     */
    public static final String OoOo0oO0o0o0oOo0(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        return !collection.isEmpty()
                ? StringsKt.prependIndent(CollectionsKt.joinToString(collection,
                ",\n", "\n", "\n", -1, "...", null), "    ") + "}," : " }";
    }

    /** Maps a single-bit type flag (1 .. 256) to its index (0 .. 8). */
    public static int OoOo0oOoO0Oo0Oo0(int i) {
        // Each power of two 2^k returns k; for example 64 returns 6.
        if (i != 1) {
            if (i != 2) {
                if (i != 4) {
                    if (i != 8) {
                        if (i != 16) {
                            if (i != 32) {
                                if (i != 64) {
                                    if (i != 128) {
                                        if (i != 256) {
                                            // Any other value throws, including 0 and combined
                                            // flags such as 3.
                                            throw new IllegalArgumentException(androidx.media3.common.util.MessageUtil.prefixNumber(i,
                                                    "type needs to be >= FIRST and <= LAST, type="));
                                        }
                                        return 8;
                                    }
                                    return 7;
                                }
                                return 6;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Returns group i of the first match, so an index beyond the pattern's groups makes Matcher
     * throw. A miss throws RegexException, and the input text is left out of the message above
     * 1024 characters.
     */
    public static String OoOoO0o0Oo0O0Oo0(String s, Pattern pattern, int i) throws util.RegexException {
        Matcher matcher = pattern.matcher(s);
        if (matcher.find()) {
            return matcher.group(i);
        }
        if (s.length() > 1024) {
            throw new util.RegexException(strings.StringConcat.concat("Failed to find pattern \"",
                    pattern.pattern(), "\""));
        }
        throw new util.RegexException("Failed to find pattern \"" + pattern.pattern()
                + "\" inside of \"" + s + "\"");
    }

    /**
     * Builds at most two entries, thumbnailPath first (last argument 3) and then previewPath (last
     * argument 2), each joined to the base s. A missing or empty key adds nothing, and the result
     * is unmodifiable and possibly empty.
     */
    public static List getThumbnails(String s, JsonObject data) {
        ArrayList list = new ArrayList<>(2);
        String thumbnailPath = data.getString("thumbnailPath", null);
        if (!app.utils.UrlUtils.isNullOrEmpty(thumbnailPath)) {
            list.add(new image.ImageInfo(androidx.media3.common.util.MessageUtil.joinPath(s,
                    thumbnailPath), -1, -1, 3));
        }
        String previewPath = data.getString("previewPath", null);
        if (!app.utils.UrlUtils.isNullOrEmpty(previewPath)) {
            list.add(new image.ImageInfo(androidx.media3.common.util.MessageUtil.joinPath(s,
                    previewPath), -1, -1, 2));
        }
        return Collections.unmodifiableList(list);
    }

    public static Drawable getDrawable(Context context, Context context1, int i, Resources.Theme theme) {
        try {
            // The themed path is tried only while the shared flag is still set.
            if (CompatUtils.oOoOoOoOoOoOoO0o) {
                return oOoOoOoOoO0oOo0o(context1, i, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The class is unavailable, so the flag is turned off for all later calls and the
            // ResourcesCompat fallback below is used.
            CompatUtils.oOoOoOoOoOoOoO0o = false;
        } catch (IllegalStateException e) {
            // The error is propagated only when both contexts belong to the same package. For
            // another package, the drawable is loaded without applying the theme.
            if (context.getPackageName().equals(context1.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(context1, i);
        } catch (Resources.NotFoundException e) {}
        // With no theme given, context1's own theme is used.
        Resources.Theme theme1 = theme == null ? context1.getTheme() : theme;
        Resources resources = context1.getResources();
        return ResourcesCompat.getDrawable(resources, i, theme1);
    }

    public static final long OoOoOo0O0o0oO0o0() {
        return Thread.currentThread().getId();
    }

    /** Looks up the main looper reflectively, so it also works where Android classes are absent. */
    public static boolean isMainLooperAvailable() {
        boolean z = false;
        try {
            // getMainLooper is static, so invoke gets a null receiver. An exception thrown inside
            // it arrives wrapped in InvocationTargetException, and like any reflective failure it
            // leaves the result false.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
                z = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {}
        return z;
    }

    public static String OoOoOo0oO0oOoO0O(int i, String s, String s1) throws util.RegexException {
        // The pattern is compiled on every call; note the argument order (group, regex, input)
        // differs from the method it delegates to.
        return OoOoO0o0Oo0O0Oo0(s1, Pattern.compile(s), i);
    }

    /** Swaps the bits selected by the mask with the bits {@code i} positions above them. */
    public static long oOo0oOo0Oo0oO0Oo(int i, long l, long l1) {
        // Delta swap. Example with i=1, l=0b10 and mask=0b01: l>>>1 ^ l = 0b11, masked to 0b01;
        // then 0b01 ^ 0b10 ^ 0b10 = 0b01, so bit 1 moved to bit 0. The mask must not overlap
        // itself shifted by i.
        long l2 = l1 & (l >>> i ^ l);
        return l2 ^ l2 << i ^ l;
    }

    public static boolean oOoO0Oo0OoOoOoOo(String s, String s1) {
        // Uses find, so a match anywhere in s1 counts; a full-string match is not required. The
        // pattern is compiled on every call.
        return Pattern.compile(s).matcher(s1).find();
    }

    /** Waits for the future, ignoring interrupts and restoring the interrupt flag afterwards. */
    public static Object oOoOo0O0Oo0O0o0o(Future future) throws ExecutionException {
        // Set to 1 once an interrupt has been swallowed, so that the interrupt flag is restored
        // before the method leaves.
        int i = 0;
        while (true) {
            Object o;
            try {
                o = future.get();
            } catch (InterruptedException e) {
                i = 1;
                // The interrupt is not propagated; get is simply called again.
                continue;
            } catch (Throwable e) {
                // The flag is restored before any failure propagates too. Precise rethrow lets
                // this compile with only ExecutionException declared.
                if (i != 0) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
            if (i != 0) {
                Thread.currentThread().interrupt();
            }
            return o;
        }
    }

    /**
     * Compares {@code current} with {@code s}, also accepting {@code current} when it is
     * {@code s} wrapped in one pair of surrounding parentheses.
     */
    public static final boolean oOoOo0O0Oo0o0OoO(String current, String s) {
        Intrinsics.checkNotNullParameter(current, "current");
        if (current.equals(s)) {
            return true;
        }
        // An empty string that is not equal to s returns false.
        if (current.length() != 0) {
            int i = 0;
            int i1 = 0;
            int i2 = 0;
            while (i < current.length()) {
                char charAt = current.charAt(i);
                int i3 = i2 + 1;
                // The first character must be '('; otherwise the string cannot be a parenthesized
                // form of s.
                if (i2 == 0 && charAt != '(') {
                    return false;
                }
                if (charAt != '(') {
                    // Depth returning to zero before the last character means the outer pair does
                    // not enclose everything. For example, "(a)(b)" is rejected at index 2.
                    if (charAt == ')' && --i1 == 0 && i2 != current.length() - 1) {
                        return false;
                    }
                } else {
                    i1++;
                }
                i++;
                i2 = i3;
            }
            // Balanced, with one outer pair: the inner text is trimmed and compared. For example,
            // "( ab )" matches s = "ab", "((ab))" matches "(ab)", and the unbalanced "((ab)" is
            // rejected.
            if (i1 == 0) {
                String s1 = current.substring(1, current.length() - 1);
                Intrinsics.checkNotNullExpressionValue(s1, "substring(...)");
                return Intrinsics.areEqual(StringsKt.trim((CharSequence) s1)
                        .toString(), s);
            }
            return false;
        }
        return false;
    }

    public static OffsetDateTime parseDateFrom(String s) throws ParsingException {
        try {
            // The text is parsed as an ISO-8601 instant and returned at offset UTC, whatever
            // offset the input carried. Parse failures are wrapped with the input quoted in the
            // message.
            return OffsetDateTime.ofInstant(Instant.parse(s), ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            throw new ParsingException(strings.StringConcat.concat("Could not parse date: \"",
                    s, "\""), e);
        }
    }

    public static Continuation intercepted(Continuation suspendContinuation) {
        Intrinsics.checkNotNullParameter(suspendContinuation, "<this>");
        ContinuationImpl baseContinuation;
        // Only ContinuationImpl can supply an intercepted form. Any other continuation, or a null
        // from intercepted(), returns the input unchanged.
        if (suspendContinuation instanceof ContinuationImpl) {
            baseContinuation = (ContinuationImpl) suspendContinuation;
        } else {
            baseContinuation = null;
        }
        if (baseContinuation != null) {
            Continuation intercepted = baseContinuation.intercepted();
            if (intercepted != null) {
                suspendContinuation = intercepted;
            }
        }
        return suspendContinuation;
    }

    public static List getAvatars(String s, JsonObject data) {
        JsonArray avatars = data.getArray("avatars");
        List list;
        // A non-empty "avatars" array wins. Entries pass the filter and mapper, entries with an
        // empty "path" are dropped, and s is prefixed by plain concatenation, not joinPath.
        if (!app.utils.UrlUtils.isNullOrEmptyList(avatars)) {
            list = (List) avatars.stream().filter(new app.filter.ElementFilter(22))
                    .map(new mapping.ElementMapper(25))
                    .filter(a -> !app.utils.UrlUtils.isNullOrEmpty(((JsonObject) a).getString("path")))
                    .map(a -> new image.ImageInfo(s + ((JsonObject) a).getString("path"), -1, ((JsonObject) a).getInt("width", -1), 4)).collect(Collectors.toUnmodifiableList());
        } else {
            // Fallback to the single "avatar" object, joined with joinPath. The result has one
            // entry, or is empty when its path is missing or empty.
            JsonObject avatar = data.getObject("avatar");
            String path = avatar.getString("path", null);
            if (!app.utils.UrlUtils.isNullOrEmpty(path)) {
                Object[] os = {new image.ImageInfo(androidx.media3.common.util.MessageUtil.joinPath(s,
                        path), -1, avatar.getInt("width", -1), 4)};
                ArrayList list1 = new ArrayList<>(1);
                Object o = os[0];
                Objects.requireNonNull(o);
                list1.add(o);
                list = Collections.unmodifiableList(list1);
            } else {
                list = Collections.emptyList();
            }
        }
        return list;
    }

    public static final void oOoOoOo0O0O0oO0o(int i, int i1) {
        // Equal values pass because toIndex is exclusive. Example: toIndex 5 with size 5 is
        // allowed, and 6 throws.
        if (i > i1) {
            throw new IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i1 + ").");
        }
    }

    public static ProfileInstallerHelper oOoOoOo0oO0oO0o0(reader.TokenReader tokenReader) {
        // advance is called before readString, and the string read is passed straight to the
        // constructor.
        tokenReader.advance();
        String s = tokenReader.readString();
        return new ProfileInstallerHelper(s);
    }

    /**
     * Checks a permission together with its app op.
     * Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
     */
    public static int oOoOoOo0oOo0o0oO(Context context, String s) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(s, myPid, myUid);
        int i = -1;
        // checkPermission returned -1 (denied), so the result stays -1.
        if (checkPermission != -1) {
            int sdkInt = Build.VERSION.SDK_INT;
            String op;
            if (sdkInt >= 23) {
                op = androidx.core.app.AppOpsApi23.oOoOoOo0O0O0oO0o(s);
            } else {
                op = null;
            }
            // No app op exists for this permission, or the SDK is below 23, so the granted
            // permission alone decides and 0 is returned.
            if (op != null) {
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    // If no package can be found for the uid, the result is -1.
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return i;
                    }
                    packageName = packagesForUid[0];
                }
                int myUid1 = android.os.Process.myUid();
                String packageName1 = context.getPackageName();
                int mode = 1;
                // True when the package is this context's own. It is false only when the name came
                // from the uid lookup above and differs.
                if (myUid1 == myUid && Objects.equals(packageName1, packageName)) {
                    // On API 29 and above, the op is checked for the calling uid first, then for
                    // this app's uid with the context's op package; both must be allowed.
                    if (sdkInt >= 29) {
                        AppOpsManager manager = androidx.core.app.AppOpsApi29.oOoOoOo0oOo0o0oO(context);
                        mode = androidx.core.app.AppOpsApi29.oOoOoOoOoOoOoO0o(manager, op, Binder.getCallingUid(),
                                packageName);
                        if (mode == 0) {
                            mode = androidx.core.app.AppOpsApi29.oOoOoOoOoOoOoO0o(manager, op, myUid,
                                    androidx.core.app.AppOpsApi29.oOo0oOo0Oo0oO0Oo(context));
                        }
                    } else if (sdkInt >= 23) {
                        mode = androidx.core.app.AppOpsApi23.oOoOoOo0oOo0o0oO(androidx.core.app.AppOpsApi23.oOoOoOoOoOoOoO0o(context,
                                AppOpsManager.class), op, packageName);
                    }
                } else if (sdkInt >= 23) {
                    mode = androidx.core.app.AppOpsApi23.oOoOoOo0oOo0o0oO(androidx.core.app.AppOpsApi23.oOoOoOoOoOoOoO0o(context,
                            AppOpsManager.class), op, packageName);
                }
                // Any mode other than 0 (allowed) means the permission is granted but the op is
                // denied.
                if (mode != 0) {
                    return -2;
                }
            }
            i = 0;
        }
        return i;
    }

    public static Drawable oOoOoOoOoO0oOo0o(Context context, int i, Resources.Theme theme) {
        if (theme != null) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, theme);
            // The override configuration must be applied before the wrapper's resources are first
            // used; ContextThemeWrapper throws IllegalStateException otherwise.
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return ContextCompat.getDrawable(context, i);
    }

    public long insert(SQLiteConnection connection, Object o) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // A null entity is not written, and -1 stands in for a row id.
        if (o == null) {
            return -1L;
        }
        // The SQL comes from the subclass; the statement is closed on both paths before the row id
        // is read.
        SQLiteStatement statement = connection.prepare(oOoO0o0oOo0oO0Oo());
        try {
            oOoOoOoOoOoOoO0o(statement, o);
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // The statement is closed with the failure passed along, and the original
                // throwable then propagates.
                DanmakuConsumer.closeFinally(statement, e);
            }
        }
        DanmakuConsumer.closeFinally(statement, null);
        // Read from the connection after closing the statement, so it reflects the step just done.
        return androidx.room.util.SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }

    /** Inserts every element; null elements yield -1 instead of a row id. */
    public List insertAndReturnIdsList(SQLiteConnection connection, Collection collection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        if (collection == null) {
            return Collections.emptyList();
        }
        collection.GrowableList rowIds = MiscUtils.oOoO0o0oOo0oO0Oo();
        SQLiteStatement statement = connection.prepare(oOoO0o0oOo0oO0Oo());
        try {
            for (Object o : collection) {
                if (o != null) {
                    oOoOoOoOoOoOoO0o(statement, o);
                    statement.step();
                    // reset lets the same prepared statement be rebound for the next element.
                    statement.reset();
                    rowIds.add(Long.valueOf(androidx.room.util.SQLiteConnectionUtil.getLastInsertedRowId(connection)));
                    continue;
                }
                // Null elements keep their position, so ids line up with input order: [a, null, b]
                // gives [id of a, -1, id of b].
                rowIds.add(Long.valueOf(-1L));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                DanmakuConsumer.closeFinally(statement, e);
            }
        }
        DanmakuConsumer.closeFinally(statement, null);
        return MiscUtils.oOo0oOo0Oo0oO0Oo(rowIds);
    }

    public abstract void OoOo0o0oOoO0oOo0(int p0);

    /**
     * Supplies the SQL text that both insert methods prepare.
     */
    public abstract String oOoO0o0oOo0oO0Oo();

    public abstract void oOoO0oO0oOo0o0o0(Typeface p0, boolean p1);

    /**
     * Binds one non-null element onto the prepared statement before it is stepped.
     */
    public abstract void oOoOoOoOoOoOoO0o(SQLiteStatement p0, Object p1);

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyRethrow(...).
        throw (T) thrown;
    }
}
