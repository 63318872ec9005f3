package com.bumptech.glide;

public abstract class OoOoOo0O0o0oO0o0_2 {

    // role of issue 13: the statement close (Kotlin's closeFinally)
    /** Closes the resource; a failure to close is added to the cause that is already on its way. */
    public static void oOoOoOo0oO0oO0o0(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
