/*
 * Copies a LinkInfo's original URL, URL and id into a subclass that also carries an always-empty,
 * unmodifiable headers list.
 */
package app.fetch;

import app.link.LinkInfo;

import java.util.Collections;
import java.util.List;

public final class ParsedResponse extends LinkInfo {
    public final List headers;

    public ParsedResponse(LinkInfo link) {
        super(link.originalUrl, link.url, link.id);
        List emptyList = Collections.emptyList();
        this.headers = Collections.unmodifiableList(emptyList);
    }
}
