/*
 * Locates the primary external storage and the app's own folder on it (named after the package).
 */
package app.auto.runner.base.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {

    public static String getPrimaryStoragePath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Creates <primary storage>/<package name> when it does not exist.
     */
    public static void initPackageDir(Context context) {
        File dir = new File(getPrimaryStoragePath(context), context.getPackageName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
