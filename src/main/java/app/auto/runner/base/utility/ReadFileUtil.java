/*
 * Reads a text file from storage as UTF-8. A relative path is taken under the primary external
 * storage directory.
 */
package app.auto.runner.base.utility;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ReadFileUtil {

    /**
     * The file's text, or "" when it is missing or cannot be read.
     */
    public static String readsd(Context context, String path) {
        File file = path.startsWith("/") ? new File(path) : new File(StorageUtil.getPrimaryStoragePath(context), path);
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
