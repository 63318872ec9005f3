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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LaunchedFragmentInfo;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.OoOoO0O0o0oOoO0O;

import binding.RootBinding;
import callbacks.ProgressCallback;
import dbconn.SupportConnection;
import dbdriver.DatabaseConnection;
import dbdriver.DatabaseDriver;
import dbhelper.OpenHelper;
import download.DownloadTask;
import encoding.EncodeOptions;
import encoding.Encoder;
import events.Event;
import events.EventOwner;
import flow.StateCell;
import handlers.EventHandler;
import handling.HandlerContext;
import holders.TaggedHolder;
import html.HtmlCData;
import html.HtmlElement;
import html.HtmlNode;
import html.HtmlText;
import internal.HandlerBinding;
import internal.HandlerRegistry;
import jsonlex.JsonSyntaxException;
import jsonlex.JsonTokenizer;
import jsonparse.JsonTokenParser;
import listeners.StateListener;
import pool.ArrayPool;
import symbols.NullMarker;
import tasks.PendingRunnable;
import text.Strings;
import textutil.WhitespaceUtil;
import traversal.TreeVisitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObjectHolder implements Encoder, RootBinding,
        StateListener,
        DatabaseDriver,
        ProgressCallback, Observer, ActivityResultCallback, TreeVisitor {
    public final int kind;
    public Object value;

    public ObjectHolder(int kind, char marker) {
        this.kind = kind;
    }

    public static void logError(ObjectHolder dao, String message) {
        OoOoO0O0o0oOoO0O.oOoO0Oo0OoOoOoOo(40, dao.getDatabaseName(), message);
    }

    public static void logWarning(ObjectHolder dao, String message) {
        OoOoO0O0o0oOoO0O.oOoO0Oo0OoOoOoOo(30, dao.getDatabaseName(), message);
    }

    @Override
    public void onText(HtmlNode node, int depth) {
        boolean isText = node instanceof HtmlText;
        StringBuilder sb = (StringBuilder) this.value;
        if (isText) {
            HtmlText textNode = (HtmlText) node;
            String text = textNode.wholeText();
            if (HtmlElement.preservesWhitespace(textNode.parent) || (textNode instanceof HtmlCData)) {
                sb.append(text);
                return;
            } else {
                WhitespaceUtil.appendNormalised(sb, text, HtmlText.endsWithWhitespace(sb));
                return;
            }
        }
        if (!(node instanceof HtmlElement)) {
            return;
        }
        HtmlElement element = (HtmlElement) node;
        if (sb.length() > 0 && ((element.tag.block || element.nameIs("br")) && !HtmlText.endsWithWhitespace(sb))) {
            sb.append(' ');
        }
    }

    @Override
    public void onTextEnd(HtmlNode node, int depth) {
        if (!(node instanceof HtmlElement)) {
            return;
        }
        HtmlElement element = (HtmlElement) node;
        HtmlNode next = node.nextSibling();
        if (element.tag.block) {
            boolean nextIsText = next instanceof HtmlText;
            if (nextIsText || ((next instanceof HtmlElement) && !((HtmlElement) next).tag.formatAsBlock)) {
                StringBuilder sb = (StringBuilder) this.value;
                if (!HtmlText.endsWithWhitespace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }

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

    public Object fromJson(String json) throws JsonSyntaxException {
        JsonTokenizer tokenizer = new JsonTokenizer(new StringReader(json));
        JsonTokenParser parser = new JsonTokenParser();
        parser.lexer = tokenizer;
        parser.nextToken(false, false);
        Object obj = parser.parseValue();
        if (parser.nextToken(false, false) != 0) {
            throw tokenizer.error("Expected end of input, got " + parser.currentToken, true, null);
        }
        Class cls = (Class) this.value;
        if (cls != Object.class && (obj == null || !cls.isAssignableFrom(obj.getClass()))) {
            throw tokenizer.error("JSON did not contain the correct type, expected " + cls.getSimpleName() + ".", true, null);
        }
        return cls.cast(obj);
    }

    public void incrementVersions(Set tableIds) {
        if (tableIds.isEmpty()) {
            return;
        }
        StateCell versions;
        Object expected;
        int[] newVersions;
        // Retry until the new versions array is swapped in atomically
        do {
            versions = (StateCell) this.value;
            expected = NullMarker.NULL;
            Object obj2 = StateCell.STATE_UPDATER.get(versions);
            if (obj2 == expected) {
                obj2 = null;
            }
            int[] current = (int[]) obj2;
            int length = current.length;
            newVersions = new int[length];
            for (int i = 0; i < length; i++) {
                newVersions[i] = tableIds.contains(Integer.valueOf(i)) ? current[i] + 1 : current[i];
            }
            if (obj2 != null) {
                expected = obj2;
            }
        } while (!versions.compareAndSet(expected, newVersions));
    }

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
    public void onDetach(int whitePoint) {
    }

    @Override
    public View getRoot() {
        return (FrameLayout) this.value;
    }

    @Override
    public DatabaseConnection open(String fileName) {
        return new SupportConnection(((OpenHelper) this.value).getWritableDatabase());
    }

    public String getDatabaseName() {
        return Strings.concat(new StringBuilder("DLNA_"), (String) this.value, "");
    }

    @Override
    public boolean copyStream(Object data, File file, EncodeOptions options) {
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
            byteArrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void onProgress(int i, float progress) {
    }

    @Override
    public void onAttach(int windowSize) {
    }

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
        LaunchedFragmentInfo info = (LaunchedFragmentInfo) fragmentManager.mLaunchedFragments.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = info.mWho;
        if (fragmentManager.mFragmentStore.findByWho(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public void onChanged(Object content) {
        switch (kind) {
            case 12: {
                CharSequence helpMessage = (CharSequence) content;
                FingerprintDialogFragment dialogFragment = (FingerprintDialogFragment) this.value;
                Handler handler = dialogFragment.mHandler;
                PendingRunnable resetRunnable = dialogFragment.mResetDialogRunnable;
                handler.removeCallbacks(resetRunnable);
                TextView view = dialogFragment.mHelpMessageView;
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
                if (fragment.mShowsDialog) {
                    View view = fragment.requireView();
                    if (view.getParent() != null) {
                        throw new IllegalStateException("DialogFragment can not be attached to a container view");
                    }
                    if (fragment.mDialog != null) {
                        if (Log.isLoggable("FragmentManager", 3)) {
                            Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + fragment.mDialog);
                        }
                        fragment.mDialog.setContentView(view);
                    }
                }
                return;
            }
        }
    }

    public ObjectHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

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
                value = new LinkedHashMap<>(0, 0.75F, true);
                return;
            default:
                value = new HashMap<>();
                new HashMap<>();
                return;
        }
    }

    public ObjectHolder(OpenHelper openHelper) {
        this.kind = 9;
        this.value = openHelper;
    }

    public ObjectHolder(Context context) {
        this.kind = 19;
        TaggedHolder delegate = new TaggedHolder(22, context);
        value = delegate;
    }

    public ObjectHolder(int size) {
        this.kind = 28;
        int[] versions = new int[size];
        value = new StateCell(versions);
    }
}
