package app.model;

import app.hls.HlsPlaylist;

/** What a video-info parse learns about a video url. */
public class VideoInfo {
    public String url;
    public String fileName;
    public String coverUrl;
    public String coverPath;
    public String finalUrl;
    public String videoType;
    public long totalLength;
    /** The parsed playlist of an m3u8 video. */
    public HlsPlaylist playlist;
}
