// Stand-in for the playlist extractor of the NewPipe-style extractor (not served by Maven Central):
// its settings; the video parser set for it, null for the default one.
package app.config;

import app.parser.VideoParser;

public final class ParserSettings {

    public static VideoParser parser;
}
