/*
 * Both methods take the RTSP message listener first and ignore every argument, including any
 * exception.
 */
package androidx.media3.exoplayer.rtsp;

import java.util.List;

// Default no-op message listener callbacks.
public abstract class MessageListenerDefaults {
    public static void oOoOoOoOoOoOoO0o(RtspMessageChannel.MessageListener messageListener, Exception exc) {
    }

    public static void oOo0oOo0Oo0oO0Oo(RtspMessageChannel.MessageListener messageListener, List list, Exception exc) {
    }
}
