package source;

import android.net.Uri;

import com.tornerix.android.tv.bean.Episode;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

/**
 * A magnet link or a .torrent URL becomes one episode named by the magnet's display name (dn,
 * else its hash) or by the torrent's file name; the URL stays the one the engine plays.
 */
public final class TorrentEpisodeResolver implements Callable<Collection<Episode>> {

    public static final Pattern pattern = Pattern.compile("^magnet:\\?", Pattern.CASE_INSENSITIVE);

    private final String url;

    public TorrentEpisodeResolver(String url) {
        this.url = url;
    }

    @Override
    public Collection<Episode> call() {
        String name;
        if (pattern.matcher(url).find()) {
            Uri uri = Uri.parse(url.replaceFirst("(?i)^magnet:\\?", "magnet:/?"));
            name = uri.getQueryParameter("dn");
            if (name == null) {
                String xt = uri.getQueryParameter("xt");
                name = xt == null ? url : xt.substring(xt.lastIndexOf(':') + 1);
            }
        } else {
            String path = url.split(";")[0];
            name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".torrent".length());
        }
        return Collections.singletonList(Episode.create(name, url));
    }
}
