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

    // The size in bytes of a file, or of all the files under a folder.
    public static long getSize(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) for (File child : files) size += getSize(child);
        return size;
    }
}
