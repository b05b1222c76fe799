/*
 * Sends intents by action name and registers broadcast receivers that route replies to callbacks.
 * receive records the action under the current place, stores the callback per action and task in a
 * shared map, and registers at most one receiver per action in casts. broadcast reads a JSON
 * config entry to choose start type, front callback and location, then registerSend listens on
 * "<base>front" and "<base>back" and sends "<base>front". remove and destroy unregister by action
 * or by place. All registry maps are static, so registrations outlive any builder instance.
 */
package app.auto.runner.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.intf.json.JsonToMapUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BroadcastBuilder extends AndroidInstance {

    public String placename;

    /**
     * Names a group; later receive calls record their action names under it so destroy can
     * unregister them together.
     */
    public BroadcastBuilder place(String name) {
        placename = name;
        return this;
    }

    //不包括指定任务id的都是所有任务都执行里
    static Map namecontextmap = new TreeMap<>();
    /**
     * Maps action name to a MapBuilder of task id to callback. Every registered receiver reads it
     * when an intent arrives.
     */
    static final MapBuilder mapBuilder = MapBuilder.build();
    /**
     * Holds one receiver per action name. Its presence is what stops receive from registering that
     * action twice.
     */
    public static Map<String,BroadcastReceiver> casts =new TreeMap<>();

    /**
     * Appends "_out", so receiveOut("x", ...) listens on action "x_out".
     */
    public void receiveOut(String name, String taskId, Context context, FunCallback function) {
        receive(name + "_out", taskId, context, function);
    }

    /**
     * A null taskId stores no callback in the task map, leaving only the receiver's captured
     * function. For a repeated task id the first callback wins: receive("a","t1",f1) then
     * receive("a","t1",f2) leaves a->{t1:f1}.
     */
    public void receive(String name, String taskId, Context context, FunCallback function) {
        if (!TextUtils.isEmpty(placename)) {
            if (!namecontextmap.containsKey(placename)) {
                namecontextmap.put(placename, new ArrayList<>());
            }
            if (!((ArrayList) namecontextmap.get(placename)).contains(name)) {
                ((ArrayList) namecontextmap.get(placename)).add(name);
            }
        }
        if (taskId != null) {
            if (!mapBuilder.get().containsKey(name)) {
                // A new action's inner map is created already holding this task, so the
                // containsKey check below adds nothing for it.
                mapBuilder.add(name, MapBuilder.build().add(taskId, function));
            }
            MapBuilder mapBuilder1 = (MapBuilder) mapBuilder.get().get(name);
            if (mapBuilder1 != null) {
                if (!mapBuilder1.get().containsKey(taskId)) {
                    mapBuilder1.add(taskId, function);
                }
            }
        }
        BroadcastReceiver br = null;
        try {
            // Only the first call for an action registers a receiver. Later calls add their
            // callbacks through the task map, but the fallback function captured in the receiver
            // stays the first one.
            if(!casts.containsKey(name)){
                br = register(name, context, function);
                casts.put(name,br);
            }
        }catch (Exception e){
           getContext().unregisterReceiver(br);
            br = register(name, context, function);
            casts.put(name,br);
        }
    }

    private BroadcastReceiver register(String name, Context context, FunCallback function) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // sendAction always sets "task", using "" when no id is given, so its intents take
                // the task path. registerSend stores callbacks under "", which is the key such
                // intents match.
                String task_id = intent.getStringExtra("task");
                try {
                    if (task_id == null) {
                        if (function != null) {
                            function.onCallback(context, intent);
                            function.simpleRun(intent);
                        }
                        return;
                    } else {
                        MapBuilder mapBuilder1 = (MapBuilder) mapBuilder.get().get(name);
                        if (mapBuilder1 == null) {
                            if (function != null) {
                                function.onCallback(context, intent);
                                function.simpleRun(intent);
                            }
                            return;
                        }
                        // A task id with no callback under this action is ignored.
                        if (mapBuilder1.get().containsKey(task_id)) {
                            FunCallback callback = (FunCallback) mapBuilder1.get().get(task_id);
                            if (callback != null) {
                                callback.onCallback(context, intent);
                                callback.simpleRun(intent);
                            }
                        }
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // From Android 13, dynamically registered receivers must declare their exported state. Not
        // exported means only this app and the system can deliver to it, which matches the package
        // set on broadcasts in sendAction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(name), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(name));
        }
        return receiver;
    }

    public static BroadcastBuilder build(){
        return new BroadcastBuilder();
    }

    /**
     * Extra values that broadcast merges into intentMap; defaults to an empty map.
     */
    Map item;

    public BroadcastBuilder setDataItem(Map item) {
        this.item = item;
        return this;
    }

    /**
     * broadcast calls putAll on whatever map is set here, so a map passed to setIntentMap is
     * modified, with item's values overriding equal keys.
     */
    public Map intentMap = new TreeMap();

    public BroadcastBuilder setIntentMap(Map intentMap) {
        this.intentMap = intentMap;
        return this;
    }

    /**
     * The type must be a key in Constant's config whose value is JSON with "type", "front" and
     * "location". The callback gets this builder through setParam before anything is registered or
     * sent.
     */
    public void broadcast(String type, FunCallback backCallback) {
        backCallback.setParam(this);
        if (item == null) {
            item = MapBuilder.build().get();
        }

        Map<String, Object> control_text_starttype_map = JsonToMapUtils.parseJsonToMap(Constant.get(Constant.class, getContext()).get(type));

        String type_str = (String) control_text_starttype_map.get("type");
        // The type string becomes a Starttype through Constant's table, and the front name becomes
        // a callback. When no callback is found, registerSend registers no front receiver.
        Starttype func = (Starttype) Constant.getControl_text_starttype_map().get(type_str);
        String front = (String) control_text_starttype_map.get("front");
        FunCallback frontfun = (FunCallback) Constant.getControl_text_font_map().get(front);

        String location = (String) control_text_starttype_map.get("location");
        intentMap.putAll(item);
        get(BroadcastBuilder.class, getContext()).setMap(MapBuilder.
                build().withMap(intentMap)).setUri(location)
                .setStatrttype(func)
                .setBackfunCallback(backCallback)
                .setFrontfunCallback(frontfun)
                .registerSend();
    }

    private String uri;

    public BroadcastBuilder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    private MapBuilder map;

    public BroadcastBuilder setMap(MapBuilder map) {
        this.map = map;
        return this;
    }

    private Starttype statrttype;

    public BroadcastBuilder setStatrttype(Starttype statrttype) {
        this.statrttype = statrttype;
        return this;
    }

    private FunCallback backfunCallback;

    public BroadcastBuilder setBackfunCallback(FunCallback backfunCallback) {
        this.backfunCallback = backfunCallback;
        return this;
    }

    private FunCallback frontfunCallback;

    public BroadcastBuilder setFrontfunCallback(FunCallback frontfunCallback) {
        this.frontfunCallback = frontfunCallback;
        return this;
    }

    /**
     * Only broadcast and Activity dispatch anything in sendAction; the other values build the
     * intent and send nothing.
     */
    public enum Starttype {
        Activity, broadcast, service, contentprovider;
    }

    public String getLocation() {
        return location;
    }

    public BroadcastBuilder setLocation(String location) {
        this.location = location;
        return this;
    }

    public String location;


    /**
     * setUri must have been called first. The text before the first "-" is the base name: for uri
     * "order-detail" it registers "orderfront" (when a front callback is set) and "orderback",
     * then sends "orderfront". With the broadcast start type, the front receiver therefore gets
     * this app's own send.
     */
    public void registerSend() {
        String str;
        if (uri.contains("-")) {
            str = uri.split("-")[0];
            String str1 = uri.split("-")[1];
        } else {
            str = uri;
        }
        // Keeps the base name so getLocation returns "order" in the example above.
        setLocation(str);
        Context con = getContext();
        MapBuilder inMap = map;
        Starttype func = statrttype;
        FunCallback backCll = backfunCallback;

        if (inMap == null) {
            inMap = MapBuilder.build();
        }
        // If receive throws, remove drops the action's receiver and task map, and registration is
        // tried once more.
        if (frontfunCallback != null) {
            try {
                receive(str + "front", "", con, frontfunCallback);
            } catch (Exception e) {
                 remove(str + "front", con);
                receive(str + "front", "", con, frontfunCallback);
            }
        }
        try {
            receive( str + "back", "", con, backCll);
        } catch (Exception e) {
            remove(str + "back", con);
            receive(str + "back", "", con, backCll);
        }
        sendAction(str + "front", "", con, inMap, func);
    }

    /**
     * Listens and sends on the same action name, so with the broadcast start type the back
     * callback receives its own send under the given task id.
     */
    public void registerSend(String name, String taskId, Context con, MapBuilder inMap, Starttype func, FunCallback backCll) {

        if (inMap == null) {
            inMap = MapBuilder.build();
        }
        receive("" + name, taskId, con, backCll);
        sendAction(name, taskId, con, inMap, func);
    }

    public void sendAction(String name, Context con, MapBuilder map, Starttype func) {
        sendAction(name, "", con, map, func);
    }

    /**
     * Each map entry becomes a string extra through toString. A non-empty map is also attached
     * whole as the "params" extra, which relies on the map from MapBuilder being Serializable.
     * FLAG_ACTIVITY_NEW_TASK is added for every start type; starting an activity from a
     * non-activity context needs it.
     */
    public void sendAction(String name, String taskId, Context con, MapBuilder map, Starttype func) {
        Intent intent = new Intent(name);
        if (map != null && map.get() != null && map.get().size() > 0) {
            for (Object key : map.get().keySet()) {
                intent.putExtra(key.toString(), map.get().get(key).toString());
            }
        } else {
            map = MapBuilder.build();
        }
        if (TextUtils.isEmpty(taskId)) {
            taskId = "";
        }
        if (map.get().size() > 0) {
            intent.putExtra("params", (Serializable) map.get());
        }
        intent.putExtra("task", taskId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        switch (func) {
            default:
                break;
            case broadcast:
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(con.getPackageName());
                con.sendBroadcast(intent);
                break;
            case Activity:
                con.startActivity(intent);
                break;
            case service:
                break;
            case contentprovider:
                break;
        }
    }

    /**
     * Unregisters the action's receiver and drops both its casts entry and its task map. An
     * unknown name does nothing, and unregister errors are swallowed.
     */
    public static void remove(String name,Context con){
        try {
            if(casts.containsKey(name)){
                BroadcastReceiver broadcastReceiver = casts.get(name);
                con.unregisterReceiver(broadcastReceiver);
                casts.remove(name);
                mapBuilder.get().remove(name);
            }
        }catch (Exception e){ }
    }

    /**
     * Unregisters every action recorded for the place. Repeated names in the list are harmless,
     * because remove skips names no longer in casts.
     */
    public static void destroy(String placename, Context con) {
        ArrayList<String> names = (ArrayList) namecontextmap.remove(placename);
        if (names == null) {
            return;
        }
        for (Object next : names) {
            remove(next.toString(), con);
            casts.remove(next.toString());
        }
    }

    @Override
    public AndroidInstance use(Object bean, Object... o) {
        return null;
    }


    public Intent intent(String fromName, Context con, MapBuilder inMap, FunCallback backCll) {
        return intent(fromName, "", con, inMap, backCll);
    }

    /**
     * Builds the intent with string extras but does not send it. It registers a listener on
     * fromName + "_result", for example "login_result" for "login". inMap must be non-null.
     */
    public Intent intent(String fromName, String taskId, Context con, MapBuilder inMap, FunCallback backCll) {
        Intent intent = new Intent(fromName);
        for (Object key : inMap.get().keySet()) {
            intent.putExtra(key.toString(), inMap.get().get(key).toString());
        }
        receive(fromName + "_result", taskId, con, backCll);
        return intent;
    }
}
