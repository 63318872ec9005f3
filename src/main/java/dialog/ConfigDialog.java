/*
 * Shows an input dialog for the config url of the current type, then stores and loads what was
 * typed. show fills the field from the stored url, or from state when none is stored, and passes
 * the trimmed text to load on OK. load records the url on the fragment and in ConfigStore before
 * branching on type, so type and state must be set before show.
 */
package dialog;

import android.support.v4.media.session.Notify;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.ui.fragment.SettingClickListener;
import com.tornerix.android.tv.ui.fragment.SettingConfigCallback;
import com.tornerix.android.tv.ui.fragment.SettingFragment;
import com.tornerix.android.tw.R;

import tasks.ActionTask;
import alertbuilder.DialogBuilder;
import api.ConfigLoader;
import api.LiveLoader;
import config.ConfigStore;
import setting.InputLayout;

/** Asks for the url of a config (type 0 vod, 1 live, 2 wall), makes it current and loads it. */
public final class ConfigDialog {
    public final SettingFragment fragment;
    public String state;
    public int type;
    public InputLayout layout;
    public androidx.appcompat.app.AlertDialog dialog;

    public ConfigDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        layout = InputLayout.inflate(fragment.getLayoutInflater());
        String url = new ConfigStore(type).getConfig().getUrl();
        // An empty stored url counts as none, so state fills the field instead.
        layout.input.setText(url == null || url.isEmpty() ? state : url);
        dialog = new DialogBuilder(fragment.requireActivity()).setTitle(type == 0 ? R.string.setting_vod : type == 1 ? R.string.setting_live : R.string.setting_wall)
                .setView(layout.root).setPositiveButton(R.string.dialog_positive, (d, which) -> load(layout.input.getText().toString().trim()))
                .setNegativeButton(null).create();
        dialog.show();
    }

    public void load(String url) {
        fragment.configState = url;
        Config config = new ConfigStore(type).setUrl(url);
        // Type 2 runs no loader here: it gives the stored config to the shared loader, fires
        // setting click 17 and returns before any progress is shown.
        if (type == 2) {
            ConfigStore.loader.config = config;
            new SettingClickListener(fragment, 17).onClick(null);
            return;
        }
        Notify.showProgress(fragment.requireContext());
        // Every type other than 0 that reaches here gets a LiveLoader and task kind 25; type 0
        // gets a plain ConfigLoader and kind 24.
        ConfigLoader loader = type == 0 ? new ConfigLoader(config) : new LiveLoader(config);
        App.execute(new ActionTask(loader, new SettingConfigCallback(fragment, type), type == 0 ? 24 : 25));
    }
}
