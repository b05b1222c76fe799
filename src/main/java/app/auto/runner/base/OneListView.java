/*
 * Builds a configurable list screen: the fluent setters record the data list, the row layout
 * source, the text to strip and the click callbacks, and buildListView then inflates the screen
 * and installs an adapter that reads those fields each time a row is drawn. Rows come from an XML
 * string parsed at runtime, a layout resource id, or a default choosable-string layout, tried in
 * that order. Each item's text is taken from a Map, a List or its toString and placed into the
 * row's views. Taps and long presses are resolved back to the model element and passed to the
 * callbacks, and notifyAdapter refreshes any such list from any thread.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.utility.xml.Parser;

import com.aliang.auto.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneListView extends AndroidInstance {
    /**
     * The adapter holds no copy of this list, so replacing it with setModel after buildListView
     * changes what later redraws show; call notifyAdapter to refresh.
     */
    List model;
    ListView listview;
    public BaseAdapter getAdapter() {
        return adapter;
    }

    BaseAdapter adapter;
    /**
     * Used as a regular expression whose matches are removed from an item's text before it is
     * shown.
     */
    private String emptystr= "";
    private FunCallback longClickfunCallback;
    String itemxml;
    int layoutid;

    public OneListView setEmptystr(String emptystr) {
        this.emptystr = emptystr;
        return this;
    }

    public OneListView setViewids(List viewids) {
        this.viewids = viewids;
        return this;
    }

    List viewids;

    /**
     * Posting the refresh through a Handler on the main looper lets callers on any thread trigger
     * notifyDataSetChanged, which must run on the UI thread.
     */
    static public void notifyAdapter(ListView _listview) {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (_listview.getAdapter() instanceof BaseAdapter) {
                    ((BaseAdapter) _listview.getAdapter()).notifyDataSetChanged();
                } else {
                    // A ListView with header or footer views wraps its adapter in a
                    // HeaderViewListAdapter, so the real BaseAdapter has to be unwrapped before it
                    // can be notified.
                    BaseAdapter adapter = ((BaseAdapter) ((HeaderViewListAdapter) _listview.getAdapter()).getWrappedAdapter());
                    adapter.notifyDataSetChanged();
                }
                _listview.invalidate();
                return false;
            }
        }).sendEmptyMessage(0);

    }

    public OneListView setLayoutid(int layoutid) {
        this.layoutid = layoutid;
        return this;
    }

    public ListView getListview() {
        return listview;
    }

    /**
     * Returns the view that directly contains the list; valid only after buildListView has run,
     * since listview is null until then.
     */
    public View getview() {
        return (View) listview.getParent();
    }

    public OneListView setModel(List model) {
        this.model = model;
        return this;
    }

    public OneListView buildListView(List model, FunCallback funCallback) {
        this.model = model;
        return buildListView(funCallback);
    }

    public OneListView setLongClick(FunCallback funCallback) {
        this.longClickfunCallback = funCallback;
        return this;

    }

    public OneListView setItemxml(String itemxml) {
        this.itemxml = itemxml;
        return this;
    }

    public boolean listsearchEditEnabled= true;

    public OneListView setListsearchEditEnabled(boolean listsearchEditEnabled) {
        this.listsearchEditEnabled = listsearchEditEnabled;
        return this;
    }


    /**
     * Must be called after the setters, because the edit-bar visibility is read here once and the
     * adapter reads itemxml, layoutid, viewids and emptystr on every getView.
     */
    public OneListView buildListView(FunCallback funCallback) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.onelistview_layout, null);
        ListView listview_local = view.findViewById(R.id.listview);
        if(listsearchEditEnabled){
            view.findViewById(R.id.edit_layout).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.edit_layout).setVisibility(View.GONE);
        }

        listview_local.setAdapter(adapter = new BaseAdapter() {
            // Maps each row view to the position it last showed; because ListView recycles row
            // views, the click listeners look the position up here at click time instead of
            // capturing it.
            Map<View, Integer> convertviews = new HashMap<>();

            @Override
            public int getCount() {
                return model.size();
            }

            @Override
            public Object getItem(int position) {
                return model.get(position);
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                String content = "";
                List<View> childes = new ArrayList<>();
                // Row layouts are created only when the ListView has no recycled view to offer: a
                // non-empty itemxml wins over layoutid, and layoutid 0 falls back to the default
                // layout.
                if (convertView == null) {
                    if (!TextUtils.isEmpty(itemxml)) {
                        convertView = Parser.withActivity((Activity) getContext()).parse(itemxml, null, null).getView();
                    } else if (layoutid != 0) {
                        convertView = LayoutInflater.from(getContext()).inflate(layoutid, null);
                    } else {
                        convertView = LayoutInflater.from(getContext()).inflate(R.layout.auto_string_item_choosable, null);
                    }
                }
                // Overwrites the entry for a recycled view, so a view once used for row 3 and now
                // reused for row 10 reports position 10 when clicked.
                convertviews.put(convertView, position);
                childes.clear();
                // Collects every non-group descendant in depth-first order, which fixes the order
                // List items are matched to views below.
                assignGroupChild(childes, (ViewGroup) convertView);
                // A one-entry Map shows its single value, which must be a String; larger maps show
                // the bracketed values list, for example "[a, b]".
                if (getItem(position) instanceof Map) {
                    if (((Map) getItem(position)).size() == 1) {
                        content = ((String) ((Map) getItem(position)).values().iterator().next());
                    } else {
                        content = ((Map) getItem(position)).values().toString();
                    }
                } else if (getItem(position) instanceof List) {
                    // A List item fills the leaf views by position: element 0 goes to the first
                    // leaf, element 1 to the second, and so on, skipping leaves that are not
                    // TextViews and dropping elements beyond the number of leaves.
                    int i = 0;
                    for (Object obj : (List) getItem(position)) {
                        if ((++i) <= childes.size() && childes.get(i - 1) instanceof TextView) {
                            ((TextView) childes.get(i - 1)).setText(obj.toString());
                        }
                    }
                } else {
                    content = getItem(position).toString().replaceAll(emptystr, "");
                }
                // Text placement below applies only to resource-based rows showing non-List
                // items; parsed XML rows receive only the List case above.
                if (TextUtils.isEmpty(itemxml) && !(getItem(position) instanceof List)) {
                    if (layoutid == 0) {
                        ((TextView) convertView.findViewById(R.id.name)).setText(content);
                    } else {
                        for (Object key : viewids) {
                            // Each viewids entry is parsed as an integer view id inside the row,
                            // and every listed view gets the same content text.
                            VDMapper.get(VDMapper.class, getContext()).setView(convertView.findViewById(Integer.parseInt(key.toString())), content.replaceAll(emptystr, ""));
                        }
                    }
                }
                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Looks up the element the pressed row currently shows, both for long
                        // presses here and for taps in the click listener below.
                        Object obj = model.get(convertviews.get(v));

                        if (longClickfunCallback != null) {
                            longClickfunCallback.simpleRun(obj);
                            longClickfunCallback.onCallback(obj, convertviews.get(v));
                        }
                        // The long press is consumed only when a long-press callback is set.
                        return longClickfunCallback != null;
                    }
                });
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object obj = model.get(convertviews.get(v));
                        if (funCallback != null) {
                            funCallback.simpleRun(obj);
                            funCallback.onCallback(obj, convertviews.get(v));
                        }
                    }
                });

                return convertView;
            }

            // Recurses into nested ViewGroups so only leaf views are added, keeping their
            // on-screen tree order.
            private void assignGroupChild(List<View> childes, ViewGroup convertView) {

                for (int i = 0; i < convertView.getChildCount(); i++) {
                    View vi = convertView.getChildAt(i);
                    if (vi instanceof ViewGroup) {
                        assignGroupChild(childes, (ViewGroup) vi);
                    } else {
                        childes.add(vi);
                    }
                }
            }
        });
        // The list is published only after its adapter is set, so getListview and getview return
        // null before the first build.
        this.listview = listview_local;
        return this;

    }

    @Override
    public AndroidInstance use(Object instance, Object... params) {
        return null;
    }
}
