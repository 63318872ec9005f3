/*
 * Dispatches one deferred action per run() call, chosen by the integer kind given at construction
 * and applied to the single target object, which each branch casts to the type it expects. Kind 0
 * advances every registered spring animation by one frame and reposts itself to the Choreographer
 * while any remain, so it keeps a frame loop going across runs. Kind 15 recreates an activity,
 * with a relaunch path through reflection on older platform levels. Kind 16 loads emoji font
 * metadata and reports to a callback under a shared lock. The remaining kinds are one-step calls
 * on views, media sources, queues and fragments, and any kind outside 0 to 28 falls to the default
 * branch.
 */
package app.tasks;

import common.PairTaskRunner;
import common.ScanSession;

import scan.ScanTasks;

import input.DropdownIconDelegate;
import input.EndIconDelegate;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import androidx.activity.FullyDrawnReporter;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.FontRequestLoader;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.LambdaCalls;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

import com.tornerix.android.tv.App;
import app.camera.CameraHost;
import app.camera.FocusCallback;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.activity.DownloadActivity;
import com.tornerix.android.tv.ui.activity.HomeActivity;
import com.tornerix.android.tv.ui.adapter.ContentAdapter;
import com.tornerix.android.tv.ui.fragment.DetailFragment;
import com.tornerix.android.tv.ui.fragment.HintFragment;
import com.tornerix.android.tv.ui.fragment.SettingFragment;
import com.tornerix.quickjs.crawler.Spider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.BarcodeView;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import animation.CallbackDispatcher;
import org.greenrobot.eventbus.EventBus;
import callback.FragmentTask;
import download.DownloadQueue;
import encoder.EncoderMessage;
import encoder.EncoderSession;
import event.MessageEvent;
import holder.ValueHolder;
import processing.EncoderProcessor;
import stream.StreamReader;
import ui.MenuActivity;
import worker.BackgroundJob;

// Runs one of several small deferred tasks, picked by kind.
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case and anything else reaches
     * the default branch, which casts the target to HomeActivity.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; it must be of the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing checks here that kind and target agree, so a mismatch
     * only shows when run() casts.
     */
    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        // Each case reads only the target and static state and ends in break, except kind 16,
        // which returns early when its loader has no callback.
        switch (kind) {
            case 0:
                // Reaches the animation handler through the target's dispatcher; the frame time
                // taken next is the timestamp every animation in this pass is stepped to.
                CallbackDispatcher dispatcher =
                        ((AnimationHandler) target).callbackDispatcher;
                long frameTime = SystemClock.uptimeMillis();
                AnimationHandler handler =
                        (AnimationHandler) dispatcher.handler;
                {
                    long currentTime = SystemClock.uptimeMillis();

                    // The size is read on each pass, and finished animations are set to null
                    // rather than removed, so indices stay valid while looping and null slots are
                    // skipped.
                    for (int i = 0; i < handler.animationCallbacks.size(); i++) {
                        SpringAnimation animation =
                                (SpringAnimation) handler.animationCallbacks.get(i);
                        if (animation == null) {
                            continue;
                        }

                        {
                            // A delayed animation stays untouched until the current time passes
                            // its recorded start; then its entry is dropped and it steps in this
                            // same frame.
                            Long startTime =
                                    (Long) handler.delayedStartTimes.get(animation);
                            if (startTime != null) {
                                if (startTime < currentTime) {
                                    // Animation start delay elapsed.
                                    handler.delayedStartTimes
                                            .remove(animation);
                                } else {
                                    continue; // Still waiting.
                                }
                            }
                        }

                        long playTime = animation.lastFrameTime;
                        final boolean finished;
                        // A last frame time of zero marks the first frame: the time is recorded
                        // and the current value applied without stepping the spring.
                        if (playTime == 0) {
                            animation.lastFrameTime = frameTime;
                            animation.setPropertyValue(
                                    animation.value);
                            finished = false;
                        } else {
                            animation.lastFrameTime = frameTime;
                            float durationScale =
                                    SpringAnimation.getAnimationHandler().durationScale;
                            long deltaT;
                            // With a duration scale of zero the step becomes Integer.MAX_VALUE
                            // milliseconds, which lets the spring settle at once; otherwise
                            // elapsed time is divided by the scale, e.g. 32 ms at scale 0.5 gives
                            // a 64 ms step.
                            if (durationScale == 0) {
                                deltaT = Integer.MAX_VALUE;
                            } else {
                                deltaT =
                                        (long) ((frameTime - playTime) / durationScale);
                            }

                            // An end request jumps straight to the final position, first adopting
                            // any pending position, and finishes with zero velocity.
                            if (animation.endRequested) {
                                float pendingPosition = animation.pendingPosition;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.spring.finalPosition = pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                }
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0F;
                                animation.endRequested = false;
                                finished = true;
                            } else {
                                // A pending final position splits the step in two: with a 64 ms
                                // step the spring runs 32 ms toward the old target, switches to
                                // the pending one, then runs the other 32 ms from the reached
                                // state.
                                if (animation.pendingPosition != Float.MAX_VALUE) {
                                    SpringForce spring = animation.spring;
                                    long halfDeltaT = deltaT / 2L;
                                    MassState massState = spring.updateValues(animation.value,
                                            animation.velocity, halfDeltaT);
                                    spring.finalPosition = animation.pendingPosition;
                                    animation.pendingPosition = Float.MAX_VALUE;
                                    massState = spring.updateValues(massState.value,
                                            massState.velocity, halfDeltaT);
                                    animation.value = massState.value;
                                    animation.velocity = massState.velocity;
                                } else {
                                    MassState massState = animation.spring.updateValues(animation.value,
                                            animation.velocity, deltaT);
                                    animation.value = massState.value;
                                    animation.velocity = massState.velocity;
                                }
                                // Clamps the value to the finite float range before the rest test,
                                // so infinity never reaches the property or the threshold
                                // comparison.
                                float value = animation.value = Math.min(animation.value =
                                        Math.max(animation.value, -Float.MAX_VALUE), Float.MAX_VALUE);
                                SpringForce spring = animation.spring;
                                // Rest needs both speed and distance from the final position below
                                // their thresholds; either one above keeps the animation running.
                                if (Math.abs(animation.velocity) < spring.velocityThreshold
                                        && Math.abs(value - (float) spring.finalPosition)
                                        < spring.valueThreshold) {
                                    // At rest: snap to the final position.
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0F;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // The value is clamped again and applied on every non-first frame,
                            // including the frame that finishes.
                            animation.setPropertyValue(animation.value =
                                    Math.max(animation.value =
                                            Math.min(animation.value,
                                                    Float.MAX_VALUE), -Float.MAX_VALUE));
                        }

                        // A finished animation is stopped and its slot in the handler's list is
                        // nulled, not removed, so the loop's indices hold; listDirty marks the
                        // list for compaction after the loop.
                        if (finished) {
                            animation.running = false;
                            AnimationHandler animationHandler =
                                    SpringAnimation.getAnimationHandler();
                            animationHandler.delayedStartTimes.remove(animation);
                            ArrayList animations =
                                    animationHandler.animationCallbacks;
                            int removedPos = animations.indexOf(animation);
                            if (removedPos >= 0) {
                                animations.set(removedPos, null);
                                animationHandler.listDirty = true;
                            }
                            // Resetting the frame time to zero makes the next start take the
                            // first-frame path again.
                            animation.lastFrameTime = 0;
                            animation.startValueIsSet = false;
                            for (int u = 0; u < animation.endListeners.size(); u++) {
                                if (animation.endListeners.get(u) != null) {
                                    // End listeners are not supported here.
                                    throw new ClassCastException();
                                }
                            }
                            // Walks backwards so removing a null entry does not shift entries not
                            // yet checked.
                            for (int u = animation.endListeners.size() - 1; u >= 0; u--) {
                                if (animation.endListeners.get(u) == null) {
                                    animation.endListeners.remove(u);
                                }
                            }
                        }
                    }

                    // Compaction runs once after all animations have stepped, removing the nulled
                    // slots from the back of the list.
                    if (handler.listDirty) {
                        for (int i = handler.animationCallbacks.size() - 1; i >= 0; i--) {
                            if (handler.animationCallbacks.get(i) == null) {
                                handler.animationCallbacks.remove(i);
                            }
                        }
                        // Only on API 33 and above, and only when no animations remain, is the
                        // duration scale listener unregistered and its holder cleared.
                        if (handler.animationCallbacks.size() == 0
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // No animations left: stop listening for duration scale changes.
                            ValueHolder listenerHolder = handler.durationScaleListener;
                            ValueAnimator.unregisterDurationScaleChangeListener(
                                    (DurationScaleListener) listenerHolder.value);
                            listenerHolder.value = null;
                        }
                        handler.listDirty = false;
                    }

                    // Posting a new kind 0 task for the next frame keeps the loop alive; once the
                    // list is empty nothing is posted and the loop stops until something schedules
                    // it again.
                    if (handler.animationCallbacks.size() > 0) {
                        ValueHolder provider =
                                handler.scheduler;
                        ((Choreographer) provider.value).postFrameCallback(new FrameTask(0, handler.frameRunnable));
                    }
                }
                break;
            case 1:
                // Passes the session's barcode view to ScanTasks.refresh.
                ScanTasks.refresh((BarcodeView)(((ScanSession)target).barcodeView));
                break;
            case 2:
                ((MaterialButton) target).requestLayout();
                break;
            case 3:
                ((EndIconDelegate) target).updateIcon(true);
                break;
            case 4:
                // Reads whether the dropdown popup is showing and stores that one reading both as
                // the icon's checked state and in the delegate's flag, so the two agree.
                DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                final boolean popupShowing = delegate.dropdown.isPopupShowing();
                delegate.setIconChecked(popupShowing);
                delegate.popupShowing = popupShowing;
                break;
            case 5:
                ((TextInputLayout) target).getEditText().requestLayout();
                break;
            case 6:
                // Hands the byte stream to StreamReader.read; the result is not kept.
                StreamReader.read((ByteArrayInputStream) target);
                break;
            case 7:
                BackgroundJob job = (BackgroundJob) target;
                job.execute();
                break;
            case 8:
                // Lowers the priority of the thread that runs this task before running the target,
                // and the lower priority stays on that thread afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                Runnable task = (Runnable) target;
                task.run();
                break;
            case 9:
                // Marks the focus callback's owner as not running before asking it to move on with
                // next().
                CameraHost queue = ((FocusCallback) target).owner;
                queue.running = false;
                queue.next();
                break;
            case 10:
                // The processor may be null; it is stopped only when present, and the session is
                // finished in either case.
                final EncoderProcessor processor = ((EncoderSession) target).processor;
                if (processor != null) {
                    processor.stop();
                }
                ((EncoderSession) target).finish();
                break;
            case 11:
                String message = ((EncoderMessage) target).message;
                // Wraps the message in a MessageEvent with the fixed arguments 5 and 0 and posts
                // it on the default EventBus.
                EventBus.getDefault().post(new MessageEvent(message, 5, 0));
                break;
            case 12:
                ((MenuActivity) target).invalidateOptionsMenu();
                break;
            case 13:
                androidx.activity.FullyDrawnExecutor executor =
                        (androidx.activity.FullyDrawnExecutor) target;
                // The held runnable runs at most once, since it is cleared after running; a later
                // run with no runnable does nothing.
                Runnable runnable = executor.target;
                if (runnable != null) {
                    runnable.run();
                    executor.target = null;
                }
                break;
            case 14:
                FullyDrawnReporter reporter =
                        (FullyDrawnReporter) target;
                // Calls the reporter's named method through LambdaCalls, with null and the
                // reporter as arguments.
                LambdaCalls.call(FullyDrawnReporter.class, "reportRunnable$lambda$2", null, reporter);
                break;
            case 15:
                Activity activity = (Activity) target;

                // A finishing activity is left alone; on API 28 and above a plain recreate() is
                // used.
                if (!activity.isFinishing()) {
                    final int currentApiVersion = Build.VERSION.SDK_INT;
                    if (currentApiVersion >= 28) {
                        activity.recreate();
                    } else {
                        // On API 26 and 27 the relaunch path needs the reflected relaunch method;
                        // on every level below 28 it also needs one of the two stop methods, or
                        // the code falls through to recreate().
                        final boolean needsRelaunchCall = currentApiVersion == 26
                                || currentApiVersion == 27;
                        final Method relaunchMethod = androidx.core.app.RecreateReflection.requestRelaunchActivityMethod;
                        boolean relaunched = false;
                        if ((!needsRelaunchCall || relaunchMethod != null)
                                && (androidx.core.app.RecreateReflection.performStopActivity3ParamsMethod != null
                                || androidx.core.app.RecreateReflection.performStopActivity2ParamsMethod != null)) {
                            try {
                                // The path proceeds only when the activity's token and main thread
                                // object can both be read by reflection; if either is null,
                                // relaunched stays false and recreate() runs.
                                final Object token = androidx.core.app.RecreateReflection.tokenField.get(activity);
                                if (token != null) {
                                    final Object mainThread = androidx.core.app.RecreateReflection.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        androidx.core.app.RecreateWatcher callbacks = new androidx.core.app.RecreateWatcher(activity);
                                        // The lifecycle watcher is registered before relaunch, and
                                        // a kind 4 PairTaskRunner with the watcher and token is
                                        // posted to the main handler ahead of it.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler mainHandler = androidx.core.app.RecreateReflection.mainHandler;
                                        mainHandler.post(new PairTaskRunner(callbacks, token, 4));
                                        boolean supportsLifecycle = currentApiVersion == 26 || currentApiVersion == 27;
                                        try {
                                            // API 26 and 27 relaunch through the reflected method
                                            // with these fixed arguments; lower levels call
                                            // recreate() inside the same guarded block.
                                            if (supportsLifecycle) {
                                                relaunchMethod.invoke(mainThread, token, null, null, 0,
                                                        Boolean.FALSE, null, null, Boolean.FALSE,
                                                        Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so the kind 5 PairTaskRunner with
                                            // the application and watcher runs even if the
                                            // relaunch call throws.
                                            mainHandler.post(new PairTaskRunner(application, callbacks, 5));
                                        }
                                        relaunched = true;
                                    }
                                }
                            } catch (Throwable t) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        // Any throw in the reflected path leaves relaunched false, so the activity
                        // is still recreated here.
                        if (!relaunched) {
                            activity.recreate();
                        }
                    }
                }
                break;
            case 16:
                FontRequestLoader fontLoader =
                        (FontRequestLoader) target;
                // With no callback registered the task returns at once without fetching anything.
                synchronized (fontLoader.lock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo result =
                            fontLoader.retrieveFontInfo();
                    int resultCode = result.getResultCode();
                    if (resultCode == 2) {
                        // A pending result only takes the lock.
                        synchronized (fontLoader.lock) {
                        }
                    }
                    // Any result code other than zero, including 2, throws here and is reported
                    // through onFailed in the outer catch.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    MetadataRepo metadata;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoader.context;
                        FontInfo[] fonts = {result};
                        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);

                        // Both a mapped font file and a typeface are needed to build the metadata;
                        // if either is null the outer catch reports the failure.
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(fontLoader.context, null, result.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        // Trace sections nest: the inner one closes in its own finally and the
                        // outer one in the enclosing finally, so both close even when creation
                        // throws.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = MetadataRepo.create(typeface, buffer);
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The callback is read again under the lock, so only one present at delivery
                    // time is told, and cleanUp() runs after success as well as after failure.
                    synchronized (fontLoader.lock) {
                        MetadataRepoLoaderCallback loaderCallback =
                                fontLoader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onLoaded(metadata);
                        }
                    }

                    fontLoader.cleanUp();
                } catch (Throwable throwable) {
                    synchronized (fontLoader.lock) {
                        MetadataRepoLoaderCallback loaderCallback =
                                fontLoader.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onFailed(throwable);
                        }
                    }
                    fontLoader.cleanUp();
                }
                break;
            case 17:
                // Calls the fragment's named method through LambdaCalls with the fragment as
                // argument.
                Fragment restore = (Fragment) target;
                // The view's saved state is restored once, then dropped.
                LambdaCalls.call(Fragment.class, "lambda$performCreateView$0", restore);
                break;
            case 18:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
                // ON_PAUSE when no activity is resumed, then ON_STOP when none is started.
                LambdaCalls.call(ProcessLifecycleOwner.class, "delayedPauseRunnable$lambda$0", null, owner);
                break;
            case 19:
                DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) target;
                // Calls the collector's releaseInternal method through LambdaCalls.
                LambdaCalls.call(DefaultAnalyticsCollector.class, "releaseInternal", defaultAnalyticsCollector);
                break;
            case 20:
                SsMediaSource ssMediaSource = (SsMediaSource) target;
                // Calls the source's startLoadingManifest method through LambdaCalls.
                LambdaCalls.call(SsMediaSource.class, "startLoadingManifest", ssMediaSource);
                break;
            case 21:
                AdsMediaSource adsMediaSource = (AdsMediaSource) target;
                // Calls the source's maybeUpdateSourceInfo method through LambdaCalls.
                LambdaCalls.call(AdsMediaSource.class, "maybeUpdateSourceInfo", adsMediaSource);
                break;
            case 22:
                // Passes the target list to History.sync.
                History.sync((List) target);
                break;
            case 23:
                ContentAdapter adapter = (ContentAdapter) target;
                // The changing flag is cleared before the notify call, and every item from
                // position 0 to the item count is reported changed.
                adapter.changing = false;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                break;
            case 24:
                FragmentTask fragmentTask = (FragmentTask) target;
                DetailFragment fragment = (DetailFragment) fragmentTask.fragment;
                // Shows the notice from the detail fragment held by the fragment task.
                android.support.v4.media.session.Notify.show(fragment.getNotice());
                break;
            case 25:
                ((SettingFragment) target).binding.abi.setText("mobile-arm64_v8a");
                break;
            case 26:
                HintFragment hintFragment = (HintFragment) target;
                // The next rotation is posted 10 seconds ahead before any hint is shown, so it is
                // rescheduled even when the hint list is empty.
                App.post(hintFragment.rotateHint, TimeUnit.SECONDS.toMillis(10));
                if (!hintFragment.hints.isEmpty()) {
                    // Picks a uniformly random index in [0, size) with a SecureRandom, e.g. 0, 1
                    // or 2 for three hints.
                    hintFragment.binding.hint.setText((CharSequence) hintFragment.hints.get(new SecureRandom().nextInt(hintFragment.hints.size())));
                }
                break;
            case 27:
                Spider spider = (Spider) target;
                // Passes the spider to the static Spider.release.
                Spider.release(spider);
                break;
            case 28:
                DownloadActivity downloadActivity = (DownloadActivity) target;
                // The queue's callback is set and the activity added as a listener before message
                // 100 is sent, so handling that message finds both in place.
                DownloadQueue.get().callback = downloadActivity.callback;
                DownloadQueue downloadQueue = DownloadQueue.get();
                downloadQueue.listeners.add(downloadActivity);
                downloadQueue.handler.obtainMessage(100).sendToTarget();
                break;
            default:
                ((HomeActivity) target).exitPending = false;
                break;
        }
    }
}
