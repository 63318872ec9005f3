// Stand-in for the playlist extractor of the NewPipe-style extractor (not served by Maven Central):
// fetches a playlist page through the app's downloader and reads its items and continuation. A page
// is JSON: {"items": [{"name", "url", "duration"}...], "next": "URL of the next page"}.
package app.page;

import android.content.Context;

import app.core.BrowsePage;
import app.exceptions.ParsingException;
import app.fetch.ParsedResponse;
import app.model.PageToken;
import app.model.VideoItem;
import app.parser.VideoParser;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import env.Downloader;
import env.OkHttpDownloader;
import failure.ExtractException;

public class PageFetcher {

    public final ParsedResponse link;
    /** The video parser that the items' streams are parsed with. */
    public VideoParser parser;
    /** Whether the first page has been fetched. */
    public boolean flag;
    /** The downloader that fetches the pages. */
    public Downloader downloader = OkHttpDownloader.instance;
    private BrowsePage first;

    public PageFetcher(Context context, ParsedResponse link) {
        this.link = link;
    }

    public void parse(Downloader downloader) throws IOException, ExtractException {
        first = read(downloader, link.url);
    }

    public BrowsePage result() {
        return first;
    }

    public BrowsePage fetchNext(PageToken token) throws IOException, ExtractException {
        return read(downloader, token.url);
    }

    private static BrowsePage read(Downloader downloader, String url) throws IOException, ExtractException {
        try {
            JsonObject page = JsonParser.object().from(downloader.get(url).body);
            List<VideoItem> items = new ArrayList<>();
            for (Object value : page.getArray("items")) {
                JsonObject item = (JsonObject) value;
                items.add(new VideoItem(item.getString("name"), item.getString("url"), item.getLong("duration", -1L)));
            }
            String next = page.getString("next");
            return new BrowsePage(items, next == null ? null : new PageToken(next));
        } catch (JsonParserException | ClassCastException e) {
            throw new ParsingException("Not a playlist page: " + url, e);
        }
    }
}
