package app.fetch;

import app.exceptions.ParsingException;
import app.link.LinkInfo;
import app.utils.UrlUtils;

import com.bumptech.glide.LinkHandlerBase;

import java.util.ArrayList;
import java.util.Objects;

public abstract class UrlFetcher extends LinkHandlerBase {
    public abstract String buildId(String str, ArrayList arrayList) throws ParsingException;

    /**
     * Default ignores appendExtra and forwards only url and headers to buildId; subclasses that
     * need appendExtra must override this.
     */
    public String fetchWithList(String url, ArrayList headers, String appendExtra) throws ParsingException {
        return buildId(url, headers);
    }

    @Override
    public String OoOoOo0O0Oo0o0oO(String url) throws ParsingException {
        return getUrl(url);
    }

    @Override
    public ParsedResponse fromUrl(String id) throws ParsingException {
        String url = UrlUtils.polishUrl(id);
        String baseUrl = UrlUtils.getBaseUrl(url);
        Objects.requireNonNull(url, "URL may not be null");
        LinkInfo internal = super.oOoO0OoO0oOo0oOo(url, baseUrl);
        return new ParsedResponse(internal);
    }

    public final ParsedResponse fetchById(String id, String appendExtra) throws ParsingException {
        Objects.requireNonNull(id, "ID cannot be null");
        String url = getUrl(id, appendExtra);
        // The fetched value fills both URL slots of the link, while the id is kept exactly as
        // passed in.
        LinkInfo internal = new LinkInfo(url, url, id);
        return new ParsedResponse(internal);
    }

    @Override
    public final LinkInfo oOoO0OoO0oOo0oOo(String url, String id) throws ParsingException {
        Objects.requireNonNull(url, "URL may not be null");
        // Wrapping makes callers always receive a ParsedResponse, whose headers list is empty.
        return new ParsedResponse(super.oOoO0OoO0oOo0oOo(url, id));
    }

    @Override
    public final String getUrl(String url) throws ParsingException {
        // Zero-capacity list: buildId is called with no headers here.
        return buildId(url, new ArrayList(0));
    }

    @Override
    public final String getUrl(String id, String appendExtra) throws ParsingException {
        return fetchWithList(id, new ArrayList(0), appendExtra);
    }
}
