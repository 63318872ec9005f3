package source;

import java.util.regex.Pattern;

import parse.UrlParser;

/** A live stream protocol (rtmp, rtsp, rtp, udp, mms, srt): the player takes it as it is. */
public final class StreamParser implements UrlParser {

    static final Pattern pattern = Pattern.compile("^(rtmp|rtsp|rtp|udp|mms|srt)://", Pattern.CASE_INSENSITIVE);

    @Override
    public boolean matches(String url, String host) {
        return pattern.matcher(url).find();
    }

    @Override
    public String fetch(String url) {
        return url;
    }

    @Override
    public void stop() {
    }
}
