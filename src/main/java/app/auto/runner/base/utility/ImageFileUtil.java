/*
 * Tells whether a file looks like a JPEG, PNG or BMP by comparing its first bytes with known
 * format prefixes, without decoding the image.
 */
package app.auto.runner.base.utility;

import java.io.File;
import java.io.FileInputStream;

public class ImageFileUtil {

        public static boolean isImage(String imagePath){
            return isImagePrivate(imagePath);
        }


        private static boolean isImagePrivate(String path){
            File file = new File(path);
            // A missing path is reported on standard error and counts as not an image.
            if(!file.exists()) {
                System.err.println("--- file not exists! ---");
                return false;
            }
            /** 读文件头部字节，与常见图像格式的前缀比对：JPEG FFD8，PNG 89 50 4E 47 0D 0A 1A 0A，BMP 42 4D */
            byte[] pngtype = new byte[]{ -119, 80, 78, 71, 13, 10, 26, 10, 0 };
            byte[] bt = new byte[9];
            try (FileInputStream in = new FileInputStream(file)) {
                // A file shorter than nine bytes leaves the unread bytes at zero, so only short
                // prefixes can still match. A read error returns false.
                in.read(bt, 0, 9);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            bt[8] = 0;

            // The first byte picks the format. A PNG start byte breaks out to the full comparison
            // below; any unlisted first byte returns false.
            switch (bt[0]) {
                case (byte)0x89:
                    break;
                case (byte)0xFF:
                    if (bt[1] == (byte)0xD8)
                        return true;
                case (byte)0x42:
                    if (bt[1] == (byte)'M')
                        return true;
                    break;
                default:
                    return false;
            }
            // Only bytes 1 to 7 are compared, since the switch has already matched byte 0.
            if (bt[1] == pngtype[1]
                    && bt[2] == pngtype[2]
                    && bt[3] == pngtype[3]
                    && bt[4] == pngtype[4]
                    && bt[5] == pngtype[5]
                    && bt[6] == pngtype[6]
                    && bt[7] == pngtype[7])
                return true;
            else
                return false;

        }

}
