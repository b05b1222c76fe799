/*
 * Deletes files or whole folder trees and copies one file to another. deleteFolder checks the path
 * and dispatches to deleteFile or to the recursive deleteDirectory. file and flag are instance
 * fields rewritten by every call, recursive ones included, so results are taken from return
 * values.
 */
package app.auto.runner.base.utility;

import app.auto.AndroidInstance;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil extends AndroidInstance {

    private File file;
    private boolean flag;
    private static final int COPY_BUFFER_SIZE = 4096;

    public boolean deleteFolder(String filePath) {
        flag = false;
        file = new File(filePath);

        // 判断目录或文件是否存在
        if (!file.exists()) { // 不存在返回 false
            return flag;
        } else {
            // 判断是否为文件
            if (file.isFile()) { // 文件删除
                return deleteFile(filePath);
            } else { // 目录删除
                return deleteDirectory(filePath);
            }
        }
    }

    public boolean deleteFile(String filePath) {
        flag = false;
        file = new File(filePath);
        // 如果文件路径所对应的文件存在,并且是一个文件，则直接删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    public boolean deleteDirectory(String filePath) {
        // 如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        // Deletion is depth-first: children go first, and the first failure stops the loop and
        // returns false with the remaining entries left in place; an empty folder skips the loop
        // and is deleted directly.
        flag = true;
        File[] files = dirFile.listFiles();
        if (files == null) {
            return false;
        }
        // 删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            // 删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        // 删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean copy(File s, File t) {
        // Copying a file onto itself is skipped, since opening the output stream would truncate
        // the source before it is read; the target already holds the content, so this succeeds.
        if (s.getAbsolutePath().equals(t.getAbsolutePath())) {
            return true;
        }
        FileInputStream fi = null;
        FileOutputStream fo = null;
        // Any exception makes the copy return false, so the caller can tell a failed or partial
        // copy.
        try {
            fi = new FileInputStream(s);
            fo = new FileOutputStream(t);
            byte[] buf = new byte[COPY_BUFFER_SIZE];
            int i = 0;
            // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
            // read, up to 4096.
            while ((i = fi.read(buf)) > 0) {
                fo.write(buf, 0, i);
            }
            fo.close();

            fi.close();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (fo != null) {
                try { fo.close(); } catch (Exception e) { }
            }
            if (fi != null) {
                try { fi.close(); } catch (Exception e) { }
            }
        }
    }

    @Override
    public AndroidInstance use(Object p1, Object... p2) {
        return null;
    }
}
