/*
 * Parses HLS m3u8 playlists for the video downloader and reports the result through a callback.
 * parseM3u8 fetches the info's final url, builds an HlsPlaylist of segments line by line and, on
 * success, passes the info to the callback's listener; an IOException becomes a VideoException
 * handed to onFailed instead. A master playlist is not kept: its first variant url is fetched and
 * parsed in its place.
 */
package app.parser;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.VideoCallback;
import app.hls.HlsPlaylist;
import app.hls.HlsSegment;
import app.hls.HlsTags;
import app.model.VideoInfo;
import app.net.HttpUtils;

/**
 * Reads what a video url holds: a plain file's length or an m3u8 playlist. The playlist extractor
 * is handed the default one.
 */
public class VideoParser {

    // the parser that EpisodeLoader hands to the playlist extractor
    public static final VideoParser defaultParser = new VideoParser();

    /** The length the connection's response gives, -1 when it gives none (no second request is made). */
    public static long getContentLength(VideoInfo info, Map headers, HttpURLConnection connection, boolean retry) {
        return connection.getContentLengthLong();
    }

    /** Parses the playlist at the info's final url into {@code info.playlist}, following a master playlist's first variant. */
    public static void parseM3u8(VideoInfo info, Map headers, VideoCallback callback) {
        try {
            info.playlist = parsePlaylist(info.finalUrl, headers);
        } catch (IOException e) {
            Log.w("video_downloader", "parseM3u8 failed: " + e.getMessage());
            callback.onFailed(new VideoException("M3U8 parse failed: " + e.getMessage()));
            return;
        }
        // Reached only when the playlist was parsed, so the listener always sees info.playlist
        // set.
        callback.listener.onSuccess(info, callback.headers);
    }

    private static HlsPlaylist parsePlaylist(String url, Map headers) throws IOException {
        HttpURLConnection connection = HttpUtils.getConnection(url, headers, true);
        HlsPlaylist playlist = new HlsPlaylist(url);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            // The last EXTINF duration stays in effect until the next uri line takes it, and
            // sequence counts on from the MEDIA-SEQUENCE value.
            float duration = 0;
            int sequence = 0;
            boolean variant = false;
            boolean ended = false;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                // A STREAM-INF tag marks the next uri line as a variant playlist rather than a
                // segment.
                if (line.startsWith("#EXT-X-STREAM-INF")) variant = true;
                else if (line.startsWith("#EXTINF")) duration = Float.parseFloat(group(HlsTags.EXTINF_PATTERN, line, "0"));
                else if (line.startsWith("#EXT-X-VERSION")) playlist.version = Integer.parseInt(group(HlsTags.VERSION_PATTERN, line, "3"));
                else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) sequence = Integer.parseInt(group(HlsTags.MEDIA_SEQUENCE_PATTERN, line, "0"));
                else if (line.startsWith("#EXT-X-ENDLIST")) ended = true;
                else if (!line.startsWith("#")) {
                    // Resolved against the url the connection ended at after redirects, so a line
                    // seg1.ts under .../a/index.m3u8 becomes .../a/seg1.ts.
                    String segmentUrl = new URL(new URL(connection.getURL().toString()), line).toString();
                    // Recurses on the first variant; the finally block still disconnects this
                    // connection.
                    if (variant) return parsePlaylist(segmentUrl, headers);
                    HlsSegment segment = new HlsSegment();
                    segment.uri = line;
                    segment.url = segmentUrl;
                    segment.duration = duration;
                    // With MEDIA-SEQUENCE:100 the segments get sequences 100, 101, 102 while index
                    // counts 0, 1, 2.
                    segment.sequence = sequence++;
                    segment.index = playlist.segments.size();
                    segment.name = segment.buildVideoFileName();
                    playlist.segments.add(segment);
                    playlist.duration += duration;
                }
            }
            // Without an ENDLIST tag the playlist is treated as live.
            playlist.live = !ended;
            return playlist;
        } finally {
            HttpUtils.disconnect(connection);
        }
    }

    /**
     * The first capture group of the first match in the line, or the fallback when the pattern
     * does not match.
     */
    private static String group(Pattern pattern, String line, String fallback) {
        Matcher matcher = pattern.matcher(line);
        return matcher.find() ? matcher.group(1) : fallback;
    }
}
