package util;

import app.exceptions.ParsingException;

/** A regular expression did not find what it looked for. */
public class RegexException extends ParsingException {

    public RegexException(String message) {
        super(message);
    }
}
