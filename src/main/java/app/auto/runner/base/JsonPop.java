/*
 * Parses a JSON string into maps and lists and shows it in a dialog as a list you can drill into
 * level by level, with breadcrumb header rows for the path taken. pop posts a task that builds or
 * reuses one root view through privateGetView, fills the title area, and creates the AlertDialog
 * only once, wiring its buttons and back key. Navigation state lives in stack and currPathData:
 * pushCurr descends, back and onBackPressed go up, and the adapter always renders currPathData.
 * Edits travel through ShareAlert dialogs and BroadcastBuilder actions, and JSON_POP_CONFIRM
 * carries edited request parameters back into title and titleMap.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.AndroidInstance;
import app.auto.runner.base.framework.CrashHandler;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.ListBuilder;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.intf.json.JsonToMapUtils;
import app.auto.runner.base.utility.ShareAlert;
import app.auto.runner.base.utility.ToastUtil;
import app.auto.runner.base.widget.DatePicker;

import base.recycleview.RecycleViewUtil;

import com.aliang.auto.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;

/**
 * One popup's whole state sits in instance fields, so repeated pop calls on the same object reuse
 * the root view, adapter and navigation stack, and reuse the dialog while d is non-null.
 */
public
class JsonPop extends AndroidInstance
{

    /**
     * Action name whose receiver is unregistered when the dialog is dismissed, together with
     * JSON_POP_CONFIRM.
     */
    public
    static final String RESTARTAPP = "restartapp";
    /**
     * When true, every scalar row is added to the adapter's expand set as it is bound, so values
     * show on up to 100 lines instead of one.
     */
    private
    boolean       initExpand = true;
    /**
     * Called with the chosen label and the editor's EditText when 上传 is picked in a value editor;
     * it is called without a null check, so setUploadFn must run before that option is used.
     */
    FunCallback   upload     = null;
    /**
     * The node the list currently renders: a Map gives one row per entry, a List one per element,
     * and anything else gives zero rows. After pushCurr or back it equals the top of stack.
     */
    Object        currPathData    = new ArrayList<>();
    /**
     * Type-picker dialog opened by the adapter's popedit; the picker's result callback dismisses
     * it.
     */
    private
    Dialog        typeDialog;
    /**
     * Path from the parsed root to the current node. Index 0 is the root, and every later entry
     * was pushed by a drill-in that also added one breadcrumb header through navPush.
     */
    public Stack  stack = new Stack<>();
    /**
     * Overwritten by every getItem call on a Map node with a fresh list of that map's entries, so
     * row order follows the map's own iteration order.
     */
    public List   currNodeOfList;
    /**
     * Either text shown in the createfile header (a String) or, when not a String, data handed to
     * addRecycleView; a Map passed to the setters is turned into text first.
     */
    public Object title = "";
    /**
     * The popup dialog. pop creates it only while it is null, and closing through left_title sets
     * it back to null so the next pop builds a new one.
     */
    public         AlertDialog        d;
    /**
     * Broadcast action for edited request parameters; the time suffix keeps each instance's
     * receiver apart from others built with the same prefix.
     */
    public         String             JSON_POP_CONFIRM    = "json_pop_confirm" + System.currentTimeMillis();
    private        ListView           listView;
    private        BaseAdapter        baseAdapter;
    /**
     * Toggled by the left header button, which switches its label between 编辑 and 显示; apart from
     * the label the toggle only refreshes the list.
     */
    public         boolean            editStat;
    private        long               mExitTime           ;
    View rootView;
    private
    String                                       jsonContent;
    /**
     * Request parameters behind title, kept so they can be reopened for editing and passed to
     * datafetchImpl after a change.
     */
    Map titleMap;
    String                                       table;
    /**
     * Extra intent values for callbackset broadcasts; an empty map is used when this is unset.
     */
    private
    MapBuilder                                   intentmap;
    /**
     * Passed to ShareAlert.setEditableDirected when a scalar value is edited; the nested
     * parameter-editor popup is opened with it set.
     */
    private
    boolean                                      editableDirect;
    /**
     * Action broadcast on every back key press with the current node as parameters; when empty
     * nothing is sent. The parameter-editor popup sets it to the parent's JSON_POP_CONFIRM.
     */
    private
    String                                       json_back_pop_confirm;
    /**
     * Handed to datafetchImpl.dataIneractInit by prepare.
     */
    private
    FunCallback                                  bombRecvFuncBack;
    /**
     * When true the key column (desc) of each row and breadcrumb header is hidden, so only values
     * show.
     */
    public
    boolean                                      hideField;
    private
    DatafetchImpl                                datafetchImpl;
    private
    String                                       interfacetitle;
    /**
     * Root of the parsed JSON as returned by extractJsonRightValue. It stays null until
     * privateGetView runs.
     */
    Object rootData;
    /**
     * Previous top of stack recorded by pushCurr, or rootData when the stack was empty; reset to
     * null when the view is reused for new JSON.
     */
    Object last;

    public
    JsonPop setUploadFn(FunCallback upload) {
        this.upload = upload;
        return this;
    }

    public
    JsonPop setInitExpand(boolean initExpand) {
        this.initExpand = initExpand;
        return this;
    }

    /**
     * Static factory that delegates to AndroidInstance.get with this class and the given context.
     */
    public static JsonPop get(Context activity) { return get(JsonPop.class, activity); }

    public AlertDialog getD() {
        return d;
    }

    public
    JsonPop setIntentmap(MapBuilder intentmap) {
        this.intentmap = intentmap;
        return this;
    }

    public
    void setHideField(boolean hideField) {
        this.hideField = hideField;
    }

    public
    boolean isHideField() {
        return hideField;
    }

    public
    void setEditStat(boolean editStat) {
        this.editStat = editStat;
    }

    public
    boolean isEditStat() {
        return editStat;
    }

    /**
     * Stores the map and replaces title with the map's flattened text, so any title set earlier is
     * overwritten; a null map gives an empty title.
     */
    public
    JsonPop setTitleMap(Map titleMap) {
        this.titleMap = titleMap;
        this.title = transferTitledMap(titleMap);
        return this;
    }

    /**
     * A String is kept as it is; a Map is stored in titleMap and converted to text as in
     * setTitleMap.
     */
    public
    JsonPop setTitle(Object title) {
        this.title = title;
        if (title instanceof Map) {
            titleMap = (Map) title;
            this.title = transferTitledMap(title);
        }
        return this;
    }

    /**
     * Turns a map, or its text, into one assignment per line: it strips the first and last
     * character, removes all spaces, pads = and splits on commas. For the text {a=1, b=2}:
     * stripping gives a=1, b=2, removing spaces gives a=1,b=2, and the result is a = 1 and b = 2
     * on two lines. Null text, or text shorter than three characters, becomes empty.
     */
    private
    Object transferTitledMap(Object title) {
        if (title instanceof Map) {
            title = JsonToMapUtils.mapToJson((Map) title);
        }
        title = !TextUtils.isEmpty((CharSequence) title) && title.toString()
                .length() >= 3 ? title.toString().substring(1, title.toString().length() - 1) : "";
        title = title.toString().replaceAll(" ", "")
                .replaceAll("=", " = ")
                .replaceAll(",", "\n");
        return title;
    }

    public
    Object getTitle() {
        return title;
    }

    /**
     * Hands bombRecvFuncBack to the data fetcher. datafetchImpl is used here without a null check,
     * so setDataFetchImpl must be called first.
     */
    public
    JsonPop prepare() {
        datafetchImpl.dataIneractInit(getRecvFuncBack());
        return this;
    }

    public
    JsonPop setInterfaceTitle(String interfacetitle) {
        this.interfacetitle = interfacetitle;
        return this;
    }

    /**
     * The work is posted to a Handler on the calling thread, so the caller needs a Looper and the
     * dialog appears only after this returns; exceptions inside the posted task are not caught by
     * privatePop.
     */
    public
    JsonPop pop(Object json) {
        CrashHandler.getInstance()
                .init(getContext());

        // A view still attached to a parent while no dialog is held is detached, so it can be
        // placed into a new dialog.
        if (rootView != null) {
            if (rootView.getParent() != null && d == null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        new Handler().post(new Runnable() {
            @Override
            public
            void run() {
                // Reuses the existing root view when there is one and resets navigation to the new
                // root; otherwise it inflates the view and builds the adapter.
                rootView = privateGetView(json.toString());
                // Closing through the title's left control drops the dialog reference, so a later
                // pop on this instance creates a fresh dialog.
                rootView.findViewById(R.id.left_title)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public
                            void onClick(View view) {
                                d.dismiss();
                                d.cancel();
                                d = null;
                            }
                        });
                // Settings offers one option labelled with the stored table preference. Choosing
                // it closes that option dialog, which arrives as the callback's param, and
                // broadcasts reinit.
                rootView.findViewById(R.id.settings)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public
                            void onClick(View v) {
                                String str = (String) SPrefUtil.getValue("table");
                                ShareAlert.get(ShareAlert.class, v.getContext()).listAlert(Arrays.asList(new String[]{"切换" + "  ( " + str + " )"}), new FunCallback() {
                                    @Override
                                    public
                                    void onCallback(Object key, Object extra) {
                                        super.onCallback(key, extra);
                                        if (key.toString().contains("切换")) {
                                            Dialog dialog = (Dialog) getParam();
                                            dialog.dismiss();
                                            dialog.cancel();
                                            BroadcastBuilder.build()
                                                    .sendAction("reinit", getContext(), MapBuilder.build(), BroadcastBuilder.Starttype.broadcast);
                                        }
                                    }
                                });
                            }
                        });
                if (!TextUtils.isEmpty(interfacetitle)) {
                    ((TextView) rootView.findViewById(R.id.interfacetitle)).setText(interfacetitle);
                }
                // An empty title hides the parameter header; a String title is shown there, and
                // tapping it opens the parameters for editing.
                if (TextUtils.isEmpty((CharSequence) title)) {
                    rootView.findViewById(R.id.createfile).setVisibility(View.GONE);
                } else {
                    if (title instanceof String) {
                        rootView.findViewById(R.id.createfile).setVisibility(View.VISIBLE);
                        ((TextView) rootView.findViewById(R.id.createfile)).setText((String) title);

                        // Receives the edited parameter map from the nested editor popup. The map
                        // becomes the new titleMap and title text, datafetchImpl fetches again
                        // with it, and the header text is updated through a message posted to the
                        // main looper.
                        BroadcastBuilder.build()
                                .receive(JSON_POP_CONFIRM, "", getContext(), new FunCallback() {
                                    @Override
                                    public
                                    void onCallback(final Object key, final Object extra) {
                                        super.onCallback(key, extra);
                                        Map map = (Map) ((Intent) extra).getSerializableExtra("params");
                                        try {
                                            JsonPop json = setTitleMap(map);
                                            title = json.title;
                                            if (datafetchImpl != null) {
                                                datafetchImpl.dataFetchImpl(titleMap);
                                            }
                                            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                                @Override
                                                public
                                                boolean handleMessage(Message msg) {
                                                    ((TextView) rootView.findViewById(R.id.createfile)).setText((String) title);
                                                    return false;
                                                }
                                            }).sendEmptyMessage(0);
                                        } catch (Exception e) {
                                            CrashHandler.errorDialog(e);
                                        }
                                    }
                                });
                        // Tapping the header opens another JsonPop on the parameter map in
                        // direct-edit mode, with this instance's JSON_POP_CONFIRM as its back
                        // token. Pressing back there broadcasts the edited map to the receiver
                        // registered above.
                        rootView.findViewById(R.id.createfile)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public
                                    void onClick(View v) {
                                        get(JsonPop.class, v.getContext()).setEditableDirect(true)
                                                .setBackToken(JSON_POP_CONFIRM)
                                                .setEditableDirect(true)
                                                .setInterfaceTitle(getContext().getString(R.string.interfacetitle_params))
                                                .pop(JsonToMapUtils.mapToJson(titleMap));
                                    }
                                });
                    } else {
                        // A non-String title is shown as key=value rows in the recycler view.
                        addRecycleView(rootView.findViewById(R.id.recycleview), title);
                    }
                }
                // When a dialog already exists, refreshing the root view is enough; its buttons
                // and listeners were wired when it was first created.
                if (d != null) {
                    return;
                }
                // Builds the dialog around rootView. The 退出 button detaches rootView so a later
                // dialog can reuse it, then unregisters the <number/> receiver.
                d = (AlertDialog) DialogUtil.showDialog(getContext(), rootView, "退出", new DialogUtil.DialogClicker() {
                    @Override
                    public
                    void onClick(DialogInterface dialog, int which) {
                        ((ViewGroup) rootView.getParent()).removeView(rootView);
                        super.onClick(dialog, which);
                        BroadcastBuilder.remove("<number/>", getContext());
                    }
                }, "字段", null, "编辑", null);
                // The positive button is relabelled and gets a listener that toggles hideField and
                // flips its label between 字段 and 线性.
                d.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setText("字段");
                d.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public
                            void onClick(View v) {
                                TextView view = (TextView) v;
                                if (view.getText().toString().equals("线性")) {
                                    view.setText("字段");
                                } else {
                                    view.setText("线性");
                                }
                                setHideField(!isHideField());
                                notifyListView();
                            }
                        });
                // The negative button offers a share action. It sends the interface title, the
                // request title and the result JSON as one message, then closes the option dialog
                // passed as the callback's param.
                d.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public
                            void onClick(View v) {
                                ShareAlert.get(ShareAlert.class, getContext())
                                        .listAlert(Arrays.asList("分享"), new FunCallback() {
                                            @Override
                                            public
                                            void onCallback(Object key, Object extra) {
                                                super.onCallback(key, extra);
                                                // The interface title is added, wrapped in 【】, only
                                                // when it has non-blank text.
                                                String title = "";
                                                if (rootView.findViewById(R.id.interfacetitle) != null) {
                                                    CharSequence titletxt = ((TextView) rootView.findViewById(R.id.interfacetitle)).getText();
                                                    CharSequence str = titletxt != null ? titletxt.toString()
                                                            .trim() : null;
                                                    if (!TextUtils.isEmpty(str)) {
                                                        title = "【" + str + "】";
                                                    }
                                                }

                                                String out = json.toString();
                                                // Only the first two elements of a JSON array are shared
                                                if (out.startsWith("[")) {
                                                    List list = JsonToMapUtils.jsontoList(out);
                                                    out = list.size() > 2 ? JsonToMapUtils.listtoJson(list.subList(0, 2)) : out;
                                                }
                                                ShareUtil.get(ShareUtil.class, getContext())
                                                        .shareMsg("", "", ((title.isEmpty() ? "" : title + "" + "\n\n")) + "请求：" + "\n" + getTitle().toString() + "\n\n" + "结果：" + "\n" + out.toString(), "");
                                                ((Dialog) getParam()).dismiss();
                                                ((Dialog) getParam()).cancel();
                                            }
                                        });
                            }
                        });
                // Not cancelable, so the back key never cancels the dialog directly; the key
                // listener below decides between going up a level and closing.
                d.setCancelable(false);
                d.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public
                    boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Acts once per press, on key up. At any depth, each press first
                        // broadcasts the current node to json_back_pop_confirm when that is set,
                        // but only as a map if the node serializes to a JSON object; a List node
                        // sends empty parameters.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            MapBuilder data = MapBuilder.build();
                            String str = currPathData instanceof List ? JsonToMapUtils.listtoJson((List) currPathData) : currPathData instanceof Map ? JsonToMapUtils.mapToJson((Map) currPathData) : "";
                            if (!TextUtils.isEmpty(str) && app.auto.runner.base.intf.json.JsonUtil.isJSONObject(str.toString())) {
                                data.withMap(JsonToMapUtils.parseJsonToMap(str.toString()));
                            }
                            if (!TextUtils.isEmpty(json_back_pop_confirm)) {
                                BroadcastBuilder.build()
                                        .sendAction(json_back_pop_confirm, getContext(), MapBuilder.build()
                                                .withMap(data.get()), BroadcastBuilder.Starttype.broadcast);
                            }
                            // Goes up one level, or closes the dialog when already at the root.
                            onBackPressed(null);
                        }
                        // Returns true for every key, so the dialog consumes all key events
                        // itself.
                        return true;
                    }
                });
                // Receivers registered for this popup are removed on dismissal, so later
                // broadcasts under those actions are not delivered to it.
                d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public
                    void onDismiss(DialogInterface dialog) {
                        BroadcastBuilder.remove(JSON_POP_CONFIRM, getContext());
                        BroadcastBuilder.remove(RESTARTAPP, getContext());
                    }
                });

                d.show();
            }
        });

        return this;
    }

    /**
     * Assumes the context given to get is an Activity; any other context fails this cast.
     */
    private
    Activity getActivity() {
        return (Activity) getContext();
    }

    private
    JsonPop setEditableDirect(boolean editableDirect) {
        this.editableDirect = editableDirect;
        return this;
    }

    private
    JsonPop setBackToken(String json_back_pop_confirm) {
        this.json_back_pop_confirm = json_back_pop_confirm;
        return this;
    }

    /**
     * Only a Map title is shown: each entry becomes a row map whose txt is key=value, so key a
     * with value 1 gives a=1, and the rows are bound to the RecyclerView through RecycleViewUtil.
     * Any other value leaves the view unchanged.
     */
    protected
    void addRecycleView(View list, Object title) {
        ListBuilder build = ListBuilder.build();
        if (title instanceof Map) {
            Set<Map.Entry> entries = ((Map) title).entrySet();
            for (Map.Entry entry : entries) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                build = build.newMapBuilder()
                        .add("txt", key + "=" + value)
                        .getListHolder();
            }
            list.setVisibility(View.VISIBLE);
            RecycleViewUtil.get(RecycleViewUtil.class, getContext())
                    .setRecyclerView((RecyclerView) list)
                    .setData(build.get())
                    .get();
        }
    }

    /**
     * Returns the node currently listed; the delete actions cast it to Map.
     */
    public
    Object getItemOfAdapter() {
        return currPathData;
    }

    public
    View getView(String json) {
        return privateGetView(json);
    }

    /**
     * The first call inflates the layout, wires the header toggles and builds the adapter. Later
     * calls keep the view and adapter and only reset the stack to the newly parsed root. A null
     * out returns null on the first call, after inflation.
     */
    private
    View privateGetView(final String out) {
        if (rootView != null) {
            rootData = app.auto.runner.base.intf.json.JsonUtil.extractJsonRightValue(out);
            last = null;
            stack.clear();
            pushCurr(rootData);
            // Breadcrumb headers from the previous navigation are removed so the new root starts
            // without them.
            for ( int i = listView.getHeaderViewsCount() - 1; i >= 0; i-- ) {
                listView.removeHeaderView(listView.getChildAt(i));
            }
            return rootView;
        }
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.instance_activity_json, null);
        if (out == null) {
            return null;
        }
        view.findViewById(R.id.right)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View view1) {
                        setHideField(!isHideField());
                        if (isHideField()) {
                            ((TextView) view1).setText("线性");
                        } else {
                            ((TextView) view1).setText("字段");
                        }
                        notifyListView();
                    }
                });

        view.findViewById(R.id.left)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public
                    void onClick(View view) {
                        setEditStat(!isEditStat());
                        if (isEditStat()) {
                            ((TextView) view).setText("编辑");
                        } else {
                            ((TextView) view).setText("显示");
                        }
                        notifyListView();
                    }
                });
        // Parsing happens before the adapter exists; the pushCurr call at the end seeds stack with
        // this root.
        rootData = app.auto.runner.base.intf.json.JsonUtil.extractJsonRightValue(out);
        listView = (ListView) view.findViewById(R.id.listview);
        baseAdapter = new BaseAdapter() {
            // Positions whose value text is shown on up to 100 lines; other positions show one
            // line. The set holds bare positions of the node in expandLevel and is cleared when
            // another node is shown.
            Set<Integer> expand = new TreeSet<>();
            Object expandLevel;

            @Override
            public
            int getCount() {
                // A Map gives one row per entry, a List one per element, and a scalar or null node
                // gives an empty list.
                Object currPathData1 = currPathData;
                return currPathData1 instanceof Map ? ((Map) currPathData1).size() : currPathData instanceof List ? ((List) currPathData).size() : 0;
            }

            @Override
            public
            Object getItem(int position) {
                // For a Map, entries are copied into currNodeOfList on each call and indexed, so
                // position 0 is the first entry the map iterates; the upload receiver later writes
                // through these entries with setValue.
                return currPathData instanceof Map ? (currNodeOfList = new ArrayList(((Map) currPathData).entrySet())).get(position) : currPathData instanceof List ? ((List) currPathData).get(position) : null;
            }

            @Override
            public
            long getItemId(final int position) {
                return 0;
            }

            @Override
            public
            View getView(final int position, View convertView, final ViewGroup parent) {
                // Rows are recycled, so visibility and click listeners are reassigned on every
                // bind rather than only when a row is inflated.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext())
                            .inflate(R.layout.instance_auto_string_json_item, null);
                }
                if (expandLevel != currPathData) {
                    expand.clear();
                    expandLevel = currPathData;
                }
                if (isHideField()) {
                    ((TextView) convertView.findViewById(R.id.desc)).setVisibility(View.GONE);
                } else {
                    ((TextView) convertView.findViewById(R.id.desc)).setVisibility(View.VISIBLE);
                }

                // Rows of a Map node show key and value; rows of a List node are handled by
                // getRightValue.
                if (getItem(position) instanceof Map.Entry) {
                    final Object value = ((Map.Entry) getItem(position)).getValue();
                    final Object entrykey = ((Map.Entry) getItem(position)).getKey();

                    ((TextView) convertView.findViewById(R.id.desc)).setText("      " + ((Map.Entry) getItem(position)).getKey() + "    ：");
                    String itemVal;
                    // A nested Map or List makes the row, its value and its key all drill into
                    // that value: pushCurr changes the listed node, and navPush adds a breadcrumb
                    // built from the row's current texts.
                    if (value instanceof Map || value instanceof List) {
                        final View finalConvertView1 = convertView;
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public
                            void onClick(View v) {
                                pushCurr(((Map.Entry) getItem(position)).getValue());
                                navPush(listView, ((TextView) finalConvertView1.findViewById(R.id.desc)).getText()
                                        .toString(), ((TextView) finalConvertView1.findViewById(R.id.name)).getText()
                                        .toString());
                            }
                        });
                        itemVal = (value instanceof List ? "[  ]" : value instanceof Map ? "{  }" : "");
                        convertView.findViewById(R.id.name)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public
                                    void onClick(View v) {
                                        pushCurr(value);

                                        navPush(listView, ((TextView) finalConvertView1.findViewById(R.id.desc)).getText()
                                                .toString(), ((TextView) finalConvertView1.findViewById(R.id.name)).getText()
                                                .toString());
                                    }
                                });
                        // Tapping the key of a container row opens a key editor whose 删除 button
                        // removes the entry named by the editor's text from the current map and
                        // refreshes the list.
                        convertView.findViewById(R.id.desc)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public
                                    void onClick(View v) {
                                        try {
                                            ShareAlert.get(ShareAlert.class, getContext())
                                                    .shareEdit(false, ((TextView) finalConvertView1.findViewById(R.id.desc)).getText()
                                                            .toString()
                                                            .replace("：", "")
                                                            .trim(), "", new FunCallback() {
                                                        @Override
                                                        public
                                                        void onCallback(Object key, Object extra) {
                                                            super.onCallback(key, extra);
                                                            baseAdapter.notifyDataSetChanged();
                                                        }
                                                    }, "删除", new FunCallback() {
                                                        @Override
                                                        public
                                                        void onCallback(Object key, Object extra) {
                                                            super.onCallback(key, extra);
                                                            String key1 = ((EditText) extra).getText()
                                                                    .toString();
                                                            ((Map) getItemOfAdapter()).remove(key1);
                                                            baseAdapter.notifyDataSetChanged();
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            CrashHandler.errorDialog(e);
                                        }
                                    }
                                });
                    } else {
                        // For a scalar value, its string form is shown, and with initExpand the
                        // position is marked as expanded.
                        itemVal = value != null ? "" + value : "";
                        if (initExpand) expand.add(position);
                        // Tapping the value opens a value editor on the value's text. Direct
                        // editing follows editableDirect, and the type selector below reacts to
                        // the option picked.
                        convertView.findViewById(R.id.name)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public
                                    void onClick(View v) {
                                        try {
                                            ShareAlert.get(ShareAlert.class, getContext())
                                                    .setEditableDirected(editableDirect)
                                                    .setDoSelect(new FunCallback() {
                                                        @Override
                                                        public
                                                        void onCallback(final Object key, final Object extra) {
                                                            super.onCallback(key, extra);
                                                            final String val = (String) key;
                                                            final EditText et = (EditText) extra;
                                                            // 整型 and 浮点 need nothing extra here; 上传 starts the
                                                            // upload flow and 日期 opens a date picker that fills
                                                            // the editor.
                                                            if (key.toString()
                                                                    .equals("整型") || key.toString()
                                                                    .equals("浮点")) {
                                                            } else if (key.toString()
                                                                    .equals("上传")) {
                                                                // On the main looper, a one-shot upload receiver is
                                                                // registered before the upload callback starts, so a
                                                                // reply broadcast during that call is still
                                                                // received. On reply, the editor's current text is
                                                                // written into this row's entry, the list refreshes
                                                                // and the receiver removes itself.
                                                                new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                                                    @Override
                                                                    public
                                                                    boolean handleMessage(Message msg) {

                                                                        BroadcastBuilder.build()
                                                                                .receive("upload", "", getContext(), new FunCallback() {
                                                                                    @Override
                                                                                    public
                                                                                    void onCallback(final Object key, Object extra) {
                                                                                        super.onCallback(key, extra);
                                                                                        // getItem rebuilds the entry list, so position is
                                                                                        // resolved against the node that is current when the
                                                                                        // reply arrives.
                                                                                        Map.Entry entry = (Map.Entry) getItem(position);
                                                                                        entry.setValue(et.getText().toString());
                                                                                        baseAdapter.notifyDataSetChanged();
                                                                                        BroadcastBuilder.remove("upload", getActivity());
                                                                                    }
                                                                                });
                                                                        upload.onCallback(val, et);
                                                                        return false;
                                                                    }
                                                                })
                                                                        .sendEmptyMessage(0);
                                                            } else if (key.toString()
                                                                    .equals("日期")) {
                                                                DatePicker.get(DatePicker.class, getContext())
                                                                        .pick(new FunCallback() {
                                                                            @Override
                                                                            public
                                                                            void onCallback(Object key, Object extra) {
                                                                                super.onCallback(key, extra);
                                                                                Date date = (Date) key;
                                                                                // The picked date goes into the editor as a
                                                                                // four-digit year, two-digit month and two-digit day
                                                                                // joined by hyphens.
                                                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                                                                key = simpleDateFormat.format(date);
                                                                                et.setText((String) key);
                                                                            }
                                                                        });
                                                            }
                                                        }
                                                    })
                                                    .shareEdit(false, value.toString(), "编辑", new FunCallback() {
                                                        @Override
                                                        public
                                                        void onCallback(Object key, Object extra) {
                                                            super.onCallback(key, extra);
                                                        }
                                                    }, "复制", new FunCallback() {
                                                        @Override
                                                        public
                                                        void onCallback(Object key, Object extra) {
                                                            super.onCallback(key, extra);
                                                            // 复制 copies the text of the dialog's view with id
                                                            // 123 to the clipboard.
                                                            clipText(((EditText) ((Dialog) key).findViewById(123)).getText()
                                                                    .toString());
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            CrashHandler.errorDialog(e);
                                        }
                                    }
                                });

                        // Tapping the key of a scalar row opens the same key editor with a 删除
                        // option as for container rows.
                        convertView.findViewById(R.id.desc)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public
                                    void onClick(View v) {
                                        try {
                                            ShareAlert.get(ShareAlert.class, getContext())
                                                    .shareEdit(false, entrykey.toString(), "", new FunCallback() {
                                                        @Override
                                                        public
                                                        void onCallback(Object key, Object extra) {
                                                            super.onCallback(key, extra);
                                                            baseAdapter.notifyDataSetChanged();
                                                        }
                                                    }, "删除", new FunCallback() {
                                                        @Override
                                                        public
                                                        void onCallback(Object key, Object extra) {
                                                            super.onCallback(key, extra);
                                                            String key1 = ((EditText) extra).getText()
                                                                    .toString();
                                                            ((Map) (getItemOfAdapter())).remove(key1);
                                                            baseAdapter.notifyDataSetChanged();
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            CrashHandler.errorDialog(e);
                                        }
                                    }
                                });
                        // Long-pressing the key or the value copies its shown text through
                        // clipText.
                        convertView.findViewById(R.id.desc)
                                .setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public
                                    boolean onLongClick(View v) {
                                        v.setEnabled(false);
                                        clipText(((TextView) v).getText()
                                                .toString());
                                        v.setEnabled(true);
                                        return false;
                                    }
                                });
                        convertView.findViewById(R.id.name)
                                .setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public
                                    boolean onLongClick(View v) {
                                        v.setEnabled(false);
                                        clipText(((TextView) v).getText()
                                                .toString());
                                        v.setEnabled(true);
                                        return false;
                                    }
                                });
                        // Clears a drill-in listener that a recycled row may still carry from
                        // binding a container value.
                        convertView.setOnClickListener(null);
                    }
                    // Empty text is shown as --.
                    itemVal = TextUtils.isEmpty(itemVal) ? "--" : itemVal;
                    ((TextView) convertView.findViewById(R.id.name)).setText(itemVal);
                } else {
                    // Elements of a List node: getRightValue labels the row by index and, for a
                    // nested Map or List, wires the callback that drills into it.
                    final Object val = getItem(position);
                    final View finalConvertView = convertView;
                    getRightValue(position, convertView, val, new FunCallback() {
                        @Override
                        public
                        void onCallback(Object key, Object extra) {
                            super.onCallback(key, extra);
                            pushCurr(val);
                            navPush(listView, ((TextView) finalConvertView.findViewById(R.id.desc)).getText()
                                    .toString(), ((TextView) finalConvertView.findViewById(R.id.name)).getText()
                                    .toString());
                        }
                    });
                }
                // Expansion is applied after the text on every bind, so a recycled row never keeps
                // another position's line limit.
                if (expand.contains(position)) {
                    ((TextView) convertView.findViewById(R.id.name)).setMaxLines(100);
                    ((TextView) convertView.findViewById(R.id.name)).setSingleLine(false);
                } else {
                    ((TextView) convertView.findViewById(R.id.name)).setMaxLines(1);
                    ((TextView) convertView.findViewById(R.id.name)).setSingleLine(true);
                }
                ((TextView) convertView.findViewById(R.id.name)).invalidate();
                return convertView;
            }

            // Opens a type picker for the row. The choice maps to a tag (<image/>, <txt/>,
            // <date/>, <number/>, <time/>) that callbackset broadcasts with the row's data, and
            // the returned value is put under the entry's key in the current node, so this path
            // needs that node to be a Map.
            public
            void popedit(final int position) {
                typeDialog = DialogUtil.showDialog("", Arrays.asList("图片", "文字", "日期", "数字", "时间"), getContext(), new AdapterView.OnItemClickListener() {
                    @Override
                    public
                    void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        String itemAtPosition = (String) parent.getItemAtPosition(position1);
                        FunCallback callbackfn = new FunCallback() {
                            @Override
                            public
                            void simpleRun(Object data, Object... extra) {
                                super.simpleRun(data, extra);
                                ((Map) currPathData).put(((Map.Entry) getItem(position)).getKey(), data);
                                baseAdapter.notifyDataSetChanged();
                                typeDialog.dismiss();
                                typeDialog.cancel();
                            }
                        };
                        Map val = MapBuilder.build()
                                .get();
                        // A Map entry is sent as a one-key map holding its value under value; a
                        // Map element of a List is sent whole; anything else sends an empty map.
                        if (getItem(position) instanceof Map.Entry) {
                            String value = (String) ((Map.Entry) getItem(position)).getValue();
                            val = MapBuilder.build()
                                    .add("value", value)
                                    .get();
                        } else if (getItem(position) instanceof Map) {
                            val = (Map) getItem(position);
                        }
                        if (itemAtPosition.equals("图片")) {
                            callbackset("<image/>", val, callbackfn);
                        } else if (itemAtPosition.equals("文字")) {
                            callbackset("<txt/>", val, callbackfn);
                        } else if (itemAtPosition.equals("日期")) {
                            callbackset("<date/>", val, callbackfn);
                        } else if (itemAtPosition.equals("数字")) {
                            callbackset("<number/>", val, callbackfn);
                        } else if (itemAtPosition.equals("时间")) {
                            callbackset("<time/>", val, callbackfn);
                        }
                    }
                }, R.layout.title_listview);
                typeDialog.show();
            }

            // Toggles the multi-line display of one position and rebinds the list.
            public
            void expandRightForm(final int position) {
                if (expand.contains(position)) {
                    expand.remove(position);
                } else {
                    expand.add(position);
                }
                notifyDataSetChanged();
            }
        };
        listView.setAdapter(baseAdapter);
        pushCurr(rootData);

        return view;
    }

    /**
     * Adds a breadcrumb header with the key of the entered row, prefixed by •, and its value text.
     * Headers accumulate in the order levels are entered, one for each drill-in.
     */
    private
    void navPush(final ListView listView, String name, String s) {
        final View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.instance_auto_string_json_item, null);
        listView.addHeaderView(headerView);
        if (isHideField()) {
            ((TextView) headerView.findViewById(R.id.desc)).setVisibility(View.GONE);
        } else {
            ((TextView) headerView.findViewById(R.id.desc)).setVisibility(View.VISIBLE);
        }
        ((TextView) headerView.findViewById(R.id.desc)).setText("•" + "    " + name.trim());
        ((TextView) headerView.findViewById(R.id.name)).setText(s);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public
            void onClick(View p1) {
                stack.get(listView.indexOfChild(headerView));
                // The header's index among the list's children is taken as its depth. Each
                // onBackPressed call pops one level, so with four nodes on the stack (count 3) and
                // the header at child index 1, two calls run and two nodes remain.
                int count = stack.size() - 1;
                int position = listView.indexOfChild(headerView);
                // Go back until the clicked path level is the current one
                for ( int i = count; i > position; i-- ) {
                    onBackPressed(null);
                }
            }
        });
        ((TextView) headerView.findViewById(R.id.name)).setMaxLines(1);
        ((TextView) headerView.findViewById(R.id.name)).invalidate();
        listView.invalidate();
    }

    /**
     * Labels a List element by position. A Map shows [ i ] -> with {  }, a List shows [i] -> with
     * [  ], and for both a tap on the row, key or value runs o; a scalar shows its text in the key
     * column, with the value column empty, and tapping it opens a share alert with that text.
     */
    private
    void getRightValue(final int position, View convertView, final Object val, final FunCallback o) {

        if (val instanceof Map) {
            ((TextView) convertView.findViewById(R.id.desc)).setText("      " + ("[ " + position + " ]" + "    " + "->"));
            ((TextView) convertView.findViewById(R.id.name)).setText("{  }" + "   ");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public
                void onClick(View v) {
                    o.onCallback(null, null);
                }
            });
            convertView.findViewById(R.id.name)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public
                        void onClick(View v) {
                            o.onCallback(null, null);
                        }
                    });
            convertView.findViewById(R.id.desc)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public
                        void onClick(View v) {
                            o.onCallback(null, null);
                        }
                    });
        } else if (val instanceof List) {
            ((TextView) convertView.findViewById(R.id.desc)).setText("      " + ("[" + position + "]" + "     " + "->"));
            ((TextView) convertView.findViewById(R.id.name)).setText("[" + "      " + "]" + "   ");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public
                void onClick(View v) {
                    o.onCallback(null, null);
                }
            });
            convertView.findViewById(R.id.name)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public
                        void onClick(View v) {
                            o.onCallback(null, null);
                        }
                    });
            convertView.findViewById(R.id.desc)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public
                        void onClick(View v) {
                            o.onCallback(null, null);
                        }
                    });
        } else {
            ((TextView) convertView.findViewById(R.id.desc)).setText("      " + String.valueOf(val));
            ((TextView) convertView.findViewById(R.id.name)).setText("");
            convertView.findViewById(R.id.name).setOnClickListener(null);
            convertView.findViewById(R.id.desc)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public
                        void onClick(View v) {
                            ShareAlert.shareAlert((Activity) v.getContext(), String.valueOf(val));
                        }
                    });
            convertView.setOnClickListener(null);
        }
    }

    /**
     * Broadcasts code with the intent map and a copy of item as data, then waits for a reply whose
     * params map carries rt and isok. Only when isok is present is rt handed to callback through
     * its param and simpleRun.
     */
    public
    void callbackset(String code, Object item, final FunCallback callback) {
        BroadcastBuilder.get(BroadcastBuilder.class, getContext())
                .setIntentMap((intentmap == null ? MapBuilder.build() : intentmap).get())
                .setDataItem(MapBuilder.build().withMap((Map) item)
                        .get())
                .broadcast(code, new FunCallback() {
                    @Override
                    public
                    void onCallback(Object key, Object extra) {
                        super.onCallback(key, extra);
                        Intent intent = (Intent) extra;
                        Map item = (Map) intent.getSerializableExtra("params");
                        if (item != null && item instanceof Map) {
                            String val = (String) item.get("rt");
                            if (item != null && item.containsKey("isok")) {
                                callback.setParam(val);
                                setItemVal(callback);
                            }
                        }
                        // The reply receivers are removed whether or not isok was present; for a
                        // reply action named x_back, both x_back and x_front are unregistered.
                        BroadcastBuilder.remove(intent.getAction(), getContext());
                        BroadcastBuilder.remove(intent.getAction()
                                .replace("back", "front"), getContext());
                    }
                });
    }

    /**
     * Runs the callback with the value that callbackset stored in its param.
     */
    private
    void setItemVal(FunCallback callback) {
        callback.simpleRun(callback.getParam());
    }

    /**
     * Puts text on the clipboard as plain text and shows a toast; the context must be an Activity
     * for the toast call.
     */
    private
    void clipText(String text) {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.live(getContext())
                .toast("已复制");
    }

    /**
     * The adapter exists only after the first privateGetView, so toggles made before that just
     * change the flags.
     */
    private
    void notifyListView() {
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes a node current: records the former top as last, pushes the node and refreshes the
     * list. It runs once with the root when the view is set up and once for each drill-in.
     */
    private
    void pushCurr(Object pCurrPathData) {
        if (stack.size() >= 1) {
            last = stack.peek();
        } else {
            last = rootData;
        }
        stack.push(pCurrPathData);
        currPathData = pCurrPathData;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns 1 with no change at the root. Otherwise the node below the top becomes current, the
     * top is popped and the last breadcrumb header is removed; for a stack of root, a, b, a
     * becomes current and 2 is returned. Header removal relies on the headers being the list
     * view's first children.
     */
    private
    int back() {
        if (stack.size() <= 1) {
            return 1;
        }
        currPathData = stack.elementAt(stack.size() - 2);
        stack.pop();
        baseAdapter.notifyDataSetChanged();
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(listView.getChildAt(listView.getHeaderViewsCount() - 1));
        }
        return stack.size();
    }

    /**
     * At the root, a null callback closes the dialog and a non-null one runs instead of closing;
     * deeper, it goes up one level. An empty stack falls through to back, which then changes
     * nothing.
     */
    public
    void onBackPressed(FunCallback callback) {
        if (stack.size() == 1) {
            if (callback == null) {
                d.cancel();
                d.dismiss();
            } else {
                callback.simpleRun(null);
            }
        } else {
            back();
        }
    }

    /**
     * Hooks for reloading data: dataFetchImpl receives the edited parameter map after the editor
     * popup confirms, and dataIneractInit receives bombRecvFuncBack from prepare.
     */
    public abstract static
    class DatafetchImpl extends FunCallback {
        public abstract
        void dataFetchImpl(Map titleMap);

        public abstract
        void dataIneractInit(FunCallback map);
    }

    public
    FunCallback getRecvFuncBack() {
        return bombRecvFuncBack;
    }

    public
    JsonPop setBombRecvFuncBack(FunCallback bombRecvFuncBack) {
        this.bombRecvFuncBack = bombRecvFuncBack;
        return this;
    }

    public
    JsonPop setDataFetchImpl(DatafetchImpl datafetchImpl) {
        this.datafetchImpl = datafetchImpl;
        return this;
    }

    /**
     * Generic entry point that shows args as text and returns null rather than this instance.
     */
    @Override
    public
    AndroidInstance use(Object args, Object... args1) {
        pop(args.toString());
        return null;
    }

    /**
     * Sets the titles and shows jsonStr, reporting failures thrown before the posted task runs
     * through CrashHandler.
     */
    public
    JsonPop pop(String title, Map titleMap, String jsonStr) {
        privatePop(title, titleMap, jsonStr);
        return this;
    }

    /**
     * setTitleMap runs after setTitle, so the header shows the map's text and the title argument
     * is replaced; with a null map the header is empty. Only exceptions thrown before the posted
     * task runs are caught here.
     */
    private
    void privatePop(String title, Map titleMap, String jsonStr) {
        try {
            setTitle(title).setTitleMap(titleMap)
                    .pop(jsonStr);
        } catch (Exception ex) {
            CrashHandler.getInstance()
                    .init(getActivity());
            CrashHandler.errorDialog(ex);
        }
    }
}
