package com.tornerix.android.tv.ui.fragment;

import com.tornerix.android.tv.bean.Result;

/** Shows a parse result's play url. */
public class ResultFragment extends ContentFragment {

    public void showResult(Result result) {
        setText(result.getUrl().getValue());
    }
}
