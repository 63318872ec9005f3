// Stand-in for the playlist extractor of the NewPipe-style extractor (not served by Maven Central):
// where the next page of a playlist is fetched from.
package app.model;

public final class PageToken {

    public final String url;

    public PageToken(String url) {
        this.url = url;
    }
}
