package androidx.media3.common.util;

import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

/**
 * The leveled logger: writes a line at an SLF4J level number (40 error, 30 warn, 20 info,
 * 10 debug, 0 trace) under a tag, through SLF4J as org.jupnp does.
 */
public final class OoOoO0O0o0oOoO0O {
    public static void oOoO0Oo0OoOoOoOo(int level, String tag, String message) {
        LoggerFactory.getLogger(tag).atLevel(Level.intToLevel(level)).log(message);
    }
}
