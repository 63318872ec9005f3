/*
 * Binds a caller-owned list of tracks to rows inflated from adapter_text. Each row shows the
 * track's name and marks the selected track through the view's activated state. Click handling
 * lives in TrackHolder, which receives this adapter.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBinding;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tw.R;

import java.util.List;

/** The rows of a player's tracks; a click toggles the track (TrackHolder). */
public class TrackAdapter extends RecyclerView.Adapter<TrackHolder> {
    public final List<Track> items;
    public final Object host;

    public TrackAdapter(List<Track> items, Object host) {
        // The list is kept, not copied, so changes the caller makes show after a notify.
        this.items = items;
        this.host = host;
    }

    @Override
    public TrackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_text, parent, false);
        return new TrackHolder(this, new TextPairBinding(view, view, 1));
    }

    @Override
    public void onBindViewHolder(TrackHolder holder, int position) {
        Track track = items.get(position);
        holder.item.firstText.setText(track.name);
        // Only a rebind after a selection change updates the mark.
        holder.item.firstText.setActivated(track.isSelected());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
