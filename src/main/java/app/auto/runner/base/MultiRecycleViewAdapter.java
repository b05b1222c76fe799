/*
 * Binds row data (maps, JSON objects, Entity rows, cursors, strings, lists or plain objects with
 * public fields) into item views of a RecyclerView by pairing row field names with view ids.
 * Fluent setters fill an AdaptInfo, and makeAdaptInfo, run from get() or deployAdapter, copies it
 * into the working fields fieldnames, viewsid, itemLayout, handlers and pageSize, so get() must
 * follow the setters. On each bind, onBindViewHolder hands the row to getViewRefactor. That method
 * records the position, applies the per-view styles from styleMaps, expands or collapses
 * ExpandableView rows, and then lets getViewInDetail pick a treat method by row type, which ends
 * in findAndBindView or MapViewConf. Selection lives in selected and selectedItems, the tapped row
 * in clickedItem, and paging adds one footer slot to the count.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.action.ViewInflater;
import app.auto.runner.base.intf.ListBuilder;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.task.Compt;
import app.auto.runner.base.ui.ExpandableView;

import com.aliang.auto.R;
import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import widget.RecycleUtil;

public class MultiRecycleViewAdapter extends RecyclerView.Adapter {

    /**
     * Builds a sample adapter with three map rows whose "name" key is shown in R.id.name of the
     * auto_string_item layout, in the order the setters expect: ids, field names, layout, data,
     * then get() to copy the configuration into the working fields.
     */
    public MultiRecycleViewAdapter demo(Context context) {
        List someDatas = ListBuilder.build().add(MapBuilder.build().add("name", "11").get())
                .add(MapBuilder.build().add("name", "22").get())
                .add(MapBuilder.build().add("name", "33").get())
                .get();
        return MultiRecycleViewAdapter.build(context).setViewIds(R.id.name).setObjectFields("name").setListviewItemLayoutId(R.layout.auto_string_item)
                .setItemDataSrc(someDatas)
                .get();
    }

    /**
     * 属性管理
     *
     */
    public List<View> groupViewSet = new ArrayList<View>();
    /**
     * Set only through setCheckBoxName, which accepts only a name already present in fieldnames.
     */
    public String checkboxname;
    /**
     * Position most recently requested through getView(int, View, ViewGroup).
     */
    public int latestPosition;
    /**
     * When set, map, JSON and Entity rows are handed to this object instead of treatMap; see
     * getViewInDetail for the exact conditions.
     */
    private MapViewConf mapconf;
    public int selectedNum;
    /**
     * Holds 0..size-1 after reinitSelectedAllBck; selectAll(true) copies it into selected.
     */
    public List<Integer> selectedbck;
    /**
     * Boxed so that null means no linear layout was requested; get() checks grid columns before
     * this.
     */
    public Boolean linearHorizontal;
    public boolean loadExclude;
    /**
     * Class of the last row handled by treatObject or checkObject.
     */
    public Class clazz;
    long tmptimemills;
    long timemills = -1L;

    /**
     * Registers the container's AdaptInfo and deploys it at once, then keeps the container for
     * reversetoGroup.
     */
    public MultiRecycleViewAdapter(Context context, ContainerInfo linearInfo) {
        // init must run first because makeAdaptInfo, reached through addMapInfo, inflates the
        // footer with context.
        init(context);
        addMapInfo(linearInfo.adaptInfo, true);
        this.linearInfo = linearInfo;
    }

    /**
     * Working list of row keys, aligned by index with viewsid: the value of fieldnames entry i is
     * shown in the view whose id is viewsid entry i. It is null until makeAdaptInfo runs.
     */
    protected List<String> fieldnames;

    protected List<Integer> viewsid;
    protected Context context;
    // 列表项的布局
    private int itemLayout;

    /**
     * Read by onCreateViewHolder and createItemView; it stays 0 until makeAdaptInfo copies
     * listviewItemLayoutId.
     */
    public int getItemLayout() {
        return itemLayout;
    }

    boolean allowLoadMore;

    /**
     * init handlers
     *
     */
    private Set<ActionListener> handlers = new HashSet<>();

    /**
     * Adds the listener to the current set and gives it this adapter at once. Listeners are equal
     * when listenerType and resrcId match, so a second one with the same pair is not added to the
     * set but still receives the adapter. makeAdaptInfo later replaces the set with the
     * AdaptInfo's own listeners.
     */
    public MultiRecycleViewAdapter addActionListener(ActionListener actionListener) {
        handlers.add(actionListener);
        deployListener(actionListener);
        return this;
    }

    /**
     * Keyed by view id; each box holds the normal and selected style maps that addStyles applies.
     * It is created in init.
     */
    private Map<Integer, StyleBoxRecycle> styleMaps;

    /**
     * A TreeMap, so getViewRefactor walks listener boxes in ascending view-id order.
     */
    private Map<Integer, ListenerBoxAdaptRecycle> listenerMaps = new TreeMap<Integer, ListenerBoxAdaptRecycle>();

    /**
     * Maps each bound item view to the position it last showed; recycled views are overwritten on
     * every bind.
     */
    private Map<View, Integer> viewContentMap = new HashMap<View, Integer>();

    public void clearStyles() {
        styleMaps.clear();
    }

    /**
     * Checkbox visibility flag that setView turns into VISIBLE or GONE through getVisibleOption.
     */
    public boolean isVisible = true;
    public Map<Integer, Boolean> checkBoxVisibleOptions = new HashMap<Integer, Boolean>();
    public List<Integer> viewInitIndices = new ArrayList<Integer>();

    public ContainerInfo linearInfo;

    // init handlers end

    /**
     * 对一个group进行处理，使用adaptInfo
     */
    public void reversetoGroup(ViewGroup viewgroup, Object data) {

        // Walks the container's child ids together with the names at the same index, so itemsid
        // and itemsname must have the same length and order.
        int size = linearInfo.itemsid.size();
        // Reloads fieldnames, viewsid and handlers from the container's AdaptInfo so that getView
        // and setView use its mapping.
        makeAdaptInfo(linearInfo.adaptInfo);
        for (int k = 0; k < size; k++) {
            // find group children
            View childview = viewgroup.findViewById(linearInfo.itemsid.get(k));
            // A missing child is skipped, and later ids are still bound.
            if (childview == null) {
                continue;// null view ,even xml empty
            }

            // Fetches this child's value out of data by the name at the same index.
            Object o = JsonUtil.findJsonLink(linearInfo.itemsname.get(k), data);
            // For scalar values: when the AdaptInfo lists field names, the scalar still goes
            // through the full bind path with the child as the item view; otherwise it is written
            // straight into the child.
            if (o instanceof String || o instanceof Float || o instanceof Integer || o instanceof Double || o instanceof Boolean) {
                if (linearInfo.adaptInfo.objectFieldList.size() != 0 || linearInfo.adaptInfo.objectFields.length != 0) {
                    getView(o, childview, k, viewgroup);
                    continue;
                }

                // A group child with exactly one configured view id gets the value in that
                // descendant. For example, a LinearLayout child with viewIdList [R.id.x] shows the
                // value in its x view.
                if (childview instanceof ViewGroup && linearInfo.adaptInfo.viewIdList.size() == 1) {
                    childview = ((ViewGroup) childview).findViewById((Integer) linearInfo.adaptInfo.viewIdList.get(0));
                }
                // The child index k is passed as the position, which setView uses only for
                // checkbox state.
                setView(k, o, o, childview, childview);
                continue;
            }
            // Maps, lists and other objects are bound through getViewRefactor with the child as
            // the item view.
            getView(o, childview, k, viewgroup);
        }
    }

    public boolean isCacheoutofdate() {
        return cacheoutofdate;
    }

    public void setCacheoutofdate(boolean canupdate) {
        this.cacheoutofdate = canupdate;
    }

    boolean cacheoutofdate = false;

    /**
     * Throws when the name is not among the bound field names. fieldnames is null before
     * makeAdaptInfo runs, so call this after get().
     */
    public void setCheckBoxName(String checkboxname) {
        if (fieldnames.indexOf(checkboxname) == -1) {
            throw new IllegalStateException("");
        }
        this.checkboxname = checkboxname;
    }

    /**
     * Counts entries, not distinct positions; addSelected(pos, true) appends without checking for
     * the same position.
     */
    public int getTotalSelection() {
        return selected.size();
    }

    private String imageField;

    public void setImageLoadedField(String imageField) {
        this.imageField = imageField;
        isSyncInImage = false;
    }

    /**
     * true replaces selected with a copy of selectedbck, which is set only by
     * reinitSelectedAllBck, and refills selectedItems with those positions' rows; false empties
     * both, so rmSelectedCollection removes exactly the rows shown selected.
     */
    public void selectAll(boolean flag) {
        if (flag) {
            if (selectedbck != null && selectedbck != null) {
                selected = new ArrayList<Integer>(selectedbck);
                selectedItems.clear();
                for (Integer position : selected) selectedItems.add(getItem(position));
            }
        } else {
            if (selected != null) {
                selected.clear();
            }
            selectedItems.clear();
        }

    }

    /**
     * Empty means no field names were deployed or no AdaptInfo exists yet.
     */
    public boolean isAdaptEmpty() {
        return fieldnames == null || fieldnames.size() == 0 || adaptInfo == null;
    }

    public boolean isEmpty() {
        return getItemDataSrc() == null || getItemDataSrc().getCount() == 0;
    }

    private int gridcolumns;

    private boolean inpage;
    Exception imagexcepion;
    boolean ischecked;

    private View footerView;

    /**
     * -1 means unpaged; makeAdaptInfo overwrites it with the AdaptInfo's pageSize.
     */
    Integer pageSize = -1;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Selecting appends the position and its row. Deselecting drops the last occurrence of the
     * position and the first row equal to the item. The returned value is always the status passed
     * in.
     */
    public boolean addSelected(int position, boolean status) {
        if (status) {
            selected.add(position);
            selectedItems.add(getItem(position));
        } else {
            // lastIndexOf yields an index, so remove(i) removes by index. Passing the position
            // itself to remove would select the remove(int) overload and drop the entry stored at
            // that index instead.
            int i = selected.lastIndexOf(position);
            if (i >= 0) {
                selected.remove(i);
            }
            selectedItems.remove(getItem(position));
        }

        return status;
    }

    /**
     * Example: with selected [2], toggling 2 calls addSelected(2, false), removes it and returns
     * false.
     */
    public boolean toggleSelected(int position) {
        return addSelected(position, !selected.contains(position));
    }

    /**
     * Works only when the source content is a List: the row at each selected position is
     * removed, highest first, so a row equal to a selected one stays, and the view is refreshed.
     * selected and selectedItems are then emptied, so no stored position refers to another row.
     */
    public boolean rmSelectedCollection() {
        boolean result = false;
        // rm selected items in the list
        if (getItemDataSrc().getContent() instanceof List) {
            List datas = ((List) getItemDataSrc().getContent());
            for (int pos : new TreeSet<Integer>(selected).descendingSet()) if (pos < datas.size()) datas.remove(pos);
            selected.clear();
            selectedItems.clear();
            notifyDataSetChanged();
            result = true;
        }
        return result;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    /**
     * Example: size 3 leaves selected and selectedItems empty and selectedbck as [0, 1, 2]. Stored
     * view-to-position links and group views are also forgotten.
     */
    public void reinitSelectedAllBck(int size) {
        selected = new ArrayList<Integer>(size);
        selectedItems.clear();
        selectedbck = new ArrayList<Integer>(size);
        fill(selectedbck, size);
        viewContentMap.clear();
        groupViewSet.clear();
    }

    /**
     * Reads the cursor's current row, where getItem moved it, and for each column whose name has a
     * type in the source's name-type pairs, binds the read value. The cursor is left on that row;
     * a cursor before its first or past its last row binds nothing.
     */
    public void treatCursor(Object object, View childview, int pos) {
        Cursor cursor = (Cursor) object;
        Object o = null;
        if (cursor.getColumnCount() > 0) {
            if (!cursor.isBeforeFirst() && !cursor.isAfterLast()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String name = cursor.getColumnName(i);
                    Class type = this.itemDataSrc.getNameTypePair().get(name);
                    if (type != null) {
                        o = null;
                        try {
                            if (type == Integer.class) {
                                o = cursor.getInt(i);
                            } else if (type == Long.class) {
                                o = cursor.getLong(i);
                            } else if (type == Double.class) {
                                o = cursor.getDouble(i);
                            } else if (type == String.class) {
                                o = cursor.getString(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (o != null) {
                            findAndBindView(childview, pos, object, name, o);
                        }
                    }
                }
            }

        }
    }

    /**
     * Reflects over the row's public fields, inherited ones included, and binds each field whose
     * name is in fieldnames. Null values are skipped, so those views keep what they showed before.
     */
    public void treatObject(Object object, View childview, int k) throws SecurityException {

        Class objectclazz = object.getClass();
        clazz = objectclazz;
        Field[] fields = objectclazz.getFields();
        Object o = null;
        for (Field field : fields) {
            // The previous accessibility flag is saved and restored after each field.
            boolean isAccess = field.isAccessible();
            field.setAccessible(true);
            if (fieldnames.contains(field.getName())) {
                String name = field.getName();
                try {
                    o = field.get(object);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (o != null) {
                    findAndBindView(childview, k, object, name, o);
                }
            }
            field.setAccessible(isAccess);
        }
    }

    private String link(String obf[]) {
        return "";
    }

    /**
     * Like treatObject, but each matching field is bound once for every entry in adaptInfos; with
     * an empty list nothing is bound.
     */
    public void checkObject(Object object, View childview, int k) throws SecurityException {

        Class objectclazz = object.getClass();
        clazz = objectclazz;
        Field[] fields = objectclazz.getFields();
        Object o = null;
        for (Field field : fields) {
            boolean isAccess = field.isAccessible();
            field.setAccessible(true);
            for (AdaptInfo adaptInfo : adaptInfos) {
                link(adaptInfo.objectFields);
                if (fieldnames.contains(field.getName())) {
                    String name = field.getName();
                    try {
                        o = field.get(object);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    if (o != null) {
                        findAndBindView(childview, k, object, name, o);
                    }
                }
            }

            field.setAccessible(isAccess);
        }
    }

    /**
     * Follows fieldnames order and binds each key that is present with a non-null value. Absent
     * keys leave their views unchanged, so a recycled row can keep text from an earlier item.
     */
    public void treatMap(Object object, View childview, int k) {
        Object o = null;
        Map map = (Map) object;
        for (int i = 0; i < fieldnames.size(); i++) {
            String name = fieldnames.get(i);

            if (map.containsKey(name)) {
                o = map.get(name);
                if (o != null) {
                    findAndBindView(childview, k, object, name, o);
                }
            }

        }
    }

    /**
     * Empties the list (removeAll on itself) and then appends 0..size-1; size 0 leaves it empty.
     */
    private void fill(List<Integer> selected, int size) {
        selected.removeAll(selected);
        int index = 0;
        while (index < size) {
            selected.add(index++);
        }
    }

    public boolean isCreatedView() {
        return isCreatedView;
    }

    public void setCreatedView(boolean isCreatedView) {
        this.isCreatedView = isCreatedView;
    }

    public Map<View, Integer> getViewContentMap() {
        return viewContentMap;
    }

    /**
     * Resets the child counter together with the flag.
     */
    public void setStartChildViewsCount(boolean printChild) {
        this.startChildViewsCount = printChild;
        viewChildCount = 0;
    }

    /**
     * 设置列表数据源
     * 
     * @param itemDataSrc
     * @return
     */
    public MultiRecycleViewAdapter setItemDataSrc(Object itemDataSrc) {
        // Replaces the whole source with a new MapContent wrapper; nothing is notified here.
        this.itemDataSrc = new MapContent(itemDataSrc);
        // Any new data source makes checkboxes visible again.
        visibleALlCheckBox();
        return this;
    }

    /**
     * Creates the AdaptInfo lazily; the layout id takes effect only when makeAdaptInfo copies it
     * into itemLayout.
     */
    public MultiRecycleViewAdapter setListviewItemLayoutId(int resId) {
        if (adaptInfo == null) {
            adaptInfo = new AdaptInfo();
        }
        adaptInfo.listviewItemLayoutId = resId;
        return this;
    }

    /**
     * Appends to the existing content, which must then be a List, or starts a new source when none
     * exists. No refresh is triggered.
     */
    public MultiRecycleViewAdapter addItemDataSrcList(List<? extends Object> itemDataSrcList) {
        if (getItemDataSrc() != null && getItemDataSrc().getContent() != null) {
            ((List) getItemDataSrc().getContent()).addAll(itemDataSrcList);
        } else {
            setItemDataSrc(itemDataSrcList);
        }
        visibleALlCheckBox();
        return this;
    }

    /**
     * Also clears the paging markers in continues and the cached bitmaps before refreshing.
     */
    public void clearDataSrc() {
        if (getItemDataSrc() != null) {
            getItemDataSrc().clear();
        }
        continues.clear();
        noStyncImageMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Registers without applying, so it is used only later through deployAdapter or
     * notifyDataSetChanged(int).
     */
    public void addAdaptInfo(AdaptInfo adaptInfo) {
        addMapInfo(adaptInfo, false);
    }

    /**
     * Registration is keyed by adaptviewid and skipped when it is the default -1. deploy=true also
     * applies the configuration at once.
     */
    public void addMapInfo(AdaptInfo adaptInfo, boolean deploy) {

        if (adaptInfo.adaptviewid != -1) {
            id_adaptinfo.put(adaptInfo.adaptviewid, adaptInfo);
        }
        if (deploy) {
            makeAdaptInfo(adaptInfo);
        }
    }

    /**
     * Configurations that checkObject walks once per field.
     */
    List<AdaptInfo> adaptInfos = new ArrayList<>();
    int forceHeight = -1;

    public MultiRecycleViewAdapter(Context context) {
        init(context);
    }

    public MultiRecycleViewAdapter(Context context, AdaptInfo adaptInfo) {
        init(context);
        addMapInfo(adaptInfo, true);
    }

    /**
     * Paging markers; clearDataSrc empties this set.
     */
    public Set<Integer> continues = new HashSet<Integer>();
    Map<Integer, Bitmap> noStyncImageMap = new HashMap<Integer, Bitmap>();

    /**
     * Keeps the context for inflation and resources, and creates the style map once.
     */
    private void init(Context context) {
        this.context = context;
        if (styleMaps == null) {
            styleMaps = new HashMap<Integer, StyleBoxRecycle>();
        }

    }

    private boolean isSyncInImage = true;

    /**
     * Does nothing while no data source is set.
     */
    private void visibleALlCheckBox() {
        // 默认可见
        if (itemDataSrc == null) {
            return;
        }
        markVisible(true);
    }

    private MapContent itemDataSrc;

    protected boolean isCreatedView;

    public MapContent getItemDataSrc() {
        return itemDataSrc;
    }

    /**
     * Entry point for the fluent chain; finish it with get().
     */
    public static MultiRecycleViewAdapter build(Context context) {
        return new MultiRecycleViewAdapter(context);
    }

    private MultiRecycleViewAdapter setAdaptInfo(AdaptInfo adaptInfo) {
        this.adaptInfo = adaptInfo;
        return this;
    }

    // for normal or nested
    public MultiRecycleViewAdapter makeAdaptInfo(AdaptInfo adaptInfo) {
        // The list form wins when it is non-empty, otherwise the array is used. For example,
        // objectFields {"name"} with an empty objectFieldList gives ["name"]. Arrays.asList
        // returns a fixed-size list.
        fieldnames = adaptInfo.objectFieldList.size() > 0 ? adaptInfo.objectFieldList : Arrays.asList(adaptInfo.objectFields);
        // Same choice for view ids. The two chosen lists must have matching lengths, because
        // findAndBindView indexes viewsid by a field's position.
        viewsid = adaptInfo.viewIdList.size() > 0 ? adaptInfo.viewIdList : Arrays.asList(adaptInfo.viewIds);
        itemLayout = adaptInfo.listviewItemLayoutId;
        // 为了解耦，监听器独立处理，所以在adapt之前获取属性
        handlers = adaptInfo.actionListeners;
        // Clears styles added through addStyle; styleMaps is left as it is.
        styles.clear();

        // Overwrites any earlier setPageSize value.
        pageSize = adaptInfo.pageSize;
        this.adaptInfo = adaptInfo;

        // A footer is inflated only when a footer layout is set; getView returns it for the extra
        // paging slot.
        if (adaptInfo.pagefooterId != 0) {
            footerView = new ViewInflater(context).inflate(this.adaptInfo.pagefooterId, null);
        }

        // Gives every listener in the new set a reference to this adapter.
        deployListeners(handlers);
        return this;
    }

    public AdaptInfo getAdaptInfo() {
        return adaptInfo;
    }

    /**
     * 按视图id部署对应的适配信息，并将本适配器设置到该视图上
     * 
     */
    public void deployAdapter(int resId) {
        // context must be an Activity whose layout holds a RecyclerView with this id, or the casts
        // fail. Unregistered ids do nothing.
        AdaptInfo adaptInfo = id_adaptinfo.get(resId);
        if (adaptInfo != null) {
            makeAdaptInfo(adaptInfo);
            ((RecyclerView) ((Activity) context).findViewById(resId)).setAdapter(this);
            notifyDataSetChanged();
        }
    }

    public boolean startChildViewsCount = true;
    public int viewChildCount = 0;

    // 监听器必然需要解耦并持有上下文引用，监听器独立处理
    public void deployListeners(Set<ActionListener> handlers) {
        // init map
        if (listenerMaps == null) {
            listenerMaps = new HashMap<Integer, ListenerBoxAdaptRecycle>();
        }

        // A null or empty set returns early and changes no listener.
        if (handlers == null || handlers.size() == 0) {
            return;
        }

        Iterator<ActionListener> it = handlers.iterator();
        while (it.hasNext()) {
            ActionListener handler = it.next();
            deployListener(handler);
        }
    }

    public void deployListener(ActionListener handler) {
        handler.setBaseAdapter(this);
    }

    /**
     * Each style is merged into the box for its view id through deployStyleBoxRecycle.
     */
    public void deployStyleBoxRecyclees(RecycleViewAdapter.AdaptInfo.Style[] runtimes) {
        if (styleMaps == null) {
            styleMaps = new HashMap<Integer, StyleBoxRecycle>();
        }

        List<RecycleViewAdapter.AdaptInfo.Style> sets = Arrays.asList(runtimes);
        if (sets == null || sets.size() == 0) {
            return;
        }

        Iterator<RecycleViewAdapter.AdaptInfo.Style> it = sets.iterator();
        while (it.hasNext()) {
            RecycleViewAdapter.AdaptInfo.Style runtime = it.next();
            deployStyleBoxRecycle(runtime);
        }
    }

    public void deployStyleBoxRecyclees(Collection<RecycleViewAdapter.AdaptInfo.Style> coll) {
        if (styleMaps == null) {
            styleMaps = new HashMap<Integer, StyleBoxRecycle>();
        }
        if (coll == null || coll.size() == 0) {
            return;
        }

        for (RecycleViewAdapter.AdaptInfo.Style runtime : coll) {
            deployStyleBoxRecycle(runtime);
        }
    }

    /**
     * The first style for a view id creates its box; later styles for the same id are added to
     * that box.
     */
    public void deployStyleBoxRecycle(RecycleViewAdapter.AdaptInfo.Style runtime) {

        if (!styleMaps.containsKey(runtime.viewid)) {
            StyleBoxRecycle styleBox = new StyleBoxRecycle(runtime);
            styleMaps.put(runtime.viewid, styleBox);
        } else {
            styleMaps.get(runtime.viewid).addStyle(runtime);
        }
    }

    private void addListener(Integer viewId, ListenerBoxAdaptRecycle listenerBoxAd) {
        // init map
        if (listenerMaps == null) {
            listenerMaps = new HashMap<Integer, ListenerBoxAdaptRecycle>();
        }

        listenerMaps.put(viewId, listenerBoxAd);
    }

    /**
     * The count gains one footer slot when paging is on and the rows fill whole pages. Example:
     * pageSize 10 with 20 rows gives 21 and inpage true; 15 rows give 15 and inpage false; 0 rows
     * give 0 because 0 is below pageSize. Each call also refreshes inpage.
     */
    public int getCount() {
        int cnt = 0;
        cnt = itemDataSrc == null ? 0 : itemDataSrc.getCount();
        if ( isPaged()) {
            if (cnt >= adaptInfo.pageSize && cnt % adaptInfo.pageSize == 0) {
                inpage = true;
                cnt += 1;
            } else {
                inpage = false;
            }
        }

        return cnt;
    }

    /**
     * Paging needs both a footer layout and a page size other than -1.
     */
    private boolean isPaged() {
        return adaptInfo != null && adaptInfo.pagefooterId != 0 && adaptInfo.pageSize != -1;
    }

    public boolean isInpage() {
        return inpage;
    }

    public void setInpage(boolean inpage) {
        this.inpage = inpage;
    }

    public void setMapConf(MapViewConf mapconf) {
        this.mapconf = mapconf;
    }

    /**
     * Call after the setters: it copies the AdaptInfo into the working fields and, when adapt()
     * supplied a RecyclerView, attaches this adapter to it. A grid column count takes precedence
     * over a linear orientation.
     */
    public MultiRecycleViewAdapter get() {

        if (adaptInfo != null) {
            makeAdaptInfo(adaptInfo);
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(this);
            if (gridcolumns != 0) {
                RecycleUtil.build(context).recv(recyclerView.getId()).grid(context, gridcolumns);
            } else if (linearHorizontal != null) {
                RecycleUtil.build(context).recv(recyclerView.getId()).linear(linearHorizontal);
            }
        }
        return this;
    }

    private RecyclerView recyclerView;

    /**
     * Only stores the view; attaching happens in get().
     */
    public MultiRecycleViewAdapter adapt(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public MultiRecycleViewAdapter grid(int columns) {
        this.gridcolumns = columns;
        return this;
    }

    public MultiRecycleViewAdapter linear(boolean horizontal) {
        this.linearHorizontal = horizontal;
        return this;
    }

    /**
     * Errors from the source are printed and null is returned in their place.
     */
    public Object getItem(int position) {
        Object ret = null;

        try {
            ret = itemDataSrc == null ? null : itemDataSrc.getCount() <= position ? null : itemDataSrc.getItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Every view type inflates the same itemLayout into parent without attaching it. itemLayout is
     * 0 until get() or deployAdapter has run.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
        return new Holder(view);
    }

    /**
     * Position and row are passed on unchanged, so the footer slot arrives with whatever getItem
     * returns for it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        getViewRefactor(getItem(pos), ((Holder) holder).getView(), pos);
    }

    /**
     * Delegates to getCount so the paging footer slot is counted too.
     */
    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * Order of steps: remember the position, update the listener boxes, apply styles, set the
     * expand state, then fill data. Any exception is caught and printed, so a failing row is left
     * partly filled and scrolling continues.
     */
    public void getViewRefactor(Object object, View convertView, int position) {
        try {
            viewContentMap.put(convertView, position);

            if (listenerMaps != null) {
                Iterator iter = listenerMaps.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    Integer viewId = (Integer) entry.getKey();
                    ListenerBoxAdaptRecycle listener = (ListenerBoxAdaptRecycle) entry.getValue();

                    // Every box keeps only one position, the one from the most recent bind.
                    listener.setPos(position);
                    ViewUtil.findViewById(convertView, viewId);
                }
            }

            // 样式处理
            addStyles(position, convertView);
            // clickedItem -1 means nothing is tapped, so every expandable row collapses.
            if (convertView instanceof ExpandableView) {
                if (clickedItem != -1 && clickedItem == position) {
                    ExpandableView activeView = (ExpandableView) convertView;
                    activeView.expand();
                } else {
                    ExpandableView activeView = (ExpandableView) convertView;
                    activeView.collapse();
                }
            }
            getViewInDetail(object, position, convertView);
        } catch (Exception e) {
            // 接住其他异常
            e.printStackTrace();
        }
    }

    /**
     * ListView-style path. It returns the footer for the extra paging slot, inflates when no view
     * is given, binds as getViewRefactor does, and starts continueRunner when the last real row is
     * shown.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // 列表项赋值
        if (isPaged()) {
            if (inpage && position == (getCount() - 1)) {
                return footerView;
            }
            // The footer view must never be reused as a data row, so it is dropped and a fresh row
            // is inflated.
            if (convertView == footerView) {
                convertView = null;
            }
        }
        // scrollpos records the first visible row, only for AbsListView parents.
        if (parent != null && parent instanceof AbsListView) {
            scrollpos = ((AbsListView) parent).getFirstVisiblePosition();
        }
        latestPosition = position;
        // 从上下文数据中获取对应单元格数据
        Object itemLayoutRow = getItem(position);
        // isCreatedView tells callers whether this call inflated a new row view.
        setCreatedView(false);
        View itemLayoutView = convertView; // 获取item的视图
        if (itemLayoutView == null) {
            setCreatedView(true);
            itemLayoutView = createItemView();
        }
        // 主内容区域
        viewContentMap.put(itemLayoutView, position);
        if (listenerMaps != null) {
            Iterator iter = listenerMaps.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Integer viewId = (Integer) entry.getKey();
                ListenerBoxAdaptRecycle listener = (ListenerBoxAdaptRecycle) entry.getValue();

                listener.setPos(position);
                ViewUtil.findViewById(itemLayoutView, viewId);
            }
        }

        // 样式处理
        addStyles(position, itemLayoutView);
        if (itemLayoutView instanceof ExpandableView) {
            if (clickedItem != -1 && clickedItem == position) {
                ExpandableView activeView = (ExpandableView) itemLayoutView;
                activeView.expand();
            } else {
                ExpandableView activeView = (ExpandableView) itemLayoutView;
                activeView.collapse();
            }
        }

        getViewInDetail(itemLayoutRow, position, itemLayoutView);

        // 分页时到达最后一项则继续加载
        int cnt = inpage ? getItemDataSrc().getCount() : getCount();
        int last = cnt - 1;

        if (isPaged() && inpage && position == last && continueRunner != null) {
            continueRunner.run();
        }

        return itemLayoutView;

    }

    public ContinueRunner getContinueRunner() {
        return continueRunner;
    }

    public void setContinueRunner(ContinueRunner continueRunner) {
        this.continueRunner = continueRunner;
    }

    int scrollpos;

    public ContinueRunner continueRunner;

    /**
     * Dispatch order matters: cursors first, then maps and JSON objects, then Entity rows, strings
     * and lists; anything else goes through reflection in treatObject. A null row binds nothing.
     */
    protected void getViewInDetail(Object itemLayoutRow, int position, View itemLayoutView) {
        if (itemLayoutRow == null) {
            return;
        }

        if (itemLayoutRow instanceof Cursor || itemLayoutRow instanceof SQLiteCursor) {
            treatCursor(itemLayoutRow, itemLayoutView, position);
        } else if (itemLayoutRow instanceof Map || itemLayoutRow instanceof JSONObject) { // map or json
            // Map and JSON rows use mapconf only when its viewlayoutid is non-zero, while Entity
            // rows use it whenever it is set.
            if (mapconf != null && mapconf.viewlayoutid != 0) {
                mapconf.source(itemLayoutRow, itemLayoutView).toView();
            } else if (itemLayoutRow instanceof JSONObject) {
                treatJSONArray(itemLayoutRow, itemLayoutView, position);
            } else {
                treatMap(itemLayoutRow, itemLayoutView, position);
            }
        } else if (itemLayoutRow instanceof Entity) {// entity
            if (mapconf != null) {
                mapconf.source(((Entity) itemLayoutRow).fieldContents, itemLayoutView).toView();

            } else {
                treatMap(((Entity) itemLayoutRow).fieldContents, itemLayoutView, position);
            }
        } else if (itemLayoutRow instanceof JSONObject) {
            treatJSONArray(itemLayoutRow, itemLayoutView, position);
        } else if (itemLayoutRow instanceof String) {
            treatFakeString(itemLayoutRow, itemLayoutView, position);
        } else if (itemLayoutRow instanceof List) {
            treatList(itemLayoutRow, itemLayoutView, position);
        } else if (itemLayoutRow != null) {

            treatObject(itemLayoutRow, itemLayoutView, position);
        }
    }

    List<View> baseviews = new ArrayList<View>();

    /**
     * Binds list elements by position into the text and image views found depth-first. Example:
     * row ["a", "b", "c"] with two TextViews shows "a" and "b" and drops "c". The row must be an
     * ArrayList for the cast, and each element is shown through toString().
     */
    private void treatList(Object itemLayoutRow, View itemLayoutView, int position) {
        baseviews.clear();
        List<ViewGroup> viewgroups = new ArrayList<ViewGroup>();
        ViewGroup viewGroup = (ViewGroup) itemLayoutView;
        viewgroups.add(viewGroup);
        getChildBaseViews(viewGroup);

        // group with single treat
        List<Object> objects = (ArrayList) itemLayoutRow;

        for (int i = 0; i < objects.size(); i++) {
            Object obj = objects.get(i);
            if (baseviews.size() - 1 < i) {
                break;
            }
            MapViewConf mapViewConf = MapViewConf.with(context);
            mapViewConf.setView(obj.toString(), baseviews.get(i));
        }
    }

    /**
     * Pre-order depth-first walk that appends into the shared baseviews field, which treatList
     * clears first.
     */
    private void getChildBaseViews(ViewGroup viewGroup) {
        View view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            view = viewGroup.getChildAt(i);
            if (view instanceof TextView || view instanceof ImageView) {
                baseviews.add(view);
            }
            if (view instanceof ViewGroup) {
                getChildBaseViews((ViewGroup) view);
            }
        }

    }

    /**
     * Sends the whole string to the first text or image view found in the row.
     */
    private void treatFakeString(Object itemLayoutRow, View itemLayoutView, int position) {
        if (itemLayoutRow instanceof String) {
            if (fakeStringViewIterate(itemLayoutView, (String) itemLayoutRow, position))
                return;
        }
    }

    /**
     * Each string element goes through fakeStringViewIterate with its list index; other elements
     * are ignored.
     */
    private void treatFakeList(Object itemLayoutRow, View itemLayoutView, int position) {
        List arr = (List) itemLayoutRow;
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i) instanceof String) {
                fakeStringViewIterate(itemLayoutView, (String) arr.get(i), i);
            }
        }

    }

    /**
     * A TextView or ImageView leaf receives the string and stops the search. A group reports
     * true only when one of its descendants received the string, so the search goes on past
     * groups that hold no such view.
     */
    private boolean fakeStringViewIterate(View itemLayoutView, String key, int sort) {
        if (itemLayoutView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) itemLayoutView).getChildCount(); i++) {
                boolean result = fakeStringViewIterate(((ViewGroup) itemLayoutView).getChildAt(i), key, i);

                if (result) {
                    return true;
                }
            }
            return false;

        } else if (itemLayoutView instanceof TextView || itemLayoutView instanceof ImageView) {
            MapViewConf mapViewConf = MapViewConf.with(context);
            mapViewConf.setView(key, key, key, key, itemLayoutView, itemLayoutView);
            return true;
        }

        return false;
    }

    /**
     * Each inner list is bound by position: element k goes to fieldnames entry k, so elements must
     * be Strings and no inner list may be longer than fieldnames.
     */
    private void treatFake(Object itemLayoutRow, View itemLayoutView, int position) {
        List arr = (List) itemLayoutRow;

        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i) instanceof List) {
                List<Object> innerArr = (List<Object>) arr.get(i);
                for (int k = 0; k < innerArr.size(); k++) {
                    String objfield = fieldnames.get(k);
                    String value = (String) innerArr.get(k);
                    if (value != null) {
                        findAndBindView(itemLayoutView, k, innerArr, objfield, value);
                    }
                }
            }
        }
    }

    /**
     * For each field present in the JSON row, takes its string form, resolves it through
     * JsonUtil.findJsonNode with the field name, and binds the non-null result as text.
     */
    private void treatJSONArray(Object itemLayoutRow, View itemLayoutView, int position) {
        JSONObject itemLayoutJSONRow;
        itemLayoutJSONRow = (JSONObject) itemLayoutRow;
        Object value = null;
        for (int k = 0; k < fieldnames.size(); k++) {// 循环查找数据
            String objfield = fieldnames.get(k);
            if (itemLayoutJSONRow.has(objfield)) {
                try {
                    value = itemLayoutJSONRow.get(objfield).toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                value = JsonUtil.findJsonNode(objfield, value.toString());

                if (value != null) {
                    findAndBindView(itemLayoutView, position, itemLayoutRow, objfield, value.toString());
                }
            }
        }
    }

    public int getClickedPos() {
        return clickedItem;
    }

    /**
     * -1 means no row is tapped; addStyles and the expand logic compare positions against this
     * value.
     */
    public int clickedItem = -1;
    /**
     * Positions paired with selectedItems; addSelected, selectAll, rmSelectedCollection and
     * reinitSelectedAllBck change both together.
     */
    public List<Integer> selected = new ArrayList<Integer>();
    public List<Object> selectedItems = new ArrayList<Object>();

    public void setClickedItem(int clickedItem) {
        this.clickedItem = clickedItem;
    }

    /**
     * A null value is rejected. The field's index in fieldnames picks the view id: fieldnames
     * ["name", "age"] with viewsid [n, a] sends "age" to view a. A field not in fieldnames gives
     * index -1, and viewsid.get throws.
     */
    protected boolean findAndBindView(View itemLayoutView, int position, Object itemLayoutRow, String objfield, Object value) {
        if (value == null) {
            throw new IllegalArgumentException("check the 'value' data:ensure it is not null.thanq");
        }
        // impl base on the structure of item layout view.
        int index = fieldnames.indexOf(objfield);
        int id = viewsid.get(index);

        int viewid = id;
        View view = itemLayoutView.findViewById(viewid);
        MapViewConf mapViewConf = MapViewConf.with(itemLayoutView.getContext());
        return mapViewConf.setView(itemLayoutRow, value, objfield, objfield, itemLayoutView, view);
    }

    /**
     * Returns false only for a null view, an image with no usable value, or an unsupported view
     * type. The view is made visible before any type check.
     */
    protected boolean setView(int position, Object itemLayoutRow, Object value, View itemLayoutView, View view) {
        if (view == null) {
            return false;
        }

        view.setVisibility(View.VISIBLE);

        if (view instanceof ImageView) {

            // A null value or "-1" means no image; the view stays visible but keeps its old
            // picture.
            if (value == null || value.toString().equals("-1")) {
                return false;
            } else {
                // A value made only of digits is taken as a drawable resource id.
                if ((value instanceof Integer || (value.toString().length() > 0 && TextUtils.isDigitsOnly(value.toString())))) {
                    ((ImageView) view).setImageResource(Integer.parseInt(value.toString()));
                } else if (value.getClass() == BitmapDrawable.class) {
                    BitmapDrawable source = (BitmapDrawable) value;
                    ((ImageView) view).setImageDrawable(source);
                } else if (value instanceof Drawable) {
                    ((ImageView) view).setImageDrawable((Drawable) value);
                } else if (value instanceof String) {
                    // Any other string is loaded by Glide as an image address or path.
                    Glide.with(context).load(value.toString()).into(((ImageView) view));
                }
            }

            return true;
        } else if (view instanceof CheckBox) {
            CheckBox box = (CheckBox) view;
            box.setChecked(selected.contains(position));

            int viewvisible = getVisibleOption(isVisible);
            box.setVisibility(viewvisible);
            return true;
        } else if (view instanceof TextView) {// 其他组建通吃
            ((TextView) view).setText(value instanceof SpannableStringBuilder ? (SpannableStringBuilder) value : value.toString());
            return true;
        }
        return false;
    }

    public Object getClickedItem() {
        if (clickedItem != -1) {

            return getItem(clickedItem);
        } else {
            return null;
        }
    }

    // 自定义选框实现，设置checkbox显示或者隐藏
    public void markVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean hasSelected() {
        return selected.size() > 0;
    }

    /**
     * Compares with getCount(), which includes the footer slot while a full page is shown.
     */
    public boolean isSelectAll() {
        return selected.size() == getCount();
    }

    /**
     * Inflates with no parent, for the getView(int, View, ViewGroup) path.
     */
    public View createItemView() {
        ViewInflater builder = new ViewInflater(context);
        return builder.inflate(itemLayout, null);
    }

    /**
     * Binds into the given view without inflating; reversetoGroup uses it with a child view, and
     * parent is ignored.
     */
    public View getView(Object object, View convertView, int position, ViewGroup parent) {
        final View itemLayoutView = convertView; // 获取item的视图
        getViewRefactor(object, convertView, position);
        return itemLayoutView;
    }

    public void callbackImageLoadingDone(Exception e) {

    }

    /**
     * Style equality uses only viewid, so an older style for the same view is replaced and the new
     * one moves to the end.
     */
    public void addStyle(RecycleViewAdapter.AdaptInfo.Style style) {
        styles.remove(style);
        styles.add(style);
    }

    public void clearSelectOption() {

    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden checkbox takes no space.
     */
    public int getVisibleOption(boolean visible) {
        if (visible) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * A subclass supplies getParam and the three-argument run. run() builds a new parameter on
     * each call and passes it together with the stored httpFetchCompt and lastItm. getView calls
     * it when the last real row of a full page is shown.
     */
    public abstract static class ContinueRunner {
        public Compt httpFetchCompt;
        public Object lastItm;
        public String obj;

        public void run() {
            obj = getParam();
            run(httpFetchCompt, obj, lastItm);
        }

        public ContinueRunner setHttpFetchCompt(Compt httpFetchCompt) {
            this.httpFetchCompt = httpFetchCompt;
            return this;
        }

        public abstract String getParam();

        public abstract void run(Compt compt, Object param, Object lastItem);
    }

    /**
     * Identity is the pair (listenerType, resrcId), so a HashSet keeps one listener per view id
     * and event type. deployListener supplies the adapter through setBaseAdapter before handle can
     * use it.
     */
    public abstract static class ActionListener {
        public int listenerType = -1;

        public int resrcId; // 本地化资源id

        public View itemView;

        /**
         * Built from the same two fields as equals, so both agree inside hash sets.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + listenerType;
            result = prime * result + resrcId;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            ActionListener other = (ActionListener) obj;
            if (listenerType != other.listenerType)
                return false;
            if (resrcId != other.resrcId)
                return false;
            return true;
        }

        public ActionListener(int rscId, int listenerType) {
            this.listenerType = listenerType;
            this.resrcId = rscId;
        }

        public final static int OnClick = 0;
        public final static int OnLongClick = 1;
        public final static int OnTouch = 2;
        public final static int OnCheckChanged = 3;
        public final static int OnTextChanged = 4;

        public int getListenerType() {
            return listenerType;
        }

        public int getResrcId() {
            return resrcId;
        }

        /**
         * Remembers the box and calls handle with the box's position, which is the one set by the
         * most recent bind.
         */
        public void invokeHandle(View v, ListenerBoxAdaptRecycle listener) {
            this.listener = listener;
            handle(getBaseAdapter(), v, listener.pos, listener, null);
        }

        // 用于一些特殊的转移操作
        public int findViewIndex(View v) {
            // Climbs parents until one carries a tag and returns that tag as an int, so some
            // ancestor must hold an Integer tag before the root is reached.
            View itemParent = (View) v.getParent();
            Object index_obj = itemParent.getTag();
            if (index_obj == null) {
                return findViewIndex(itemParent);
            } else {
                return (int) index_obj;
            }
        }

        public abstract void handle(MultiRecycleViewAdapter adapter, View view, int pos, ListenerBoxAdaptRecycle listener, Object invokeData);

        public void setBaseAdapter(MultiRecycleViewAdapter baseAdapter) {
            this.baseAdapter = baseAdapter;
        }

        public MultiRecycleViewAdapter getBaseAdapter() {
            return baseAdapter;
        }

        private MultiRecycleViewAdapter baseAdapter;

        private ListenerBoxAdaptRecycle listener;

    }

    // holder方案
    private class ViewHolder {
        View[] viewCaches;
    }

    /**
     * A non-empty list here takes precedence over setObjectFields in makeAdaptInfo.
     */
    public MultiRecycleViewAdapter setObjectFieldList(List<String> field) {
        if (adaptInfo == null) {
            adaptInfo = new AdaptInfo();
        }
        adaptInfo.setObjectFieldList(field);
        return this;
    }

    /**
     * Raw List; its elements must be Integers, because findAndBindView unboxes them as view ids.
     */
    public MultiRecycleViewAdapter setViewIdList(List viewIds) {
        if (adaptInfo == null) {
            adaptInfo = new AdaptInfo();
        }
        adaptInfo.viewIdList = viewIds;
        return this;
    }

    /**
     * Used only while objectFieldList is empty.
     */
    public MultiRecycleViewAdapter setObjectFields(String... objectFields) {
        if (adaptInfo == null) {
            adaptInfo = new AdaptInfo();
        }
        adaptInfo.objectFields = objectFields;
        return this;
    }

    /**
     * Used only while viewIdList is empty, and must line up index by index with the field names.
     */
    public MultiRecycleViewAdapter setViewIds(Integer... viewIds) {
        if (adaptInfo == null) {
            adaptInfo = new AdaptInfo();
        }
        adaptInfo.viewIds = viewIds;
        return this;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    private int itemHeight = -1;
    AdaptInfo adaptInfo;
    /**
     * Configurations keyed by adaptviewid, filled by addMapInfo and read by deployAdapter.
     */
    Map<Integer, AdaptInfo> id_adaptinfo = new HashMap<>();

    /**
     * A registered id redeploys its configuration, which also refreshes; any other id just
     * refreshes.
     */
    public void notifyDataSetChanged(int resId) {
        if (id_adaptinfo.containsKey(resId)) {
            deployAdapter(resId);
        } else {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Styles added through addStyle; makeAdaptInfo empties this list.
     */
    private List<RecycleViewAdapter.AdaptInfo.Style> styles = new ArrayList<RecycleViewAdapter.AdaptInfo.Style>();

    /**
     * One binding configuration: field names, view ids, row layout, listeners, styles and paging.
     * The adapter reads it in makeAdaptInfo.
     */
    public static class AdaptInfo {
        public ContinueRunner continueRunner;
        public int scaledImageId = -1;

        public AdaptInfo setObjectFieldList(List<String> objectFields) {
            this.objectFieldList = objectFields;
            return this;
        }

        public AdaptInfo setViewIdList(List viewIds) {
            this.viewIdList = viewIds;
            return this;
        }

        public AdaptInfo setObjectFields(String[] objectFields) {
            this.objectFields = objectFields;
            return this;
        }

        public float heightRatio;

        public AdaptInfo setViewIds(Integer[] viewIds) {
            this.viewIds = viewIds;
            return this;
        }

        public static AdaptInfo generate() {
            return new AdaptInfo();
        }

        public int getScaledImageId() {
            return scaledImageId;
        }

        public void setScaledImageId(int scaledImageId) {
            this.scaledImageId = scaledImageId;
        }

        public AdaptInfo setListviewItemLayoutId(int id) {
            this.listviewItemLayoutId = id;
            return this;
        }

        public ContinueRunner getContinueRunner() {
            return continueRunner;
        }

        public AdaptInfo addContinueRunner(ContinueRunner continueRunner) {
            this.continueRunner = continueRunner;
            return this;
        }

        public MapContent listviewItemData;

        public MapContent getListviewItemData() {
            return listviewItemData;
        }

        public AdaptInfo addListviewItemData(MapContent listviewItemData) {
            this.listviewItemData = listviewItemData;
            return this;
        }

        public String[] getObjectFields() {
            return objectFields;
        }

        public AdaptInfo addObjectFields(String... objectFields) {
            this.objectFields = objectFields;
            return this;
        }

        public Integer[] getViewIds() {
            return viewIds;
        }

        public AdaptInfo addViewIds(Integer... viewIds) {
            this.viewIds = viewIds;
            return this;
        }

        public int getListviewItemLayoutId() {
            return listviewItemLayoutId;
        }

        public AdaptInfo addListviewItemLayoutId(int listviewItemLayoutId) {
            this.listviewItemLayoutId = listviewItemLayoutId;
            return this;
        }

        public Set<ActionListener> getActionListeners() {
            return actionListeners;
        }

        public AdaptInfo addActionListeners(Set<ActionListener> actionListeners) {
            this.actionListeners = actionListeners;
            return this;
        }

        public int getAdaptviewid() {
            return adaptviewid;
        }

        public AdaptInfo addAdaptviewid(int adaptviewid) {
            this.adaptviewid = adaptviewid;
            return this;
        }

        /**
         * Resets both values that isPaged checks, which turns the footer slot off.
         */
        public void setUnpaged() {
            this.pageSize = -1;
            this.pagefooterId = 0;
        }

        // 关键特征属性值
        public String[] objectFields = new String[0]; // 对应的域文本
        /**
         * Paired by index with objectFields.
         */
        public Integer[] viewIds = new Integer[0]; // 显示在窗口上的组件
        public Set<ActionListener> actionListeners = new HashSet<ActionListener>(0); // 监听器
        public int pageSize = -1;
        public int listviewItemLayoutId; // 当前表单的行布局id
        public int adaptviewid = -1; // 适配器包裹视图id;默认没有
        /**
         * List forms take precedence over the arrays whenever they are non-empty.
         */
        public List<String> objectFieldList = new ArrayList<String>(0);
        public List viewIdList = new ArrayList<>(0);
        public Set<Style> styles = new HashSet<Style>();

        public AdaptInfo addActionListener(ActionListener listener) {
            actionListeners.add(listener);
            return this;
        }

        public AdaptInfo addStyle(Style style) {
            styles.add(style);
            return this;
        }

        /**
         * The first call copies the arrays into the lists so earlier pairs are kept, then appends
         * the new pair. Example: objectFields {"a"}, viewIds {1} and appendResCntPair(2, "b") give
         * ["a", "b"] and [1, 2]. Fixed-size lists set through the setters make add throw.
         */
        public void appendResCntPair(int id, String name) {
            if (objectFieldList.size() == 0) {
                objectFieldList.addAll(Arrays.asList(objectFields));
            }
            if (viewIdList.size() == 0) {
                viewIdList.addAll(Arrays.asList(viewIds));
            }
            objectFieldList.add(name);
            viewIdList.add(id);

        }

        /**
         * 0 means no footer, and isPaged then stays false.
         */
        public int pagefooterId = 0; // 0代表没有分页

        /**
         * just like jquery selector class obj id
         *
         */
        public static class Style {
            /**
             * selectedItem flags a style meant for the tapped row.
             */
            public Style(boolean selectedItem, int viewId, int styleItem, Object value) {
                this(viewId, styleItem, value);
                this.selectedItem = selectedItem;
            }

            @Override
            public String toString() {
                return "Style [viewid=" + viewid + "]";
            }

            /**
             * Only viewid is compared, so two styles for the same view are equal whatever they
             * change.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (obj == null)
                    return false;
                if (getClass() != obj.getClass())
                    return false;
                Style other = (Style) obj;
                if (viewid != other.viewid)
                    return false;
                return true;
            }

            public boolean selectedItem;

            public int viewid;
            public int styleitem;

            public Object value;

            /**
             * These values match the case labels in addStyles.
             */
            public final static int TEXT_COLOR = 0;
            public final static int BACKGROUND_COLOR = 1;
            public final static int VISIBLE = 2;
            public final static int STRIKE_THRU_TEXT_FLAG = 3;

            public Style(int viewid, int styleitem, Object value) {
                this.viewid = viewid;
                this.styleitem = styleitem;
                this.value = value;

            }

        }
    }

    /**
     * For every view id with a style box that exists in this row, applies the selected style map
     * when the row is the tapped one and the normal map otherwise. Nothing is undone, so a
     * recycled view keeps colours or flags from an earlier row unless the applied map sets them
     * again.
     */
    private void addStyles(int position, View convertView) {

        // 选择模式
        Iterator iter = styleMaps.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer viewId = (Integer) entry.getKey();
            // find the view
            View view = convertView.findViewById(viewId);
            if (view == null) {
                continue;
            }

            StyleBoxRecycle styleBox = styleMaps.get(viewId);
            Map runtimes = position == this.clickedItem ?
                    styleBox.selectedStyle : styleBox.handlers;

            Iterator it = runtimes.values().iterator();
            while (it.hasNext()) {
                RecycleViewAdapter.AdaptInfo.Style runtime = (RecycleViewAdapter.AdaptInfo.Style) it.next();
                switch (runtime.styleitem) {
                // An Integer value is a colour resource id; a String must be a colour string that
                // Color.parseColor accepts.
                case 0:
                    if (view instanceof TextView) {
                        if (runtime.value instanceof Integer) {
                            ((TextView) view).setTextColor(context.getResources().getColor((int) runtime.value));
                        } else if (runtime.value instanceof String) {
                            ((TextView) view).setTextColor(Color.parseColor((String) runtime.value));

                        }
                    } else {
                        // A non-text view is reported as a printed stack trace, and the remaining
                        // styles are still applied.
                        try {
                            throw new Exception("TEXT_COLOR's view is not isntanceof TextView but " + view.getClass());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 1:
                    if (runtime.value instanceof Integer) {
                        view.setBackgroundColor(context.getResources().getColor((int) runtime.value));
                    } else if (runtime.value instanceof String) {
                        view.setBackgroundColor(Color.parseColor((String) runtime.value));
                    }
                    break;
                // The value must be an Integer visibility constant, or the cast fails.
                case 2:
                    view.setVisibility((int) runtime.value);
                    break;
                case 3:
                    if (view instanceof TextView) {
                        TextPaint paint = ((TextView) view).getPaint();
                        // Strike-through is added to the paint's existing flags.
                        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 删除线
                    }
                    break;
                default:
                    break;
                }
            }
        }

    }

    /**
     * Keeps the inflated row so that onBindViewHolder can pass it to getViewRefactor.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public Holder(View itemView) {
            super(itemView);
            this.view = itemView;
        }

        private View view;
    }

    /**
     * Describes a fixed group of children for reversetoGroup: itemsid and itemsname are paired by
     * index, and adaptInfo is deployed by the adapter constructor. The array setters wrap their
     * arrays in fixed-size lists.
     */
    public static class ContainerInfo {
        public Object containerId;
        public boolean simple;
        public AdaptInfo adaptInfo = new AdaptInfo();
        public List<Integer> itemsid = new ArrayList<Integer>();
        public List<String> itemsname = new ArrayList<String>();
        public List<String> lineardatas = new ArrayList<String>();

        public List<String> getLinearnames() {
            return itemsname;
        }

        public void setLinearnames(String[] names) {
            itemsname = Arrays.asList(names);
        }

        public void setLinearids(Integer[] ids) {
            itemsid = Arrays.asList(ids);
        }

        public void setLineardatas(String[] datas) {
            lineardatas = Arrays.asList(datas);
        }

        public AdaptInfo getAdaptInfo() {
            return adaptInfo;
        }

        public void setAdaptInfo(AdaptInfo adaptInfo) {
            this.adaptInfo = adaptInfo;
        }

        public void setContainerId(Object containerId) {
            this.containerId = containerId;
        }
    }
}
