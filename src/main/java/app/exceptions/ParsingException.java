package app.exceptions;

import failure.ExtractException;

/** A URL, page or value could not be parsed; the one name for the parse failures of the extractor code. */
public class ParsingException extends ExtractException {

    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
