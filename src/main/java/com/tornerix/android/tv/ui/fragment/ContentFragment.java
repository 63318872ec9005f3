/*
 * Shows a single TextView as the page's whole view, and setText writes into it.
 */
package com.tornerix.android.tv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A page that shows a text (ActionTask kind 20). */
public class ContentFragment extends Fragment {
    public TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        return text;
    }

    /**
     * text is null until onCreateView has run, so calling this earlier throws a
     * NullPointerException.
     */
    public void setText(String s) {
        text.setText(s);
    }
}
