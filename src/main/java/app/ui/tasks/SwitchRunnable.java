/*
 * Runs one of many small actions picked by an integer type, and casts the single target object to
 * the class that branch expects. The type and the target must match, or the cast fails at run time
 * with ClassCastException. Most branches refresh a view, restore a list selection or update a
 * dialog. Other branches format the cache size, store a preference and start the live screen, move
 * a floating view into a dialog, or finish a download once all its ranges are done. The
 * one-argument constructor sets type 5, which only invokes a Kotlin lambda.
 */
package app.ui.tasks;

import android.app.Dialog;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Danmaku;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.tornerix.android.tv.ui.fragment.ContentFragment;
import com.github.catvod.crawler.Spider;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.Slider;
import com.jeffmony.m3u8library.VideoProcessManager;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.wallpaper.ui.WallpaperActivity;
import app.config.Configs;
import app.config.LiveConfig;
import app.config.SourceConfig;
import app.media.Holder;
import download.DownloadTask;
import app.download.RangeTask;
import app.floating.FloatTask;
import app.floating.FloatView;
import app.path.Paths;
import prefs.Prefs;
import app.sheet.SettleRunnable;
import app.sheet.SheetFragment;
import app.speed.ChoiceDialog;
import app.speed.DanmakuDialog;
import app.speed.DialogLauncher;
import app.speed.OptionDialog;
import app.speed.PlayerDialog;
import app.speed.SpeedDialog;
import app.speed.TrackDialog;
import tasks.ActionTask;
import app.ui.binding.BindingHolder;
import app.ui.binding.CustomRecyclerPairBinding;
import app.ui.binding.TaskHolder;
import app.ui.tab.TabDialog;
import app.ui.wrap.DialogTask;
import app.util.ClockCallback;
import app.live.FileUtil;
import app.live.SpeedRefreshTask;

public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch in run; each value fixes the class that target must have.
     */
    public final int type;
    public final Object target;

    public SwitchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public SwitchRunnable(Function0 function) {
        this(5, function);
    }

    @Override
    public final void run() {
        switch (type) {
            // Rebinds every item from position 0 through getItemCount()-1 without changing the
            // item count.
            case 0:
                ((RecyclerView.Adapter) target).notifyItemRangeChanged(0, ((RecyclerView.Adapter) target).getItemCount());
                break;
            case 1:
                // Clock tick: the holder reuses one Date, sets it to now, calls the optional
                // listener, then writes the formatted time into each non-null TextView.
                BindingHolder holder = ((SpeedRefreshTask) target).host;
                Date date = (Date) holder.main;
                // Exceptions from the casts or the formatting are caught and dropped, so a failed
                // tick leaves the views as they were and nothing reaches the caller.
                try {
                    date.setTime(System.currentTimeMillis());
                    ClockCallback callback = (ClockCallback) holder.listener;
                    if (callback != null) {
                        callback.onTick();
                    }
                    for (TextView textView : (List<TextView>) holder.views) {
                        if (textView != null) {
                            textView.setText(((SimpleDateFormat) holder.format).format(date));
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2:
                long size = FileUtil.getSize(Paths.cache());
                String str;
                // Sizes of zero or less skip the logarithm, which would be undefined or negative
                // for them.
                if (size <= 0) {
                    str = "0 KB";
                } else {
                    String[] units = {"bytes", "KB", "MB", "GB", "TB"};
                    // digitGroups is the whole part of log base 1024 of size; for 1536 bytes it is
                    // about 1.06, so 1536/1024 gives "1.5 KB".
                    int digitGroups = (int) (Math.log10((double) size) / Math.log10(1024.0d));
                    str = new DecimalFormat("#,##0.#").format(((double) size) / Math.pow(1024.0d, (double) digitGroups)) + " " + units[digitGroups];
                }
                String finalStr = str;
                App.post(new ActionTask((ContentFragment) target, finalStr, 20));
                break;
            case 3:
                VideoProcessManager.setListener((IVideoTransformListener) target);
                break;
            case 4:
                // false is stored under "boot_live" before LiveActivity starts from the
                // application instance.
                Prefs.put(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.instance);
                break;
            case 5:
                ((Function0) target).invoke();
                break;
            case 6:
                DialogLauncher launcher = (DialogLauncher) target;
                DialogFragment speedDialog = new SpeedDialog();
                WallpaperActivity baseActivity = launcher.activity;
                // The dialog is created before this check, but it is shown only when no attached
                // fragment is a SheetFragment; the return leaves run at once.
                Iterator it = baseActivity.getSupportFragmentManager().getFragments().iterator();
                while (it.hasNext()) {
                    // 已有 SheetFragment 时不再显示对话框
                    if (((Fragment) it.next()) instanceof SheetFragment) {
                        return;
                    }
                }
                speedDialog.show(baseActivity.getSupportFragmentManager(), null);
                break;
            case 7:
                DanmakuDialog danmakuDialog = (DanmakuDialog) target;
                CustomRecyclerView recyclerView = danmakuDialog.binding.list1;
                int position = 0;
                // Finds the first selected danmaku; if none is selected or the list is empty,
                // position stays 0.
                for (int i = 0; i < ((ArrayList) danmakuDialog.adapter.items).size(); i++) {
                    if (((Danmaku) ((ArrayList) danmakuDialog.adapter.items).get(i)).isSelected()) {
                        position = i;
                        break;
                    }
                }
                recyclerView.setSelection(position);
                break;
            case 8:
                CustomRecyclerPairBinding listBinding = (CustomRecyclerPairBinding)
                        (((TabDialog) target).binding);
                LiveConfig liveConfig = Configs.live;
                // When the current item is not in the list, indexOf gives -1 and that value goes
                // to setSelection as is.
                listBinding.list1.setSelection(
                        liveConfig.getItems().indexOf(
                                liveConfig.getCurrent()));
                break;
            case 9:
                ChoiceDialog choiceDialog = (ChoiceDialog) target;
                // Restores the list to the position the adapter has stored.
                choiceDialog.binding.list1.setSelection(choiceDialog.adapter.position);
                break;
            case 10:
                CustomRecyclerView sourceList = (CustomRecyclerView) ((BindingHolder)
                        (((TaskHolder) target).holder)).main;
                SourceConfig sourceConfig = Configs.source;
                // Works like type 8 but for the source config, and reaches the list through the
                // TaskHolder's BindingHolder.
                sourceList.setSelection(sourceConfig.getItems().indexOf(sourceConfig.getCurrent()));
                break;
            case 11:
                ((OptionDialog) ((DialogTask) target).dialog).update();
                break;
            case 12:
                TrackDialog trackDialog = (TrackDialog) target;
                CustomRecyclerView trackList = (CustomRecyclerView) trackDialog.binding.list1;
                int selected = 0;
                // Works like type 7 but for tracks: the first selected track wins, with 0 as the
                // default.
                for (int i = 0; i < ((ArrayList) trackDialog.adapter.items).size(); i++) {
                    if (((Track) ((ArrayList) trackDialog.adapter.items).get(i)).isSelected()) {
                        selected = i;
                        break;
                    }
                }
                trackList.setSelection(selected);
                break;
            case 13:
                ((PlayerDialog) ((DialogTask) target).dialog).update();
                // The progress indicator is dismissed only after the player dialog has updated.
                android.support.v4.media.session.Notify.dismissProgress();
                break;
            case 14:
                ((Spider) target).destroy();
                break;
            case 15:
                Slider slider = (Slider) target;
                slider.invalidate();
                break;
            case 16:
                ((CustomSeekView) target).update();
                break;
            case 17:
                FloatView floatView = ((FloatTask) target).view;
                // The floating view moves into a dialog only once; an existing dialogHolder, or no
                // current activity, skips the whole branch.
                if (floatView.dialogHolder == null && App.instance.currentActivity != null) {
                    // A View can have only one parent, so the view is taken out of any current
                    // parent before the Holder wraps it.
                    if (floatView.getParent() != null) {
                        ((ViewGroup) floatView.getParent()).removeView(floatView);
                    }
                    Holder builder =
                            new Holder(floatView, 24);
                    Dialog dialog = (Dialog) builder.value;
                    // A dim amount of zero keeps the content behind the dialog undimmed.
                    dialog.getWindow().setDimAmount(0.0F);
                    dialog.show();
                    // Storing the holder makes later runs skip this branch, and the view's pending
                    // runnable is removed from App.
                    floatView.dialogHolder = builder;
                    App.removeCallbacks(floatView.runnable);
                }
                break;
            case 18:
                SettleRunnable settleRunnable = (SettleRunnable) target;
                // The posted flag is cleared, and then the side sheet moves to the state saved in
                // targetState.
                settleRunnable.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                sideSheetBehavior.setState(settleRunnable.targetState);
                break;
            case 19:
                RangeTask rangeTask = (RangeTask) target;
                TaskHolder taskHolder = rangeTask.holder;
                int rangeIndex = rangeTask.index;
                String rangeText = String.valueOf(rangeTask.range);
                HashMap completeMap = (HashMap) taskHolder.completeMap;
                Log.i("video_downloader",
                        "onRangeCompleted Range=" + rangeText + ", completeMap size=" + completeMap.size());
                // The range is marked done before the scan. For example, with ranges 0 and 1 both
                // FALSE, finishing 0 still leaves 1 false and returns, and only finishing 1 as
                // well reaches onComplete.
                completeMap.put(rangeIndex, Boolean.TRUE);
                // 所有分段完成后才结束任务
                for (Boolean b : (Collection<Boolean>) completeMap.values()) {
                    boolean booleanValue = b;
                    Log.i("video_downloader", "onRangeCompleted tag = " + booleanValue);
                    if (!booleanValue) {
                        return;
                    }
                }
                // The map holds at least the entry just put, so this point is reached only when
                // every tracked range is TRUE.
                DownloadTask downloadTask = (DownloadTask) taskHolder.task;
                Log.i("video_downloader", "TotalSize=" + downloadTask.totalSize);
                downloadTask.onComplete();
                break;
            // Every other type, negative ones included, asks the carousel layout manager for a new
            // layout.
            default:
                ((CarouselLayoutManager) target).requestLayout();
                break;
        }
    }
}
