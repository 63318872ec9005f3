package source;

import java.util.regex.Pattern;

import parse.UrlParser;

/** A direct media file over http(s) (m3u8, mp4, mkv, flv, ts, mp3): it plays as it is. */
public final class BasicParser implements UrlParser {

    static final Pattern pattern = Pattern.compile("^https?://[^?#]+\\.(m3u8|mp4|mkv|flv|ts|mp3)([?#].*)?$", Pattern.CASE_INSENSITIVE);

    @Override
    public boolean matches(String url, String host) {
        return pattern.matcher(url).matches();
    }

    @Override
    public String fetch(String url) {
        return url;
    }

    @Override
    public void stop() {
    }
}
