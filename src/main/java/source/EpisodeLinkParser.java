/*
 * Resolves a playlist URL by loading its episodes and playing the first one.
 */
package source;

import app.source.EpisodeLoader;

import com.tornerix.android.tv.bean.Episode;

import java.util.List;
import java.util.regex.Pattern;

import parse.UrlParser;

/** A playlist link (a list= id): plays its first episode. */
public final class EpisodeLinkParser implements UrlParser {

    public static final Pattern pattern = Pattern.compile("[?&]list=([\\w-]+)");

    @Override
    public boolean matches(String url, String host) {
        // find() accepts list= anywhere after ? or &, so "...watch?v=a&list=PL1" matches.
        return pattern.matcher(url).find();
    }

    @Override
    public String fetch(String url) {
        List<Episode> episodes = (List<Episode>) new EpisodeLoader(url).call();
        // An empty playlist falls back to the URL itself.
        return episodes.isEmpty() ? url : episodes.get(0).getUrl();
    }

    @Override
    public void stop() {
    }
}
