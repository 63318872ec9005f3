/*
 * Row holder that keeps a RecyclerPairBinding and uses its list1 view as the row's root view.
 */
package com.tornerix.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerPairBinding;

public final class PlainHolder extends RecyclerView.ViewHolder {
    public final RecyclerPairBinding item;

    public PlainHolder(RecyclerPairBinding item) {
        super(item.list1);
        this.item = item;
    }
}
