package com.bumptech.glide;

import androidx.fragment.app.Fragment;

import setting.InputLayout;

/** The proxy dialog's holder (kind 3): its input layout and, once built, its dialog. */
public final class ProxyDialogHolder {
    public final int kind;
    public final Object owner;
    public Object input;
    public Object dialog;

    public ProxyDialogHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        if (kind == 3) input = InputLayout.inflate(((Fragment) owner).getLayoutInflater());
    }
}
