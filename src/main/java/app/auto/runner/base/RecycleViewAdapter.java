/*
 * Shows a collection of items (maps, JSON objects, cursors, Entity objects, strings, lists or
 * plain objects) in RecyclerView rows by pairing configured field names with view ids by index.
 * Builder setters gather settings into an AdaptInfo, and get() applies them through makeAdaptInfo,
 * attaches the adapter and picks a grid or linear layout. Each bind runs through getViewRefactor:
 * it records the row's position, wires the listener boxes kept per view id, applies styles,
 * expands or collapses an ExpandableView, and then getViewInDetail sends the item to a treat*
 * method by its type. Most treat* methods call findAndBindView, which hands the value to
 * MapViewConf. Selection lives in the parallel lists selected and selectedItems. Paging adds one
 * extra footer slot when the item count fills whole pages, and getView and onBindViewHolder call
 * the ContinueRunner when the last real item is bound.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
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
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import widget.RecycleUtil;

/**
 * Caution:
 * 1.viewid set to the fileds as insert order!
 * 2.fileds set to the resource id as insert order!
 */

public  class RecycleViewAdapter extends  RecyclerView.Adapter {


    /**
     * The receiver is never used; a new adapter is built from build(context) with three maps whose
     * "name" values go into R.id.name of auto_string_item, and get() applies that configuration
     * before returning it.
     */
    public RecycleViewAdapter demo(Context context){

        List listdata = ListBuilder.build().add(MapBuilder.build().add("name", "11").get()).add(MapBuilder.build().add("name", "22").get())
                .add(MapBuilder.build().add("name", "33").get()).get();

        return  RecycleViewAdapter.build(context).setViewIds(R.id.name).setObjectFields("name").setListviewItemLayoutId(R.layout.auto_string_item).setItemDataSrc(listdata).get();
    }


    /**
     * Only the context is stored and styleMaps is created, so fields, view ids and layout must
     * still be set through the builder setters and applied by get() or makeAdaptInfo before any
     * binding.
     */
    public RecycleViewAdapter(Context context){
        init(context);
    }

    /**
     * The AdaptInfo is registered under its adaptviewid (unless that is -1) and applied at once,
     * so fieldnames, viewsid and itemLayout are ready after construction.
     */
    public RecycleViewAdapter(Context paramContext, AdaptInfo adaptInfo){

        init(paramContext);
        addMapInfo(adaptInfo,true);
    }

    /**
     * This is the only place linearInfo is set, and reversetoGroup needs it; the container's inner
     * AdaptInfo is applied immediately.
     */
    public RecycleViewAdapter(Context paramContext, ContainerInfo conatinerinfo) {


        init(paramContext);

        addMapInfo(conatinerinfo.adaptInfo,true);

        linearInfo = conatinerinfo;
    }
    public int getItemLayout() {
        return this.itemLayout;
    }

    /**
     * The listener is deployed at once into listenerMaps. After makeAdaptInfo, handlers is the
     * same Set object as adaptInfo.actionListeners, so adding here also adds to that AdaptInfo. A
     * box placed in listenerMaps stays there when handlers is later replaced, because listenerMaps
     * is never cleared.
     */
    public RecycleViewAdapter addActionListener(ActionListener listener){
        handlers.add(listener);

        deployListener(listener);

        return this;

    }

    /**
     * Only styleMaps, which addStyles reads, is emptied; the separate styles list kept by
     * makeAdaptInfo and addStyle is left as it is.
     */
    public void clearStyles() {

        styleMaps.clear();
    }

    /**
     * Binds one object into a plain ViewGroup without a RecyclerView. For each container child id
     * in linearInfo.itemsid, it takes the value JsonUtil.findJsonLink returns for the itemsname
     * entry at the same index. Simple values go straight to setView; anything else goes through
     * the full getView path. linearInfo must be set, which only the ContainerInfo constructor
     * does.
     */
    public void reversetoGroup(ViewGroup holder,Object object){
        int linearnum = linearInfo.itemsid.size();
        //only one viewid set into the adaptinfo
        makeAdaptInfo(linearInfo.adaptInfo);
        AdaptInfo adaptInfo = linearInfo.adaptInfo;
        for(int i=0;i<linearnum;i++){
            View itemview = holder.findViewById(linearInfo.itemsid.get(i));


            // A container id missing from the holder is skipped, and later entries in itemsid are
            // still bound.
            if(itemview==null){
                continue;
            }

            // itemsname must have at least as many entries as itemsid, because both lists are read
            // with the same index.
            Object data = JsonUtil.findJsonLink(linearInfo.itemsname.get(i),object);
            //simple types adapter treatment
            if ((data instanceof String ||data instanceof Float|| data instanceof Integer ||data instanceof Double  || data instanceof Boolean) && adaptInfo.objectFieldList.size()==0 && adaptInfo.objectFields.length == 0 ) {


                //single viewptid viewgroup
                if(itemview instanceof ViewGroup && adaptInfo.viewIdList.size()==1){
                    // With exactly one configured view id, a group child is narrowed to that inner
                    // view. For example, itemsid [A] with viewIdList [B] puts the value into B
                    // found inside A.
                    itemview = ((ViewGroup) itemview).findViewById((Integer) adaptInfo.viewIdList.get(0));
                }

                // The data is passed as both holder and value, and the container index i stands in
                // for the position, which setView uses only for a CheckBox's checked state.
                setView(i, data, data, itemview, itemview);
            } else {
                //normal adapter treatment

                getView(data,itemview,i,holder);

            }

        }
    }

    public boolean isCacheoutofdate() {
        return cacheoutofdate;
    }

    public void setCacheoutofdate(boolean cacheoutofdate) {
        this.cacheoutofdate = cacheoutofdate;
    }

    /**
     * The name must already be among the applied field names; otherwise an IllegalStateException
     * with an empty message is thrown. fieldnames is null until makeAdaptInfo runs, so calling
     * this earlier fails on that null.
     */
    public void setCheckBoxName(String name){

        if(fieldnames.indexOf(name)==-1){
            throw new IllegalStateException("");
        }
        checkboxname= name;
    }

    /**
     * get selections total number
     * @return
     */
    public int getTotalSelection(){
        return selected.size();
    }
    public void setImageLoadedField(String field){

        this.imageField = field;
        this.isSyncInImage = false;
    }

    /**
     * select all or de select all  checkbox views
     *
     */
    public void selectAll(boolean de_select) {
        // true replaces selected with a fresh copy of selectedbck, which exists only after
        // reinitSelectedAllBck, and refills selectedItems with those positions' items; false
        // empties both, so rmSelectedCollection removes exactly the rows shown selected.
        if (de_select) {
            if(selectedbck!=null){
                selected = new ArrayList<Integer>(selectedbck);
                selectedItems.clear();
                for (Integer pos : selected) selectedItems.add(getItem(pos));
            }

        } else {
            if(selected!=null){
                selected.clear();
            }
            selectedItems.clear();

        }
    }

    public boolean isAdaptEmpty(){
        // Stays true until makeAdaptInfo has set fieldnames and adaptInfo with at least one field.
        return fieldnames==null || fieldnames.size()==0 || adaptInfo==null;
    }

    public boolean isEmpty(){

        // Looks only at the data source, so the extra paged footer slot that getCount adds never
        // counts here.
        return getItemDataSrc()==null || getItemDataSrc().getCount()==0;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * A true value appends both the position and its item; nothing stops a duplicate, and
     * toggleSelected avoids one by checking first. A false value removes the last occurrence of
     * pos and the first item equal to getItem(pos). For example, selected [2,5,2] with
     * addSelected(2,false) becomes [2,5]. The passed value is returned unchanged.
     */
    public boolean addSelected(int pos, boolean value) {


        if(value){
            selected.add(pos);
            selectedItems.add(getItem(pos));
        }else{
           // currentpos is an int, so the remove call below removes by index rather than by value,
           // which is why the index is looked up first.
           int currentpos= selected.lastIndexOf(pos);
           if(currentpos>=0){

            selected.remove(currentpos);
           }

            selectedItems.remove(getItem(pos));

        }

        return value;
    }
    public  boolean toggleSelected(int pos){

        // Returns the new state: true when pos was just added, false when it was removed.
        return addSelected(pos,!selected.contains(pos));
    }

    /**
     * This works only when the source content is a List; it removes the row at each selected
     * position, highest first, so a row equal to a selected one stays. The selected indices and
     * selectedItems are then cleared, so none of them describes another row. Cursor or other
     * content leaves everything unchanged and returns false.
     */
    public boolean rmSelectedCollection(){
        if (     getItemDataSrc().getContent() instanceof List  ) {
            List<Object> rows = (List<Object>) getItemDataSrc().getContent();
            for (int pos : new TreeSet<Integer>(selected).descendingSet()) if (pos < rows.size()) rows.remove(pos);
            selected.clear();
            selectedItems.clear();
            notifyDataSetChanged();
            return true;
        }
        return false;
    }


    public void setItemLayout(int layout) {
        this.itemLayout = layout;

    }



    /**
     * selected and selectedItems become empty, and selectedbck is filled with every index up to
     * backNum, so a later selectAll(true) selects them all. For example, backNum 3 gives
     * selectedbck [0,1,2]. viewContentMap and groupViewSet are cleared too.
     */
    public void reinitSelectedAllBck(int backNum) {
        selected = new ArrayList<Integer>(backNum);
        selectedItems.clear();

        fill(selectedbck = new ArrayList<Integer>(backNum), backNum);
        viewContentMap.clear();
        groupViewSet.clear();

    }

    /**
     * Binds the cursor's current row, where getItem moved it, and leaves the cursor there: each
     * column whose name has a declared class in getNameTypePair is bound. A cursor before its
     * first or past its last row binds nothing. The declared class, not the column's stored type,
     * picks the getter.
     */
    public void treatCursor(Object viewHolder, View convertView,
                            int position) {

        Cursor holder = (Cursor) viewHolder;

        if (holder.getColumnCount() > 0) {

            Object values = null;

            if( !holder.isBeforeFirst() && !holder.isAfterLast() ){

                for (int i = 0; i < holder.getColumnCount(); i++) {

                    String colValue = holder.getColumnName(i);

                    // Columns with no declared class are skipped; columns with an unlisted class
                    // such as Float, or whose read fails, bind nothing.
                    Class claz = itemDataSrc.getNameTypePair().get(colValue);

                    if (claz != null) {
                        values = null;
                        try {

                            if (claz == Integer.class) {

                                values = holder.getInt(i);

                            } else if (claz == Long.class) {

                                values = holder.getLong(i);

                            } else if (claz == Double.class) {

                                values = holder.getDouble(i);

                            } else if (claz == String.class) {

                                values = holder.getString(i);

                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                        if (values != null) {

                            // The column name is used as the field name, so it must also appear in
                            // fieldnames. Otherwise findAndBindView looks up index -1 and throws,
                            // and getViewRefactor catches and prints that, which ends the bind for
                            // the item.
                            findAndBindView(convertView, position,
                                    viewHolder, colValue,
                                    values);
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses reflection over the item's public fields, including inherited public ones from
     * getFields. It binds each field whose name is configured and whose value is non-null, records
     * the item's class in clazz, and restores each field's accessible flag afterwards.
     */
    public void treatObject(Object viewHolder, View convertView,
                            int position) throws SecurityException {

        Field[] sourceFields = viewHolder.getClass().getFields();

        Object value = null;

        clazz = viewHolder.getClass();

        for (Field field : sourceFields) {
            boolean accessible = field.isAccessible();
            field.setAccessible(true);

            if (fieldnames.contains(field.getName())) {

                String fieldName = field.getName();
                try {

                    value = field.get(viewHolder);

                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                } catch (IllegalAccessException e) {

                    e.printStackTrace();
                }

                if (value != null) {
                    findAndBindView(convertView, position,
                            viewHolder, fieldName,
                            value);

                }
            }

            field.setAccessible(accessible);
        }

    }

    /**
     * Fields are visited in configured order. A missing key or a null value leaves that view as it
     * was, so a reused row keeps whatever the previous item put there.
     */
    public void treatMap(Object viewHolder, View convertView,
                         int position) {
        Map<String,Object> holderItem = (Map<String, Object>) viewHolder;

        for (int i = 0; i < fieldnames.size(); i++) {
            String field = fieldnames.get(i);

            if (!holderItem.containsKey(field))
                continue;

            Object value = holderItem.get(field);

            if (value != null) {

                findAndBindView(convertView, position, viewHolder,
                        field, value);
            }

        }

    }

    /**
     * Empties the target list and then appends 0 through length-1, so the list always ends up
     * exactly that range.
     */
    private void fill(List<Integer> to, int length) {
        to.removeAll(to);
        for (int i = 0; i < length; i++) {
            to.add(i);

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
     * Turning counting on or off always restarts viewChildCount at zero.
     */
    public void setStartChildViewsCount(boolean startChildViewsCount) {

        this.startChildViewsCount = startChildViewsCount;

        this.viewChildCount = 0;

    }

    public RecycleViewAdapter setItemDataSrc(Object listviewItemDataSrc) {
        // Any object is wrapped in a new MapContent, which replaces the previous source. The
        // adapter is not notified; a caller that already shows data must call notifyDataSetChanged
        // itself.
        MapContent data = new MapContent(listviewItemDataSrc);
        this.itemDataSrc = data;

        // Each new source makes CheckBox views visible again by setting isVisible to true.
        visibleALlCheckBox();
        return this;
    }



    public RecycleViewAdapter setListviewItemLayoutId(int listviewItemLayoutId) {

        // adaptInfo is created lazily, and the layout only reaches itemLayout when makeAdaptInfo
        // runs, normally from get(). onCreateViewHolder inflates itemLayout.
        if(this.adaptInfo==null){
            this.adaptInfo=new AdaptInfo();
        }
        this.adaptInfo.setListviewItemLayoutId(listviewItemLayoutId);

        return this;
    }

    public RecycleViewAdapter addItemDataSrcList(
            List<? extends Object> listdata) {
        // Existing content is appended in place and must be a List for the cast to succeed.
        // Without content a new source is started. No notify is sent here either.
        if(this.getItemDataSrc()!=null && this.getItemDataSrc().getContent()!=null){
            ((List<Object>)this.getItemDataSrc().getContent()).addAll(listdata);
        }else{
            this.setItemDataSrc(listdata);
        }
        visibleALlCheckBox();
        return this;
    }

    /**
     * Empties the source along with continues and noStyncImageMap, then notifies the RecyclerView
     * so it rebinds with the new count.
     */
    public void clearDataSrc(){
        if(this.getItemDataSrc()!=null ){
            this.getItemDataSrc().clear();
        }
        continues.clear();
        noStyncImageMap.clear();
        notifyDataSetChanged();
    }

    public void addAdaptInfo(AdaptInfo info) {
        addMapInfo(info,false);
    }

    /**
     * A registered AdaptInfo can later be switched to through deployAdapter or
     * notifyDataSetChanged(int) using its adaptviewid. With invoke it is also applied at once.
     */
    public void addMapInfo(AdaptInfo info,boolean invoke){

        if (info.adaptviewid!=-1) {
            id_adaptinfo.put(info.adaptviewid, info);
        }

        if(invoke){
            makeAdaptInfo(info);
        }

    }


    private void init(Context paramContext) {
        this.context = paramContext;

        if (styleMaps== null) {

            styleMaps= new HashMap<Integer, StyleBoxRecycle>();
        }

    }

    private void visibleALlCheckBox() {

        // Without a data source the visibility flag is left as it is.
        if(this.itemDataSrc==null){
            return;
        }

        this.markVisible(true);

    }

    public MapContent getItemDataSrc() {
        return itemDataSrc;
    }




    public static RecycleViewAdapter build(Context context) {

        return new RecycleViewAdapter(context);
    }

    private RecycleViewAdapter setAdaptInfo(AdaptInfo adaptInfo) {

        this.adaptInfo=adaptInfo;

        return this;
    }

    /**
     * Applies one AdaptInfo to the adapter. The list forms win over the arrays when non-empty, and
     * fieldnames[i] always pairs with viewsid[i]. For example, fields {"name","age"} with ids
     * {a,b} bind "age" into b. handlers becomes the AdaptInfo's own listener set, styles are
     * copied into the styles list, paging settings and the footer are taken over, and listeners
     * are deployed into listenerMaps.
     */
    public RecycleViewAdapter  makeAdaptInfo(AdaptInfo adaptInfo) {

        this.fieldnames = adaptInfo.objectFieldList.size()>0 ? adaptInfo.objectFieldList :Arrays.asList(adaptInfo.objectFields);

        this.viewsid = adaptInfo.viewIdList.size()>0 ? adaptInfo.viewIdList: Arrays.asList(adaptInfo.viewIds);
        this.itemLayout=adaptInfo.listviewItemLayoutId;

        this.handlers= adaptInfo.actionListeners;

        // The copied styles land in the styles list only; addStyles reads styleMaps, which only
        // the deployStyleBoxRecycle methods fill.
        styles.clear();
        styles.addAll(adaptInfo.styles);

        //paged feature
        pageSize=adaptInfo.pageSize;

        this.adaptInfo=adaptInfo;

        // A footer is inflated without a parent only when a footer layout is set; a zero id also
        // turns paging off in isPaged.
        if(this.adaptInfo.pagefooterId !=0){

            footerView= new ViewInflater(context).inflate(this.adaptInfo.pagefooterId,null);
        }

        deployListeners(this.handlers);

        return this;
    }

    /**
     * The id must be registered through addMapInfo, and context must be an Activity whose layout
     * holds a RecyclerView with that id; otherwise a casting or null lookup fails. The config is
     * applied, the adapter is attached and everything is redrawn.
     */
    public void deployAdapter(int id) {

        AdaptInfo adaptInfo = id_adaptinfo.get(id);

        if(adaptInfo != null){
            makeAdaptInfo(adaptInfo);

            ((RecyclerView) ((Activity)context).findViewById(id)).setAdapter(this);

            notifyDataSetChanged();

        }


    }


    public void deployListeners(Set<ActionListener> listeners) {

        // The map is created before the empty check, so even an empty set leaves listenerMaps
        // usable by getViewRefactor.
        if(this.listenerMaps ==null){
            this.listenerMaps =new HashMap<Integer, ListenerBoxAdaptRecycle>();

        }

        if(listeners==null || listeners.size()==0)
            return;



        for(ActionListener listener:listeners){
            deployListener(listener);
        }


    }

    /**
     * Only one ListenerBoxAdaptRecycle is kept per resource id, and later listeners for that id
     * are added to the existing box. Each listener is given this adapter so its handle call
     * receives it.
     */
    public void deployListener(ActionListener listener) {
        listener.setBaseAdapter(this);
        if(!this.listenerMaps.containsKey(listener.getResrcId())){
            this.listenerMaps.put(listener.getResrcId(), new ListenerBoxAdaptRecycle(this,listener).setBasicAdapter(this));
        }else{
            this.listenerMaps.get(listener.getResrcId()).addActionListener(listener);

        }
    }

    public  void deployStyleBoxRecyclees(AdaptInfo.Style[] styles){
        if(this.styleMaps ==null){
            this.styleMaps =new HashMap<Integer, StyleBoxRecycle>();

        }
        // Arrays.asList never returns null, so only the empty check can return early here; a null
        // array fails on the asList call.
        List<AdaptInfo.Style> styleslist = Arrays.asList(styles);
        if(styleslist==null || styleslist.size()==0)
            return;

        for(AdaptInfo.Style style:styleslist){
            deployStyleBoxRecycle(style);
        }

    }
    public  void deployStyleBoxRecyclees(Collection<AdaptInfo.Style>  styles){
        if(this.styleMaps ==null){
            this.styleMaps =new HashMap<Integer, StyleBoxRecycle>();

        }
        if(styles==null || styles.size()==0)
            return;

        for(AdaptInfo.Style style:styles){
            deployStyleBoxRecycle(style);
        }

    }

    /**
     * Only one StyleBoxRecycle is kept per view id, and further styles for the same id are added
     * to that box.
     */
    public void deployStyleBoxRecycle(AdaptInfo.Style style) {
        if(!this.styleMaps.containsKey(style.viewid)){
            this.styleMaps.put(style.viewid, new StyleBoxRecycle(style));
        }else{
            this.styleMaps.get(style.viewid).addStyle(style);

        }
    }

    private void addListener(Integer resrcId,ListenerBoxAdaptRecycle listener) {

        if(this.listenerMaps==null){
            this.listenerMaps= new HashMap<Integer, ListenerBoxAdaptRecycle>();
        }

        this.listenerMaps.put(resrcId, listener);


    }

    /**
     * When paging is on and the count is a non-zero multiple of pageSize, one extra slot is added
     * and inpage is set. For example, with pageSize 10, 20 items give 21 with inpage true, 15
     * items give 15 with inpage false, and 0 items give 0. Each call rewrites inpage, and getView
     * depends on that.
     */
    public  int getCount() {
        int count = itemDataSrc==null? 0: itemDataSrc.getCount();

        //paged list treatment
        if(isPaged()){

            if(count>=adaptInfo.pageSize  && count% adaptInfo.pageSize==0 ){

                inpage = true;
                count+=1;
            }else{
                inpage =false;
            }
        }

        return count;

    }

    /**
     * pagefooterId !=0 && pageSize!=-1
     * @return
     */
    private boolean isPaged() {


        // Paging needs an applied adaptInfo with both a footer layout and a page size; the
        // defaults 0 and -1 mean unpaged.
        return adaptInfo != null && adaptInfo.pagefooterId != 0 && adaptInfo.pageSize != -1;
    }


    /**
     * When set, maps with a non-zero viewlayoutid, and Entity items always, are drawn by this conf
     * instead of by treatMap.
     */
    private MapViewConf mapconf ;

    public boolean isInpage() {
        return inpage;
    }

    public void setInpage(boolean inpageend) {
        this.inpage = inpageend;


    }

    public void setMapConf(MapViewConf mapconf) {

        this.mapconf = mapconf;

    }


    /**
     * Ends the builder chain. The gathered AdaptInfo is applied, and the adapter is attached to
     * the RecyclerView given through adapt(). A non-zero grid column count wins over a linear
     * direction, and with neither the layout manager is left alone. adapt, grid and linear must
     * therefore be called before this.
     */
    public RecycleViewAdapter get() {


        if(adaptInfo!=null){
            makeAdaptInfo(adaptInfo);
        }

        if(recyclerView!=null){
            recyclerView.setAdapter(this);

            if(gridcolumns!=0){
                RecycleUtil.build(context).recv(recyclerView.getId()).grid(context,gridcolumns);
            }else if(linearHorizontal!=null){
                RecycleUtil.build(context).recv(recyclerView.getId()).linear(linearHorizontal);
            }

        }

        return this;
    }



    public RecycleViewAdapter adapt(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;

        return this;
    }

    public RecycleViewAdapter grid(int col) {

        this.gridcolumns=col;
        return this;
    }

    public RecycleViewAdapter linear(boolean horizon) {

        this.linearHorizontal = horizon;
        return this;
    }
    /**
     * Returns null when there is no source or paramInt is not below the count, as for the paged
     * footer slot. Any exception the source throws is printed and turned into null.
     */
    public Object getItem(int paramInt) {

        Object MapOrCursor = null;
        try{

            if(itemDataSrc ==null || itemDataSrc.getCount()<= paramInt  ){
                return null;
            }

            MapOrCursor = itemDataSrc!=null?itemDataSrc.getItem(paramInt):null;

        }catch(Exception e){
            e.printStackTrace();
        }

        return MapOrCursor;
    }

    long timemills = -1L;







    @Override
    public long getItemId(int position) {
        // Every position reports the same id, 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra paged slot is type 1; getCount refreshes inpage before it is read.
        return isPaged() && position == getCount() - 1 && inpage ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The extra paged slot is inflated from the footer layout and every other row from
        // itemLayout, which stays 0 until makeAdaptInfo or setItemLayout sets it.
        View view = LayoutInflater.from(context).inflate(viewType == 1 ? adaptInfo.pagefooterId : getItemLayout(), parent, false);

        Holder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer is shown as it is, as getView does.
        if (holder.getItemViewType() == 1) {
            return;
        }

        // A null item still gets listeners, styles and expand state applied, and only the data
        // binding in getViewInDetail is skipped.
        Object item = getItem(position);

        Holder holder_up = (Holder) holder;

        View view = holder_up.getView();

        //base treat
        getViewRefactor(item,view,position);

        // As in getView, binding the last real item of a full page asks for the next page.
        if (getItemViewType(position + 1) == 1 && this.continueRunner != null) {
            this.continueRunner.run();
        }

    }

    @Override
    public int getItemCount() {
        // Delegates to getCount, so a full page adds one extra position.
        return getCount();
    }

    //main function to create itemView if the layout set
    public View createItemView() {

        return new ViewInflater(context).inflate(itemLayout,null);
    }

    /**
     * Picks a binding by the item's runtime type, checking in this order: Cursor, Map or
     * JSONObject, Entity, String, List, and finally reflection over public fields for anything
     * else. A null item binds nothing.
     */
    protected void getViewInDetail( Object paramObject,int position,  View createItemView ){

        if (paramObject == null)
            return ;

        if (paramObject instanceof Cursor
                || paramObject instanceof SQLiteCursor) {

            treatCursor(paramObject, createItemView, position);

        } else if (paramObject instanceof Map || paramObject instanceof JSONObject ) {

            // Maps use mapconf only when it names a layout, while Entity items below use it
            // whenever it is set.
            if(mapconf!=null && mapconf.viewlayoutid!=0){
                mapconf.source(paramObject,createItemView).toView();
            }else if(paramObject instanceof JSONObject){
                treatJSONArray(paramObject, createItemView, position);
            }else{
                treatMap(paramObject, createItemView, position);
            }

        } else if (paramObject instanceof Entity) {

            if(mapconf!=null){
                mapconf.source(((Entity) paramObject).fieldContents,createItemView).toView();
            }else{
                treatMap(((Entity) paramObject).fieldContents, createItemView, position);
            }

        }else if(paramObject instanceof JSONObject){

            treatJSONArray(paramObject, createItemView, position);

        }else if(paramObject instanceof  String){
            treatFakeString(paramObject, createItemView, position);

        }else if(paramObject instanceof List) {

            treatList(paramObject, createItemView, position);

        }else{

            treatObject(paramObject, createItemView, position);

        }
    }

    /**
     * List items are bound by position into the row's TextView and ImageView descendants in
     * depth-first order, using each item's toString. Extra items or extra views are ignored; for
     * example, three items over two such views bind only the first two. The item must be an
     * ArrayList for the cast to succeed.
     */
    private void treatList(Object paramObject, View createItemView, int position) {

        // baseviews is shared scratch state, so it is reset before each list is collected.
        baseviews.clear();
        List<ViewGroup> views = new ArrayList<>();
        views.add((ViewGroup) createItemView);

        getChildBaseViews((ViewGroup) createItemView);

        List<Object> items = (ArrayList<Object>) paramObject;

        for(int i=0;i<items.size() && baseviews.size()-1>=i;i++){
            MapViewConf.with(context).setView(items.get(i).toString(),baseviews.get(i));
        }

    }

    /**
     * Walks the tree depth-first in child order. Any TextView subclass, such as Button, EditText
     * or CheckBox, counts as a leaf here and is not searched further.
     */
    private void getChildBaseViews(ViewGroup createItemView) {


        for(int i=0;i<createItemView.getChildCount();i++){
            View child = createItemView.getChildAt(i);

            if( child instanceof TextView ||child instanceof ImageView){
                baseviews.add(child);
            }else{
                if ( child instanceof ViewGroup){
                    getChildBaseViews((ViewGroup) child);
                }
            }


        }


    }

    private void treatFakeString(Object paramObject, View createItemView, int position) {

        if((paramObject instanceof String)){
            fakeStringViewIterate(createItemView, (String)paramObject, position);
        }

    }
    private void treatFakeList(Object paramObject, View createItemView, int position) {

        // Each String element is passed to the whole item view with its list index; other element
        // types are skipped.
        List<Object> listdata = (List<Object>) paramObject;

        for(int i=0;i<listdata.size();i++){
            if(listdata.get(i) instanceof  String){
                String data = (String) listdata.get(i);
                fakeStringViewIterate(createItemView, data, i);
            }

        }

    }
    /**
     * Searches depth-first for the first TextView or ImageView and stops there. A ViewGroup
     * reports true only when a view inside it was bound, so a group without one does not end the
     * search. For example, a layout [View, TextView, TextView] binds only the first TextView.
     */
    private boolean fakeStringViewIterate(View createItemView, String data, int pos) {
        if(createItemView instanceof ViewGroup ){
            for(int i=0;i<((ViewGroup)createItemView).getChildCount();i++){
                //wrap
                if(fakeStringViewIterate(((ViewGroup)createItemView).getChildAt(i), data, i))
                    return true;
            }


            return false;
        }else{
            if(createItemView instanceof TextView || createItemView instanceof ImageView){
                View itemview=createItemView;
                View view=createItemView;
                Object holder=data;
                Object value=data;
                MapViewConf.with(context).setView(holder,value,value,value,itemview,view);
                return true;
            }else{
                return false;
            }
        }
    }

    private void treatFake(Object paramObject, View createItemView,
                           int position) {

        // Each inner list is one row of strings; element j binds to fieldnames[j], and j is passed
        // as the position. Non-list rows are skipped, later rows bind into the same views, and a
        // row longer than fieldnames runs past the field list.
        List<List<String>> listdata = (List<List<String>>) paramObject;

        for(int i=0;i<listdata.size();i++){
            List<String> line = null;
            if(listdata.get(i) instanceof  List){
                line = listdata.get(i);

            }else{
                continue;
            }

            for(int j=0;j<line.size();j++){
                // bind data with view
                String value = line.get(j);
                String field= fieldnames.get(j);
                // views
                if (value != null) {
                    findAndBindView(createItemView, j, line, field, value);
                }
            }
        }

    }


    /**
     * For each configured field the JSON object has, its string form is given to
     * JsonUtil.findJsonNode together with the field name, and a non-null result is bound as a
     * string.
     */
    private void treatJSONArray(Object paramObject, View createItemView,
                                int position) {
        // bind data with view
        Object value = null;
        JSONObject data = (JSONObject) paramObject;
        for(int j=0;j<fieldnames.size();j++){

            String field= fieldnames.get(j);

            if(data.has(field)){
                try {
                    value = data.get(field).toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else{
                continue;
            }

            value= JsonUtil.findJsonNode(field, value.toString());

            // views
            if (value != null) {
                findAndBindView(createItemView, position, paramObject, field, value.toString());
            }
        }
    }


    /**
     * -1 means no row is marked; the marked row gets selectedStyle styles and an expanded
     * ExpandableView.
     */
    public int getClickedPos() {
        return clickedItem;

    }

    public void setClickedItem(int clickedItem) {
        this.clickedItem= clickedItem;
    }

    /**
     * Binds the value of the given field to the view mapped to that field.
     */
    protected boolean findAndBindView(View convertView, int position,
                                      Object holder, String field, Object value) {

        // Every treat* caller drops null values before calling, so this exception only fires for a
        // direct call.
        if (value == null)
            throw new IllegalArgumentException(
                    "check the 'value' data:ensure it is not null.thanq");
        // The field's index in fieldnames picks the view id at the same index; a field that is not
        // configured gives -1, and the get call below throws.
        int viewIndex = fieldnames.indexOf(field);

        View view = convertView.findViewById(viewsid.get(viewIndex));


        // The field name is passed in both name slots, and the view's own context is used rather
        // than the adapter's.
        return MapViewConf.with(convertView.getContext()).setView( holder, value, field, field, convertView, view);

    }


    protected boolean setView(int position, Object holder, Object value,
                              View itemview, View view) {

        // A missing view reports false so callers can tell nothing was bound.
        if (view == null) {
            return false;
        }

        // The view is always made visible before binding, whatever visibility it had before.
        view.setVisibility(View.VISIBLE);

        if (view instanceof ImageView) {

            // The string "-1", like null, leaves the image untouched and falls through to false.
            // Any other value returns true, even one that matches none of the branches.
            if (value != null && !value.toString().equals("-1")
                    ) { // interger or valueOf digit
                // Digit-only text is read as a drawable resource id; for example "123" calls
                // setImageResource(123).
                if (value instanceof Integer
                        || (value.toString().length() > 0 && TextUtils.isDigitsOnly(value.toString()))) { // set

                    ((ImageView) view).setImageResource(Integer
                            .parseInt(value.toString()));

                } else if (value.getClass() == BitmapDrawable.class) {

                    ((ImageView) view)
                            .setImageDrawable((BitmapDrawable) value);

                } else if(value instanceof Drawable) {

                    ((ImageView) view)
                            .setImageDrawable((Drawable) value);

                }else if(value instanceof String){

                    // Any other string is handed to Glide as an image model, which loads it into
                    // the view.
                    Glide.with(context).load(value.toString()).into((ImageView) view);

                }

                return true;
            }
        } else if (view instanceof CheckBox) {

            CheckBox checkBox = (CheckBox) view;

            // value is ignored here: a CheckBox is checked exactly when its position is in
            // selected, and shown or hidden by isVisible.
            checkBox.setChecked(selected.contains(position));

            int visibleOption = this.getVisibleOption(isVisible);

            checkBox.setVisibility(visibleOption);

            return true;

        } else if (view instanceof TextView) { // reduce double invoker
            ((TextView) view).setText(value instanceof SpannableStringBuilder ?((SpannableStringBuilder)value):value.toString());
            return true;
        }

        return false;
    }

    public Object getClickedItem(){

        // -1 means no row is marked.
        if(clickedItem==-1){//nullify for no position selected
            return null;
        }

        return getItem(clickedItem);


    }
    public void markVisible(boolean markVisible) {
        this.isVisible=markVisible;

    }
    public void clearSelectOption(){
    }

    public boolean hasSelected() {
        return  selected.size()>0;
    }

    public boolean isSelectAll() {
        // Compares against getCount, which includes the paged footer slot and counts duplicates in
        // selected. For example, 10 items with pageSize 10 give a count of 11, so selecting all
        // ten rows still reads as false.
        return  selected.size()==getCount();
    }


    private class ViewHolder{



        View[] viewCaches;

    }
    /**
     * The parent argument is not used; the segment view itself is bound and returned.
     */
    public  View getView(Object item,View segment ,int location,ViewGroup father){

        getViewRefactor(item, segment, location);
        return segment;

    }

    /**
     * Binding order is: record the view's position, wire listeners, apply styles, set expand
     * state, then bind data. Any exception is printed and swallowed, which leaves the row partly
     * bound.
     */
    public void getViewRefactor(Object paramObject,  View createItemView,int position) {

        try {


            viewContentMap.put(createItemView, position);



            // listenerMaps is a TreeMap, so view ids are wired in ascending order.
            if (listenerMaps != null) {
                Set<Entry<Integer, ListenerBoxAdaptRecycle>> clickBoxKeys = listenerMaps.entrySet();
                for (Iterator<Entry<Integer, ListenerBoxAdaptRecycle>> it = clickBoxKeys.iterator(); it
                        .hasNext();) {

                    Entry<Integer, ListenerBoxAdaptRecycle> entry = it.next();

                    Integer id = entry.getKey();

                    ListenerBoxAdaptRecycle box = entry.getValue();

                    // The shared box's position is overwritten on every bind, so it always holds
                    // the most recently bound row; the per-view wrapper below is built from it
                    // straight after.
                    box.setPos(position);

                    View view = ViewUtil.findViewById(createItemView, id);
                    // findViewById
                    if (view == null)
                        continue;

                    Set<Map.Entry<Integer, ActionListener>> entries = box.handlers
                            .entrySet();


                    for (Iterator<Entry<Integer, ActionListener>> it2 = entries
                            .iterator(); it2.hasNext();) {

                        Entry<Integer, ActionListener> next = it2.next();

                        Integer key = next.getKey();

                        int intValue = key.intValue();

                        // method invoked many times,new the object every time
                        ListenerBoxAdaptRecycle clickBoxAdapt = new ListenerBoxAdaptRecycle(box,key);

                        // The set* calls replace a view's previous listener. OnCheckChanged
                        // applies only to CheckBox and OnTextChanged only to EditText. Since
                        // addTextChangedListener keeps earlier watchers, the watcher of the
                        // view's previous bind is removed first.
                        switch (intValue) {

                            case ActionListener.OnClick:


                                view.setOnClickListener(clickBoxAdapt);
                                break;
                            case ActionListener.OnLongClick:
                                view.setOnLongClickListener(clickBoxAdapt);
                                break;
                            case ActionListener.OnTouch:
                                view.setOnTouchListener(clickBoxAdapt);
                                break;
                            case ActionListener.OnCheckChanged:
                                if (view instanceof CheckBox) {
                                    ((CheckBox) view)
                                            .setOnCheckedChangeListener(clickBoxAdapt);
                                }
                                break;
                            case ActionListener.OnTextChanged:

                                if (view instanceof EditText) {
                                    ((EditText) view).removeTextChangedListener(textWatchers.put(view, clickBoxAdapt));
                                    ((EditText) view).addTextChangedListener(clickBoxAdapt);
                                }

                                break;

                            default:
                                break;

                        }
                    }

                }

            }


            addStyles(position,createItemView);

            // Non-marked rows are collapsed explicitly so that a reused view does not keep the
            // expanded state of its previous row.
            if(createItemView instanceof ExpandableView){

                if(clickedItem!=-1 && clickedItem == position){

                    ((ExpandableView) createItemView ).expand();


                }else{

                    ((ExpandableView) createItemView ).collapse();

                }
            }


            getViewInDetail(paramObject,position,createItemView);
        } catch (Exception e) {

            e.printStackTrace();
        }



    }
    /**
     * A ListView-style binding path for AbsListView parents; the RecyclerView path goes through
     * onBindViewHolder instead. On the paged extra slot the footer is returned. A reused footer
     * handed back as convertView is dropped so that a real row view gets inflated.
     */
    public View getView(int paramInt, View convertView, ViewGroup arg2)  {
        if(isPaged()){


            // getCount also refreshes inpage here, so the check sees the current paging state.
            if(inpage && paramInt== getCount()-1){

                return footerView;
            }else if(convertView==footerView){

                convertView=null;
            }
        }




        if(arg2!=null && arg2 instanceof AbsListView){

            // Only AbsListView parents report a first visible position; other parents leave
            // scrollpos unchanged.
            scrollpos = ((AbsListView) arg2).getFirstVisiblePosition();
        }

        this.latestPosition = paramInt;

        Object paramObject = getItem(paramInt);

        //set is created for onselect options
        setCreatedView(false);

        if (convertView == null) {
            // isCreatedView is true only when this call inflated a new view rather than reusing
            // one.
            setCreatedView(true);

            convertView = createItemView();

        }


        viewContentMap.put(convertView, paramInt);



        if (listenerMaps != null) {

            Set<Entry<Integer, ListenerBoxAdaptRecycle>> clickBoxKeys = listenerMaps.entrySet();

            for (Iterator<Entry<Integer, ListenerBoxAdaptRecycle>> it = clickBoxKeys.iterator(); it
                    .hasNext();) {

                Entry<Integer, ListenerBoxAdaptRecycle> entry = it.next();

                Integer id = entry.getKey();

                ListenerBoxAdaptRecycle box = entry.getValue();

                box.setPos(paramInt);

                View view = ViewUtil.findViewById(convertView, id);
                // findViewById
                if (view == null)
                    continue;

                Set<Map.Entry<Integer, ActionListener>> entries = box.handlers
                        .entrySet();


                for (Iterator<Entry<Integer, ActionListener>> it2 = entries
                        .iterator(); it2.hasNext();) {

                    Entry<Integer, ActionListener> next = it2.next();

                    Integer key = next.getKey();

                    int intValue = key.intValue();

                    // method invoked many times,new the object every time
                    ListenerBoxAdaptRecycle clickBoxAdapt = new ListenerBoxAdaptRecycle(box,key);

                    switch (intValue) {

                        case ActionListener.OnClick:


                            view.setOnClickListener(clickBoxAdapt);
                            break;
                        case ActionListener.OnLongClick:
                            view.setOnLongClickListener(clickBoxAdapt);
                            break;
                        case ActionListener.OnTouch:
                            view.setOnTouchListener(clickBoxAdapt);
                            break;
                        case ActionListener.OnCheckChanged:
                            if (view instanceof CheckBox) {
                                ((CheckBox) view)
                                        .setOnCheckedChangeListener(clickBoxAdapt);
                            }
                            break;
                        case ActionListener.OnTextChanged:

                            if (view instanceof EditText) {
                                ((EditText) view).removeTextChangedListener(textWatchers.put(view, clickBoxAdapt));
                                ((EditText) view).addTextChangedListener(clickBoxAdapt);
                            }

                            break;

                        default:
                            break;

                    }
                }

            }

        }


        addStyles(paramInt, convertView);

        if(convertView instanceof ExpandableView){

            if(clickedItem!=-1 && clickedItem == paramInt){

                ((ExpandableView) convertView ).expand();


            }else{

                ((ExpandableView) convertView ).collapse();

            }
        }


        getViewInDetail(paramObject,paramInt,convertView);


        // lastpos is the index of the last real item. For example, with pageSize 10 and 20 items,
        // getCount is 21 and inpage is true, so lastpos is 19 and binding row 19 asks for the next
        // page.
        int lastpos = (inpage ? itemDataSrc.getCount(): getCount()) - 1;



        //call back the last item,reuqest for next page datas
        if(isPaged() && inpage && paramInt == lastpos){


            if(this.continueRunner!=null){

                this.continueRunner.run();
            }

        }

        return convertView;



    }
    // applies the style items to the views of an item
    private void addStyles(int paramInt, View localView) {
        // Only view ids deployed through deployStyleBoxRecycle are styled, and ids not present in
        // this row are skipped.
        Set<Entry<Integer, StyleBoxRecycle>> stylesset = styleMaps.entrySet();

        for (Iterator<Entry<Integer, StyleBoxRecycle>> it = stylesset.iterator(); it
                .hasNext();) {

            Entry<Integer, StyleBoxRecycle> entry = it.next();

            View view = localView.findViewById(entry.getKey());

            if (view == null) {
                continue;
            }

            Map<Integer, AdaptInfo.Style> handnore = styleMaps.get(entry.getKey()).selectedStyle;

            // The marked row takes its box's selectedStyle map, and every other row takes its
            // handlers map.
            if(paramInt!= clickedItem){
                handnore = styleMaps.get(entry.getKey()).handlers;

            }

            Collection<AdaptInfo.Style> styleList = handnore.values();

            for (Iterator<AdaptInfo.Style> it2 = styleList.iterator(); it2
                    .hasNext();) {
                AdaptInfo.Style style = it2.next();

                switch (style.styleitem) {
                    case AdaptInfo.Style.VISIBLE:
                             // The value must be an Integer visibility constant, or the cast
                             // fails.
                             view.setVisibility((Integer) style.value);

                        break;

                    case AdaptInfo.Style.BACKGROUND_COLOR:

                        // An Integer is read as a color resource id; a String is parsed by
                        // Color.parseColor, such as "#FF0000".
                        if (style.value instanceof Integer) {
                            view.setBackgroundColor(context.getResources()
                                    .getColor((Integer) style.value));
                        } else if (style.value instanceof String) {
                            view.setBackgroundColor(Color.parseColor((String) style.value));
                        }

                        break;
                    case AdaptInfo.Style.STRIKE_THRU_TEXT_FLAG:
                        if(view instanceof TextView){

                            ((TextView)view).getPaint().setFlags(((TextView)view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        }
                        break;
                    case AdaptInfo.Style.TEXT_COLOR:

                        if(view instanceof TextView){
                            if (style.value instanceof Integer) {
                                ((TextView)view).setTextColor(context.getResources()
                                        .getColor((Integer) style.value));
                            } else if (style.value instanceof String) {
                                ((TextView)view).setTextColor(Color.parseColor((String) style.value));
                            }
                        }else {

                            // TEXT_COLOR
                            try {
                                // A non-TextView target is reported by throwing and catching at
                                // once, which prints its class; the remaining styles still run.
                                throw new Exception(
                                        "TEXT_COLOR's view is not isntanceof TextView but "+view.getClass());
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;

                }

            }

        }
    }


    public RecycleViewAdapter setObjectFieldList(List<String> paramList) {

        // adaptInfo is created lazily; a non-empty list set here takes priority over the array
        // form in makeAdaptInfo.
        if(this.adaptInfo==null){
            this.adaptInfo=new AdaptInfo();
        }
        this.adaptInfo.setObjectFieldList(paramList);
        return this;
    }

    public RecycleViewAdapter setViewIdList(List paramArray)
    {
        if(this.adaptInfo==null){
            this.adaptInfo=new AdaptInfo();
        }
        this.adaptInfo.setViewIdList(paramArray);
        return this;
    }

    public RecycleViewAdapter setObjectFields(String... paramArray)
    {
        if(this.adaptInfo==null){
            this.adaptInfo=new AdaptInfo();
        }
        this.adaptInfo.setObjectFields(paramArray)  ;

        return this;
    }

    public RecycleViewAdapter setViewIds(Integer... paramArray)
    {
        if(this.adaptInfo==null){
            this.adaptInfo=new AdaptInfo();
        }
        this.adaptInfo.setViewIds( paramArray);
        return this;
    }

    /**
     * Holds the configuration being built or most recently applied, and isPaged and getCount read
     * it.
     */
    AdaptInfo adaptInfo;
    boolean ischecked;
    boolean allowLoadMore;
    public String checkboxname;

    /**
     * 0 means no grid, and get() then falls back to linearHorizontal, where null means no layout
     * is set.
     */
    private int gridcolumns;
    public Boolean linearHorizontal;
    /**
     * Keeps the row view; setView changes only what getView returns and leaves itemView as it was.
     */
    public static class Holder extends RecyclerView.ViewHolder{
        private android.view.View view;


        public Holder(android.view.View itemView) {
            super(itemView);
            this.view = itemView;

        }

        public android.view.View getView() {
            return view;
        }

        public void setView(android.view.View view) {
            this.view = view;
        }
    }


    public int getItemHeight() {
        return itemHeight;
    }


    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }


    /**
     * Called when the last real item of a full page binds. run() stores getParam()'s result in obj
     * and forwards it together with httpFetchCompt and lastItm, which stay null unless set.
     */
    public static abstract class ContinueRunner{

        public void run(){

            String parambk = obj = getParam();

            run(httpFetchCompt,parambk,lastItm);

        }

        public abstract String getParam();

        public abstract void run(Compt compt,Object parambk,Object last);

        public Compt httpFetchCompt;

        public Object lastItm;
        public String obj;

        public ContinueRunner setHttpFetchCompt(Compt compt) {

            this.httpFetchCompt=compt;

            return  this;
        }
    }
    public ContinueRunner getContinueRunner() {
        return continueRunner;
    }

    public void setContinueRunner(ContinueRunner continueRunner) {
        this.continueRunner = continueRunner;
    }

    /**
     * makeAdaptInfo does not copy AdaptInfo.continueRunner, so the runner must be set here to take
     * part in paging.
     */
    public ContinueRunner continueRunner;
    public ContainerInfo linearInfo;

    /**
     * A registered adaptviewid switches to that configuration, attaches and redraws through
     * deployAdapter; any other value just redraws everything.
     */
    public void notifyDataSetChanged(int paramInt) {

        if(id_adaptinfo.containsKey(paramInt)){
            deployAdapter(paramInt);

        }else{
            super.notifyDataSetChanged();

        }


    }

    /**
     * Remove then add makes the new style replace one with the same viewid, because Style.equals
     * compares viewid only. This list is not what addStyles reads.
     */
    public void addStyle(AdaptInfo.Style style) {
        styles.remove(style);
        styles.add(style);
    }

    /**
     * Settings bundle for one adapted view: parallel field names and view ids as arrays or lists,
     * item layout, listeners, styles and paging.
     */
    public static   class AdaptInfo{

        public MapContent getListviewItemData() {
            return listviewItemData;
        }

        public AdaptInfo addListviewItemData(MapContent listviewItemData) {
            this.listviewItemData = listviewItemData;
            return this;
        }

        public ContinueRunner continueRunner;

        public ContinueRunner getContinueRunner() {
            return continueRunner;
        }

        public AdaptInfo addContinueRunner(ContinueRunner continueRunner) {
            this.continueRunner = continueRunner;
            return this;
        }

        public MapContent listviewItemData;

        /**
         * Empty defaults let makeAdaptInfo call Arrays.asList without a null check when no fields
         * or ids were set.
         */
        public String[] objectFields = new String[0];

        public Integer [] viewIds= new Integer[0];

        public float heightRatio;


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

        public AdaptInfo addViewIds(Integer ... viewIds) {
            this.viewIds = viewIds;
            return this;
        }

        public int listviewItemLayoutId;

        public int getListviewItemLayoutId() {
            return listviewItemLayoutId;
        }

        public AdaptInfo setListviewItemLayoutId(int listviewItemLayoutId) {
            this.listviewItemLayoutId = listviewItemLayoutId;
            return this;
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
         * ActionListener equality is the pair of type and resource id, so a second listener with
         * the same pair is not added.
         */
        public Set<ActionListener> actionListeners=new HashSet<ActionListener>(0);
        //default value for paged
        public int pageSize=-1;
        public int scaledImageId=-1;
        /**
         * -1 means addMapInfo does not register this info in id_adaptinfo.
         */
        public int adaptviewid=-1;

        public int getScaledImageId() {
            return scaledImageId;
        }

        public void setScaledImageId(int scaledImageId) {
            this.scaledImageId = scaledImageId;
        }

        public int pagefooterId=0;

        /**
         * Both settings go back to the values isPaged treats as unpaged.
         */
        public void setUnpaged() {
            this.pageSize=-1;
            pagefooterId=0;
        }

        public AdaptInfo addActionListener(ActionListener listener) {
            this.actionListeners.add(listener);
            return this;
        }

        /**
         * A styleitem code picks what value means: VISIBLE takes an Integer visibility, the color
         * items take a color resource id or a color string, and strike-through ignores it.
         */
        public static class Style{
            public static final int TEXT_COLOR = 0x0;
            public static final int BACKGROUND_COLOR = 0x1;
            public static final int VISIBLE = 0x2;
            public static final int STRIKE_THRU_TEXT_FLAG=0x3;

            public Style(int viewid,int styleitem,Object value){

                this.viewid =viewid;
                this.styleitem=styleitem;
                this.value =value;
            }
            public Style(boolean selectedItem, int viewid,int styleitem,Object value ){
                this(viewid, styleitem, value);

                this.selectedItem = selectedItem;
            }
            public int viewid;
            public int styleitem;
            public Object value;

            public boolean selectedItem;

            @Override
            public String toString(){
                return "Style [viewid=" + viewid + "]";
            }

            /**
             * Only viewid is compared, while hashCode is inherited from Object; the HashSet in
             * AdaptInfo can therefore hold several styles for one view, whereas addStyle's
             * List.remove drops any style with the same viewid.
             */
            @Override
            public boolean equals(Object obj){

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
        }










        public Set<Style> styles = new HashSet<>();

        public AdaptInfo addStyle(Style style) {

            styles.add(style);

            return this;
        }



        /**
         * Mutable empty defaults; appendResCntPair adds to them, so a fixed-size list set through
         * setObjectFieldList or setViewIdList would reject the append.
         */
        public List<String> objectFieldList = new ArrayList<String>(0);
        public List viewIdList = new ArrayList(0);





        public AdaptInfo setObjectFieldList(List<String> objectFieldList) {
            this.objectFieldList = objectFieldList;
            return this;
        }

        public AdaptInfo setViewIdList(List viewIdList) {
            this.viewIdList = viewIdList;
            return this;
        }

        public AdaptInfo setObjectFields(String[] objectFields) {
            this.objectFields = objectFields;
            return this;
        }

        public AdaptInfo setViewIds(Integer[] viewIds) {
            this.viewIds = viewIds;
            return this;
        }

        /**
         * The first append copies the array form into the lists so that earlier pairs are kept.
         * For example, objectFields {"a"} with viewIds {X}, after appendResCntPair(Y,"b"), become
         * the lists ["a","b"] and [X,Y].
         */
        public void appendResCntPair(int resid,String content){

            if(objectFieldList.size()==0 ){
                objectFieldList.addAll(Arrays.asList(objectFields));
            }

            if(viewIdList.size() == 0){
                viewIdList.addAll(Arrays.asList(viewIds));
            }

            objectFieldList.add(content);
            viewIdList.add(resid);
        }

        public static AdaptInfo generate() {

            return new AdaptInfo();
        }
    }

    int scrollpos;
    private View footerView;

    /**
     * Whether the current count fills whole pages; getCount rewrites it and getView reads it.
     */
    private boolean inpage;

    /**
     * Describes a plain container for reversetoGroup: itemsid holds the container child ids,
     * itemsname holds the value paths at the same indices, and adaptInfo configures the inner
     * views.
     */
    public static class ContainerInfo{


        public void setLinearnames(String [] names){
            // Arrays.asList gives fixed-size lists backed by the passed arrays.
            itemsname=Arrays.asList(names);
        }
        public void setLinearids(Integer [] linearids){
            itemsid=Arrays.asList(linearids);
        }

        public void setLineardatas(String [] datas){
            lineardatas=Arrays.asList(datas);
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

        public AdaptInfo adaptInfo = new AdaptInfo() ;

        public List<Integer> itemsid = new ArrayList<>();

        public List<String> itemsname = new ArrayList<>();
        public List<String> getLinearnames() {
            return itemsname;
        }

        public List<String> lineardatas = new ArrayList<>();

        public boolean simple;
        public Object containerId;
    }

    int forceHeight=-1;

    public void callbackImageLoadingDone(Exception e) {
    }

    /**
     * Emptied by clearDataSrc.
     */
    public Set<Integer> continues = new HashSet<>() ;

    private boolean isSyncInImage = true;

    private String imageField;
    Exception imagexcepion;


    long tmptimemills;

    /**
     * Emptied by clearDataSrc.
     */
    Map<Integer, Bitmap> noStyncImageMap = new HashMap<Integer, Bitmap>();


    // selected checkboxs
    public List<Integer> selected = new ArrayList<Integer>();
    /**
     * Runs parallel to selected: addSelected adds or removes a position and its item together,
     * and selectAll, rmSelectedCollection and reinitSelectedAllBck change both.
     */
    public List<Object> selectedItems=new ArrayList<Object>();
    /**
     * Null until reinitSelectedAllBck fills it with every index; selectAll(true) copies it into
     * selected.
     */
    public List<Integer> selectedbck;

    boolean cacheoutofdate = false;

    Integer pageSize = -1;

    private List<AdaptInfo.Style> styles = new ArrayList<>();

    /**
     * Maps an adaptviewid to its AdaptInfo for deployAdapter and notifyDataSetChanged(int).
     */
    Map<Integer, AdaptInfo> id_adaptinfo = new HashMap<>();



    public int getVisibleOption(boolean isVisible) {

        // GONE rather than INVISIBLE, so a hidden CheckBox takes up no space in the row.
        return isVisible ? View.VISIBLE : View.GONE;
    }

    public List<Integer> viewInitIndices = new ArrayList<Integer>() ;
    private MapContent itemDataSrc ;
    /**
     * Base information
     * context,fieldnames,viewsid,itemDataSrc,itemLayout
     *
     * context
     */
    protected Context context;
    /**
     * for detect if the view is in new round after refresh
     */
    protected boolean isCreatedView;



    private int itemHeight = -1;
    /**
     * Parallel lists set only by makeAdaptInfo and null before it: the field at index i binds into
     * the view id at index i.
     */
    protected List<String> fieldnames;
    protected List<Integer> viewsid;

    /**
     * Only getView updates this, so the RecyclerView path leaves it unchanged.
     */
    public int latestPosition;

    private int itemLayout;

    /**
     * makeAdaptInfo replaces this with the applied AdaptInfo's own set, and the two then share one
     * object.
     */
    private Set<ActionListener> handlers= new HashSet<RecycleViewAdapter.ActionListener>();

    /**
     * A handler for one event type on one view id inside each row. Equality and hashing use only
     * that pair, so listeners with the same pair are interchangeable in sets.
     */
    public static   abstract class  ActionListener{

        private RecycleViewAdapter baseAdapter;

        private ListenerBoxAdaptRecycle listener;

        /**
         * The second argument is the event type, one of the constants below, whatever its name
         * says.
         */
        public ActionListener(int resrcid,int onClick){
            listenerType = onClick;

            this.resrcId = resrcid;

        }

        @Override
        public int hashCode() {

            int result;

            // Mixes type and id. For example, OnClick (0) on resource id 5 gives (0+31)*31+5 =
            // 966.
            result = (listenerType + 31) * 31 + resrcId;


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
            return resrcId==other.resrcId;

        }

        public int listenerType = -1;

        public int resrcId;

        public static  final int OnClick=0;

        public static final int OnLongClick=1;

        public static final int OnTouch = 2;

        public static final int OnCheckChanged = 3;

        public static final int OnTextChanged = 4;



        public  View itemView;

        public int getListenerType() {
            return listenerType;
        }

        public int getResrcId() {
            return resrcId;
        }

        /**
         * Keeps the box that fired and calls handle with the box's stored position and no data.
         */
        public  void invokeHandle(View view,ListenerBoxAdaptRecycle listener){

            this.listener = listener;

            this.handle(getBaseAdapter(), view, listener.pos, listener, null);

        }


        public abstract void handle(RecycleViewAdapter adapter,View view,int pos,ListenerBoxAdaptRecycle box,Object data);

        /**
         * Walks up the parent chain until it reaches a view with a tag, which must be an Integer.
         * A chain with no tagged ancestor ends in an exception once the top is passed.
         */
        public  int findViewIndex(View view){
            View itemview = (View) view.getParent();

            if(itemview.getTag() == null){

                return findViewIndex(itemview);
            }

            return (Integer) itemview.getTag();

        }

        public void setBaseAdapter(RecycleViewAdapter baseAdapter) {

            this.baseAdapter=baseAdapter;
        }

        public RecycleViewAdapter getBaseAdapter() {

            return this.baseAdapter;
        }
    }


    /**
     * Group Views Set if Use Group Handler
     */
    public List<View> groupViewSet = new ArrayList<View>();

    /**
     * handlers for adaptable views,with responding deploy interaction listeners
     */
    private Map<Integer,ListenerBoxAdaptRecycle > listenerMaps = new TreeMap<Integer, ListenerBoxAdaptRecycle>();


    /**
     * Created in init and keyed by view id; addStyles reads it on every bind.
     */
    private Map<Integer,StyleBoxRecycle > styleMaps;

    public boolean loadExclude;

    /**
     * Each row view maps to the position last bound into it; reinitSelectedAllBck clears it.
     */
    private Map<View,Integer> viewContentMap = new HashMap<View, Integer>();

    /**
     * Each EditText maps to the text watcher its last bind added, which the next bind removes.
     */
    private Map<View,ListenerBoxAdaptRecycle> textWatchers = new HashMap<View, ListenerBoxAdaptRecycle>();

    /**
     * Controls CheckBox visibility in setView; setItemDataSrc and addItemDataSrcList set it back
     * to true.
     */
    public boolean isVisible=true;

    public Map<Integer, Boolean> checkBoxVisibleOptions = new HashMap<Integer, Boolean>();


    /**
     * setStartChildViewsCount resets this to zero.
     */
    public int viewChildCount=0;

    public boolean startChildViewsCount=true;

    /**
     * Set by adapt(); get() attaches the adapter to it and sets its layout.
     */
    private RecyclerView recyclerView;
    public int selectedNum;
    /**
     * treatObject sets this to the class of the last item it read by reflection.
     */
    public Class clazz;



    /**
     * -1 means no row is marked; this drives getClickedItem, expand state and selected-style
     * choice.
     */
    public int clickedItem=-1;

    /**
     * Scratch list for treatList, filled depth-first by getChildBaseViews and reset on each call.
     */
    List<View> baseviews = new ArrayList<>();
}
