/*
 * Binds data into views. setView puts one value into one view: a TextView gets the text, a
 * CheckBox is checked by a true value, an ImageView gets a resource id, drawable, bitmap or an
 * image address loaded by Glide. source(data, view) plus toView binds a whole source: a List into
 * an AdapterView, one row per element laid out from the conf given to conf(); a Map (or JSON
 * object) into the child views whose id names equal its keys; any other value into the first
 * text or image view of view.
 */
package app.auto.runner.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapViewConf {

    private final Context context;
    /**
     * Row layout set through source(int); 0 when none.
     */
    public int viewlayoutid;
    private Object data;
    private View view;
    private MapViewConf itemConf;

    private MapViewConf(Context context) {
        this.context = context;
    }

    public static MapViewConf with(Context context) {
        return new MapViewConf(context);
    }

    public MapViewConf source(Object data, View view) {
        this.data = data;
        this.view = view;
        return this;
    }

    public MapViewConf source(int layoutid) {
        this.viewlayoutid = layoutid;
        return this;
    }

    /**
     * The conf whose layout builds each row when a List is bound into an AdapterView.
     */
    public MapViewConf conf(MapViewConf itemConf) {
        this.itemConf = itemConf;
        return this;
    }

    public View toView() {
        if (view == null || data == null) {
            return view;
        }
        if (view instanceof AdapterView && data instanceof List) {
            bindList((AdapterView) view, (List) data);
        } else if (data instanceof Map) {
            bindMap((Map) data, view);
        } else if (data instanceof JSONObject) {
            JSONObject json = (JSONObject) data;
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                bindNamed(key, json.opt(key), view);
            }
        } else {
            setView(data.toString(), firstLeaf(view));
        }
        return view;
    }

    private void bindList(AdapterView adapterView, final List list) {
        final int layout = itemConf != null ? itemConf.viewlayoutid : viewlayoutid;
        adapterView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(layout, parent, false);
                }
                MapViewConf.with(context).source(list.get(position), convertView).toView();
                return convertView;
            }
        });
    }

    private void bindMap(Map map, View root) {
        for (Object key : map.keySet()) {
            bindNamed(String.valueOf(key), map.get(key), root);
        }
    }

    private void bindNamed(String name, Object value, View root) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) {
            View target = root.findViewById(id);
            if (value != null) {
                setView(value, target);
            } else if (target instanceof ImageView) {
                ((ImageView) target).setImageDrawable(null);
            } else if (target instanceof CheckBox) {
                ((CheckBox) target).setChecked(false);
            } else if (target instanceof TextView) {
                ((TextView) target).setText("");
            }
        }
    }

    /**
     * The first TextView or ImageView of root in tree order, root itself when it is one.
     */
    private View firstLeaf(View root) {
        if (root instanceof TextView || root instanceof ImageView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View leaf = firstLeaf(group.getChildAt(i));
                if (leaf != null) return leaf;
            }
        }
        return null;
    }

    public boolean setView(String value, View view) {
        return setView((Object) value, view);
    }

    /**
     * holder, field and name describe where the value comes from; only value and view decide
     * the binding.
     */
    public boolean setView(Object holder, Object value, Object field, Object name, View itemview, View view) {
        return setView(value, view);
    }

    private boolean setView(Object value, View view) {
        if (view == null || value == null) {
            return false;
        }
        view.setVisibility(View.VISIBLE);
        if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            if (value instanceof Integer || TextUtils.isDigitsOnly(value.toString()) && !value.toString().isEmpty()) {
                image.setImageResource(Integer.parseInt(value.toString()));
            } else if (value instanceof Drawable) {
                image.setImageDrawable((Drawable) value);
            } else if (value instanceof Bitmap) {
                image.setImageBitmap((Bitmap) value);
            } else {
                Glide.with(view.getContext()).load(value.toString()).into(image);
            }
            return true;
        }
        if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(Boolean.parseBoolean(value.toString()));
            return true;
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(value instanceof CharSequence ? (CharSequence) value : value.toString());
            return true;
        }
        return false;
    }
}
