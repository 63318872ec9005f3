// Stand-in for ijkplayer's IjkVideoView, which no registry here serves: a plain frame that holds
// the subtitle view the app styles; it plays nothing.
package tv.danmaku.ijk.media.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.ui.SubtitleView;

public class IjkVideoView extends FrameLayout {
    public final SubtitleView subtitleView;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new SubtitleView(context);
        addView(subtitleView);
    }
}
