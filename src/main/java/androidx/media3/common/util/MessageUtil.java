package androidx.media3.common.util;

import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

/** Message text: a prefix and a number, a base and a path; and a log line at a level. */
public final class MessageUtil {

    public static String prefixNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String joinPath(String base, String path) {
        return base + path;
    }

    // Writes a line at an SLF4J level number (40 error, 30 warn, 20 info,
    // 10 debug, 0 trace) under a tag, through SLF4J as org.jupnp does
    public static void log(int level, String tag, String message) {
        LoggerFactory.getLogger(tag).atLevel(Level.intToLevel(level)).log(message);
    }
}
