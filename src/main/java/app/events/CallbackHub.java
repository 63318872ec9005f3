/*
 * Adapts one object to many unrelated callback interfaces from OkHttp, Media3, Gson, Rhino, jsoup
 * and AndroidX, plus a few app interfaces. Each method casts the stored target to the type it
 * needs and hands the call on. A hub must therefore be built with a target that matches the
 * interface it is used through, or the cast throws ClassCastException. Methods that serve several
 * uses read the kind number to pick a branch, and any kind they do not list falls to the default
 * branch. Both fields are set once in the constructor and never change.
 */
package app.events;

import app.action.Action;
import app.callback.GrantCallback;
import app.common.UriUtil;
import app.speed.DanmakuDialog;
import app.dialog.SubtitleDialog;
import app.player.PlayerManager;
import app.subtitle.CueCollector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.tornerix.android.tv.bean.Danmaku;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Sub;
import com.tornerix.android.tv.ui.activity.FileActivity;
import com.tornerix.android.tv.ui.fragment.ResultFragment;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.EventListener;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.tools.shell.Global;
import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

// Implements several callback interfaces by forwarding each call to `target`;
// where one method serves more than one use, `kind` picks the branch.
public final class CallbackHub implements EventListener.Factory, InputConnectionCompat.OnCommitContentListener,
        ListenerSet.IterationFinishedEvent, Action, DecoderOutputBuffer.Owner,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        ReorderingBufferQueue.OutputConsumer, Consumer, Observer,
        ObjectConstructor, GrantCallback, ActivityResultCallback, NodeVisitor, ContextAction {

    /**
     * Only accept, construct, onActivityResult and releaseOutputBuffer read this; for example 14
     * in accept encodes cues and any other value collects them.
     */
    public final int kind;
    /**
     * Its required type depends on the method called, such as a Runnable for run() or a
     * StringBuilder for the jsoup visitor.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a wrong target only fails later, at the first cast.
     */
    public CallbackHub(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the target synchronously on the calling thread.
     */
    @Override
    public void run() {
        ((Runnable) target).run();
    }

    @Override
    public void accept(Object value) {
        // Kind 14 turns each cue batch into bytes with CueEncoder and appends the bytes to a List;
        // every other kind gives the CuesWithTiming object unchanged to a CueCollector.
        switch (kind) {
            case 14: { CuesWithTiming cues = (CuesWithTiming) value; ((List) target).add(new CueEncoder().encode(cues.cues, cues.durationUs)); break; }
            default: ((CueCollector) target).add((CuesWithTiming) value); break;
        }
    }

    /**
     * Shows each new Result the observed data emits in the target fragment.
     */
    @Override
    public void onChanged(Object value) {
        ((ResultFragment) target).showResult((Result) value);
    }

    /**
     * Wraps the raw flag set in Player.Events and reports the target player as the source, so
     * listeners receive the SimpleBasePlayer and not the hub.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        ((Player.Listener) listener).onEvents((SimpleBasePlayer) target, new Player.Events(flags));
    }

    /**
     * Returns the same listener instance for every call, so all calls share one listener and
     * whatever state it keeps.
     */
    @Override
    public EventListener create(Call call) {
        return (EventListener) target;
    }

    /**
     * If access is granted, browsing starts at the external storage root; if it is refused, the
     * activity is finished.
     */
    @Override
    public void openBrowser(boolean granted) {
        FileActivity activity = (FileActivity) target;
        if (granted) {
            activity.openDir(Environment.getExternalStorageDirectory());
        } else {
            activity.finish();
        }
    }

    @Override
    public void consume(long globalTimestampUs, ParsableByteArray sei) {
        // Hands the SEI payload and its timestamp to CeaUtil, which writes caption samples into
        // the target array of track outputs.
        CeaUtil.consume(globalTimestampUs, sei, (TrackOutput[]) target);
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat content, int flags, Bundle opts) {
        // Returns false when requestPermission fails and true only once the view has consumed all
        // of the content.
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // flag 1: the IME granted read access to the content URI
        if (sdk >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            // The opts Bundle is copied before the unwrapped platform object is added, so the
            // caller's Bundle is not changed.
            Parcelable parcelable = (Parcelable) content.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData data = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // source 2: the content comes from the input method
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(data, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat received = builder.build();
        // performReceiveContent returns the part it did not consume, so null means the EditText
        // took all of it.
        if (ViewCompat.performReceiveContent((AppCompatEditText) target, received) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Every adaptive definition becomes a random selection over its tracks, all driven by the
        // one shared Random in target.
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, (Random) target);
    }

    @Override
    public Object construct() {
        // Kind 17 calls a no-argument Constructor; every other kind allocates the Class in target
        // through UnsafeAllocator without running any constructor. In both branches checked
        // failures are rethrown as RuntimeException.
        switch (kind) {
            case 17: try { return ((Constructor) target).newInstance(); } catch (Exception e) { throw new RuntimeException(e); }
            default: try { return UnsafeAllocator.INSTANCE.newInstance((Class) target); } catch (Exception e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Converts a time in microseconds to a FLAC sample number using the stream metadata held in
     * target.
     */
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public Object run(Context context) {
        ((Global) target).init(context);
        return target;
    }

    /**
     * Builds the list of formats for the given track indices, in the order they appear; an empty
     * index array gives an empty list.
     */
    public List create(int rendererIndex, TrackGroup group, int[] trackIndices) {
        List formats = new ArrayList();
        for (int i : trackIndices) formats.add(group.getFormat(i));
        return formats;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        // Kind 21 loads a danmaku file into the player; every other kind loads a subtitle. Both
        // act only on RESULT_OK with a non-null data URI, and otherwise the dialog stays open.
        switch (kind) {
            case 21: {
                DanmakuDialog dialog = (DanmakuDialog) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getData() != null) {
                        dialog.player.setDanmaku(Danmaku.from(UriUtil.getPath(data.getData())));
                        dialog.close();
                    }
                }
                break;
            }
            default: {
                SubtitleDialog dialog = (SubtitleDialog) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.getData() != null) {
                        PlayerManager players = dialog.players;
                        Sub sub = Sub.from(UriUtil.getPath(data.getData()));
                        // The current position is saved before the new subtitle is set, so the
                        // reload resumes at the same point.
                        players.position = players.getPosition();
                        players.sub = sub;
                        // On a released player the reload is skipped, but the subtitle is still
                        // stored and the dialog still closes.
                        if (!players.isReleased()) {
                            players.reload();
                        }
                        dialog.close();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void head(Node node, int depth) {
        StringBuilder builder = (StringBuilder) target;
        // CDataNode extends TextNode in jsoup, so it must be tested first or it would fall into
        // the TextNode branch.
        if (node instanceof CDataNode) {
            builder.append(((CDataNode) node).text());
        } else if (node instanceof TextNode) {
            builder.append(((TextNode) node).getWholeText());
        } else if (node instanceof DataNode) {
            builder.append(((DataNode) node).getWholeData());
        }
    }

    /**
     * All text is collected in head, so leaving a node adds nothing.
     */
    @Override
    public void tail(Node node, int depth) {}

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        // Kind 7 returns AV1 video buffers to a Gav1Decoder; kind 8 returns audio buffers to an
        // IamfDecoder; any other kind returns them to an MpeghDecoder.
        switch (kind) {
            case 7: ((Gav1Decoder) target).releaseOutputBuffer((VideoDecoderOutputBuffer) buffer); break;
            case 8: IamfDecoder.releaseOutputBuffer((IamfDecoder) target, (SimpleDecoderOutputBuffer) buffer); break;
            default: MpeghDecoder.releaseOutputBuffer((MpeghDecoder) target, (SimpleDecoderOutputBuffer) buffer); break;
        }
    }
}
