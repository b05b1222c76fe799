/*
 * Binds data to child views already inside this frame. For each id in the adapter's
 * linearInfo.itemsid, init finds the view, looks up its value in the item content with
 * JsonUtil.findJsonLink, and passes both to the adapter. setAdapter runs init at once, so ids,
 * names and item data must be ready first.
 */
package app.auto.runner.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.auto.runner.base.JsonUtil;
import app.auto.runner.base.MapAdapter;

public class MapGroup extends FrameLayout implements AdaptView {
    Context context;


    MapAdapter mapAdapter;

    public MapGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mapAdapter  = new MapAdapter(context);
        this.context = context;
    }

    @Override
    public void init() {

        for (int i = 0, l = mapAdapter.linearInfo.itemsid.size(); i < l; i++) {
            View view = findViewById(mapAdapter.linearInfo.itemsid.get(i));
            // An id with no matching view is skipped, and later ids are still bound.
            if (view == null) {
                continue;
            }
            // indexOf returns the first match, so a repeated id always takes the name at its first
            // position.
            int tag_index = mapAdapter.linearInfo.itemsid.indexOf(mapAdapter.linearInfo.itemsid.get(i));

            Object data = JsonUtil.findJsonLink(
                    mapAdapter.linearInfo.itemsname.get(tag_index),
                    mapAdapter.getItemDataSrc().getContent());
            mapAdapter.getView(data, view, i, this);
        }

    }

    @Override
    public MapAdapter getAdapter() {
        return mapAdapter;
    }

    @Override
    public void setAdapter(MapAdapter mapAdapter) {
        this.mapAdapter = mapAdapter;
        init();
    }



}
