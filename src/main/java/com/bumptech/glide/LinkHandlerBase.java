package com.bumptech.glide;

import j$.util.Objects;

import link.ParsedLink;
import parsing.UrlParseException;
import urls.UrlUtil;

/** The link-handler role of oOoOoOo0O0O0oO0o_2: checks, canonicalizes and resolves a url. */
public abstract class LinkHandlerBase {

    public abstract String OoOoOo0O0Oo0o0oO(String url) throws UrlParseException;

    public abstract boolean OoOoO0oOoO0O0OoO(String url) throws UrlParseException;

    public String oOoOoO0oOo0oO0O0(String canonicalized, String original) throws UrlParseException {
        return oOoOo0o0OoO0Oo0o(canonicalized);
    }

    public abstract String oOoOo0o0OoO0Oo0o(String url) throws UrlParseException;

    public ParsedLink oOoO0OoO0oOo0oOo(String url, String normalized) throws UrlParseException {
        Objects.requireNonNull(url, "URL cannot be null");
        if (!OoOoO0oOoO0O0OoO(url)) {
            throw new UrlParseException("URL not accepted: " + url);
        }
        String canonicalized = OoOoOo0O0Oo0o0oO(url);
        String resolved = oOoOoO0oOo0oO0O0(canonicalized, normalized);
        return new ParsedLink(url, resolved, canonicalized);
    }

    public ParsedLink oOo0oO0o0O0O0Oo0(String url) throws UrlParseException {
        if (UrlUtil.isNullOrEmpty(url)) {
            throw new IllegalArgumentException("The url is null or empty");
        }
        String formatted = UrlUtil.normalize(url);
        String host = UrlUtil.getBaseUrl(formatted);
        return oOoO0OoO0oOo0oOo(formatted, host);
    }
}
