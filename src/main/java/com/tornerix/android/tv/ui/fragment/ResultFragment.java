package com.tornerix.android.tv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornerix.android.tv.bean.Result;

/** Shows a parse result's play url. */
public class ResultFragment extends Fragment {

    public TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        text = new TextView(inflater.getContext());
        return text;
    }

    public void showResult(Result result) {
        text.setText(result.getUrl().v());
    }
}
