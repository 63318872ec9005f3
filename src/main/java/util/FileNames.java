package util;

public abstract class FileNames {
    /**
     * Appends index and then ext to prefix: (".ts", 3, "video_") gives video_3.ts.
     */
    public static String buildFileName(String ext, int index, StringBuilder prefix) {
        return prefix.append(index).append(ext).toString();
    }
}
