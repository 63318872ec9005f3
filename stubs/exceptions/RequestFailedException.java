// Stand-in for the NewPipe-style extractor (not served by Maven Central): a request that
// the remote side refused.
package exceptions;

import failure.ExtractException;

public class RequestFailedException extends ExtractException {

    public RequestFailedException(String message) {
        super(message);
    }
}
