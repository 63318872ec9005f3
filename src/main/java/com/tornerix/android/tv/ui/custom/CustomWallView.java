package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.live.FileUtil;

/** The custom wallpaper (wall_type 2), drawn behind the activity layout. */
public class CustomWallView extends AppCompatImageView {

    public CustomWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        refresh();
    }

    /** Shows the custom wallpaper file again, after the wall config has replaced it. */
    public void refresh() {
        setImageURI(null);
        setImageURI(Uri.fromFile(FileUtil.getWall(0)));
    }
}
