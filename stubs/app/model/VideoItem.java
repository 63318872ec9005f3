// Stand-in for the playlist extractor of the NewPipe-style extractor (not served by Maven Central):
// one video of a playlist page; its duration in seconds is -1 for a live or unplayable item.
package app.model;

public final class VideoItem {

    public final String name;
    public final String url;
    public final long duration;

    public VideoItem(String name, String url, long duration) {
        this.name = name;
        this.url = url;
        this.duration = duration;
    }
}
