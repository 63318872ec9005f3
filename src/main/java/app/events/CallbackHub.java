package app.events;

import app.action.Action;
import app.callback.GrantCallback;
import app.common.ClipContentBuilder;
import app.common.UriUtil;
import app.dialog.DanmakuDialog;
import app.dialog.SubtitleDialog;
import app.ime.InputContentImpl;
import app.input.InputContent;
import app.keyboard.CommitContentListener;
import app.node.DataChunk;
import app.node.MarkupNode;
import app.node.RawChunk;
import app.node.TextChunk;
import app.player.Players;
import app.subtitle.CueCollector;
import app.view.ContentBuilder;
import app.view.ContentReceivers;
import app.view.LegacyContentBuilder;
import app.view.ReceivedContent;
import app.walk.NodeCallback;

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
import androidx.fragment.app.OoO0oOo0Oo0oOo0o_2;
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
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.tornerix.android.tv.bean.Danmaku;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Sub;
import com.tornerix.android.tv.ui.activity.FileActivity;
import com.tornerix.android.tv.ui.fragment.ResultFragment;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.tools.shell.Global;

// Implements several callback interfaces by forwarding each call to `target`;
// where one method serves more than one use, `kind` picks the branch.
public final class CallbackHub implements EventListener.Factory, CommitContentListener,
        ListenerSet.IterationFinishedEvent, Action, DecoderOutputBuffer.Owner,
        DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, Observer,
        ObjectConstructor, GrantCallback, ActivityResultCallback, NodeCallback, ContextAction {

    public final int kind;
    public final Object target;

    public CallbackHub(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((OoO0oOo0Oo0oOo0o_2) target).oOoOoOoOoOoOoO0o();
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 14: SubtitleExtractor.oOoOoOoOoOoOoO0o((SubtitleExtractor) target, (CuesWithTiming) value); break;
            default: ((CueCollector) target).add((CuesWithTiming) value); break;
        }
    }

    @Override
    public void onChanged(Object value) {
        ((ResultFragment) target).showResult((Result) value);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        SimpleBasePlayer.oOoOoO0oOo0oO0O0((SimpleBasePlayer) target, (Player.Listener) listener, flags);
    }

    @Override
    public EventListener create(Call call) {
        return _UtilJvmKt.oOo0oOo0Oo0oO0Oo((EventListener) target, call);
    }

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
        FragmentedMp4Extractor.oOoOoOo0oOo0o0oO((FragmentedMp4Extractor) target, globalTimestampUs, sei);
    }

    public boolean onCommitContent(InputContent content, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // flag 1: the IME granted read access to the content URI
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentImpl) content.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) ((InputContentImpl) content.impl).getInputContentInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentImpl impl = (InputContentImpl) content.impl;
        ClipData data = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        // source 2: the content comes from the input method
        ContentBuilder builder;
        if (sdk >= 31) {
            builder = new ClipContentBuilder(data, 2);
        } else {
            LegacyContentBuilder legacy = new LegacyContentBuilder();
            builder = legacy;
            legacy.clip = data;
            legacy.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        ReceivedContent received = builder.build();
        if (ContentReceivers.performReceiveContent((AppCompatEditText) target, received) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.oOoOoOoOoOoOoO0o((RandomTrackSelection.Factory) target, definition);
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 17: return ConstructorConstructor.oOoOoO0oOo0oO0O0((Constructor) target);
            default: return ConstructorConstructor.oOoO0o0oOo0oO0Oo((Class) target);
        }
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public Object run(Context context) {
        return Global.oOoOoOoOoOoOoO0o((Global) target, context);
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] trackIndices) {
        return DefaultTrackSelector.oOo0oOo0Oo0oO0Oo((DefaultTrackSelector.Parameters) target, rendererIndex, group, trackIndices);
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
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
                        Players players = dialog.players;
                        Sub sub = Sub.from(UriUtil.getPath(data.getData()));
                        players.position = players.getPosition();
                        players.sub = sub;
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
    public void enter(MarkupNode node, int depth) {
        StringBuilder builder = (StringBuilder) target;
        if (node instanceof TextChunk) {
            builder.append(((TextChunk) node).getText());
        } else if (node instanceof DataChunk) {
            builder.append(((DataChunk) node).getText());
        } else if (node instanceof RawChunk) {
            builder.append(((RawChunk) node).getText());
        }
    }

    @Override
    public void exit(MarkupNode node, int depth) {}

    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        switch (kind) {
            case 7: ((Gav1Decoder) target).releaseOutputBuffer((VideoDecoderOutputBuffer) buffer); break;
            case 8: IamfDecoder.oOoOoOoOoOoOoO0o((IamfDecoder) target, (SimpleDecoderOutputBuffer) buffer); break;
            default: MpeghDecoder.oOoOoOoOoOoOoO0o((MpeghDecoder) target, (SimpleDecoderOutputBuffer) buffer); break;
        }
    }
}
