/*
 * Sets the layout manager of a RecyclerView found by id in an activity: a vertical grid, or a
 * vertical or horizontal list.
 */
package widget;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleUtil {

    private final Context context;
    private RecyclerView recyclerView;

    private RecycleUtil(Context context) {
        this.context = context;
    }

    /**
     * context must be the Activity that shows the RecyclerView.
     */
    public static RecycleUtil build(Context context) {
        return new RecycleUtil(context);
    }

    public RecycleUtil recv(int id) {
        recyclerView = ((Activity) context).findViewById(id);
        return this;
    }

    public RecycleUtil grid(Context context, int columns) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        return this;
    }

    public RecycleUtil linear(boolean horizontal) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        return this;
    }
}
