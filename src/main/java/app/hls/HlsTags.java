/*
 * Collects compiled regular expressions that pull values out of HLS playlist lines: numeric header
 * tags, segment duration and byte ranges, and the METHOD, KEYFORMAT, URI, IV and BYTERANGE
 * attributes.
 */
package app.hls;

import java.util.regex.Pattern;

public abstract class HlsTags {

    public static final Pattern TARGET_DURATION_PATTERN = Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b");
    /**
     * Captures the leading digits and dots, so #EXTINF:9.009, yields 9.009.
     */
    public static final Pattern EXTINF_PATTERN          = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern VERSION_PATTERN         = Pattern.compile("#EXT-X-VERSION:(\\d+)\\b");
    public static final Pattern MEDIA_SEQUENCE_PATTERN  = Pattern.compile("#EXT-X-MEDIA-SEQUENCE:(\\d+)\\b");

    static {
        // The playlist type pattern is compiled but not kept.
        Pattern.compile("#EXT-X-PLAYLIST-TYPE:(.+)\\b");
    }

    public static final Pattern BYTERANGE_PATTERN       = Pattern.compile("#EXT-X-BYTERANGE:(\\d+(?:@\\d+)?)\\b");

    /**
     * The method must be followed by a comma or the end of input.
     */
    public static final Pattern METHOD_PATTERN    = Pattern.compile("METHOD=(NONE|AES-128|SAMPLE-AES|SAMPLE-AES-CENC|SAMPLE-AES-CTR)\\s*(,|$)");
    /**
     * The reluctant match stops at the first closing quote.
     */
    public static final Pattern KEYFORMAT_PATTERN = Pattern.compile("KEYFORMAT=\"(.+?)\"");
    public static final Pattern URI_PATTERN       = Pattern.compile("URI=\"(.+?)\"");
    public static final Pattern IV_PATTERN        = Pattern.compile("IV=([^,.*]+)");
    public static final Pattern BYTERANGE_ATTR_PATTERN = Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"");
}
