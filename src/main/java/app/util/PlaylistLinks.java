package app.util;

import android.net.Uri;

import app.exceptions.ParsingException;
import app.fetch.UrlFetcher;
import app.utils.UrlUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;

import source.EpisodeLinkParser;

/** Holds the playlist link handler that EpisodeLoader resolves its URLs with. */
public final class PlaylistLinks {

    /** A playlist link: any URL with a list id; its canonical form is base/playlist?list=id. */
    public static final UrlFetcher handler = new UrlFetcher() {
        @Override
        public boolean onAcceptUrl(String url) {
            String scheme = Uri.parse(url).getScheme();
            return ("http".equals(scheme) || "https".equals(scheme)) && EpisodeLinkParser.pattern.matcher(url).find();
        }

        @Override
        public String buildId(String url, ArrayList filters) throws ParsingException {
            Matcher matcher = EpisodeLinkParser.pattern.matcher(url);
            if (!matcher.find()) {
                throw new ParsingException("Not a playlist: " + url);
            }
            return UrlUtils.getBaseUrl(url) + "/playlist?list=" + matcher.group(1);
        }

        @Override
        public String fetchWithList(String id, ArrayList filters, String baseUrl) throws ParsingException {
            // A bare id gets the playlist path on the given base.
            return buildId(id.contains("://") ? id : baseUrl + "/playlist?list=" + id, filters);
        }
    };
}
