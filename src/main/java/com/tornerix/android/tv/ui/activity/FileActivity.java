package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

/** The in-app file browser, opened when the system has no document picker: a picked file is the result. */
public class FileActivity extends AppCompatActivity {

    public ListView list;
    public File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        setContentView(list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = position == 0 ? dir.getParentFile() : dir.listFiles()[position - 1];
            if (file == null) return;
            if (file.isDirectory()) {
                openDir(file);
            } else {
                setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                finish();
            }
        });
        openDir(Environment.getExternalStorageDirectory());
    }

    /** Lists a folder: ".." first, then its files in the order the folder gives them. */
    public void openDir(File dir) {
        this.dir = dir;
        File[] files = dir.listFiles();
        String[] names = new String[(files == null ? 0 : files.length) + 1];
        names[0] = "..";
        for (int i = 1; i < names.length; i++) names[i] = files[i - 1].getName() + (files[i - 1].isDirectory() ? "/" : "");
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Arrays.asList(names)));
    }
}
