/*
 * Static bitmap helpers: rounding corners through a shader drawn onto a new ARGB_8888 canvas,
 * re-encoding as JPEG at falling quality until the bytes fit a size cap, writing those bytes to a
 * file, scaling by a matrix, rendering a View into a bitmap, and looking up a MediaStore mini
 * thumbnail for a file path. The one-Context-less saveBitmap relies on the Context stored by init,
 * so init must run before it; the three-argument form takes its Context directly. compressImageTo
 * feeds the file write in saveBitmap, while compressImage decodes its shrunken JPEG back into a
 * Bitmap.
 */
package app.auto.runner.base.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import app.auto.runner.base.utility.StorageUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * Shared Context set by init and read by saveBitmap(Bitmap, File); it stays null until init is
     * called.
     */
    static Context ctx;

    /**
     * cornerR is used as both the x and y radius, so each corner is a circular arc of that many
     * pixels; the result keeps the source's width and height.
     */
    public static Bitmap roundBitmapByShader(Bitmap bitmap, int cornerR) {

        return getBitmapPrivate(bitmap, cornerR);
    }

    private static Bitmap getBitmapPrivate(Bitmap bitmap, int cornerR) {
        int output_width = bitmap.getWidth();
        int output_height = bitmap.getHeight();
        if (bitmap == null) {
            throw new NullPointerException("Bitmap can't be null");
        }
        // The output size equals the source size, so both factors come to 1.0 and the shader
        // samples source pixels one-to-one.
        float width_scale = output_width * 1.0f / bitmap.getWidth();
        float height_scale = output_height * 1.0f / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(width_scale, height_scale);// 横向放大width_scale倍，竖向放大height_scale倍
        // 创建着色器
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        // 创建一个bitmap
        Bitmap output_bitmap = Bitmap.createBitmap(output_width, output_height, Bitmap.Config.ARGB_8888);
        // 将生成的bitmap作为画板
        Canvas canvas = new Canvas(output_bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Pixels outside the rounded rect keep the new bitmap's initial transparent value, which
        // is what makes the corners see-through.
        canvas.drawRoundRect(rectF, cornerR, cornerR, paint);

        return output_bitmap;
    }

    public static void init(Context context) {
        ctx = context;
    }

    /**
     * Uses the Context stored by init; saveByteOSToFile receives it but writes using only the
     * File.
     */
    public static void saveBitmap(Bitmap bm, File filePath) {
        saveBitmap(ctx, bm, filePath);
    }

    public static void saveBitmap(Context ctx, Bitmap bm, File filePath) {
        // The JPEG is built fully in memory first and then written in one call, so the file holds
        // bytes that compressImageTo has tried to bring to at most 1024 KB (integer KB count).
        ByteArrayOutputStream baos = compressImageTo(bm);
        saveByteOSToFile(ctx, baos, filePath);
    }


    private static void saveByteOSToFile(Context ctx, ByteArrayOutputStream baos, File filePath) {

        try {
            // Opening the stream overwrites any existing file; a missing parent directory raises
            // FileNotFoundException, which is only printed, so the caller gets no failure signal.
            FileOutputStream fos = new FileOutputStream(filePath.getAbsolutePath());
            fos.write(baos.toByteArray());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void saveBitmapPrivate(Context ctx, Bitmap bitmap, File fName) {
        if (bitmap == null) {
            return;//bitmap为空则返回
        }
        // Only when the target is missing are parent directories and the file created; an existing
        // file is overwritten by the stream below.
        if (!fName.exists()) {
            //开启一个Sharedpreference实例对象，主要用于保存值设置项
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
            //用StorageUtil工具类获取路径（StorageUtil是一个设置显示路径的工具类）
            String primaryStoragePath = StorageUtil.getPrimaryStoragePath(ctx);
            String imgPath = sp.getString(primaryStoragePath, "");
            //检查sdcard内是否存在该文件夹，不存在则创建
            fName.getParentFile().mkdirs();
            //如果不存在则创建该文件
            try {
                fName.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            //获取写到文件的流对象
            OutputStream stream = new FileOutputStream(fName);
            //调用bitmap的compress，当查看CompressFormat的源码我们可以看到这是一个枚举类型的变量，有好几个值，这几个值都用于表示图片
            //压缩的方式，这里是JPEG，当然也可以PNG和WEBP的，然后是要压缩图像的质量，这里我们是100表示不压缩，最后一个参数就是输出的流了
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ByteArrayOutputStream compressImageTo(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Trace: a first pass at quality 100 that yields, say, 1500 KB fails the test, so the
        // buffer is cleared and the image re-encoded at 90, then 80 and so on, until the integer
        // KB count is 1024 or less, or quality 0 has been tried.
        int options = 90;
        while (baos.toByteArray().length / 1024 > 1024 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos;
    }

    /**
     * The same factor applies to both axes, so 0.5 on a 200x100 bitmap gives 100x50, with
     * filtering turned on by the last argument.
     */
    public static Bitmap scale(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The row lookup goes through activity's own ContentResolver, while cr is used only for
     * fetching the thumbnail.
     */
    public static Bitmap getImageThumbnail(Context activity, ContentResolver cr, String filePath) {
        //首先检索图片
        int id = 0;
        String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID};
        String where = MediaStore.Images.ImageColumns.DATA + " = ?";


        // Matches MediaStore rows whose DATA column equals filePath exactly; a null cursor or zero
        // rows makes the method return null.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, new String[]{filePath}, null);
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        if (cursor.moveToFirst()) {
            int idindex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
            int pathindex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

            // When several rows match, the loop ends holding the last row's _ID, which is the id
            // passed to getThumbnail.
            do {
                id = cursor.getInt(idindex);
                filePath = cursor.getString(pathindex);

            } while (cursor.moveToNext());

        }
        cursor.close();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        // RGB_565 with dithering off asks for a 2-byte-per-pixel thumbnail without alpha, half the
        // memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return MediaStore.Images.Thumbnails.getThumbnail(cr, id, MediaStore.Images.Thumbnails.MINI_KIND, options);
    }


    public static Bitmap compressImage(Bitmap image) {

        return getBitmapPrivate(image);

    }

    /**
     * Unlike compressImageTo the cap is 250 KB and quality stops at 40: passes run at 100, 90, 80,
     * 70, 60, 50, 40, and after the 40 pass the loop breaks even if the bytes are still over 250
     * KB.
     */
    private static Bitmap getBitmapPrivate(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 90;
        while (baos.toByteArray().length / 1024 > 250) {  //循环判断如果压缩后图片是否大于250kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            if (options <= 40) {
                break;
            }
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the re-encoded bytes gives a new Bitmap with the same pixel dimensions,
        // carrying JPEG artifacts and no alpha.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    public static Bitmap viewConversionBitmap(View view) {
        return getBitmapPrivate(view);
    }

    private static Bitmap getBitmapPrivate(View r) {
        int width = r.getWidth();
        int height = r.getHeight();

        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.TRANSPARENT);
        // Layout is forced at the view's current size before drawing; a view with width or height
        // 0 makes createBitmap above throw instead.
        r.layout(0, 0, width, height);
        r.draw(canvas);
        return bm;
    }


}
