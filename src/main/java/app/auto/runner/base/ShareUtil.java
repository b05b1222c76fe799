/*
 * Shares text (and an image file when a path is given) through the system chooser.
 */
package app.auto.runner.base;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import app.auto.AndroidInstance;

public class ShareUtil extends AndroidInstance {

    /**
     * activityTitle titles the chooser, msgTitle becomes the subject.
     */
    public void shareMsg(String activityTitle, String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File image = TextUtils.isEmpty(imgPath) ? null : new File(imgPath);
        if (image != null && image.isFile()) {
            intent.setType("image/*");
            // A file:// URI may not leave the app; the file goes out as a readable content URI.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", image));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        Intent chooser = Intent.createChooser(intent, activityTitle);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        return this;
    }
}
