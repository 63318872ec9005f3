package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.wallpaper.ui.WallpaperActivity;

/** The live TV screen; it keeps the window's own background instead of the wallpaper. */
public class LiveActivity extends WallpaperActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    public ViewBinding createBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
