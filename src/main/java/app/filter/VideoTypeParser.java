package app.filter;

import parse.UrlParser;

/** VideoUrlParser's names for the UrlParser calls: isVideoType is matches and stripPrefix is fetch. */
public interface VideoTypeParser extends UrlParser {

    boolean isVideoType(String url, String format);

    String stripPrefix(String url);

    void reset();

    @Override
    default boolean matches(String url, String host) {
        return isVideoType(url, host);
    }

    @Override
    default String fetch(String url) {
        return stripPrefix(url);
    }
}
