package com.tornerix.android.tv.ui.adapter;

/** The rows of the content page; changing is set while its rows are swapped, TaskRunner kind 23 ends it. */
public final class ContentAdapter extends TextAdapter {
    public boolean changing;
}
