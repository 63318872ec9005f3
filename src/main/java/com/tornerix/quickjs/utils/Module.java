package com.tornerix.quickjs.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The script modules of the app's scripts, cached as files. */
public final class Module {

    /** Writes a module's bytes to its file, creating the folder. */
    public static void write(File file, byte[] data) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
