/*
 * A checked exception whose message tells why a video parse failed.
 */
package app.parser;

public class VideoException extends Exception {
    public VideoException(String message) {
        super(message);
    }
}
