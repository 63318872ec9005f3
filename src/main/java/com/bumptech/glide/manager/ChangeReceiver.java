package com.bumptech.glide.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.permission.PermissionRequester;

/**
 * Broadcast receiver by kind; kind 2 is PermissionRequester's receiver (appcompat's auto night
 * mode manager): each broadcast runs the requester's change hook.
 */
public final class ChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ChangeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((PermissionRequester) target).registerCallback();
    }
}
