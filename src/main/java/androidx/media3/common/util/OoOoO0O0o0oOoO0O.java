package androidx.media3.common.util;

/** The minifier's outlines of string concatenations. */
public final class OoOoO0O0o0oOoO0O {

    // role of issue 13: a prefix and a number, a base and a path
    public static String oOoO0OoO0oOo0oOo(int value, String prefix) {
        return prefix + value;
    }

    public static String OoOoO0o0oO0O0O0O(String base, String path) {
        return base + path;
    }
}
