package nativelib;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** A native library found in an APK: the open APK and the library's entry in it. */
public final class NativeLibraryHandle {
    public final int kind;
    public ZipFile zipFile;
    public ZipEntry zipEntry;

    public NativeLibraryHandle(int kind) {
        this.kind = kind;
    }
}
