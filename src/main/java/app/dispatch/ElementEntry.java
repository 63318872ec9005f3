package app.dispatch;

import org.jsoup.nodes.Element;

/** One scraped HTML element, kept for the spider's later steps. */
public final class ElementEntry {

    public final Element element;

    public ElementEntry(Element element) {
        this.element = element;
    }
}
