/*
 * Image downloader that Deploy installs in Universal Image Loader's configuration. It fetches
 * images from http(s), content, assets, drawables and files as BaseImageDownloader does.
 */
package imageloader;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class AuthImageDownloader extends BaseImageDownloader {

    public AuthImageDownloader(Context context) {
        super(context);
    }
}
