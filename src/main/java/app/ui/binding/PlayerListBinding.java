/*
 * Holds the views of a screen built around a FrameLayout root: three RecyclerViews, a Media3
 * PlayerView, an IjkVideoView and a footer layout. It also holds nested objects for the bottom
 * bar, the header controls and the detail section. getRoot returns rootFrame, and each nested
 * holder keeps its own root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class PlayerListBinding implements ViewBinding {
    public final FrameLayout rootFrame;
    public final RecyclerView mainList;
    public final BottomBarBinding controlsBinding;
    public final PlayerControlBinding headerBinding;
    public final RecyclerView secondList;
    public final PlayerView videoView;
    public final RecyclerView thirdList;
    public final IjkVideoView miniPlayer;
    public final LinearLayout footerLayout;
    public final FrameLayout overlayFrame;
    /**
     * A DetailBinding can have either layout shape, so check its type field before casting its
     * root or any of its View-typed fields.
     */
    public final DetailBinding detailBinding;

    @Override
    public final View getRoot() { return rootFrame; }

    /**
     * Stores each argument one to one in signature order; no view is created or checked here.
     */
    public PlayerListBinding(FrameLayout rootFrame, RecyclerView mainList,
            BottomBarBinding controlsBinding, PlayerControlBinding headerBinding,
            RecyclerView secondList, PlayerView videoView,
            RecyclerView thirdList, IjkVideoView miniPlayer,
            LinearLayout footerLayout, FrameLayout overlayFrame,
            DetailBinding detailBinding) {

        this.rootFrame = rootFrame;
        this.mainList = mainList;
        this.controlsBinding = controlsBinding;
        this.headerBinding = headerBinding;
        this.secondList = secondList;
        this.videoView = videoView;
        this.thirdList = thirdList;
        this.miniPlayer = miniPlayer;
        this.footerLayout = footerLayout;
        this.overlayFrame = overlayFrame;
        this.detailBinding = detailBinding;
    }
}
