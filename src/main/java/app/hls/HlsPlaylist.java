/*
 * Holds a media playlist's URL, its segment list and parsed header values; version starts at 3 and
 * currentIndex at 0.
 */
package app.hls;

import java.util.ArrayList;

public final class HlsPlaylist {

    public final String                url;
    public final ArrayList<HlsSegment> segments;

    public int   version = 3;
    public float duration;
    public int   currentIndex;
    public boolean live;

    public HlsPlaylist(String url) {
        this.url           = url;
        this.currentIndex  = 0;
        this.segments      = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof HlsPlaylist) {
            HlsPlaylist that = (HlsPlaylist) o;
            // Equality rests on the URL alone; a playlist whose url is null equals nothing, not
            // even itself.
            return this.url != null && this.url.equals(that.url);
        }
        return false;
    }
}
