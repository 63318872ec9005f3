/*
 * Drains an InputStream into a byte array through a 4 KB buffer and closes it, even on failure.
 */
package stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {

    /** Reads the stream to its end and closes it. */
    public static byte[] read(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            // A read error is printed, and the bytes read so far are still returned.
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
