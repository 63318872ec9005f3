package androidx.media3.common.util;

import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

/** The minifier's outlines of string concatenations, and the leveled logger. */
public final class MessageUtil {

    // role of issue 13: a prefix and a number, a base and a path
    public static String oOoO0OoO0oOo0oOo(int value, String prefix) {
        return prefix + value;
    }

    public static String OoOoO0o0oO0O0O0O(String base, String path) {
        return base + path;
    }

    // role of issue 14: writes a line at an SLF4J level number (40 error, 30 warn, 20 info,
    // 10 debug, 0 trace) under a tag, through SLF4J as org.jupnp does
    public static void oOoO0Oo0OoOoOoOo(int level, String tag, String message) {
        LoggerFactory.getLogger(tag).atLevel(Level.intToLevel(level)).log(message);
    }
}
