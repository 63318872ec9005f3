package app.parser;

/** The video parser; issue 14 owns it. The playlist extractor is handed the default one. */
public class VideoParser {

    // role of issue 13: the parser that EpisodeLoader hands to the playlist extractor
    public static final VideoParser defaultParser = new VideoParser();
}
