/*
 * Gathers the views of the player screen into one holder that cannot change after it is built, and
 * its getRoot returns the plain View passed in as rootView. Views from several libraries sit side
 * by side: a Media3 PlayerView and an IjkVideoView for video, a DanmakuView, and a
 * SwipeRefreshLayout. Three further objects, overlayBinding, controlBinding and progressPanel, are
 * held by reference, so their views are reached through them rather than through fields here.
 * Which video view is shown or fed is left to callers; the class only keeps references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.textview.MaterialTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class PlayerBinding implements ViewBinding {
    /**
     * Typed as View rather than a layout class, so getRoot works whatever container sits at the
     * top of the layout.
     */
    public final View rootView;
    public final MaterialTextView clockText;
    public final MaterialTextView centerText;
    public final LinearLayout controlsLayout;
    /**
     * Held by reference like controlBinding and progressPanel; the views inside it are reached
     * through this object.
     */
    public final OverlayBinding overlayBinding;
    public final DanmakuView danmakuView;
    public final MaterialTextView errorText;
    public final PlayerControlBinding controlBinding;
    public final MaterialTextView hintText;
    public final RecyclerView danmakuList;
    /**
     * Both this Media3 view and ijkVideoView below are kept, and nothing here chooses between
     * them, so callers must apply their own player choice before using either.
     */
    public final PlayerView playerView;
    public final RecyclerView episodeList;
    public final IjkVideoView ijkVideoView;
    public final MaterialTextView lyricText;
    public final MaterialTextView moreText;
    public final MaterialTextView offsetText;
    public final ProgressLayout progressLayout;
    public final RecyclerView qualityList;
    public final MaterialTextView speedText;
    public final RecyclerView sidePanel;
    public final MaterialTextView statusText;
    public final ImageView coverImage;
    public final NestedScrollView scrollView;
    public final MaterialTextView timeText;
    public final View infoPanel;
    /**
     * The pull-to-refresh container; no refresh listener is attached here.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout frameLayout;
    public final ProgressPanelBinding progressPanel;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Takes 28 positional arguments and assigns each to the field of the same name. With so many
     * MaterialTextView and RecyclerView parameters in a row, a transposed pair compiles and
     * silently binds the wrong view.
     */
    public PlayerBinding(View rootView, MaterialTextView clockText,
            MaterialTextView centerText, LinearLayout controlsLayout,
            OverlayBinding overlayBinding, DanmakuView danmakuView,
            MaterialTextView errorText, PlayerControlBinding controlBinding,
            MaterialTextView hintText, RecyclerView danmakuList,
            PlayerView playerView, RecyclerView episodeList,
            IjkVideoView ijkVideoView, MaterialTextView lyricText,
            MaterialTextView moreText, MaterialTextView offsetText,
            ProgressLayout progressLayout, RecyclerView qualityList,
            MaterialTextView speedText, RecyclerView sidePanel,
            MaterialTextView statusText, ImageView coverImage,
            NestedScrollView scrollView, MaterialTextView timeText,
            View infoPanel, SwipeRefreshLayout refreshLayout,
            FrameLayout frameLayout, ProgressPanelBinding progressPanel) {
        this.rootView = rootView;
        this.clockText = clockText;
        this.centerText = centerText;
        this.controlsLayout = controlsLayout;
        this.overlayBinding = overlayBinding;
        this.danmakuView = danmakuView;
        this.errorText = errorText;
        this.controlBinding = controlBinding;
        this.hintText = hintText;
        this.danmakuList = danmakuList;
        this.playerView = playerView;
        this.episodeList = episodeList;
        this.ijkVideoView = ijkVideoView;
        this.lyricText = lyricText;
        this.moreText = moreText;
        this.offsetText = offsetText;
        this.progressLayout = progressLayout;
        this.qualityList = qualityList;
        this.speedText = speedText;
        this.sidePanel = sidePanel;
        this.statusText = statusText;
        this.coverImage = coverImage;
        this.scrollView = scrollView;
        this.timeText = timeText;
        this.infoPanel = infoPanel;
        this.refreshLayout = refreshLayout;
        this.frameLayout = frameLayout;
        this.progressPanel = progressPanel;
    }
}
