/*
 * Collects everything left in an InputStream into memory and decodes it as UTF-8 text.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamUtils {

    /** Reads the rest of the stream as UTF-8 text; the caller closes it. */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        // A return of -1 marks the end of the stream, and each pass copies only the count just
        // read, since the tail of the buffer may hold bytes from an earlier pass.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
