/*
 * Stream copying for file helpers.
 */
package app.auto.runner.base.utility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileStreamUtil {

    /**
     * Copies everything from in to out and closes both.
     */
    public static void copyfile(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }
}
