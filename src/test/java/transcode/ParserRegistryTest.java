/*
 * Runs a local NanoHTTPD server, started once for the class and shared through the static server
 * and base fields, that answers a redirect and a two-page JSON playlist. The tests then check how
 * ParserRegistry rewrites channel and result URLs, how resolveEpisodes replaces magnet, torrent
 * and playlist episodes, how EpisodeLoader follows page continuations, how PlaylistLinks builds
 * playlist links, and which transcoder or target types a lookup finds. The loader test restores
 * the static RequestLimiter.budget in a finally block because that map outlives the test.
 */
package transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.exceptions.ParsingException;
import app.fetch.ParsedResponse;
import app.net.RequestLimiter;
import app.source.EpisodeLoader;
import app.util.PlaylistLinks;

import com.tornerix.android.tv.bean.Channel;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

import fi.iki.elonen.NanoHTTPD;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parse.UrlParser;

@RunWith(RobolectricTestRunner.class)
public class ParserRegistryTest {

    /**
     * Key of the request budget in RequestLimiter; the loader test sets it to 0 and then expects
     * EpisodeLoader to stop after the first page.
     */
    private static final String BROWSE = "https://www.youtube.com/youtubei/v1/browse?prettyPrint=false";
    private static NanoHTTPD server;
    private static String base;

    /** /go redirects to /end; playlist PL1 has two pages; any other list is not a playlist page. */
    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system choose a free port, so base can only be filled in after start;
        // the handler reads base per request, by which time it is set.
        server = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            protected boolean useGzipWhenAccepted(Response response) {
                return false;
            }

            @Override
            public Response serve(IHTTPSession session) {
                // /go answers with a redirect to /end; parseResult is expected to return that
                // target URL rather than the /go link.
                if (session.getUri().equals("/go")) {
                    Response moved = newFixedLengthResponse(Response.Status.REDIRECT, "text/plain", "");
                    moved.addHeader("Location", base + "/end");
                    return moved;
                }
                // Reached by any HEAD request except one to /go, so a HEAD to /end gets an empty
                // 200 instead of falling through to the playlist branch.
                if (session.getMethod() == Method.HEAD) {
                    return newFixedLengthResponse(""); // nanohttpd would send a body to HEAD too
                }
                String list = session.getParms().get("list");
                // Holds the request for half a second, so the interrupt check in the
                // resolveEpisodes test finds a fetch still in flight.
                if ("SLOW".equals(list)) LockSupport.parkNanos(500_000_000L);
                // Three cases: a list other than PL1, or none, gets "oops", which is not JSON and
                // so not a playlist page; PL1 at /next is the last page, with E2 and no next link;
                // PL1 at any other path is the first page, with E1, a live item of duration -1 and
                // a next link to /next.
                String body = !"PL1".equals(list) ? "oops" : session.getUri().equals("/next")
                        ? "{\"items\":[{\"name\":\"E2\",\"url\":\"u2\",\"duration\":30}]}"
                        : "{\"items\":[{\"name\":\"E1\",\"url\":\"u1\",\"duration\":60},{\"name\":\"Live\",\"url\":\"ul\",\"duration\":-1}],"
                        + "\"next\":\"" + base + "/next?list=PL1\"}";
                return newFixedLengthResponse(body);
            }
        };
        // The true argument makes the server's threads daemons, so they cannot keep the JVM alive
        // if stop is never reached.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        base = "http://127.0.0.1:" + server.getListeningPort();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static List<String> names(List<Episode> episodes) {
        List<String> names = new ArrayList<>();
        for (Episode episode : episodes) names.add(episode.getName());
        return names;
    }

    @Test
    public void matchedUrlsGiveTheParsersPlayUrlAndFlag() throws Exception {
        ParserRegistry registry = new ParserRegistry(1);
        Channel channel = new Channel();
        channel.urls.addAll(Arrays.asList("video://http://h/a.mp4", "push://rtmp://h/live", "ftp://h/f.mkv"));
        assertEquals("http://h/a.mp4", registry.parseChannel(channel));
        assertEquals(1, channel.parse);
        channel.index = 1;
        assertEquals("rtmp://h/live", registry.parseChannel(channel));
        assertEquals(0, channel.parse);
        channel.parse = 5;
        channel.index = 2;
        // A URL that no parser matches comes back as given and leaves parse at the 5 set just
        // before.
        assertEquals("ftp://h/f.mkv", registry.parseChannel(channel));
        assertEquals(5, channel.parse);

        Result result = new Result();
        result.url.value = "http://h/jump?url=http%3A%2F%2Fcdn%2Fb.m3u8";
        result.parse = 1;
        // The url query parameter is percent-decoded and returned, and parse drops from 1 to 0.
        assertEquals("http://cdn/b.m3u8", registry.parseResult(result));
        assertEquals(0, result.parse);
        result.url.value = "//h/c.php";
        // A scheme-relative URL gets http: prepended.
        assertEquals("http://h/c.php", registry.parseResult(result));
        result.url.value = base + "/playlist?list=PL1";
        // A playlist URL resolves to the URL of its first item.
        assertEquals("u1", registry.parseResult(result));
        result.url.value = base + "/go";
        assertEquals(base + "/end", registry.parseResult(result));
    }

    @Test
    public void stopAllStopsEachParser() {
        ParserRegistry registry = new ParserRegistry(1);
        int[] stops = {0};
        // This parser matches no URL, yet stopAll must still reach it; the one-element array lets
        // the anonymous class change a count that the test reads.
        registry.transcoders.add(new UrlParser() {
            public boolean matches(String url, String host) { return false; }
            public String fetch(String url) { return url; }
            public void stop() { stops[0]++; }
        });
        registry.stopAll();
        assertEquals(1, stops[0]);
    }

    @Test
    public void resolveEpisodesReplacesTorrentAndPlaylistEpisodes() throws Exception {
        Flag flag = new Flag();
        flag.getEpisodes().addAll(Arrays.asList(Episode.create("Plain", "http://h/1.mp4"),
                Episode.create("M", "magnet:?xt=urn:btih:abc&dn=Movie"),
                Episode.create("T", "http://h/Show.torrent;x"),
                Episode.create("P", base + "/watch?v=1&list=PL1"),
                Episode.create("Bad", base + "/watch?list=BAD")));
        ParserRegistry.resolveEpisodes(Collections.singletonList(flag));
        // Plain is kept; the magnet is named by its dn value and the torrent by its file name
        // without path, extension or the text after ';'; PL1 is replaced in place by E1 and E2
        // from both pages, with the live item dropped; the BAD playlist, whose page is not JSON,
        // is removed.
        assertEquals(Arrays.asList("Plain", "Movie", "Show", "E1", "E2"), names(flag.getEpisodes()));
        assertEquals("u2", flag.getEpisodes().get(4).getUrl());

        // An interrupted caller still shuts the flag's pool down.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        flag.getEpisodes().add(Episode.create("S", base + "/watch?v=1&list=SLOW"));
        // The flag already holds the five resolved episodes plus the slow one; with the interrupt
        // status set, resolveEpisodes must throw InterruptedException instead of waiting.
        Thread.currentThread().interrupt();
        assertThrows(InterruptedException.class, () -> ParserRegistry.resolveEpisodes(Collections.singletonList(flag)));
        // Executors' default thread factory names threads pool-N-thread-M, so new threads with
        // that prefix, absent from the earlier snapshot, are the ones the call started.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
                // join would itself throw if the interrupt status were still set, so this also
                // relies on the status being clear once resolveEpisodes has thrown.
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void loaderFollowsTheContinuationUnlessLimited() {
        String url = base + "/playlist?list=PL1";
        // Without a budget the loader follows the next link and returns both pages, with the live
        // item left out.
        assertEquals(Arrays.asList("E1", "E2"), names((List<Episode>) new EpisodeLoader(url).call()));
        // A budget of 0 makes RequestLimiter report the endpoint as limited on its first check, so
        // only the first page is expected; the entry is removed in finally because the map is
        // static and shared by all tests.
        RequestLimiter.budget.put(BROWSE, 0);
        try {
            assertEquals(Collections.singletonList("E1"), names((List<Episode>) new EpisodeLoader(url).call()));
        } finally {
            RequestLimiter.budget.remove(BROWSE);
        }
    }

    @Test
    public void playlistLinkHandlerFromUrlAndFromId() throws Exception {
        String given = "http://127.0.0.1:9/watch?v=1&list=PL7";
        ParsedResponse link = PlaylistLinks.handler.fromUrl(given);
        assertEquals(given, link.originalUrl);
        // fromUrl keeps only the list parameter and rebuilds the link as /playlist on the same
        // host and port; the id is that URL, not the bare list id.
        assertEquals("http://127.0.0.1:9/playlist?list=PL7", link.url);
        assertEquals(link.url, link.id);
        assertTrue(link.headers.isEmpty());
        // fetchById builds the same kind of URL from the base it is given, but keeps the bare id
        // as the id.
        ParsedResponse byId = PlaylistLinks.handler.fetchById("PL8", "http://h");
        assertEquals("http://h/playlist?list=PL8", byId.url);
        assertEquals(byId.url, byId.originalUrl);
        assertEquals("PL8", byId.id);
        // A URL without a list parameter is rejected with ParsingException.
        assertThrows(ParsingException.class, () -> PlaylistLinks.handler.fromUrl("http://h/watch?v=1"));
    }

    @Test
    public void transcoderLookupGivesIdentityOrTheRegisteredOne() {
        ParserRegistry registry = new ParserRegistry(2);
        // String to Object needs no conversion, so the identity transcoder is returned.
        assertSame(BufferTranscoder.IDENTITY, registry.getTranscoder(String.class, Object.class));
        // No entry converts Integer to CharSequence: the lookup throws, while the target-type
        // search gives an empty list instead of throwing.
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(Integer.class, CharSequence.class));
        assertEquals(Collections.emptyList(), registry.findTargetTypes(Integer.class, CharSequence.class));
        Transcoder transcoder = new BufferTranscoder(1);
        // Fresh registries built with 1 give the same answers as the one built with 2.
        assertThrows(IllegalArgumentException.class, () -> new ParserRegistry(1).getTranscoder(Integer.class, CharSequence.class));
        assertEquals(Collections.emptyList(), new ParserRegistry(1).findTargetTypes(Integer.class, CharSequence.class));
        registry.transcoders.add(new TranscoderEntry(Number.class, String.class, transcoder));
        // The Number to String entry serves Integer to CharSequence because Integer is a Number
        // and String is a CharSequence.
        assertSame(transcoder, registry.getTranscoder(Integer.class, CharSequence.class));
        assertEquals(Collections.singletonList(String.class), registry.findTargetTypes(Integer.class, CharSequence.class));
        // An identity case reports the requested target type itself.
        assertEquals(Collections.singletonList(Object.class), registry.findTargetTypes(String.class, Object.class));
    }
}
