/*
 * show reads the history of the current type, orders it by time and lists the names. The list has
 * no click action and only a negative button, so the dialog only displays.
 */
package dialog;

import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.ui.fragment.SettingFragment;
import com.tornerix.android.tw.R;

import java.util.List;

import alertbuilder.DialogBuilder;

/** Lists the watched videos of one type (0 vod, 1 live), newest first. */
public final class HistoryDialog {
    public final SettingFragment fragment;
    public int type;
    public androidx.appcompat.app.AlertDialog dialog;

    public HistoryDialog(SettingFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        List<History> items = History.get(type);
        // Comparing b to a puts larger times first: times 5 and 9 list as 9, then 5.
        items.sort((a, b) -> Long.compare(b.time, a.time));
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).name;
        dialog = new DialogBuilder(fragment.requireActivity())
                .setTitle(type == 0 ? R.string.setting_history_vod : R.string.setting_history_live)
                .setItems(names, null).setNegativeButton(null).create();
        dialog.show();
    }
}
