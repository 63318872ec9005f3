/*
 * A callback whose behaviour is fixed by its construction index. In mode 0 it shows progress
 * messages in the fragment's status text. On completion, mode 1 resets the stored config json to
 * empty, saves and refreshes the fragment. Mode 2 refreshes first, then resets and saves, and
 * applies the saved config only when it is not empty.
 */
package com.tornerix.android.tv.ui.fragment;

import com.tornerix.android.tv.bean.Config;

import callback.Callback;
import config.ConfigStore;

public final class SettingTask extends Callback {

    public final SettingFragment fragment;
    public final int index;

    public SettingTask(SettingFragment fragment, int index) {
        super(14);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String msg) {
        switch (index) {
            case 0:
                fragment.binding.statusText.setText(msg);
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (index) {
            case 0:
                break;
            case 1:
                ConfigStore.INSTANCE.getConfig().json("").save();
                fragment.refreshConfig();
                break;
            case 2:
                fragment.refreshConfig();
                Config config = ConfigStore.INSTANCE.getConfig().json("").save();
                if (!config.isEmpty()) fragment.applyConfig(config);
                break;
        }
    }

}
