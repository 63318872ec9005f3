package parse;

import failure.ExtractException;
import remote.ServiceException;

import java.io.IOException;

/** One play-URL parser of transcode.ParserRegistry: whether it takes a URL, the play URL it gives, and stop. */
public interface UrlParser {

    boolean matches(String url, String host);

    String fetch(String url) throws ExtractException, ServiceException, IOException, InterruptedException;

    void stop();
}
