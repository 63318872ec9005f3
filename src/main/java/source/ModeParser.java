package source;

import parse.UrlParser;

/** Mode 0: a pushed link, push://URL, plays URL. Mode 1: a local file, file://PATH, plays PATH. */
public final class ModeParser implements UrlParser {

    private final String prefix;

    public ModeParser(int mode) {
        this.prefix = mode == 0 ? "push://" : "file://";
    }

    @Override
    public boolean matches(String url, String host) {
        return url.startsWith(prefix);
    }

    @Override
    public String fetch(String url) {
        return url.substring(prefix.length());
    }

    @Override
    public void stop() {
    }
}
