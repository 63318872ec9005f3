package source;

import parse.UrlParser;

/** A protocol-relative URL, //host/path: plays it over http. */
public final class ProtocolParser implements UrlParser {

    @Override
    public boolean matches(String url, String host) {
        return url.startsWith("//") && !host.isEmpty();
    }

    @Override
    public String fetch(String url) {
        return "http:" + url;
    }

    @Override
    public void stop() {
    }
}
