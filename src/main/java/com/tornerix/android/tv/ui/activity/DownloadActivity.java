/*
 * Lists the download queue's tasks as plain rows. onCreate builds the list and posts a TaskRunner
 * with this activity. Each call to run rebuilds the rows from the queue's current tasks. onDestroy
 * removes this activity from the queue's listeners, so no later call reaches a destroyed screen.
 */
package com.tornerix.android.tv.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.adapter.DownloadAdapter;

import app.tasks.TaskRunner;
import download.DownloadQueue;
import download.DownloadTask;
import download.TaskInfo;

/** The downloads: hooks itself on the queue once created (TaskRunner kind 28) and, on its messages, lists its tasks. */
public class DownloadActivity extends AppCompatActivity implements Runnable {
    public final DownloadAdapter adapter = new DownloadAdapter();
    public Object callback = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        // Posted rather than run inline, so it runs after onCreate returns.
        App.post(new TaskRunner(28, this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DownloadQueue.get().listeners.remove(this);
    }

    @Override
    public void run() {
        // Clearing first makes each run replace the rows instead of appending to them. Then
        // notifyDataSetChanged redraws the whole list.
        adapter.items.clear();
        for (DownloadTask task : DownloadQueue.get().tasks) {
            TaskInfo info = new TaskInfo();
            info.url = task.url;
            info.name = task.fileName;
            info.progress = task.progress;
            adapter.items.add(info);
        }
        adapter.notifyDataSetChanged();
    }
}
