/*
 * Row holder for a track list. A click calls toggle() on the track at the clicked row and redraws
 * that row. It then passes the result of key(...).save() to the host's play item through
 * setTracks(). The host is refreshed only when the track is not adaptive.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBinding;
import com.tornerix.android.tv.bean.Track;
import dialog.PlayItem;
import player.TrackPlayer;

import java.util.Arrays;

public final class TrackHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TrackAdapter adapter;
    public final TextPairBinding item;

    public TrackHolder(TrackAdapter adapter, TextPairBinding item) {
        super(item.firstText);
        this.adapter = adapter;
        this.item = item;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Track track = adapter.items.get(getLayoutPosition()).toggle();
        adapter.notifyItemChanged(getLayoutPosition());
        // The cast requires the adapter's host to be a TrackPlayer, or the click throws
        // ClassCastException.
        TrackPlayer player = (TrackPlayer) adapter.host;
        PlayItem d = player.item;
        // When the play item has no key of its own, its defaultKey is used.
        String key = d.key == null ? d.defaultKey : d.key;
        d.setTracks(Arrays.asList(track.key(key).save()));
        if (!track.isAdaptive()) {
            player.refresh();
        }
    }
}
