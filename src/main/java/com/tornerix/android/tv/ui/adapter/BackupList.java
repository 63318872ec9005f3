package com.tornerix.android.tv.ui.adapter;

import java.io.File;
import java.util.ArrayList;

import callback.Callback;

/** The backups that a BackupScanTask found, newest first, and the callback told when it ends. */
public final class BackupList {
    public final ArrayList<File> backups = new ArrayList<>();
    public Callback callback;
}
