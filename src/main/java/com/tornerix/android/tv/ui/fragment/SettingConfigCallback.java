/*
 * Finishes a settings config load. Success dismisses the progress and shows the loaded text, and
 * failure shows the message. Both cases repaint the entries through refreshConfig.
 */
package com.tornerix.android.tv.ui.fragment;

import android.support.v4.media.session.Notify;

import com.tornerix.android.tw.R;

import callback.Callback;

/** Ends a config load of the settings (type 0 vod, 1 live, 2 wall): the status shows the result. */
public final class SettingConfigCallback extends Callback {
    public final SettingFragment fragment;
    public final int type;

    public SettingConfigCallback(SettingFragment fragment, int type) {
        super(type);
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onComplete() {
        Notify.dismissProgress();
        // A null binding means the fragment's view is gone, so there is nothing to update.
        if (fragment.binding == null) return;
        fragment.binding.statusText.setText(R.string.config_loaded);
        fragment.refreshConfig();
    }

    @Override
    public void error(String msg) {
        // The base error handling runs before the status is touched.
        super.error(msg);
        if (fragment.binding == null) return;
        fragment.binding.statusText.setText(msg);
        fragment.refreshConfig();
    }
}
