/*
 * List utilities over rows that are usually Maps: they pick, deduplicate and filter values or
 * whole maps by chosen keys, join several lists into strings, and copy values from a lookup map
 * into each row. whereEqual stores a field/value pair on the instance that later calls to
 * denpendonMapOrValue and outputList apply as a filter, so the call order is whereEqual first, and
 * the filter persists until overwritten. For non-Map items both extractors read named fields by
 * reflection instead. Exceptions inside the extractors are printed and whatever was collected so
 * far is returned.
 */
package app.auto.runner.base.data;

import android.text.TextUtils;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 单列表（ListMap）数据处理工具
 */
public class ExtractUtil<T> extends AndroidInstance {
    /**
     * The equality filter applies only when both this and equalfieldvalue are non-empty; clearing
     * either turns it off.
     */
    private String equalfield;
    private String equalfieldvalue;

    public ExtractUtil whereEqual(String equalFiled, String equalFieldValue) {
        this.equalfield = equalFiled;
        this.equalfieldvalue = equalFieldValue;
        return this;
    }

    @Override
    public AndroidInstance use(Object object, Object... params) {
        return null;
    }

    /**
     * Applied to reflected field values in outputList when it is non-null.
     */
    private FunCallback funcallback;

    /**
     * Items whose value under keyname is null or absent are skipped; each other item becomes a
     * one-entry map from that value to the item, merged via addMap, e.g. [{id:a},{id:b}] with "id"
     * gives {a:first item, b:second item}.
     */
    public Map splitToMapDependsOnKey(List<Map> list, String keyname) {
        MapBuilder builder = MapBuilder.build();
        for (Map item : list) {
            if (item.get(keyname) != null)
                builder.addMap(MapBuilder.build().add(item.get(keyname), item).get());
        }
        return builder.get();
    }

    /**
     * The list order follows the map's own values() iteration order.
     */
    public List combineMapValueToList(Map res) {
        List<Object> list = new ArrayList<>();
        list.addAll(res.values());
        return list;
    }

    public List filterValueDenpendonMap(List<Object> list, Class retType, FunCallback callback, Object... keys) {
        String[] keysarr = new String[keys.length];
        // Copying into a String[] throws ArrayStoreException if any key is not a String, and this
        // happens outside the try in denpendonMapOrValue, so it reaches the caller.
        Arrays.asList(keys).toArray(keysarr);
        return denpendonMapOrValue(list, retType, callback, keysarr);
    }

    /**
     * 根据传入的keysname 去除重复的元素，并可以根据 keysname 筛选
     */
    public List<T> denpendonMapOrValue(List<Object> list, Class retType, FunCallback callback, String... keysname) {
        List res = new ArrayList<T>();
        try {
            // The TreeSet records values already taken, so values must be non-null and mutually
            // comparable; otherwise the set throws and the outer catch returns the partial result.
            Set set = new TreeSet();

            for (Object item : list) {
                if (item instanceof Map) {
                    Map map = (Map) item;
                    List keysnames = keysname == null ? null : Arrays.asList(keysname);
                    Set keys = map.keySet();

                    // Only the first key, in the map's iteration order, that is in keysname (or
                    // any key when keysname is empty) is used; every path below ends in break, so
                    // each map contributes at most once.
                    for (Object keyItem : keys) {
                        if (keysnames == null || keysnames.size() == 0 || keysnames.contains(keyItem)) {
                            Object itemvalue = map.get(keyItem);
                            // 保证集合中的是不存在相同元素
                            if (!TextUtils.isEmpty(equalfield) && !TextUtils.isEmpty(equalfieldvalue)) {
                                // A map lacking equalfield skips both the filter and the duplicate
                                // check and is added; a map holding it is added only when its
                                // value equals equalfieldvalue and the selected value is new.
                                if (map.containsKey(equalfield)) {
                                    if (map.get(equalfield).equals(equalfieldvalue)) {
                                        if (!set.contains(itemvalue)) {
                                            set.add(itemvalue);
                                        } else {
                                            break;
                                        }
                                    } else
                                        break;
                                }
                            } else {
                                if (!set.contains(itemvalue)) {
                                    set.add(itemvalue);
                                } else {
                                    break;
                                }
                            }

                            // For Map output the callback result is written back into the caller's
                            // map under the same key, so input rows are changed in place before
                            // being added.
                            if (retType == Map.class) {
                                if (callback != null)
                                    itemvalue = callback.onResult(itemvalue, null);
                                if (map.containsKey(keyItem))
                                    map.put(keyItem, itemvalue);
                                res.add(map);
                            } else {
                                if (callback != null)
                                    itemvalue = callback.onResult(itemvalue, null);
                                res.add(itemvalue);
                            }
                            break;
                        }
                    }

                } else {
                    // keysname must be non-null here; a missing field throws from getField and the
                    // outer catch ends the whole loop.
                    for (Object item2 : keysname) {
                        if (!TextUtils.isEmpty((CharSequence) item2)) {
                            Field f = null;
                            try {
                                // Declared fields of any visibility on the item's own class are
                                // tried first, then public fields, which include inherited ones.
                                f = item.getClass().getDeclaredField(item2.toString());
                            } catch (Exception e) {
                                f = item.getClass().getField(item2.toString());
                            }
                            f.setAccessible(true);
                            Object itemvalue = f.get(item);
                            if (callback != null)
                                itemvalue = callback.onResult(itemvalue, null);
                            res.add(itemvalue);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 根据传入的keysname 去除重复的元素，并可以根据 keysname 筛选，多个keysname时跳过空值
     */
    public List<T> outputList(List<Object> list, String... keysname) {
        List res = new ArrayList<T>();
        try {
            Set set = new TreeSet();

            for (Object item : list) {
                if (item instanceof Map) {
                    Map map = (Map) item;
                    List keysnames = keysname == null ? null : Arrays.asList(keysname);
                    Set keys = map.keySet();

                    for (Object keyItem : keys) {
                        if (keysnames == null || keysnames.size() == 0 || keysnames.contains(keyItem)) {
                            Object itemvalue = map.get(keyItem);
                            // With more than one key name, a key whose value is null or prints as
                            // empty is passed over so the next matching key is tried; with a single
                            // key an empty value is still used.
                            if (keysnames.size() > 1 && (itemvalue == null || TextUtils.isEmpty(itemvalue.toString()))) {
                                // 如果有多个值，则跳过空值
                            } else {
                                // While the filter is on, whole maps are kept without
                                // deduplication: a map holding equalfield is kept only when it
                                // matches, and a map lacking equalfield is always kept.
                                if (!TextUtils.isEmpty(equalfield) && !TextUtils.isEmpty(equalfieldvalue)) {
                                    if (map.containsKey(equalfield)) {
                                        if (map.get(equalfield).equals(equalfieldvalue)) {
                                            res.add(map);
                                        }
                                        break;
                                    }
                                    res.add(map);
                                    break;
                                } else {
                                    // Without the filter the first usable value deduplicates maps,
                                    // e.g. [{id:1},{id:1},{id:2}] with key "id" returns the first
                                    // and third maps.
                                    if (!set.contains(itemvalue)) {
                                        set.add(itemvalue);
                                        res.add(map);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                } else {
                    for (String item2 : keysname) {
                        if (!TextUtils.isEmpty(item2)) {
                            Field f = null;
                            try {
                                f = item.getClass().getDeclaredField(item2);
                            } catch (Exception e) {
                                f = item.getClass().getField(item2);
                            }
                            f.setAccessible(true);
                            Object itemvalue = f.get(item);
                            if (funcallback != null)
                                itemvalue = funcallback.onResult(itemvalue, null);
                            res.add(itemvalue);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 多个列表组合
     */
    public List combine(List... lists) {
        // Each list becomes one string of its elements' toString joined by "&&", so [[a,b],[c],[]]
        // gives ["a&&b","c",""].
        List list = new ArrayList<T>();
        for (int l = 0; l < lists.length; l++) {
            String itemStr = "";
            for (int ll = 0; ll < lists[l].size(); ll++) {
                if ((l < lists.length) && (ll < lists[l].size())) {
                    itemStr += "&&" + lists[l].get(ll).toString();
                } else {
                    itemStr = "" + itemStr;
                }
            }
            // substring(2) strips the "&&" placed before the first element.
            itemStr = TextUtils.isEmpty(itemStr) ? "" : itemStr.substring(2);
            list.add(itemStr);
        }
        return list;
    }

    /**
     * 多个列表组合 逗号组合
     */
    public List combineCsv(List... lists) {
        // Lists are read column-wise: entry i joins element i of every list with commas, so [a,b]
        // and [c,d] give ["a,c","b,d"]; the first list fixes the result length and shorter later
        // lists are skipped where they run out, so [a,b] with [c] gives ["a,c","b"].
        List list = new ArrayList<T>();
        for (int ll = 0; ll < lists[0].size(); ll++) {
            String itemStr = "";
            for (int l = 0; l < lists.length; l++) {
                if ((l < lists.length) && (ll < lists[l].size())) {
                    itemStr += "," + lists[l].get(ll).toString();
                } else {
                    itemStr = "" + itemStr;
                }
            }
            itemStr = TextUtils.isEmpty(itemStr) ? "" : itemStr.substring(1);
            list.add(itemStr);
        }
        return list;
    }

    /**
     * 列表中的Map根据key的值（或mapkey的值）跟随map联合
     *
     * @param mapkey 可选参数
     */
    public void combine(List<Map> list1, String key, Map map, String mapkey) {
        // Without mapkey every row gets map.get(key); with mapkey each row's own mapkey value is
        // the lookup key, e.g. row {cid:7}, map {7:"x"}, key "name", mapkey "cid" puts name="x"
        // into that row, changing it in place.
        for (int index = 0; index < list1.size(); index++) {
            Map listitem = list1.get(index);
            Object valXx = ((TextUtils.isEmpty(mapkey)) ? map.get(key) : map.get(listitem.get(mapkey)));
            // A null lookup or the string "null" is stored as an empty string, so every row ends
            // up with the key present.
            if ((valXx == null) || valXx.equals("null")) {
                valXx = "";
            }
            listitem.put(key, valXx);
        }
    }
}
