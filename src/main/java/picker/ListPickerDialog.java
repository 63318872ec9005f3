/*
 * Builds a dialog with one list of groups from a config store and closes it once a group is
 * picked. show() needs the fragment attached, because it takes both its context and its activity.
 */
package picker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.ui.adapter.PickerAdapter;
import com.tornerix.android.tv.ui.fragment.SettingFragment;
import com.tornerix.android.tw.R;

import alertbuilder.DialogBuilder;
import config.ConfigStore;

/** Lists the live config's groups to pick the one live TV starts with. */
public final class ListPickerDialog {
    public final SettingFragment fragment;
    /**
     * Declared as Object but always a PickerAdapter, which show() casts back.
     */
    public final Object adapter = new PickerAdapter();
    public AlertDialog dialog;

    public ListPickerDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        PickerAdapter groups = (PickerAdapter) adapter;
        // The rows are reloaded from the current config's JSON on every show, so the list reflects
        // the config at opening time.
        groups.load(new ConfigStore(1).getConfig().json);
        RecyclerView list = new RecyclerView(fragment.requireContext());
        list.setId(android.R.id.list);
        list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        list.setAdapter(groups);
        dialog = new DialogBuilder(fragment.requireActivity()).setTitle(R.string.setting_picker).setView(list).setNegativeButton(null).create();
        // Set after create() because the dialog only exists from then on; any pick dismisses it.
        groups.onPicked = dialog::dismiss;
        dialog.show();
    }
}
