package com.tornerix.android.tv.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tw.R;

import app.tasks.TaskRunner;
import app.ui.binding.FragmentSettingBinding;
import app.wallpaper.ui.BaseWallpaperFragment;
import config.ConfigStore;
import prefs.Prefs;

/** Home's page 1: the settings, one entry per SettingClickListener index. */
public class SettingFragment extends BaseWallpaperFragment {

    public FragmentSettingBinding binding;
    /** The url last typed into a config dialog, offered again by the next one. */
    public String configState = "";
    /** The config type (0 vod, 1 live, 2 wall) or history type of the dialog last opened. */
    public int type;

    public static String[] getDohNames() {
        return App.get().getResources().getStringArray(R.array.doh_names);
    }

    public static int getDohIndex() {
        return Prefs.getInt("doh", 0);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSettingBinding.inflate(inflater, container);
        // The entries run in index order; the last one is the wall-config reload.
        for (int i = 0; i < binding.entries.getChildCount() - 1; i++) {
            binding.entries.getChildAt(i).setOnClickListener(new SettingClickListener(this, i));
        }
        return binding;
    }

    @Override
    public void onReady() {
        new TaskRunner(25, this).run();
        refreshConfig();
    }

    /** Shows the current settings in the entries. */
    public void refreshConfig() {
        binding.vod.setText(getString(R.string.setting_vod) + "  " + new ConfigStore(0).getConfig().getUrl());
        binding.live.setText(getString(R.string.setting_live) + "  " + new ConfigStore(1).getConfig().getUrl());
        binding.wall.setText(getString(R.string.setting_wall) + "  " + new ConfigStore(2).getConfig().getUrl());
        binding.doh.setText(getString(R.string.setting_doh) + "  " + getDohNames()[getDohIndex()]);
        binding.proxy.setText(getString(R.string.setting_proxy) + "  " + Prefs.getString("proxy", ""));
        binding.wallpaper.setText(getString(R.string.setting_wallpaper) + "  " + Prefs.getInt("wall", 1));
    }

    /** Makes the config the current one of its type and shows it. */
    public void applyConfig(Config config) {
        new ConfigStore(config.type).setUrl(config.getUrl());
        binding.statusText.setText(config.getUrl());
        refreshConfig();
    }
}
