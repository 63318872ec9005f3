package com.tornerix.android.tv.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2;

import com.tornerix.android.tv.App;
import com.tornerix.android.tw.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** The settings' choice dialogs: 0 restores the latest backup, 1 saves the picked DoH. */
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
            prefs.Prefs.put(which, "doh");
            fragment.refreshConfig();
            return;
        }
        ArrayList<File> backups = new ArrayList<>();
        File[] files = StoragePermissionCallback.backupDir().listFiles();
        if (files != null) {
            for (File file : files) if (file.getName().startsWith("tv") && file.getName().endsWith(".bk.gz")) backups.add(file);
        }
        Collections.sort(backups, Collections.reverseOrder());
        restore(backups);
    }

    /** Restores the first (latest) of the backups. */
    public void restore(ArrayList<File> backups) {
        if (backups.isEmpty()) {
            oOoOo0o0OoO0Oo0o_2.OoOo0O0oOo0oO0Oo(App.get().getString(R.string.backup_none));
            return;
        }
        try {
            StoragePermissionCallback.restore(backups.get(0));
            oOoOo0o0OoO0Oo0o_2.OoOo0O0oOo0oO0Oo(App.get().getString(R.string.restore_done));
        } catch (IOException e) {
            oOoOo0o0OoO0Oo0o_2.OoOo0O0oOo0oO0Oo(e.getMessage());
        }
        fragment.refreshConfig();
    }
}
