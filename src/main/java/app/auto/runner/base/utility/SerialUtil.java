/*
 * Saves one Serializable object per name in the app's private internal storage and reads it back
 * later by the same name. Both saveObject and getObject use the Context stored by initCtx, so
 * initCtx must be called first.
 */
package app.auto.runner.base.utility;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerialUtil {
    /**
     * Shared by every call; it holds whatever Context was last passed to initCtx.
     */
    private static Context ctx;

    public static void initCtx(Context context) {
        ctx = context;
    }

    public static void saveObject(String name, Serializable tt) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // The object is serialized in memory and written to a side file that then replaces any
            // file with this name, so saving again under a name replaces the earlier object.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(tt);
            oos.flush();
            fos = ctx.openFileOutput(name + ".tmp", ctx.MODE_PRIVATE);
            fos.write(bos.toByteArray());
            fos.close();
            if (!ctx.getFileStreamPath(name + ".tmp").renameTo(ctx.getFileStreamPath(name))) {
                throw new IOException("rename failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public static Object getObject(String name){
        FileInputStream fis=null;
        ObjectInputStream ois=null;
        Object obj=null;
        try {
            fis=ctx.openFileInput(name);
            ois=new ObjectInputStream(fis);
            // The caller must cast the result to the type that was saved under this name.
            obj=ois.readObject();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();

        }finally{
            if(fis!=null){
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // Reached when opening or reading fails, for example a missing file or a class mismatch,
        // so null means either a stored null or a failure.
        return null;
    }
}
