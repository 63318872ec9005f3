/*
 * Holds an integer kind and one untyped value, and implements several unrelated library callback
 * interfaces on top of that pair. Each method casts value to the one type it needs, so a holder
 * only works for the methods that match the value it was built with. The constructors choose that
 * value: a caller-supplied object, a collection picked by kind, a SQLite open helper, a tagged
 * context wrapper, or a state flow of version counters. Only onChanged reads kind at call time.
 * head and tail share one StringBuilder as jsoup walks a tree, and the two queue counters share
 * one CopyOnWriteArrayList.
 */
package shared;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.biometric.FingerprintDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.biometric.FingerprintFields;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.MessageUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.driver.SupportSQLiteConnection;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

import callbacks.ProgressCallback;
import download.DownloadTask;
import events.Event;
import events.EventOwner;
import handlers.EventHandler;
import handling.HandlerContext;
import holders.TaggedHolder;
import internal.HandlerBinding;
import internal.HandlerRegistry;
import listeners.StateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calling a method whose cast does not match the runtime type of value throws ClassCastException,
 * so each holder must be used only through the interfaces that fit its value.
 */
public class ObjectHolder implements Encoder, ViewBinding,
        StateListener,
        SQLiteDriver,
        ProgressCallback, Observer, ActivityResultCallback, NodeVisitor {
    /**
     * Set by every constructor. The byte constructor switches on it to pick a collection, and
     * onChanged switches on it to pick a branch.
     */
    public final int kind;
    /**
     * Untyped payload that is shared by every method. Its required type depends on which method is
     * called.
     */
    public Object value;

    /**
     * Leaves value null. The char parameter only selects this overload.
     */
    public ObjectHolder(int kind, char marker) {
        this.kind = kind;
    }

    /**
     * The log tag comes from getDatabaseName, so value must be a String here. The priority is the
     * literal 40.
     */
    public static void logError(ObjectHolder dao, String message) {
        MessageUtil.log(40, dao.getDatabaseName(), message);
    }

    /**
     * Same as logError but passes priority 30.
     */
    public static void logWarning(ObjectHolder dao, String message) {
        MessageUtil.log(30, dao.getDatabaseName(), message);
    }

    /**
     * Appends the visible text of a node to the StringBuilder in value. Text under a
     * whitespace-preserving tag, and CDATA, is appended verbatim. Other text has each whitespace
     * run collapsed, and its leading whitespace is dropped when the builder already ends in a
     * space. For example, sb "a " plus text "  b   c " gives "a b c ".
     */
    @Override
    public void head(Node node, int depth) {
        boolean isText = node instanceof TextNode;
        StringBuilder sb = (StringBuilder) this.value;
        if (isText) {
            TextNode textNode = (TextNode) node;
            String text = textNode.getWholeText();
            if (preservesWhitespace(textNode.parent()) || (textNode instanceof CDataNode)) {
                sb.append(text);
                return;
            } else {
                StringUtil.appendNormalisedWhitespace(sb, text, endsWithWhitespace(sb));
                return;
            }
        }
        if (!(node instanceof Element)) {
            return;
        }
        Element element = (Element) node;
        // Separates the words before a block element or br with one space. It adds none to an
        // empty builder and never doubles a space, so "<p>a</p><p>b</p>" yields "a b".
        if (sb.length() > 0 && ((element.tag().isBlock() || element.normalName().equals("br")) && !endsWithWhitespace(sb))) {
            sb.append(' ');
        }
    }

    /**
     * After a block element closes, a following text node or an element not formatted as a block
     * gets a separating space. head adds nothing before those, so without this step
     * "<div>a</div>b" would run together as "ab".
     */
    @Override
    public void tail(Node node, int depth) {
        if (!(node instanceof Element)) {
            return;
        }
        Element element = (Element) node;
        Node next = node.nextSibling();
        if (element.tag().isBlock()) {
            boolean nextIsText = next instanceof TextNode;
            if (nextIsText || ((next instanceof Element) && !((Element) next).tag().formatAsBlock())) {
                StringBuilder sb = (StringBuilder) this.value;
                if (!endsWithWhitespace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }

    /**
     * Counts the tasks whose state is 2 or 3 and skips null entries. Size is re-read on every
     * pass. An exception, such as an index that is no longer valid after a concurrent removal,
     * logs a warning and returns the count reached so far.
     */
    public int countDownloading() {
        int index = 0;
        int count = 0;
        while (true) {
            CopyOnWriteArrayList queue = (CopyOnWriteArrayList) this.value;
            try {
                if (index >= queue.size()) {
                    return count;
                }
                DownloadTask task = (DownloadTask) queue.get(index);
                boolean counted = false;
                if (task != null) {
                    int state = task.state;
                    if (state == 2 || state == 3) {
                        counted = true;
                    }
                }
                if (counted) {
                    count++;
                }
                index++;
            } catch (Exception e) {
                Log.w("video_downloader", "DownloadQueue getDownloadingCount failed.");
                return count;
            }
        }
    }

    /**
     * Same walk as countDownloading but counts the states -1 and 1.
     */
    public int countQueued() {
        int index = 0;
        int count = 0;
        while (true) {
            CopyOnWriteArrayList queue = (CopyOnWriteArrayList) this.value;
            try {
                if (index >= queue.size()) {
                    return count;
                }
                DownloadTask task = (DownloadTask) queue.get(index);
                boolean counted = false;
                if (task != null) {
                    int state = task.state;
                    if (state == -1 || state == 1) {
                        counted = true;
                    }
                }
                if (counted) {
                    count++;
                }
                index++;
            } catch (Exception e) {
                Log.w("video_downloader", "DownloadQueue getDownloadingCount failed.");
                return count;
            }
        }
    }

    /**
     * value must be a Class. Any class other than JsonObject or JsonArray parses through any(),
     * and cast then rejects a mismatch. For example, String.class with input "true" parses to a
     * Boolean and throws ClassCastException.
     */
    public Object fromJson(String json) throws JsonParserException {
        Class cls = (Class) this.value;
        // nanojson's public parse contexts (one per class it parses to) read to the end of input
        // and fail with "JSON did not contain the correct type" on another type
        Object obj = (cls == JsonObject.class ? JsonParser.object() : cls == JsonArray.class ? JsonParser.array() : JsonParser.any()).from(json);
        return cls.cast(obj);
    }

    /**
     * value must be a MutableStateFlow holding an int array. A new array is built with every
     * listed index bumped by one, and ids outside the array are ignored. For example, [0,2,5] with
     * ids {1,7} becomes [0,3,5]. An empty set returns before any new array is published.
     */
    public void incrementVersions(Set tableIds) {
        if (tableIds.isEmpty()) {
            return;
        }
        MutableStateFlow versions;
        Object expected;
        int[] newVersions;
        // Retry until the new versions array is swapped in atomically
        do {
            versions = (MutableStateFlow) this.value;
            expected = null;
            Object state = versions.getValue();
            if (state == expected) {
                state = null;
            }
            int[] current = (int[]) state;
            int length = current.length;
            newVersions = new int[length];
            for (int i = 0; i < length; i++) {
                newVersions[i] = tableIds.contains(Integer.valueOf(i)) ? current[i] + 1 : current[i];
            }
            // expected becomes the exact array that was read, so compareAndSet fails and the loop
            // rebuilds if another writer replaced it in between.
            if (state != null) {
                expected = state;
            }
        } while (!versions.compareAndSet(expected, newVersions));
    }

    /**
     * Offers the event to the registry's handlers in array order and skips null slots. After each
     * call the context's current state is copied into event.snapshot. The first handler that
     * returns true stops the walk, clears event.flags and makes this return true. If no handler
     * returns true, it returns false.
     */
    public boolean dispatch(Event event, int index, boolean flag) {
        HandlerBinding binding = (HandlerBinding) this.value;
        HandlerContext context = (HandlerContext) binding.target;
        HandlerRegistry registry = context.registry;
        EventOwner owner = (EventOwner) binding.source;
        for (EventHandler handler : (EventHandler[]) registry.handlers) {
            if (handler != null) {
                boolean handled = handler.handle(event, index, owner, flag, context);
                event.snapshot = context.state.current;
                if (handled) {
                    event.flags = 0;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDetach(int value) {
    }

    @Override
    public View getRoot() {
        // value must be the FrameLayout that serves as the binding's root.
        return (FrameLayout) this.value;
    }

    @Override
    public SQLiteConnection open(String fileName) {
        // Each call asks the held helper for its writable database and wraps that in a new
        // connection.
        return new SupportSQLiteConnection(((SupportSQLiteOpenHelper) this.value).getWritableDatabase());
    }

    /**
     * Also serves as the log tag for logError and logWarning, for example "DLNA_x" for value "x".
     */
    public String getDatabaseName() {
        return "DLNA_" + (String) this.value;
    }

    // jsoup's own whitespace tests are package-private; these are the same tests on public API
    private static boolean preservesWhitespace(Node node) {
        return node instanceof Element && ((Element) node).tag().preserveWhitespace();
    }

    /**
     * Only a plain space counts. An empty builder returns false, so a first text node that starts
     * with whitespace contributes a leading space.
     */
    private static boolean endsWithWhitespace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }

    /**
     * Copies the InputStream into the file through a 64 KiB buffer borrowed from the ArrayPool in
     * value. It returns true only when every read, write and the explicit close succeed. An
     * IOException is logged only when debug logging is enabled for the tag, and the method then
     * returns false.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool byteArrayPool = (ArrayPool) this.value;
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing here lets a failing close count as failure. The close in finally then has no
            // further effect on a FileOutputStream.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Returning the buffer in finally gives it back to the pool on both success and
            // failure.
            byteArrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void onProgress(int i, float progress) {
    }

    @Override
    public void onAttach(int value) {
    }

    /**
     * Turns a permission-to-granted map into the arrays that onRequestPermissionsResult takes.
     * keySet and values of one map iterate in the same order, so the indices line up. For example,
     * {CAMERA=true, MIC=false} gives names [CAMERA, MIC] and results [0, -1].
     */
    @Override
    public void onActivityResult(Object obj) {
        Map map = (Map) obj;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList(map.values());
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            grantResults[i] = ((Boolean) results.get(i)).booleanValue() ? 0 : -1;
        }
        FragmentManager fragmentManager = (FragmentManager) this.value;
        // Takes the pending launch record from the FragmentManager in value. A missing record, or
        // a fragment no longer found by its who key, is logged and the result is dropped.
        LaunchedFragmentInfo info = LaunchedFragmentInfo.pollFirst(fragmentManager);
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = info.mWho;
        Fragment fragment = LaunchedFragmentInfo.findByWho(fragmentManager, who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(info.mRequestCode, permissions, grantResults);
    }

    /**
     * For kind 12, content is a help message for the fingerprint dialog. Every other kind treats
     * content as a LifecycleOwner and ignores null.
     */
    @Override
    public void onChanged(Object content) {
        switch (kind) {
            case 12: {
                CharSequence helpMessage = (CharSequence) content;
                FingerprintDialogFragment dialogFragment = (FingerprintDialogFragment) this.value;
                Handler handler = FingerprintFields.handler(dialogFragment);
                Runnable resetRunnable = FingerprintFields.resetRunnable(dialogFragment);
                // Removing the pending reset before reposting leaves at most one reset queued, so
                // the message clears 2000 ms after the latest update, not the first.
                handler.removeCallbacks(resetRunnable);
                TextView view = FingerprintFields.helpMessageView(dialogFragment);
                if (view != null) {
                    view.setText(helpMessage);
                }
                handler.postDelayed(resetRunnable, 2000L);
                return;
            }
            default: {
                LifecycleOwner owner = (LifecycleOwner) content;
                if (owner == null) {
                    return;
                }
                DialogFragment fragment = (DialogFragment) this.value;
                if (fragment.getShowsDialog()) {
                    View view = fragment.requireView();
                    // A view that already has a parent cannot become the dialog's content, so that
                    // case throws instead.
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }
                    if (fragment.getDialog() != null) {
                        if (Log.isLoggable("FragmentManager", 3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.getDialog());
                        }
                        fragment.getDialog().setContentView(view);
                    }
                }
                return;
            }
        }
    }

    public ObjectHolder(int kind, Object value) {
        this.kind = kind;
        // Stores value as given, so the caller picks which methods this holder can serve.
        this.value = value;
    }

    /**
     * kind picks the collection: 8 gives a HashSet, 16 a LinkedHashSet, 29 an access-ordered
     * LinkedHashMap, and any other kind a HashMap.
     */
    public ObjectHolder(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 8:
                value = new HashSet<>();
                return;
            case 16:
                value = new LinkedHashSet<>();
                return;
            case 29:
                // Passing true as accessOrder makes iteration run from the least recently accessed
                // entry to the most recently accessed one.
                value = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default:
                value = new HashMap<>();
                new HashMap<>();
                return;
        }
    }

    public ObjectHolder(SupportSQLiteOpenHelper openHelper) {
        // Kind 9, with the helper that open reads.
        this.kind = 9;
        this.value = openHelper;
    }

    public ObjectHolder(Context context) {
        this.kind = 19;
        // Kind 19, with a TaggedHolder built with tag 22 around the context as value.
        TaggedHolder delegate = new TaggedHolder(22, context);
        value = delegate;
    }

    public ObjectHolder(int size) {
        this.kind = 28;
        // Kind 28. The flow starts with size zeros, for example [0,0,0] for size 3.
        // incrementVersions keeps that length, so ids of size or more are never counted.
        int[] versions = new int[size];
        value = StateFlowKt.MutableStateFlow(versions);
    }
}
