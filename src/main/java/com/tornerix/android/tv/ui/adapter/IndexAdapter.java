/*
 * Shows each element of a list as a text row inflated from adapter_text. The adapter and its host
 * are handed to each IndexHolder.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBinding;
import com.tornerix.android.tw.R;
import player.PlayerHost;

import java.util.List;

/** The rows of a player's items; a click plays the item on the host's player. */
public class IndexAdapter extends RecyclerView.Adapter<IndexHolder> {
    public final PlayerHost host;
    /**
     * Any element type; each row shows String.valueOf of it, so a null element reads "null".
     */
    public final List<?> items;

    public IndexAdapter(PlayerHost host, List<?> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public IndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_text, parent, false);
        // The same TextView is passed as both views of the pair. The text set on bind goes through
        // firstText.
        return new IndexHolder(this, new TextPairBinding(view, view, 0));
    }

    @Override
    public void onBindViewHolder(IndexHolder holder, int position) {
        holder.item.firstText.setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
