/*
 * Lists the configured live sources in the picker dialog and marks the current one activated. A
 * click passes the source to the dialog's tabLayout as a DialogCallback through setLive, then
 * dismisses the dialog.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tw.R;

import java.util.List;

import app.config.Configs;
import app.ui.callback.DialogCallback;
import app.ui.tab.TabDialog;

/** The live sources of the source picker; a click switches to the source and closes the picker. */
public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final TabDialog dialog;
    public final List<Live> items;

    public LiveAdapter(TabDialog dialog) {
        this.dialog = dialog;
        // The list is taken once when the adapter is built; getItemCount reads its size on every
        // call.
        this.items = Configs.live.getItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_text, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Live item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.name);
        // Compared by identity, so only the very object held as current is marked, not an equal
        // copy.
        view.setActivated(item == Configs.live.getCurrent());
        // The listener is set again on each bind, so a recycled row acts on the item it now shows.
        view.setOnClickListener(v -> {
            ((DialogCallback) dialog.tabLayout).setLive(item);
            ((AlertDialog) dialog.dialog).dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
