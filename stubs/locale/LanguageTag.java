// Stand-in for the NewPipe-style extractor (not served by Maven Central): the content
// region code that requests ask for.
package locale;

public final class LanguageTag {

    public static final LanguageTag DEFAULT = new LanguageTag("GB");

    public final String code;

    public LanguageTag(String code) {
        this.code = code;
    }
}
