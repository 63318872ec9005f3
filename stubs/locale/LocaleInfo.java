// Stand-in for the NewPipe-style extractor (not served by Maven Central): the content
// language and country that requests ask for.
package locale;

public final class LocaleInfo {

    public static final LocaleInfo DEFAULT = new LocaleInfo("en", "GB");

    public final String language;
    public final String country;

    public LocaleInfo(String language, String country) {
        this.language = language;
        this.country = country;
    }

    /** "en-GB", or the language alone when there is no country. */
    public String code() {
        return country == null || country.isEmpty() ? language : language + "-" + country;
    }
}
