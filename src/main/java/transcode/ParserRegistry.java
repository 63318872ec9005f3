/*
 * Picks a URL parser for channels, results and episode lists, and uses the same list to look up
 * transcoders by source and target type. Type 1 fills the list with parsers in priority order and
 * sets shared runtime settings; other types leave it empty. parseChannel and parseResult go
 * through findParser, where the first parser whose matches accepts the stripped URL and host wins,
 * and its fetch gives the returned URL. resolveEpisodes is static and rewrites each flag's episode
 * list with the output of worker tasks. getTranscoder and findTargetTypes skip elements that are
 * not TranscoderEntry.
 */
package transcode;

import source.BasicParser;
import source.EpisodeLinkParser;
import app.source.EpisodeLoader;
import source.FallbackParser;
import source.LinkParser;
import source.ModeParser;
import source.ProtocolParser;
import source.StreamParser;
import source.TorrentEpisodeResolver;
import app.source.VideoUrlParser;

import android.net.Uri;

import com.tornerix.android.tv.bean.Channel;
import com.tornerix.android.tv.bean.Episode;
import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import env.Downloader;
import env.OkHttpDownloader;
import failure.ExtractException;
import locale.LanguageTag;
import locale.LocaleInfo;
import parse.UrlParser;
import remote.ServiceException;
import runtime.RuntimeConfig;
import app.utils.UrlUtils;

public final class ParserRegistry {

    /**
     * Order matters: findParser and getTranscoder both return the first element that matches.
     */
    public final ArrayList transcoders;

    public ParserRegistry(int type) {
        switch (type) {
            case 1: {
                this.transcoders = new ArrayList();
                this.transcoders.add(new BasicParser());
                this.transcoders.add(new StreamParser());
                this.transcoders.add(new ModeParser(0));
                this.transcoders.add(new ModeParser(1));
                this.transcoders.add(new LinkParser());
                this.transcoders.add(new ProtocolParser());
                this.transcoders.add(new VideoUrlParser());
                EpisodeLinkParser episodeLinkParser = new EpisodeLinkParser();
                Downloader environment = OkHttpDownloader.instance;
                Locale locale = Locale.getDefault();
                LocaleInfo localeInfo = new LocaleInfo(locale.getLanguage(), locale.getCountry());
                // An empty locale code falls back to LanguageTag.DEFAULT instead of building a tag
                // from it.
                LanguageTag language = localeInfo.code().isEmpty()
                        ? LanguageTag.DEFAULT
                        : new LanguageTag(localeInfo.code());
                // These static settings are written each time a type 1 registry is built, so the
                // most recently built one decides them.
                RuntimeConfig.environment = environment;
                RuntimeConfig.localeInfo = localeInfo;
                RuntimeConfig.language = language;
                this.transcoders.add(episodeLinkParser);
                // Being last, FallbackParser is chosen only when no earlier parser matched.
                this.transcoders.add(new FallbackParser());
                return;
            }
            // With an empty list, findParser returns null so URLs pass through unchanged, and
            // getTranscoder succeeds only when the types are already assignable.
            case 2:
                this.transcoders = new ArrayList();
                return;
            default:
                this.transcoders = new ArrayList();
                return;
        }
    }

    /**
     * The parse flag becomes 0 for any match and is then overwritten with 1 for VideoUrlParser;
     * with no match the flag is left as is and the raw URL is returned.
     */
    public String parseChannel(Channel channel) throws ExtractException, ServiceException, IOException, InterruptedException {
        String str = channel.getCurrent();
        UrlParser parser = findParser(str);
        if (parser != null) {
            channel.setParse(0);
        }
        if (parser instanceof VideoUrlParser) {
            channel.setParse(1);
        }
        return parser != null ? parser.fetch(str) : str;
    }

    /**
     * Same rules as parseChannel, applied to the result's URL value.
     */
    public String parseResult(Result result) throws ExtractException, ServiceException, IOException, InterruptedException {
        String url = result.getUrl().getValue();
        UrlParser parser = findParser(url);
        if (parser != null) {
            result.setParse(0);
        }
        if (parser instanceof VideoUrlParser) {
            result.setParse(1);
        }
        return parser != null ? parser.fetch(url) : url;
    }

    /**
     * Each flag gets its own pool of 10 threads, and flags are handled one after another.
     */
    public static void resolveEpisodes(List flags) throws InterruptedException, ExecutionException {
        Iterator itFlags = flags.iterator();
        while (itFlags.hasNext()) {
            Flag flag = (Flag) itFlags.next();
            ExecutorService executorService = Executors.newFixedThreadPool(10);
            ArrayList tasks = new ArrayList();

            Iterator itEpisodes = flag.getEpisodes().iterator();
            while (itEpisodes.hasNext()) {
                String url = ((Episode) itEpisodes.next()).getUrl();
                // The torrent test runs first, so a URL that also fits the episode-link pattern
                // goes to TorrentEpisodeResolver; for example "a.torrent;x" splits to "a.torrent"
                // and counts as a torrent.
                if (TorrentEpisodeResolver.pattern.matcher(url).find() || (!url.startsWith("magnet") && url.split(";")[0].endsWith(".torrent"))) {
                    tasks.add(new TorrentEpisodeResolver(url));
                    // Matched episodes are removed here and their resolved replacements appended
                    // later, so they end up after the untouched episodes.
                    itEpisodes.remove();
                } else if (EpisodeLinkParser.pattern.matcher(url).find()) {
                    tasks.add(new EpisodeLoader(url));
                    itEpisodes.remove();
                }
            }
            // Tasks still running after 30 seconds are cancelled, and get() on those futures
            // throws CancellationException. Futures come back in task order.
            // The pool is shut down on every way out.
            try {
                Iterator futures = executorService.invokeAll(tasks, 30L, TimeUnit.SECONDS).iterator();
                while (futures.hasNext()) {
                    // Each task result must be a collection of episodes; a failed task makes get()
                    // throw ExecutionException, which stops processing of the remaining flags.
                    flag.getEpisodes().addAll((Collection) ((Future) futures.next()).get());
                }
            } finally {
                executorService.shutdownNow();
            }
        }
    }

    public UrlParser findParser(String url) {
        String host = "";
        if (url != null) {
            String parsedHost = Uri.parse(url).getHost();
            if (parsedHost != null) {
                host = parsedHost.toLowerCase().trim();
            }
        }
        String removeAppId = UrlUtils.strip(url);
        Iterator itParsers = transcoders.iterator();
        while (itParsers.hasNext()) {
            UrlParser parser = (UrlParser) itParsers.next();
            if (parser.matches(removeAppId, host)) {
                return parser;
            }
        }
        return null;
    }

    /**
     * Assignable types need no conversion, so IDENTITY (kind 0) returns the resource unchanged;
     * otherwise the first entry whose source accepts cls and whose target fits wins, and no match
     * throws.
     */
    public synchronized Transcoder getTranscoder(Class cls, Class targetType) {
        if (targetType.isAssignableFrom(cls)) {
            return BufferTranscoder.IDENTITY;
        }
        Iterator it = transcoders.iterator();
        while (it.hasNext()) {
            // A type 1 registry holds parsers, not entries.
            if (!(it.next() instanceof TranscoderEntry entry)) continue;
            if (entry.sourceType.isAssignableFrom(cls) && targetType.isAssignableFrom(entry.targetType)) {
                return entry.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + targetType);
    }

    /**
     * Unlike getTranscoder, no match gives an empty list instead of an exception; target types are
     * kept once each, in list order.
     */
    public synchronized ArrayList findTargetTypes(Class cls, Class targetType) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (targetType.isAssignableFrom(cls)) {
            arrayList.add(targetType);
        } else {
            Iterator it = transcoders.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof TranscoderEntry entry)) continue;
                if (entry.sourceType.isAssignableFrom(cls) && targetType.isAssignableFrom(entry.targetType) && !arrayList.contains(entry.targetType)) {
                    arrayList.add(entry.targetType);
                }
            }
        }
        return arrayList;
    }

    /**
     * Calls stop on every element in list order.
     */
    public void stopAll() {
        ArrayList arrayList = transcoders;
        if (arrayList == null) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((UrlParser) it.next()).stop();
        }
    }
}
