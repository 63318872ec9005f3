package app.link;

/** A resolved link: the URL as given, its canonical URL and its id. */
public class LinkInfo {

    public final String originalUrl;
    public final String url;
    public final String id;

    public LinkInfo(String originalUrl, String url, String id) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.id = id;
    }
}
