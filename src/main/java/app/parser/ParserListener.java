package app.parser;

import java.util.Map;

import app.model.VideoInfo;

/** Hears how a video-info parse ended. */
public interface ParserListener {
    void onSuccess(VideoInfo info, Map headers);

    void onFailed(Exception e);
}
