// Stand-in for media3 exoplayer-rtsp's RtspMessageChannel (exoplayer-rtsp 1.8.0 is not served):
// only its listener interface, whose default callbacks the app's rtsp holder carries.
package androidx.media3.exoplayer.rtsp;

public final class RtspMessageChannel {
    public interface MessageListener {}
}
