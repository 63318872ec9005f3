package app.source;

import app.filter.VideoTypeParser;

public final class VideoUrlParser implements VideoTypeParser {
    @Override
    public final boolean isVideoType(String url, String format) {
        // A video:// URL matches; format is ignored.
        return url.startsWith("video://");
    }

    @Override
    public final String stripPrefix(String url) {
        // Drops the eight prefix characters; a shorter string throws.
        return url.substring(8);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void stop() {
    }
}
