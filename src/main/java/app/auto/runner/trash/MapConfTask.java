/*
 * Adapts the varargs Task.run entry point to a typed abstract run: the first five arguments become
 * named parameters and the rest are passed on as moreArgs.
 */
package app.auto.runner.trash;

import android.view.View;

import app.auto.runner.base.action.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MapConfTask extends Task {


    @Override
    public Object run(View favoiteview, Object... args) {
        Object viewproxy = args[0];
        String content = args[1].toString();
        Object look_percent = args[2];
        Object position = args[3];
        View touchview = (View) args[4];
        // Arrays.asList is fixed-size, hence the ArrayList copy; five removals at index 0 drop the
        // unpacked values, so 7 args leave 2 in moreArgs, and fewer than five args fail on the
        // reads above.
        List listArgs = new ArrayList(Arrays.asList(args));
        listArgs.remove(0);
        listArgs.remove(0);
        listArgs.remove(0);
        listArgs.remove(0);
        listArgs.remove(0);
        run(favoiteview, viewproxy, content, look_percent, position, touchview, listArgs.toArray());
        return null;
    }

    public abstract void run(View favoiteview, Object viewproxy, String content, Object look_percent, Object position, View touchview, Object... moreArgs);
}
