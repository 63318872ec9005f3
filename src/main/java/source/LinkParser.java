/*
 * Takes any URL with a host and a url query parameter, and plays that parameter's decoded value.
 */
package source;

import android.net.Uri;

import parse.UrlParser;

/** A jump link, http(s)://...?url=TARGET: plays the decoded TARGET. */
public final class LinkParser implements UrlParser {

    @Override
    public boolean matches(String url, String host) {
        Uri uri = Uri.parse(url);
        // Opaque URIs are rejected first because getQueryParameter throws on them.
        return !host.isEmpty() && uri.isHierarchical() && uri.getQueryParameter("url") != null;
    }

    @Override
    public String fetch(String url) {
        return Uri.parse(url).getQueryParameter("url");
    }

    @Override
    public void stop() {
    }
}
