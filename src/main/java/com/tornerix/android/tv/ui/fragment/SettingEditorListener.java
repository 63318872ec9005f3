package com.tornerix.android.tv.ui.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.ProxyDialogHolder;

import dialog.ProxyButtonListener;

/** The proxy field's Done key saves, as the OK button does, when OK is enabled. */
public final class SettingEditorListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final ProxyDialogHolder proxy;

    public SettingEditorListener(int kind, ProxyDialogHolder proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false;
        // Done saves only what the watcher lets the OK button accept.
        if (!((AlertDialog) proxy.dialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled()) return true;
        ProxyButtonListener.save(proxy);
        return true;
    }
}
