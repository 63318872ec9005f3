/*
 * Binds each TaskInfo in items to a bare TextView row showing its name and progress. The owner
 * fills items and calls notifyDataSetChanged.
 */
package com.tornerix.android.tv.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import download.TaskInfo;

/** The rows of the download screen. */
public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<TaskInfo> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A task named a.mp4 at progress 40 shows as "a.mp4 40%".
        TaskInfo item = items.get(position);
        ((TextView) holder.itemView).setText(item.name + " " + item.progress + "%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
