/*
 * Each setter takes the factory first, so a chain such as a(b(f, x), y) still ends with f itself.
 * Subtitle parser, boolean, int and CMCD settings are all dropped.
 */
package androidx.media3.exoplayer.source;

import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.extractor.text.SubtitleParser;

// Default factory setters that ignore their argument and return the factory unchanged.
public abstract class MediaSourceFactoryDefaults {
    public static MediaSource.Factory oOoOoOo0O0O0oO0o(MediaSource.Factory factory, SubtitleParser.Factory factory2) {
        return factory;
    }

    /**
     * The flag does not change the returned factory.
     */
    public static MediaSource.Factory oOoOoOoOoOoOoO0o(MediaSource.Factory factory, boolean z) {
        return factory;
    }

    public static MediaSource.Factory oOo0oOo0Oo0oO0Oo(MediaSource.Factory factory, int i) {
        return factory;
    }

    public static MediaSource.Factory oOoOoOo0oOo0o0oO(MediaSource.Factory factory, CmcdConfiguration.Factory factory2) {
        return factory;
    }
}
