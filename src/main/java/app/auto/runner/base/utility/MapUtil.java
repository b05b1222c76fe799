/*
 * Reshapes maps and lists of maps. The static helpers merge JSON held under given keys into a map,
 * or turn a map's entries into a list of row maps. An instance either wraps one map for in-place
 * edits (with, copyValue, splitValue, get) or builds a sorted key-value map from rows. Building
 * needs get with a list or JSON, then sure, then transfer, then toMap or toJson.
 */
package app.auto.runner.base.utility;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.ListBuilder;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.intf.json.JsonToMapUtils;
import app.auto.runner.base.intf.json.JsonUtil;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MapUtil extends AndroidInstance {

    private List<Map> list;
    private String key_name;
    private String key_value;
    /**
     * Result of transfer. It is never cleared, so repeated transfer calls add to it, and a
     * repeated key keeps the last value.
     */
    private TreeMap<String ,Object> map = new TreeMap<>();

    Map m ;
    // 把指定键里的 json 展开合并到 map 中
    public static Map richMap(Map m,boolean removetheparentkeyquery, String... extralist) {
        return getMapPrivate(m,removetheparentkeyquery,extralist );
    }
    /**
     * Mutates and returns the same map. Keys are merged in the order given, so a later JSON object
     * overwrites keys from an earlier one; a null key list leaves the map unchanged.
     */
    private static Map getMapPrivate(Map input, boolean removetheparentkeyquery, String[] extralist) {
        if(extralist==null) return input;
        for(String ext:extralist)
            richMapAtom(input,removetheparentkeyquery,ext);
        return input;
    }
    private static Map richMapAtom(Map m,boolean removetheparentkeyquery, String keyifmap) {
        return richMapAtomPrivate(m,removetheparentkeyquery,keyifmap);
    }
    private static Map richMapAtomPrivate(Map m,boolean removetheparentkeyquery, String keyifmap) {
        Map<String,Object> nested = JsonToMapUtils.parseJsonToMap((String) m.get(keyifmap));
        // The parent key is removed before putAll, so a JSON field with the same name as that key
        // still ends up in the map.
        if(removetheparentkeyquery) {
            m.remove(keyifmap);
            m.putAll(nested);
            return m;
        }else{
            m.putAll(nested);
            return m;
        }
    }

    public static List richMap(String keytitle,String valuetitle,Map map,String[] parame,FunCallback funCallback){
        return richMapPrivate(keytitle,valuetitle,map,parame,funCallback);
    }
    /**
     * Example: map {a=1,b=2} with titles "k" and "v" and extras ["x","y"] gives the rows
     * {k=a,v=1,x=field1,y=field1} and {k=b,v=2,x=field2,y=field2}. Rows follow the map's key
     * order.
     */
    private static List richMapPrivate(String key_name,String k_value, Map m,String[] parame,FunCallback funCallback) {
        ListBuilder lb = ListBuilder.build();
        int addindex = 1;
        for(Object o:m.keySet()){
            MapBuilder mb = MapBuilder.build();
            mb.add(key_name,o.toString());
            mb.add(k_value,m.get(o));
            if(parame!=null){
                for(String extra:parame)
                    mb.add(extra,"field"+addindex);
                addindex++;
            }
            // The callback receives the key and the row builder before mb.get() is added to the
            // list.
            if(funCallback !=null)
                funCallback.onCallback(o.toString(),mb);
            lb.add(mb.get());
        }
        return lb.get();
    }
    public static MapUtil build(){return new MapUtil();}

    public static MapUtil with(Map m){
        return new MapUtil().setMap(m);
    }
    public MapUtil setMap(Map m){this.m = m;return this;}
    //copy
    public MapUtil copyValue(String to,String from,Map m) {
        m.put(to,m.get(from));

        return this;
    }

    public Map get(){return m;}
    public MapUtil get(List<Map> list){
        this.list = list;
        return this;
    }
    public MapUtil get(String jsonlist){
        this.list = (List<Map>) JsonUtil.extractJsonRightValue(jsonlist);
        return this;
    }
    /**
     * 确定key－value对应的字段名
     */
    public MapUtil sure(String fields) {
        // "id-name" selects key field "id" and value field "name"; the text must contain "-".
        String[] fielded = fields.split("-");
        return sure(fielded[0],fielded[1]);
    }

    public MapUtil sure(String key,String value) {
        this.key_name = key;
        this.key_value = value;
        return this;
    }

    public MapUtil transfer() {
        // Every row must hold non-null values under both chosen fields, since both are converted
        // with toString().
        for(int i = 0;i < this.list.size() ;i++ ) {
            String key_head = list.get(i).get(key_name).toString();
            String value_body = list.get(i).get(key_value).toString();
            map.put(key_head, value_body);
        }
        return this;
    }

    public Map toMap() {
        return map;
    }

    public String toJson() {
        return JsonToMapUtils.entityToJson(map);
    }

    /**
     * The separator is a regular expression. "a,b" split on "," puts "a" under first and "b" under
     * last; text with no separator puts "" under last; pieces after the second are dropped.
     */
    public MapUtil splitValue(String fro,String first,String last,String split) {
        String[] from = m.get(fro).toString().split(split);
        m.put(first, from[0]);
        m.put(last, from.length==1?"":from[1]);
        return this;
    }


    @Override
    public AndroidInstance use(Object param,Object... objects) {
        return null;
    }
}
