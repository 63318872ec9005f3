package app.media;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A holder: target is what its kind works on. As Lottie's network cache, target is the cache folder. */
public final class Bridge {
    public final int kind;
    public final Object target;

    public Bridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public File cacheDir() {
        File dir = (File) target;
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }

    /** The cache file of a url: its letters and digits, then the extension (with ".temp" while written). */
    public static String cacheFileName(String url, FileExtension extension, boolean isTemp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (isTemp ? extension.tempExtension() : extension.extension);
    }

    public File writeTempFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(cacheDir(), cacheFileName(url, extension, true));
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file;
    }
}
