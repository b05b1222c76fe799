/*
 * Inflates layouts like LayoutInflater and then applies the text tags of the inflated views
 * through tagrate. A tag "fake:[[a],[b]];layout:name" on an AdapterView fills it with the listed
 * rows, each bound into the layout named after "layout:" (auto_string_item when empty). clickrate
 * makes a tag part "click:Name(a,b)" run the script function app.auto.runner.func.Name with the
 * arguments a and b when the view is tapped.
 */
package app.auto.runner.base.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.auto.runner.base.MapViewConf;

import com.aliang.auto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewInflater {

    private final Context context;

    public ViewInflater(Context context) {
        this.context = context;
    }

    public static ViewInflater from(Context context) {
        return new ViewInflater(context);
    }

    public View inflate(int layoutId, ViewGroup root) {
        View view = LayoutInflater.from(context).inflate(layoutId, root);
        applyTags(view);
        return view;
    }

    private void applyTags(View view) {
        if (view.getTag() instanceof String) {
            tagrate(view, (String) view.getTag(), context);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTags(group.getChildAt(i));
            }
        }
    }

    /**
     * Only "fake:" tags on AdapterViews have an effect.
     */
    public static void tagrate(View view, String tag, Context context) {
        if (!(view instanceof AdapterView) || !tag.startsWith("fake:")) {
            return;
        }
        String rows = part(tag, "fake:");
        String layoutName = part(tag, "layout:");
        int layout = TextUtils.isEmpty(layoutName) ? 0
                : context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
        List<String> items = new ArrayList<>();
        // "[[a],[b]]" gives a and b
        String inner = rows.trim();
        if (inner.startsWith("[") && inner.endsWith("]")) {
            inner = inner.substring(1, inner.length() - 1);
        }
        for (String row : inner.split("\\],\\s*\\[")) {
            String item = row.replace("[", "").replace("]", "");
            if (!item.isEmpty()) {
                items.add(item.split(",")[0]);
            }
        }
        MapViewConf.with(context).source(items, view)
                .conf(MapViewConf.with(context).source(layout != 0 ? layout : R.layout.auto_string_item)).toView();
    }

    public static void clickrate(View view, String tag, final Context context) {
        String call = part(tag, "click:");
        if (TextUtils.isEmpty(call) || !call.contains("(") || !call.endsWith(")")) {
            return;
        }
        final String name = call.substring(0, call.indexOf('(')).trim();
        String args = call.substring(call.indexOf('(') + 1, call.length() - 1);
        final String[] params = args.trim().isEmpty() ? new String[0] : args.split(",");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Task task = (Task) Class.forName("app.auto.runner.func." + name).newInstance();
                    task.run(v, (Object[]) params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The text after key up to the next ";" (or the end), or "" when the tag has no such part.
     */
    private static String part(String tag, String key) {
        for (String p : Arrays.asList(tag.split(";"))) {
            if (p.startsWith(key)) {
                return p.substring(key.length());
            }
        }
        return "";
    }
}
