package app.live;

import com.tornerix.android.tv.App;

import java.io.File;

public final class FileUtil {

    /**
     * Wallpaper index i is named wallpaper_i: 1 to 4 are the bundled drawables, 0 is the custom
     * wallpaper file that the wall config downloads.
     */
    public static File getWall(int index) {
        return new File(App.get().getFilesDir(), "wallpaper_" + index);
    }
}
