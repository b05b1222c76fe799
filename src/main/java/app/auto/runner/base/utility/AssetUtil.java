/*
 * Copies assets packaged with the app onto the file system. copyFilesFromAssetsPrivate walks an
 * asset path with AssetManager.list, recursing through the public wrapper for each entry that has
 * children of its own and streaming every leaf into a FileOutputStream via
 * FileStreamUtil.copyfile. readInputStream and txtread write a single stream to a path. use
 * connects this to AndroidInstance by copying the asset named by its first argument under a folder
 * given as the first extra argument.
 */
package app.auto.runner.base.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.auto.AndroidInstance;
import app.auto.annotation.Show;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetUtil extends AndroidInstance {
    /**
     * 从assets目录中复制整个文件夹内容
     */
    @Show
    public static File copyFilesFromAssets(Context context, String oldPath, String newPath) {
        return copyFilesFromAssetsPrivate(context, oldPath, newPath);
    }

    private static File copyFilesFromAssetsPrivate(Context context, String oldPath, String newPath) {

        // With no destination nothing is copied and null is returned.
        if (TextUtils.isEmpty(newPath)) {
            return null;
        }
        // Trailing separators are stripped so that joining with SEPARATOR below never doubles one;
        // e.g. 'out/' becomes 'out'.
        if (newPath.endsWith(SEPARATOR)) {
            newPath = newPath.substring(0, newPath.length() - 1);
        }
        // An empty or lone-separator oldPath becomes '', which AssetManager.list reads as the
        // assets root.
        if (TextUtils.isEmpty(oldPath) || oldPath.equals(SEPARATOR)) {
            oldPath = "";
        } else if (oldPath.endsWith(SEPARATOR)) {
            oldPath = oldPath.substring(0, oldPath.length() - 1);
        }

        try {

            AssetManager assetManager = context.getAssets();

            File dir = new File(newPath);
            if (!dir.exists()) {// 如果文件夹不存在，则创建
                dir.mkdirs();
            }
            // An asset folder lists its children and a plain file lists none, which sends control
            // to the single-file branch at the end.
            String fileNames[] = assetManager.list(oldPath);

            if (fileNames != null && fileNames.length > 0) {

                for (String name : fileNames) {
                    String temppath = "";

                    if (!TextUtils.isEmpty(oldPath)) {
                        temppath = oldPath + SEPARATOR + name;
                    } else {
                        temppath = name;
                    }

                    // Entries that have children are treated as folders and copied recursively
                    // into newPath plus the entry name; anything else is opened and copied as a
                    // file.
                    String[] tempfileNames = assetManager.list(temppath);

                    if (!TextUtils.isEmpty(temppath) && tempfileNames.length > 0) {
                        copyFilesFromAssets(context, temppath, newPath + SEPARATOR + name);
                    } else {

                        InputStream is = assetManager.open(temppath);

                        File file1 = new File(newPath + SEPARATOR + name);
                        // Missing parent folders are created before the output stream opens the
                        // file.
                        if (!file1.exists()) {
                            file1.getParentFile().mkdirs();
                            file1.createNewFile();
                        }
                        FileStreamUtil.copyfile(is, new FileOutputStream(newPath + SEPARATOR + name));
                    }
                }
            } else {

                InputStream is = assetManager.open(oldPath);
                File file1 = new File(newPath + SEPARATOR + oldPath);
                if (!file1.exists()) {
                    file1.getParentFile().mkdirs();
                    file1.createNewFile();
                }
                FileStreamUtil.copyfile(is, new FileOutputStream(newPath + SEPARATOR + oldPath));
            }

            // Success returns the destination folder; any IOException is printed and null is
            // returned.
            return dir;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * File.separator is used both for asset paths and for file-system paths.
     */
    private static final String SEPARATOR = File.separator;

    public static File readInputStream(String desttxtpath, InputStream inputstream) {
        return readInputStreamPrivate(desttxtpath, inputstream);
    }

    private static File readInputStreamPrivate(String desttxtpath, InputStream inputstream) {
        File file = new File(desttxtpath);

        try {

            // Writes only when the destination is absent; an existing file is returned as it is
            // and the stream is not read.
            if (!file.exists()) {
                try (OutputStream outputstream = new FileOutputStream(file); InputStream in = inputstream) {
                // a zero-length buffer would never reach end of stream
                byte[] buffer = new byte[Math.max(inputstream.available(), 1024)];
                int byteread = -1;

                // read fills up to buffer.length bytes and returns -1 at end of stream, so each
                // pass writes only the bytes actually read.
                while ((byteread = inputstream.read(buffer)) != -1) {
                    outputstream.write(buffer, 0, byteread);
                }
                outputstream.flush();
                outputstream.close();
                inputstream.close();
                return file;
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            file.delete();
            e.printStackTrace();
        }

        return file;
    }

    /**
     * Follows the same steps as readInputStreamPrivate: the stream is copied to desttxtpath only
     * if that file does not exist yet, and the File is returned either way.
     */
    public static File txtread(String desttxtpath, InputStream inputstream) {
        File file = new File(desttxtpath);

        try {

            if (!file.exists()) {
                try (OutputStream outputstream = new FileOutputStream(file); InputStream in = inputstream) {
                // a zero-length buffer would never reach end of stream
                byte[] buffer = new byte[Math.max(inputstream.available(), 1024)];
                int byteread = -1;

                while ((byteread = inputstream.read(buffer)) != -1) {
                    outputstream.write(buffer, 0, byteread);
                }
                outputstream.flush();
                outputstream.close();
                inputstream.close();
                return file;
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            file.delete();
            e.printStackTrace();
        }

        return file;
    }

    @Override
    public AndroidInstance use(Object name, Object... p3) {
        // Passes p3[0] joined with the asset name as the destination folder; the return value is
        // always null.
        copyFilesFromAssets(getContext(), name.toString(), p3[0] + "/" + name.toString());
        return null;
    }

}
