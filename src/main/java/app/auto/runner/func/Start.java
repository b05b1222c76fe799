/*
 * Reads the file named by params[0] through ReadFileUtil.readsd and starts a fixed activity in
 * another package, passing the file content as "stringcontent" and the path as "sdpath". That
 * package must be installed, or startActivity throws ActivityNotFoundException. The method returns
 * an empty string.
 */
package app.auto.runner.func;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.auto.runner.base.task.StringFormatTask;
import app.auto.runner.base.utility.ReadFileUtil;

public class Start extends StringFormatTask {


    @Override
    public StringFormatTask with(Activity activity) {
        return super.with(activity);
    }

    @Override
    public Object run(View view, String... params) {
        String read = ReadFileUtil.readsd(view.getContext(), params[0]);
        view.getContext().startActivity(new Intent().setClassName("com.huachu.design", "app.auto.designer.view.RunActivity")
                .putExtra("stringcontent", read)
                .putExtra("sdpath", params[0]));
        return "";
    }
}
