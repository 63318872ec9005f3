/*
 * Loads a playlist URL into a list of Episode objects. call parses the URL, wraps the result in a
 * PageFetcher, assigns the configured VideoParser or the default one, and parses once. It then
 * passes the first page to addEpisodes, which follows continuation tokens recursively. The fetcher
 * is stored in the source field because addEpisodes uses it to fetch later pages, so call must set
 * it first. Any exception escaping call yields an empty list.
 */
package app.source;

import app.config.ParserSettings;
import app.core.BrowsePage;
import app.fetch.ParsedResponse;
import app.model.PageToken;
import app.model.VideoItem;
import app.net.RequestLimiter;
import app.page.PageFetcher;
import app.parser.VideoParser;
import app.util.PlaylistLinks;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Episode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class EpisodeLoader implements Callable {

    public final String url;
    public PageFetcher source;

    public EpisodeLoader(String str) {
        this.url = str;
    }

    @Override
    public final Object call() {
        List item;
        try {
            ParsedResponse result = PlaylistLinks.handler.fromUrl(this.url);
            this.source = new PageFetcher(App.instance, result);
            PageFetcher pageFetcher = this.source;
            VideoParser videoParser = ParserSettings.parser;
            if (videoParser == null) {
                videoParser = VideoParser.defaultParser;
            }
            pageFetcher.parser = videoParser;
            // The flag keeps parse from running twice on one fetcher, and it is set only after
            // parse returns normally.
            if (!pageFetcher.flag) {
                pageFetcher.parse(pageFetcher.downloader);
                pageFetcher.flag = true;
            }
            ArrayList episodes = new ArrayList();
            item = episodes;
            addEpisodes(episodes, this.source.result());
        } catch (Exception e) {
            // An empty immutable list replaces any episodes already gathered when an exception
            // reaches this point.
            item = Collections.emptyList();
        }
        return item;
    }

    public final void addEpisodes(ArrayList list, BrowsePage responseParsed) {
        Iterator<VideoItem> it = responseParsed.items.iterator();
        while (it.hasNext()) {
            VideoItem item = it.next();
            // Items whose duration is exactly -1 are skipped.
            if (item.duration != -1L) {
                list.add(Episode.create(item.name, item.url));
            }
        }
        // follow the continuation page unless browse requests are limited
        PageToken token = responseParsed.next;
        if (token != null) {
            if (RequestLimiter.isLimited("https://www.youtube.com/youtubei/v1/browse?prettyPrint=false")) {
                return;
            }
            try {
                addEpisodes(list, this.source.fetchNext(token));
            } catch (Exception e) {
                // A failed continuation page ends the recursion, and episodes from earlier pages
                // stay in the list.
                e.printStackTrace();
            }
        }
    }
}
