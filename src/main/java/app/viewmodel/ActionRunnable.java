/*
 * Runs one of several deferred actions, chosen by the integer kind, against three untyped slots
 * (target, payload, extra) that the constructors store and run casts to the types each branch
 * expects. Some branches forward to library methods through LambdaCalls.call; others reload site
 * content, manage a view-model task, finish fragment effects, restart a download or parse video
 * info over HTTP. The kind and slots are final, so an instance runs the same branch every time run
 * is called. Callers must pair each kind with slot objects of the matching types, or the casts
 * throw ClassCastException.
 */
package app.viewmodel;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

import app.callback.VideoCallback;
import app.core.Durations;
import app.effects.EffectsInfo;
import app.error.TaskException;
import app.model.VideoInfo;
import app.net.HttpUtils;
import app.parser.ParserListener;
import app.parser.VideoException;
import app.parser.VideoParser;
import app.request.RequestOptions;
import app.support.LogHelper;
import app.upnp.SubscriptionHolder;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.ui.activity.VideoActivity;
import com.tornerix.android.tv.ui.fragment.SiteFragment;

import download.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jupnp.model.gena.GENASubscription;
import org.fourthline.cling.support.lastchange.EventedValue;

public final class ActionRunnable implements Runnable {
    /**
     * Branch selector for run: 0 to 12 pick the numbered cases, and any other value falls to the
     * default subscription-event branch.
     */
    public final int kind;

    /**
     * The slots are typed Object and their meaning depends on kind; for kind 12, target is the
     * VideoInfo, payload the VideoCallback and extra the header map.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Generic constructor: the caller must pair kind with slot values whose runtime types match
     * the casts in that kind's branch.
     */
    public ActionRunnable(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Video-parse constructor that fixes kind at 12 and stores info, callback and headers in
     * target, payload and extra; the parser argument is not stored.
     */
    public ActionRunnable(VideoParser parser, VideoInfo info, VideoCallback callback, Map headers) {
        this.kind = 12;
        this.target = info;
        this.payload = callback;
        this.extra = headers;
    }

    @Override
    public final void run() {
        // Arrow cases do not fall through, so exactly one branch runs per call.
        switch (kind) {

            case 5 -> {
                // Null is passed as the receiver, and the settable future, runnable and extra slot
                // go through as the call's arguments.
                LambdaCalls.call(Util.class, "lambda$postOrRunWithCompletion$0", null, (SettableFuture) this.target, (Runnable) this.payload, this.extra);
            }
            case 6 -> {
                LambdaCalls.call(AudioRendererEventListener.EventDispatcher.class, "lambda$inputFormatChanged$2", (AudioRendererEventListener.EventDispatcher) this.target, (Format) this.payload, (DecoderReuseEvaluation) this.extra);
            }
            case 7 -> {
                // The window index and media period id are read from the dispatcher, so the
                // listener receives the error tagged with the dispatcher's current period.
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.target;
                ((DrmSessionEventListener) this.payload).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, (Exception) this.extra);
            }
            case 8 -> {
                LambdaCalls.call(BasePreloadManager.class, "lambda$onPreloadError$4", (BasePreloadManager) this.target, (PreloadException) this.payload, (MediaSource) this.extra);
            }
            case 9 -> {
                Site site = (Site) this.payload;
                String key = (String) this.extra;
                SiteFragment fragment = (SiteFragment) this.target;
                try {
                    // The only difference between cases 9 and 10 is this false versus true flag;
                    // any Throwable from load is dropped, so the posting thread keeps running.
                    fragment.viewModel.load(site, key, false);
                } catch (Throwable e) {
                    // failures are ignored
                }
            }
            case 10 -> {
                Site site = (Site) this.payload;
                String key = (String) this.extra;
                VideoActivity activity = (VideoActivity) this.target;
                try {
                    activity.viewModel.load(site, key, true);
                } catch (Throwable e) {
                    // failures are ignored
                }
            }
            case 0 -> {
                SiteViewModel viewModel = (SiteViewModel) this.target;
                Callable task = (Callable) this.payload;
                MutableLiveData callback = (MutableLiveData) this.extra;
                try {
                    // cancel the previous task before submitting a new one
                    if (viewModel.future != null && !viewModel.future.isDone()) {
                        // cancel(true) may interrupt the old task's thread, so a slow earlier
                        // request cannot post its result after a newer one.
                        viewModel.future.cancel(true);
                    }
                    // Thread.interrupted both tests and clears this thread's interrupt flag, so a
                    // runnable that was itself cancelled skips submitting.
                    if (!Thread.interrupted()) {
                        App app = App.instance;
                        Future future = app.executor.submit(task);
                        // The new future is stored before waiting, so a later run can find and
                        // cancel it.
                        viewModel.future = future;
                        // Blocks for up to Durations.longDelay milliseconds; a timeout raises
                        // TimeoutException, which the catch below turns into an empty result.
                        callback.postValue((Result) future.get(Durations.longDelay, TimeUnit.MILLISECONDS));
                    }
                } catch (Throwable e) {
                    // Interrupts end the branch silently. Otherwise a TaskException wrapped by
                    // get's ExecutionException posts its message as an error result, and any other
                    // failure, including a timeout whose cause is null, posts Result.empty().
                    if (!(e instanceof InterruptedException) && !Thread.interrupted()) {
                        if (e.getCause() instanceof TaskException) {
                            callback.postValue(Result.error(e.getCause().getMessage()));
                        } else {
                            callback.postValue(Result.empty());
                        }
                        if (viewModel.debugEnabled) {
                            LogHelper.tag("Throwable").error(e, e.getMessage());
                        }
                        e.printStackTrace();
                    }
                }
            }
            case 1 -> {
                // The body reads the loader's private context and the config's protected
                // metadata loader, so the library's own lambda runs it.
                EmojiCompat.MetadataRepoLoader loader = (EmojiCompat.MetadataRepoLoader) this.target;
                EmojiCompat.MetadataRepoLoaderCallback requestCallback = (EmojiCompat.MetadataRepoLoaderCallback) this.payload;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                // The loader's runtime class is passed rather than a fixed class, with the loader
                // as receiver and the callback and executor as arguments.
                LambdaCalls.call(loader.getClass(), "lambda$load$0", loader, requestCallback, threadPoolExecutor);
            }
            case 2 -> {
                ArrayList operations = (ArrayList) this.target;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.payload;
                // The contains check means an operation already taken out of the list has no final
                // state applied.
                if (operations.contains(operation)) {
                    operations.remove(operation);
                    View view = operation.getFragment().getView();
                    SpecialEffectsController.Operation.State finalState = operation.getFinalState();
                    // applyState moves the fragment's view into the operation's final state.
                    finalState.applyState(view);
                }
            }
            case 3 -> {
                SpecialEffectsController controller = (SpecialEffectsController) this.target;
                EffectsInfo animationInfo = (EffectsInfo) this.extra;
                // The view transition on the container ends before the effect info is marked
                // complete, so completion is signalled only after the view is released.
                controller.getContainer().endViewTransition((View) this.payload);
                animationInfo.complete();
            }
            case 4 -> {
                SettableFuture resultFuture = (SettableFuture) this.payload;
                AsyncFunction function = (AsyncFunction) this.extra;
                // As in case 5, null is the receiver; the source future, result future and async
                // function are the arguments.
                LambdaCalls.call(Util.class, "lambda$transformFutureAsync$2", null, (ListenableFuture) this.target, resultFuture, function);
            }
            case 11 -> {
                DownloadTask task = (DownloadTask) this.target;
                // The shared downloader from App.instance is reused with the old task's url, file
                // name, path and options; payload supplies the header map, extra the string in the
                // fourth argument, and the last argument is false.
                DownloadTask downloader = DownloadTask.get(App.instance);
                String url = task.url;
                String fileName = task.fileName;
                String filePath = task.filePath;
                RequestOptions options = task.options;
                String value = (String) this.extra;
                downloader.download(url, fileName, (Map) this.payload, value, filePath, options, false);
            }
            case 12 -> {
                VideoCallback callback = (VideoCallback) this.payload;
                VideoInfo info = (VideoInfo) this.target;
                Exception error;
                // A null info is reported as a failure; if onFailed itself throws, that exception
                // is kept and onFailed is called once more at the end of the branch.
                if (info == null) {
                    try {
                        callback.onFailed(new VideoException("Video info is null"));
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                } else {
                    String url = info.url;
                    boolean noCover;
                    try {
                        boolean httpUrl = false;
                        // Only an exact http or https scheme passes; an empty url or any other
                        // scheme fails here before a connection is opened.
                        if (!TextUtils.isEmpty(url)) {
                            String scheme = Uri.parse(url).getScheme();
                            httpUrl = "http".equals(scheme) || "https".equals(scheme);
                        }
                        if (!httpUrl) {
                            callback.onFailed(new VideoException("Cannot parse the request resource's schema"));
                            return;
                        }
                        // The cover is fetched only when no local cover path exists yet.
                        noCover = TextUtils.isEmpty(info.coverPath);
                    } catch (Exception e) {
                        callback.onFailed(e);
                        return;
                    }
                    Map headers = (Map) this.extra;
                    try {
                        // download the cover image when none is set yet
                        if (noCover && !TextUtils.isEmpty(info.coverUrl)) {
                            HttpURLConnection coverConnection = HttpUtils.getConnection(info.coverUrl, headers, true);
                            int responseCode = coverConnection.getResponseCode();
                            // Both 200 and 206 count as success; any other code skips saving, but
                            // the connection is still disconnected below.
                            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                                InputStream inputStream = coverConnection.getInputStream();
                                // For example, a fileName of movie gives movie.jpg inside the
                                // configured cache directory.
                                File file = new File(HttpUtils.config.cacheDir, info.fileName + ".jpg");
                                FileOutputStream stream = null;
                                boolean saved = false;
                                try {
                                    stream = new FileOutputStream(file);
                                    byte[] bs = new byte[8192];
                                    int read;
                                    while ((read = inputStream.read(bs)) != -1) {
                                        stream.write(bs, 0, read);
                                    }
                                    // saved becomes true only after the whole stream is copied, so
                                    // coverPath is never set after an interrupted write.
                                    saved = true;
                                } catch (IOException ignored) {
                                    // a failed cover download does not stop parsing
                                } finally {
                                    HttpUtils.closeQuietly(inputStream);
                                    HttpUtils.closeQuietly(stream);
                                }
                                if (saved) {
                                    info.coverPath = file.getAbsolutePath();
                                }
                            }
                            HttpUtils.disconnect(coverConnection);
                        }
                        Log.i("video_downloader", "doParseVideoInfoTask url=" + url);
                        HttpURLConnection connection;
                        try {
                            // An exception or a null connection both report the same creation
                            // failure.
                            connection = HttpUtils.getConnection(url, headers, true);
                        } catch (Exception e) {
                            callback.onFailed(new VideoException("Create connection failed"));
                            return;
                        }
                        if (connection == null) {
                            callback.onFailed(new VideoException("Create connection failed"));
                            return;
                        }
                        // The connection's URL may differ from the requested url if redirects were
                        // followed; it is kept on the info as finalUrl.
                        String finalUrl = connection.getURL().toString();
                        if (TextUtils.isEmpty(finalUrl)) {
                            callback.onFailed(new VideoException("FinalUrl is null"));
                            HttpUtils.disconnect(connection);
                            return;
                        }
                        info.finalUrl = finalUrl;
                        String contentType = connection.getContentType();
                        // The response counts as an HLS playlist when finalUrl contains m3u8 or
                        // the content type names an mpegurl type. For example, a URL ending in
                        // .mp4 served as video/mp4 takes the length branch, while one served as
                        // application/x-mpegurl goes to parseM3u8.
                        if (!finalUrl.contains("m3u8") && (TextUtils.isEmpty(contentType)
                                || !contentType.contains("application/vnd.apple.mpegurl")
                                && !contentType.contains("application/x-mpegurl")
                                && !contentType.contains("vnd.apple.mpegurl")
                                && !contentType.contains("application/vnd.apple.mpegurl"))) {
                            long length = VideoParser.getContentLength(info, headers, connection, false);
                            // A length of -1 means the size could not be fetched and is reported
                            // as a failure.
                            if (length == -1L) {
                                callback.onFailed(new VideoException("File Length Cannot be fetched"));
                                HttpUtils.disconnect(connection);
                                return;
                            }
                            info.totalLength = length;
                            HttpUtils.disconnect(connection);
                            ((ParserListener) callback.listener).onSuccess(info, (Map) callback.headers);
                            return;
                        }
                        info.videoType = "m3u8";
                        HttpUtils.disconnect(connection);
                        // The connection is closed before parseM3u8, which gets the same headers
                        // and reports through the callback.
                        VideoParser.parseM3u8(info, headers, callback);
                        return;
                    } catch (Exception e) {
                        // Any exception from the cover download, connection setup or parsing ends
                        // in the single onFailed call below.
                        error = e;
                    }
                }
                callback.onFailed(error);
            }
            default -> {
                ((SubscriptionHolder) target).listener.onEvent(((GENASubscription) payload).getSubscriptionId(), (EventedValue) extra);
            }
        }
    }
}
