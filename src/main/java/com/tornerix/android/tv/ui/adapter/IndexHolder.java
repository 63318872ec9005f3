/*
 * Row holder for a clickable index list, whose root view is the binding's firstText. A click
 * passes the item at the clicked row to the host's player through select(), then asks the host to
 * refresh.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextPairBinding;
import player.PlayerHost;

public final class IndexHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final IndexAdapter adapter;
    public final TextPairBinding item;

    public IndexHolder(IndexAdapter adapter, TextPairBinding item) {
        super(item.firstText);
        this.adapter = adapter;
        this.item = item;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The layout position indexes adapter.items, so that list must stay in step with the rows
        // shown.
        adapter.host.player.select(adapter.items.get(getLayoutPosition()));
        adapter.host.refresh();
    }
}
