package com.tornerix.android.tv.ui.adapter;

import com.tornerix.android.tv.App;

import app.files.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Scans the backup folder for tv*.bk.gz files, sorts them in descending order and, once done, calls the callback.
 */
public final class BackupScanTask implements Runnable {
    public final int what;
    public final BackupList parent;

    public BackupScanTask(BackupList parent, int what) {
        this.what = what;
        this.parent = parent;
    }

    @Override
    public void run() {
        // A what of 0 scans, then posts a what of 1 task that fires the callback on the main thread.
        if (what == 0) {
            File[] files = AppUtils.getBackupDir().listFiles();
            // listFiles gives null when the directory is missing or unreadable.
            if (files == null) {
                files = new File[0];
            }
            ArrayList<File> backups = parent.backups;
            for (File file : files) {
                if (file.getName().startsWith("tv") && file.getName().endsWith(".bk.gz")) {
                    backups.add(file);
                }
            }
            if (!backups.isEmpty()) {
                // Descending path order puts tv2.bk.gz before tv1.bk.gz.
                Collections.sort(backups, Collections.reverseOrder());
            }
            App.post(new BackupScanTask(parent, 1));
        } else {
            parent.callback.onComplete();
        }
    }
}
