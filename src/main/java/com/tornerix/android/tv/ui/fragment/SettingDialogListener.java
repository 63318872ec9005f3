/*
 * Handles a click in one of the settings' choice dialogs, chosen by kind. Kind 1 stores the
 * clicked row as the DoH index. Any other kind starts a background BackupScanTask whose callback
 * passes the found files to restore, which applies the first file and repaints the settings.
 */
package com.tornerix.android.tv.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.media.session.Notify;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.BackupList;
import com.tornerix.android.tv.ui.adapter.BackupScanTask;
import com.tornerix.android.tw.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import callback.Callback;
import event.RefreshEvent;
import org.greenrobot.eventbus.EventBus;
import prefs.Prefs;

/** The settings' choice dialogs: 0 restores the latest backup that the scan finds, 1 saves the picked DoH. */
public final class SettingDialogListener implements DialogInterface.OnClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public SettingDialogListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1) {
            // which is the row index, read back by getDohIndex: clicking the third name stores 2.
            Prefs.put(which, "doh");
            fragment.refreshConfig();
            return;
        }
        BackupList list = new BackupList();
        list.callback = new Callback(0) {
            @Override
            public void onComplete() {
                restore(list.backups);
            }
        };
        App.execute(new BackupScanTask(list, 0));
    }

    /** Restores the first (latest) of the backups. */
    public void restore(ArrayList<File> backups) {
        // With no backup there is nothing to apply, so the entries are left as they are.
        if (backups.isEmpty()) {
            Notify.show(App.get().getString(R.string.backup_none));
            return;
        }
        try {
            StoragePermissionCallback.restore(backups.get(0));
            Notify.show(App.get().getString(R.string.restore_done));
            EventBus.getDefault().post(new RefreshEvent(6));
        } catch (IOException e) {
            // A failed read shows its message, and the entries are still refreshed below.
            Notify.show(e.getMessage());
        }
        fragment.refreshConfig();
    }
}
