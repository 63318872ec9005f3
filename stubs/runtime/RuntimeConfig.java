// Stand-in for the NewPipe-style extractor (not served by Maven Central): its global
// set-up, the downloader and the locale and region that requests use.
package runtime;

import env.Downloader;
import locale.LanguageTag;
import locale.LocaleInfo;

public final class RuntimeConfig {

    public static Downloader environment;
    public static LocaleInfo localeInfo;
    public static LanguageTag language;
}
