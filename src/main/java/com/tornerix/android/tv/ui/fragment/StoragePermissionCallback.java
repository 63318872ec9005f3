/*
 * Backs the app's default shared preferences up to a gzipped JSON file and restores them from one.
 * Each key maps to a pair: the value's simple type name and its string form. restore turns these
 * back into Integer, Boolean, Long, Float or String. onResult runs the backup through App.execute
 * once every permission is granted and posts the outcome as a message.
 */
package com.tornerix.android.tv.ui.fragment;

import android.support.v4.media.session.Notify;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornerix.android.tv.App;
import com.tornerix.android.tw.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.files.AppUtils;
import callback.ResultCallback;
import prefs.Prefs;

/** Once the storage permission is granted, backs the settings up into tv<time>.bk.gz in the backup folder. */
public final class StoragePermissionCallback implements ResultCallback {
    public final SettingFragment fragment;

    public StoragePermissionCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    /** Writes every setting, as its value string and type, gzipped. */
    public static File backup(File dir) throws IOException {
        // Locale.US keeps the stamp in ASCII digits. Two backups made in the same second share a
        // name, and the later one overwrites the earlier.
        File file = new File(dir, "tv" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".bk.gz");
        Map<String, ?> all = App.get().getSharedPreferences(App.get().getPackageName() + "_preferences", 0).getAll();
        // A TreeMap writes the keys in sorted order.
        Map<String, List<String>> values = new TreeMap<>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // An Integer 3, for example, is stored as ["Integer", "3"].
            values.put(entry.getKey(), List.of(entry.getValue().getClass().getSimpleName(), String.valueOf(entry.getValue())));
        }
        // Closing the writer finishes the gzip stream; an unclosed stream lacks its trailer and
        // cannot be read back.
        try (Writer out = new OutputStreamWriter(new GZIPOutputStream(new FileOutputStream(file)), StandardCharsets.UTF_8)) {
            new Gson().toJson(values, out);
        }
        return file;
    }

    /** Puts the settings of a backup back. */
    public static void restore(File file) throws IOException {
        Map<String, List<String>> values;
        try (Reader in = new InputStreamReader(new GZIPInputStream(new FileInputStream(file)), StandardCharsets.UTF_8)) {
            values = new Gson().fromJson(in, new TypeToken<Map<String, List<String>>>() {}.getType());
        }
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            String type = entry.getValue().get(0);
            String value = entry.getValue().get(1);
            // The type name picks the parser, and any other name keeps the string: ["Float",
            // "1.5"] gives 1.5f.
            Object typed = type.equals("Integer") ? Integer.valueOf(value) : type.equals("Boolean") ? Boolean.valueOf(value)
                    : type.equals("Long") ? Long.valueOf(value) : type.equals("Float") ? Float.valueOf(value) : value;
            // Only keys found in the backup are written, so settings absent from it keep their
            // current values.
            Prefs.put(typed, entry.getKey());
        }
    }

    @Override
    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (!allGranted) return;
        App.execute(() -> {
            try {
                backup(AppUtils.getBackupDir());
                App.post(() -> Notify.show(App.get().getString(R.string.backup_done)));
            } catch (IOException e) {
                App.post(() -> Notify.show(e.getMessage()));
            }
        });
    }
}
