package app.utils;

import app.exceptions.ParsingException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

/** URL and string helpers of the parsers and link handlers. */
public final class UrlUtils {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNullOrEmptyList(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** Trims the URL and gives it https:// when it has no scheme. */
    public static String polishUrl(String url) {
        String trimmed = url.trim();
        return trimmed.contains("://") ? trimmed : "https://" + trimmed;
    }

    /** Scheme, host and port of the URL. */
    public static String getBaseUrl(String url) throws ParsingException {
        try {
            URL parsed = new URL(url);
            return parsed.getProtocol() + "://" + parsed.getAuthority();
        } catch (MalformedURLException e) {
            throw new ParsingException("Malformed url: " + url, e);
        }
    }

    /** The URL that the parsers match: trimmed, and empty for none. */
    public static String strip(String url) {
        return url == null ? "" : url.trim();
    }
}
