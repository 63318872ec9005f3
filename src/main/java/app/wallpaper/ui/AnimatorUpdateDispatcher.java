package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.oOoO0o0o0o0o0oOo_2;

import com.tornerix.android.tv.bean.Episode;

/**
 * Subclasses fill this holder's views from an Episode.
 */
public abstract class AnimatorUpdateDispatcher extends oOoO0o0o0o0o0oOo_2 {

    public AnimatorUpdateDispatcher(View itemView) {
        super(itemView);
    }

    public abstract void bindEpisode(Episode episode);
}
