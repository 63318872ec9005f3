/*
 * Base RecyclerView holder whose subclasses fill their item view from one Episode in bindEpisode.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Episode;

public abstract class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public EpisodeViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindEpisode(Episode episode);
}
