/*
 * Shows each entry of items as a padded TextView row. Subclasses override text for the label and
 * onClick for the click. Rows are bound from items by position, so a change to items shows only
 * after a notify call.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of text; the adapters of the settings' lists and the content rows build on it. */
public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Object> items = new ArrayList<>();

    /**
     * String.valueOf gives "null" for a null entry instead of throwing.
     */
    public String text(Object item) {
        return String.valueOf(item);
    }

    public void onClick(Object item) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(text(item));
        holder.itemView.setOnClickListener(v -> onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
