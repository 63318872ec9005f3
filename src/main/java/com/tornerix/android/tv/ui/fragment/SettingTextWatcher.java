package com.tornerix.android.tv.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.ProxyDialogHolder;

/** Watches the proxy field: the OK button is enabled for an empty proxy (none) or one with a scheme. */
public final class SettingTextWatcher implements TextWatcher {
    public final int kind;
    public final ProxyDialogHolder proxy;

    public SettingTextWatcher(int kind, ProxyDialogHolder proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        ((AlertDialog) proxy.dialog).getButton(AlertDialog.BUTTON_POSITIVE)
                .setEnabled(text.isEmpty() || text.contains("://"));
    }
}
