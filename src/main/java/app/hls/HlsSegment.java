/*
 * Holds one playlist segment's parsed attributes and derives local file names for the segment and
 * its init map from the extension in the URL and the segment index. Segments sort by name through
 * compareTo.
 */
package app.hls;

import android.net.Uri;
import android.text.TextUtils;

import util.FileNames;

public final class HlsSegment implements Comparable {

    public String  name;
    public String  uri;
    public String  url;
    public String  keyMethod;
    public String  keyFormat;
    public String  keyUri;
    public String  mapUri;
    public String  byteRange;
    public float   duration;
    public int     index;
    public int     sequence;
    public boolean encrypted;
    public boolean ended;
    public boolean discontinuity;
    public long    startTime;

    @Override
    public final int compareTo(Object o) {
        // A non-segment argument throws ClassCastException, and a null name on either side throws
        // NullPointerException.
        HlsSegment that = (HlsSegment) o;
        return this.name.compareTo(that.name);
    }

    @Override
    public final String toString() {
        return "duration=" + duration + ", index=" + index + ", name=" + name;
    }

    public final String buildInitFileName() {
        String ext = "";
        // ext stays empty unless the last path segment of mapUri has a dot; for a path ending in
        // Init.MP4 it becomes .mp4, lowercased with the dot kept.
        if (!TextUtils.isEmpty(mapUri)) {
            String seg = Uri.parse(mapUri).getLastPathSegment();
            if (!TextUtils.isEmpty(seg)) {
                String lower = seg.toLowerCase();
                if (!TextUtils.isEmpty(lower)) {
                    int dot = lower.lastIndexOf('.');
                    if (dot >= 0 && dot < lower.length()) {
                        ext = lower.substring(dot);
                    }
                }
            }
        }

        // The extension, index and prefix builder go to FileNames.buildFileName, which decides the
        // final name format.
        return FileNames.buildFileName(ext, index, new StringBuilder("init_video_"));
    }

    /**
     * Same extension rule as buildInitFileName, but read from url instead of mapUri and given a
     * video_ prefix.
     */
    public final String buildVideoFileName() {
        String ext = "";
        if (!TextUtils.isEmpty(url)) {
            String seg = Uri.parse(url).getLastPathSegment();
            if (!TextUtils.isEmpty(seg)) {
                String lower = seg.toLowerCase();
                if (!TextUtils.isEmpty(lower)) {
                    int dot = lower.lastIndexOf('.');
                    if (dot >= 0 && dot < lower.length()) {
                        ext = lower.substring(dot);
                    }
                }
            }
        }

        return FileNames.buildFileName(ext, index, new StringBuilder("video_"));
    }

}
