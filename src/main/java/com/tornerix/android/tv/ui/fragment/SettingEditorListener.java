package com.tornerix.android.tv.ui.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.oOoOoO0oOoO0OoOo_2;

import dialog.ProxyButtonListener;

/** The proxy field's Done key saves, as the OK button does. */
public final class SettingEditorListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final oOoOoO0oOoO0OoOo_2 proxy;

    public SettingEditorListener(int kind, oOoOoO0oOoO0OoOo_2 proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        ProxyButtonListener.save(proxy);
        return true;
    }
}
