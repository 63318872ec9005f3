package app.callback;

import java.util.Map;

import app.parser.ParserListener;

/** A video-info parse's listener and the headers its success hands on. */
public class VideoCallback {
    public final ParserListener listener;
    public final Map headers;

    public VideoCallback(ParserListener listener, Map headers) {
        this.listener = listener;
        this.headers = headers;
    }

    public void onFailed(Exception e) {
        listener.onFailed(e);
    }
}
