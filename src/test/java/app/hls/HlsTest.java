/*
 * Checks HLS helpers: HlsSegment derives cache file names from its index and the extensions of its
 * map URI and url, each HlsTags pattern captures one tag or attribute value in group 1, and
 * HlsPlaylist equality follows its url.
 */
package app.hls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsTest {

    /**
     * Returns group 1 of the first match in the line, or null when the pattern does not match.
     */
    private static String value(Pattern pattern, String line) {
        Matcher matcher = pattern.matcher(line);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Test
    public void segmentFileNamesComeFromMapUriAndUrl() {
        HlsSegment segment = new HlsSegment();
        segment.index = 3;
        segment.mapUri = "http://127.0.0.1/a.b/Init.MP4";
        segment.url = "http://127.0.0.1/live/seg_7.TS?token=1";
        // Only the index and a lower-cased extension from the last path segment carry over:
        // Init.MP4 gives init_video_3.mp4, the dot in a.b is ignored, and seg_7.TS?token=1 gives
        // video_3.ts with the query dropped.
        assertEquals("init_video_3.mp4", segment.buildInitFileName());
        assertEquals("video_3.ts", segment.buildVideoFileName());
        segment.url = "http://127.0.0.1/live/segment";
        segment.mapUri = null;
        // With no extension on the url and no map URI, both names end without one.
        assertEquals("video_3", segment.buildVideoFileName());
        assertEquals("init_video_3", segment.buildInitFileName());
    }

    @Test
    public void tagPatternsCaptureTheirValues() {
        assertEquals("10", value(HlsTags.TARGET_DURATION_PATTERN, "#EXT-X-TARGETDURATION:10"));
        assertEquals("9.97", value(HlsTags.EXTINF_PATTERN, "#EXTINF:9.97,"));
        assertEquals("1024@512", value(HlsTags.BYTERANGE_PATTERN, "#EXT-X-BYTERANGE:1024@512"));
        // Quoted attribute values are captured without their quotes, unquoted ones as written.
        String key = "#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\",IV=0x1f,KEYFORMAT=\"identity\"";
        assertEquals("AES-128", value(HlsTags.METHOD_PATTERN, key));
        assertEquals("key.bin", value(HlsTags.URI_PATTERN, key));
        assertEquals("0x1f", value(HlsTags.IV_PATTERN, key));
        assertEquals("identity", value(HlsTags.KEYFORMAT_PATTERN, key));
        assertEquals("720@0", value(HlsTags.BYTERANGE_ATTR_PATTERN, "#EXT-X-MAP:URI=\"i.mp4\",BYTERANGE=\"720@0\""));
    }

    @Test
    public void playlistsAreEqualByUrl() {
        HlsPlaylist playlist = new HlsPlaylist("http://127.0.0.1/a.m3u8");
        playlist.duration = 5;
        // A different duration does not affect equality.
        assertEquals(playlist, new HlsPlaylist("http://127.0.0.1/a.m3u8"));
        assertNotEquals(playlist, new HlsPlaylist("http://127.0.0.1/b.m3u8"));
        HlsPlaylist unnamed = new HlsPlaylist(null);
        assertFalse(unnamed.equals(unnamed));
    }
}
