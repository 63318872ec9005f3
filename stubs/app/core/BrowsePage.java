// Stand-in for the playlist extractor of the NewPipe-style extractor (not served by Maven Central):
// one page of a playlist, its items and the token of the next page (null on the last).
package app.core;

import app.model.PageToken;
import app.model.VideoItem;

import java.util.List;

public final class BrowsePage {

    public final List<VideoItem> items;
    public final PageToken next;

    public BrowsePage(List<VideoItem> items, PageToken next) {
        this.items = items;
        this.next = next;
    }
}
