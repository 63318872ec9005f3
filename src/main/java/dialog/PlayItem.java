package dialog;

import com.tornerix.android.tv.bean.Track;

import java.util.List;

/** The played item as the track rows see it: its key (or default key) and its chosen tracks. */
public class PlayItem {
    public String key;
    public String defaultKey;
    public List<Track> tracks;

    public PlayItem(String key, String defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }
}
