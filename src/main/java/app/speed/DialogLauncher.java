package app.speed;

import app.wallpaper.ui.WallpaperActivity;

/** Opens the speed dialog over a screen. */
public final class DialogLauncher {

    public final WallpaperActivity activity;

    public DialogLauncher(WallpaperActivity activity) {
        this.activity = activity;
    }
}
