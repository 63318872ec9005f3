package com.bumptech.glide;

import app.exceptions.ParsingException;
import app.link.LinkInfo;
import app.utils.UrlUtils;

import java.util.Objects;

/** A link handler: checks, canonicalizes and resolves a url. */
public abstract class LinkHandlerBase {

    public abstract String OoOoOo0O0Oo0o0oO(String url) throws ParsingException;

    public abstract boolean onAcceptUrl(String url) throws ParsingException;

    public String getUrl(String canonicalized, String original) throws ParsingException {
        return getUrl(canonicalized);
    }

    public abstract String getUrl(String url) throws ParsingException;

    public LinkInfo oOoO0OoO0oOo0oOo(String url, String normalized) throws ParsingException {
        Objects.requireNonNull(url, "URL cannot be null");
        if (!onAcceptUrl(url)) {
            throw new ParsingException("URL not accepted: " + url);
        }
        String canonicalized = OoOoOo0O0Oo0o0oO(url);
        String resolved = getUrl(canonicalized, normalized);
        return new LinkInfo(url, resolved, canonicalized);
    }

    public LinkInfo fromUrl(String url) throws ParsingException {
        if (UrlUtils.isNullOrEmpty(url)) {
            throw new IllegalArgumentException("The url is null or empty");
        }
        String formatted = UrlUtils.polishUrl(url);
        String host = UrlUtils.getBaseUrl(formatted);
        return oOoO0OoO0oOo0oOo(formatted, host);
    }
}
