/*
 * Gathers static helpers for file paths and I/O, Android view tinting, Lottie keyframe parsing,
 * jsoup tree walking, Kotlin duration and range arithmetic and small value utilities, alongside
 * abstract hooks over waiter nodes, list nodes and PendingFuture fields whose bodies subclasses
 * supply. Directory getters build paths under the app cache directory, external storage or the
 * folder named by the thunder_cache_dir preference, and create the folder on demand so callers can
 * write into it at once. File writers pass their target through ensureWritable, which creates the
 * file and widens its permissions before a stream is opened. The only static state the shown
 * methods write is the reflective compound-button drawable field and its ready flag, shared across
 * calls of getCompoundButtonDrawable.
 */
package app.files;

import animatable.KeyframeValue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.GradientColorParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.provider.FontRequest;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.media3.datasource.cache.CacheWriter;

import com.tornerix.android.tv.App;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import com.grack.nanojson.JsonStringWriter;
import com.grack.nanojson.JsonWriter;

import future.ListenerNode;
import future.PendingFuture;
import future.WaiterNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import linked.ListItem;
import linked.ListNode;

import parser.KeyframeParser;
import parser.ValueParsers;

import platform.PlatformInfo;

import reflect.SuppressedAccess;

import org.jsoup.helper.Validate;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

import prefs.Prefs;

import util.Hashing;
import util.SortComparator;

import ui.motion.CompoundButtonUtils;

public abstract class AppUtils {

    public abstract void onThreadAttached(WaiterNode waiter, Thread thread);

    public abstract void onMove(WaiterNode n1, WaiterNode n2);

    public abstract void onFinish();

    public abstract void flushAll() throws IOException;

    public abstract void flushBuffer() throws IOException;

    public abstract void onMoveRange(ListNode n1, ListNode n2, ListNode n3);

    public abstract void onNodeInserted(ListNode n1, int count, ListNode n2);

    public abstract void onItemRemoved(ListItem item) throws IOException;

    public abstract void onSwap(ListNode n1, ListNode n2);

    /**
     * The three compare-and-set hooks take the target PendingFuture with an expected and a new
     * value and report success as a boolean; their behaviour lies entirely with subclasses.
     */
    public abstract boolean compareAndSetWaiters(PendingFuture future, WaiterNode expect, WaiterNode update);

    public abstract boolean compareAndSetListeners(PendingFuture future, ListenerNode expect, ListenerNode update);

    public abstract boolean compareAndSetValue(PendingFuture future, Object expect, Object update);

    public static final int DEFAULT_VALUE = 0;



    /**
     * Reflected CompoundButton.mButtonDrawable, filled by the first getCompoundButtonDrawable call
     * below API 23; stays null when the lookup failed and is reset to null after an access
     * failure.
     */
    public static Field buttonDrawableField;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so later calls never repeat
     * the getDeclaredField search.
     */
    public static boolean sReflectionReady = false;


    /**
     * listFiles gives null for a non-directory or an I/O error, which becomes an empty ArrayList;
     * otherwise the result is a fixed-size list view over the sorted array, so add and remove are
     * not supported on it.
     */
    public static List listFilesSorted(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new SortComparator(0));
        }
        return files == null ? new ArrayList() : Arrays.asList(files);
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Self-suppression is skipped because Throwable.addSuppressed rejects adding a throwable to
     * itself; any error from either path is rethrown unchecked.
     */
    public static void addSuppressedSafely(Throwable throwable, Throwable exception) {
        try {
            if (throwable != exception) {
                Integer intValue = PlatformInfo.sdkVersion;
                // A null sdkVersion is treated like a modern platform and takes the direct call;
                // only an older known version falls back to the reflective method, and does
                // nothing if that method was not found.
                if (intValue == null || intValue.intValue() >= 19) {
                    throwable.addSuppressed(exception);
                    return;
                }
                Method method = SuppressedAccess.addSuppressedMethod;
                if (method != null) {
                    method.invoke(throwable, exception);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the first argument when it is non-null, otherwise the second, and throws only when
     * both are null.
     */
    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        }
        if (second == null) {
            throw new NullPointerException("Both parameters are null");
        }
        return second;
    }

    public static File getCacheDirectory() {
        return App.get().getCacheDir();
    }

    public static File getCacheFile(String scriptName) {
        return new File(getCacheDirectory(), scriptName);
    }

    /**
     * Every occurrence of "file:/" is removed; for example "file:/TV/a.js" becomes "TV/a.js",
     * resolved under external storage when that file exists, otherwise as a path relative to the
     * process working directory.
     */
    public static File getStorageFile(String scriptName) {
        String str = scriptName.replace("file:/", "");
        File file = new File(Environment.getExternalStorageDirectory(), str);
        return !file.exists() ? new File(str) : file;
    }



    /**
     * printStackTrace also writes to standard error, so message, marker line and trace appear
     * together there.
     */
    public static final void reportException(String message, Throwable throwable) {
        System.err.println(message);
        System.err.println("Reported exception:");
        throwable.printStackTrace();
    }

    public static final void reportSlf4j(String message) {
        System.err.println("SLF4J: " + message);
    }

    /**
     * min is tested first, so if min exceeds max, any val below min yields min and everything else
     * yields max.
     */
    public static int clampInt(int val, int min, int max) {
        if (val < min) {
            return min;
        }
        return val > max ? max : val;
    }

    /**
     * val counts units of targetUnit; the result packs a duration into a long shifted left by one,
     * with low bit 0 when the value is in nanoseconds and 1 when it is in milliseconds.
     */
    public static long toDuration(int val, DurationUnit targetUnit) {
        long result;
        // For NANOSECONDS through SECONDS even Integer.MAX_VALUE seconds is about 2.1e18 ns,
        // inside the nanosecond range, so the value converts directly; for example 3 SECONDS gives
        // 3_000_000_000 << 1 = 6_000_000_000.
        if (targetUnit.compareTo(DurationUnit.SECONDS) <= 0) {
            result = TimeUnit.NANOSECONDS.convert(val, DurationUnitKt.toTimeUnit(targetUnit)) << 1;
        } else {
            long n = val;
            DurationUnit sourceUnit = DurationUnit.NANOSECONDS;
            // max is the largest count of targetUnit that still fits the nanosecond range, e.g.
            // 53375 for DAYS or 76861433 for MINUTES, computed by truncating conversion.
            long max = DurationUnitKt.toTimeUnit(targetUnit).convert(4611686018426999999L, DurationUnitKt.toTimeUnit(sourceUnit));
            // Within that bound the nanosecond form is exact; 1 HOURS gives 3_600_000_000_000 <<
            // 1.
            if (-max <= n && n <= max) {
                result = DurationUnitKt.toTimeUnit(sourceUnit).convert(n, DurationUnitKt.toTimeUnit(targetUnit)) << 1;
            } else {
                // Beyond it the value falls back to milliseconds; 100_000_000 MINUTES gives
                // 6_000_000_000_000 ms, stored as (6e12 << 1) + 1 = 12_000_000_000_001.
                DurationUnit millisUnit = DurationUnit.MILLISECONDS;
                long millis = DurationUnitKt.toTimeUnit(millisUnit).convert(n, DurationUnitKt.toTimeUnit(targetUnit));
                // Clamping keeps the millisecond count within the range whose left shift by one
                // cannot overflow.
                if (millis < -4611686018427387903L) {
                    millis = -4611686018427387903L;
                } else if (millis > 4611686018427387903L) {
                    millis = 4611686018427387903L;
                }
                result = (millis << 1) + 1L;
            }
        }
        return result;
    }

    /**
     * NaN fails both comparisons and is returned unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * The js folder under the cache directory is created if absent; the returned file itself is
     * not created.
     */
    public static File getJsFile(String scriptName) {
        File file = new File(getCacheDirectory() + File.separator + "js");
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, scriptName);
    }

    /**
     * Reads until end of stream in 16 KiB chunks; an empty stream gives an empty array, and the
     * input stream is left open for the caller to close.
     */
    public static byte[] readAllBytes(InputStream input) throws IOException {
        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream()) {
            byte[] bytes = new byte[16384];
            while (true) {
                int n = input.read(bytes);
                if (n == -1) {
                    return buffer.toByteArray();
                }
                buffer.write(bytes, 0, n);
            }
        }
    }

    public static File getJpaDir() {
        File file = new File(getThunderCacheDir() + File.separator + "jpa");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Sums lengths as a long so an oversized total is detected rather than wrapping; with no
     * arguments the result is an empty array.
     */
    public static long[] concatLongArrays(long[]... arrays) {
        long sum = 0;
        for (long[] lArr : arrays) {
            sum += lArr.length;
        }
        int fromIndex = (int) sum;
        // The cast back to int equals the sum only when the total fits; otherwise
        // IllegalArgumentException is thrown before any allocation.
        com.google.common.base.Preconditions.checkArgument(fromIndex == sum, "the total number of elements (%s) in the arrays must fit in an int", sum);
        long[] result = new long[fromIndex];
        int start = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, start, array.length);
            start += array.length;
        }
        return result;
    }





    /**
     * Maps m into 0..65535; for example -1 gives 65535, 70000 gives 4464, and -65536 gives 0.
     */
    public static int positiveMod(int m) {
        int r = m % (1 << 16);
        // XOR with the positive 65536 keeps m's sign bit, so the shift and OR yield -1 for
        // negative m and 1 otherwise; only a negative nonzero remainder gets 65536 added.
        return r == 0 ? 0 : (((m ^ (1 << 16)) >> 31) | 1) <= 0 ? r + (1 << 16) : r;
    }


    public static File getPyDir() {
        File file = new File(getCacheDirectory() + File.separator + "py");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    /**
     * Creates the epg folder under the cache directory on demand; the named file itself is only a
     * path.
     */
    public static File getEpgFile(String scriptName) {
        File file = new File(getCacheDirectory() + File.separator + "epg");
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, scriptName);
    }

    /**
     * Lives directly on external storage, unlike the cache-based folders.
     */
    public static File getTvDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TV");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getBackupDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Backup");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Depth-first pre- and post-order walk without recursion: head() is called on entering a node
     * and tail() on leaving it, with level counting depth below root.
     */
    public static void walkTree(NodeVisitor visitor, Node root) {
        Validate.notNull(root);
        int level = 0;
        Node node = root;
        while (node != null) {
            // Parent, its child count and the next sibling are captured before head() so a removal
            // or replacement done by the visitor can still be navigated afterwards.
            Node lastVisited = node.parentNode();
            int childCount = lastVisited != null ? lastVisited.childNodeSize() : 0;
            Node sibling = node.nextSibling();
            visitor.head(node, level);
            // the node was detached from its parent during head()
            if (lastVisited != null && node.parentNode() == null) {
                // A changed child count means the node was removed: resume at the sibling captured
                // earlier, or step back to the parent one level up when there was none.
                if (childCount != lastVisited.childNodeSize()) {
                    if (sibling != null) {
                        node = sibling;
                    } else {
                        level--;
                        node = lastVisited;
                    }
                    continue;
                }
                // An unchanged count means the node was replaced in place, so the walk continues
                // with whatever now occupies its former index.
                int lastIndex = node.siblingIndex();
                node = (Node) lastVisited.childNodes().get(lastIndex);
            }
            // Descends into the first child; tail() for the current node comes later, while
            // climbing back.
            if (node.childNodeSize() > 0) {
                node = (Node) node.childNodes().get(0);
                level++;
            } else {
                // At a leaf, climbs while no next sibling exists, calling tail() on each node
                // left; the level > 0 check stops the climb at root depth.
                while (node.nextSibling() == null && level > 0) {
                    visitor.tail(node, level);
                    node = node.parentNode();
                    level--;
                }
                visitor.tail(node, level);
                // After root's own tail() the walk ends, so root's siblings are never visited.
                if (node != root) {
                    node = node.nextSibling();
                } else {
                    return;
                }
            }
        }
    }

    public static String toJsonString(Object jsonElement) {
        JsonStringWriter writer = JsonWriter.string();
        writer.value(jsonElement);
        // An unclosed object or array, or an empty writer, is rejected by done() before it
        // produces the text.
        return writer.done();
    }

    /**
     * Returns a config only for a content provider answering the emoji font action that belongs to
     * a system app; otherwise, or when its package can't be found, the result is null.
     */
    public static FontRequestEmojiCompatConfig getDefaultEmojiConfig(Context context) {
        // Signature lookup is picked by platform level, API 28 and up using its own helper class.
        DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper signatureHelper = Build.VERSION.SDK_INT >= 28
                ? new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper();
        PackageManager packageManager = context.getPackageManager();
        Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent emojiProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(emojiProviderIntent, 0);
        ProviderInfo providerInfo;
        Iterator<ResolveInfo> it = providers.iterator();
        // Takes the first resolved provider whose application has FLAG_SYSTEM; entries lacking
        // providerInfo or from non-system packages are skipped, and if none qualifies providerInfo
        // ends as null.
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            ResolveInfo next = it.next();
            providerInfo = next.providerInfo;
            if (providerInfo == null) {
                continue;
            }
            ApplicationInfo applicationInfo = providerInfo.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                break;
            }
        }
        FontRequest fontQuery = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureHelper.getSigningSignatures(packageManager, packageName);
                List certs = new ArrayList();
                for (Signature signature : signatures) {
                    certs.add(signature.toByteArray());
                }
                // FontRequest takes a list of certificate sets; here there is exactly one, holding
                // every signature of the provider package.
                List currentCerts = Collections.singletonList(certs);
                fontQuery = new FontRequest(authority, packageName, "emojicompat-emoji-font", currentCerts);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that vanished between query and lookup is logged, leaving fontQuery
                // null so null is returned.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (fontQuery != null) {
            return new FontRequestEmojiCompatConfig(context, fontQuery);
        }
        return null;
    }

    /**
     * Both the thunder folder and the requested path beneath it are created as directories, so the
     * result is always a directory path.
     */
    public static File getThunderFile(String path) {
        File file = new File(getThunderCacheDir() + File.separator + "thunder");
        if (!file.exists()) {
            file.mkdirs();
        }
        File dir = new File(file, path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file name is Hashing.hash of the url plus ".jar", inside the jar folder that getJarDir
     * creates if needed.
     */
    public static File getJarFile(String url) {
        File file = new File(getJarDir(), Hashing.hash(url).concat(".jar"));
        return file;
    }

    public static File getJarDir() {
        File file = new File(getCacheDirectory() + File.separator + "jar");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory; a null
     * argument is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            List list = listFilesSorted(file);
            for (Object d : list) {
                deleteRecursively((File) d);
            }
        }
        // Only successful deletions are logged; a failed delete is silent and does not stop the
        // walk.
        boolean isDeleted = file.delete();
        if (isDeleted) {
            Log.d("oOoOo0O0Oo0o0OoO", "Deleted:" + file.getAbsolutePath());
        }
    }

    /**
     * Focusable when either listener exists, but clickable and pressable only with click listeners
     * and long-clickable only with the given long-click listener.
     */
    public static void updateClickableState(CheckableImageButton button, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = button.hasOnClickListeners();
        boolean hasOnLongClickListeners = onLongClickListener != null;
        boolean hasListeners = hasOnClickListeners || hasOnLongClickListeners;
        button.setFocusable(hasListeners);
        button.setClickable(hasOnClickListeners);
        button.setPressable(hasOnClickListeners);
        button.setLongClickable(hasOnLongClickListeners);
        // Without any listener the button is hidden from accessibility services, since it has no
        // action to offer.
        button.setImportantForAccessibility(!hasListeners ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Tints the button's current drawable in place; with no drawable nothing is tinted and the
     * image is left as it is.
     */
    public static void applyTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tintList, PorterDuff.Mode mode) {
        Drawable endIconTintDrawable = button.getDrawable();
        Drawable drawable = endIconTintDrawable;
        if (endIconTintDrawable != null) {
            // Wrapping and mutate() give this button its own drawable state, so the tint does not
            // reach other users of the same drawable.
            drawable = com.bumptech.glide.DanmakuConsumer.wrapDrawable(drawable).mutate();
            if (tintList != null && tintList.isStateful()) {
                int[] drawableState = layout.getDrawableState();
                int[] endIcon = button.getDrawableState();
                // Layout states come first, then the button's, in one array; a stateful tint list
                // is resolved once against that combined state to a single color.
                int tempLength = drawableState.length;
                int[] tempState = Arrays.copyOf(drawableState, drawableState.length + endIcon.length);
                System.arraycopy(endIcon, 0, tempState, tempLength, endIcon.length);
                int endIconTintColor = tintList.getColorForState(tempState, tintList.getDefaultColor());
                drawable.setTintList(ColorStateList.valueOf(endIconTintColor));
            } else {
                // A non-stateful or null tint list is set as is.
                drawable.setTintList(tintList);
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // setImageDrawable is called only when wrapping produced a different object than the one
        // already shown.
        if (button.getDrawable() != drawable) {
            button.setImageDrawable(drawable);
        }
    }

    /**
     * ensureWritable creates the file first, and the stream replaces any existing content.
     */
    public static void writeBytesToFile(File file, byte[] data) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(ensureWritable(file))) {
            fos.write(data);
            fos.flush();
        }
    }

    /**
     * Any exception, including a missing source, is caught and dropped, so the method returns
     * normally either way.
     */
    public static void copyFile(File source, File destination) {
        try {
            writeStreamToFile(destination, new FileInputStream(source));
        } catch (Exception exception) {
        }
    }

    /**
     * Copies in 16 KiB chunks and closes both streams, also when a read or write fails; a failure
     * reaches the caller.
     */
    public static void writeStreamToFile(File file, InputStream is) throws IOException {
        byte[] bytes = new byte[16384];
        try (is; FileOutputStream fos = new FileOutputStream(ensureWritable(file))) {
            while (true) {
                int n = is.read(bytes);
                if (n != -1) {
                    fos.write(bytes, 0, n);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Never throws: creation and permission errors are printed and the same File is returned.
     */
    public static File ensureWritable(File file) {
        try {
            if (!file.canWrite()) {
                file.setWritable(true);
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // ownerOnly false grants read, write and execute to all users, not just the owner; the
            // boolean results of these calls are not checked.
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return file;
    }

    /**
     * Decodes as UTF-8; if the file can't be opened or read an empty string is returned instead of
     * an exception.
     */
    public static String readFileAsString(File file) {
        try {
            byte[] data;
            FileInputStream fis = new FileInputStream(file);
            try {
                InputStream inputStream = fis;
                data = readAllBytes(inputStream);
            } finally {
                fis.close();
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Uses the thunder_cache_dir preference with the cache directory as default; a stored path
     * that no longer exists falls back to the cache directory.
     */
    public static File getThunderCacheDir() {
        File parent = App.get().getCacheDir();
        String path = Prefs.getString("thunder_cache_dir", parent.getAbsolutePath());
        if (path.equals(parent.getAbsolutePath())) {
            return parent;
        }
        return new File(path).exists() ? new File(path) : parent;
    }

    /**
     * Each parser helper passes KeyframeParser a scale factor and a value parser, then wraps the
     * keyframes with the integer tag given as KeyframeValue's second argument.
     */
    public static KeyframeValue parseInteger(JsonReader reader, LottieComposition player) {
        return new KeyframeValue(KeyframeParser.parse(reader, player, 1.0f, ValueParsers.INTEGER, false), 0);
    }

    /**
     * apply selects Utils.dpScale as the scale factor; false keeps values unscaled.
     */
    public static AnimatableFloatValue parseFloat(JsonReader reader, LottieComposition player, boolean apply) {
        return new AnimatableFloatValue(KeyframeParser.parse(reader, player, apply ? Utils.dpScale() : 1.0f, ValueParsers.FLOAT, false));
    }

    public static KeyframeValue parseScale(JsonReader reader, LottieComposition player) {
        return new KeyframeValue(KeyframeParser.parse(reader, player, 1.0f, ValueParsers.SCALE, false), 2);
    }

    /**
     * Points are always scaled by Utils.dpScale and are the only shown call that passes true as
     * the parser's last flag.
     */
    public static KeyframeValue parsePoint(JsonReader reader, LottieComposition player) {
        return new KeyframeValue(KeyframeParser.parse(reader, player, Utils.dpScale(), ValueParsers.POINT, true), 3);
    }

    /**
     * Keyframes whose two ends have different stop counts are rewritten so both ends share one
     * merged position array; keyframes with a null end or equal counts are kept as parsed.
     */
    public static KeyframeValue parseGradientColor(JsonReader reader, LottieComposition player, int colorCount) {
        GradientColorParser parser = new GradientColorParser(colorCount);
        ArrayList keyframes = KeyframeParser.parse(reader, player, 1.0f, parser, false);
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe keyframe = (Keyframe) keyframes.get(i);
            GradientColor start = (GradientColor) keyframe.startValue;
            GradientColor end = (GradientColor) keyframe.endValue;
            if (start != null && end != null) {
                float[] startPositions = start.getPositions();
                float[] endPositions = end.getPositions();
                // give both ends the same, sorted and de-duplicated stop positions
                if (startPositions.length != endPositions.length) {
                    int total = startPositions.length + endPositions.length;
                    float[] merged = new float[total];
                    System.arraycopy(startPositions, 0, merged, 0, startPositions.length);
                    System.arraycopy(endPositions, 0, merged, startPositions.length, endPositions.length);
                    Arrays.sort(merged);
                    // NaN as the starting value never equals a real position, so the first sorted
                    // entry is always kept; after sorting, duplicates are adjacent and one pass
                    // removes them, e.g. [0, .5, 1] and [0, 1] become [0, .5, 1].
                    float previous = Float.NaN;
                    int count = 0;
                    for (int j = 0; j < total; j++) {
                        float position = merged[j];
                        if (position != previous) {
                            merged[count] = position;
                            count++;
                            previous = merged[j];
                        }
                    }
                    float[] positions = Arrays.copyOfRange(merged, 0, count);
                    GradientColor newStart = start.copyWithPositions(positions);
                    GradientColor newEnd = end.copyWithPositions(positions);
                    // Returns a new keyframe rather than changing the parsed one, so it has to be
                    // stored back into the list.
                    keyframe = keyframe.copyWith(newStart, newEnd);
                }
            }
            // Writes back every index, unchanged keyframes included.
            keyframes.set(i, keyframe);
        }
        return new KeyframeValue(keyframes, 1);
    }

    public static boolean sEnabled;
    public static CacheWriter sCacheWriter;

    /**
     * count acts as an exclusive upper end, so (2, 5) gives 2..4; Integer.MIN_VALUE returns the
     * empty range because count - 1 would overflow.
     */
    public static IntRange rangeOrEmpty(int start, int count) {
        if (count <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, count - 1);
    }

    /**
     * Keeps the progression's first element and direction but replaces its step; for example 1..10
     * with step 3 yields 1, 4, 7, 10.
     */
    public static IntProgression withStep(IntProgression range, int step) {
        if (!(step > 0)) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        // A non-positive original step marks a descending progression, so the new step is negated
        // to keep the direction.
        int signedStep = range.getStep() <= 0 ? -step : step;
        return IntProgression.Companion.fromClosedRange(range.getFirst(), range.getLast(), signedStep);
    }


    /**
     * From API 23 the platform helper is used; below that the private field is read by reflection,
     * and null means no drawable or an unavailable field.
     */
    public static Drawable getCompoundButtonDrawable(CompoundButton button) {
        if (Build.VERSION.SDK_INT >= 23) {
            return CompoundButtonUtils.getButtonDrawable(button);
        }
        // The field lookup is attempted only once; after a failure the cached field stays null and
        // this branch keeps returning null.
        if (!sReflectionReady) {
            try {
                Field declaredField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            sReflectionReady = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                Drawable invoke = (Drawable) field.get(button);
                return invoke;
            } catch (IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                // Clearing the cached field makes every later call return null immediately instead
                // of failing again.
                buttonDrawableField = null;
                return null;
            }
        }
        return null;
    }

    /**
     * Starts block as a coroutine with receiver, reporting its result to completion.
     */
    public static void startCoroutineSafely(Function2 block, Continuation receiver, Continuation completion) {
        try {
            // intercepted() routes the first resumption through the continuation interceptor in
            // completion's context, such as a dispatcher, before resuming with Unit starts the
            // body.
            Continuation context = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            context.resumeWith(Unit.INSTANCE);
        } catch (Throwable it) {
            // If creating or starting the coroutine throws, completion gets the failure as a
            // result and the throwable still propagates to the caller.
            completion.resumeWith(ResultKt.createFailure(it));
            throw it;
        }
    }

    /**
     * A transform takes precedence for any value, null included.
     */
    public static void appendValue(StringBuilder builder, Object value, Function1<Object, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            builder.append((CharSequence) (Object) value);
        } else if (value instanceof Character) {
            builder.append(((Character) (Object) value).charValue());
        } else {
            builder.append((CharSequence) value.toString());
        }
    }

    /**
     * XOR folds the high 32 bits into the low ones before truncation, so both halves affect the
     * hash, as Long.hashCode does.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Acts only when the button has a drawable and the tint list is stateful, and fixes a single
     * color resolved from the current combined state of layout and button, so it must be called
     * again when those states change.
     */
    public static void applyStatefulTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tintList) {
        Drawable endIconTintDrawable = button.getDrawable();
        if (!(button.getDrawable() == null || tintList == null || !tintList.isStateful())) {
            int[] drawableState = layout.getDrawableState();
            int[] endIcon = button.getDrawableState();
            int tempLength = drawableState.length;
            int[] tempState = Arrays.copyOf(drawableState, drawableState.length + endIcon.length);
            System.arraycopy(endIcon, 0, tempState, tempLength, endIcon.length);
            int endIconTintColor = tintList.getColorForState(tempState, tintList.getDefaultColor());
            Drawable endIconDrawable = com.bumptech.glide.DanmakuConsumer.wrapDrawable(endIconTintDrawable).mutate();
            endIconDrawable.setTintList(ColorStateList.valueOf(endIconTintColor));
            button.setImageDrawable(endIconDrawable);
        }
    }

    /**
     * 0 gives FIT_XY and 1 to 6 map in order to FIT_START, FIT_CENTER, FIT_END, CENTER,
     * CENTER_CROP and CENTER_INSIDE; any other code also yields CENTER.
     */
    public static ImageView.ScaleType toScaleType(int code) {
        if (code != 0) {
            switch (code) {
                case 1:
                    return ImageView.ScaleType.FIT_START;
                case 2:
                    return ImageView.ScaleType.FIT_CENTER;
                case 3:
                    return ImageView.ScaleType.FIT_END;
                case 4:
                default:
                    return ImageView.ScaleType.CENTER;
                case 5:
                    return ImageView.ScaleType.CENTER_CROP;
                case 6:
                    return ImageView.ScaleType.CENTER_INSIDE;
            }
        }
        return ImageView.ScaleType.FIT_XY;
    }

    /**
     * The unchecked cast to T is erased, so any throwable, checked or not, leaves without being
     * declared; the RuntimeException return type lets callers write throw sneakyThrow(x) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
