/*
 * Shows a dialog holding one list of sites from the shared ConfigStore's current config and
 * dismisses it when a site is picked. show() needs the fragment attached for its context and
 * activity.
 */
package setting;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.ui.adapter.SiteListAdapter;
import com.tornerix.android.tv.ui.fragment.SettingFragment;
import com.tornerix.android.tw.R;

import alertbuilder.DialogBuilder;
import config.ConfigStore;

/** Lists the vod config's sites to pick the home site. */
public final class SiteListDialog {
    public final SettingFragment fragment;
    /**
     * Declared as Object but always a SiteListAdapter, which show() casts back.
     */
    public final Object adapter = new SiteListAdapter();
    public AlertDialog dialog;

    private SiteListDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public static SiteListDialog create(SettingFragment fragment) {
        // The constructor is private, so instances come only from this factory.
        return new SiteListDialog(fragment);
    }

    public void show() {
        SiteListAdapter sites = (SiteListAdapter) adapter;
        // Reloads the adapter from the singleton store on each show, so reopening the dialog
        // reflects config changes.
        sites.load(ConfigStore.INSTANCE.getConfig().json);
        RecyclerView list = new RecyclerView(fragment.requireContext());
        list.setId(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        list.setAdapter(sites);
        dialog = new DialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_site).setView(list).setNegativeButton(null).create();
        // Assigned after create() since the dialog must exist first; any pick dismisses it.
        sites.onPicked = dialog::dismiss;
        dialog.show();
    }
}
