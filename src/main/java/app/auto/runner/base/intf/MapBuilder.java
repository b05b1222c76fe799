/*
 * Fluent builder over a Map, backed by a TreeMap, so keys come back in natural order unless
 * another order is installed. sequnIndices orders keys by first insertion. sequnPinyin orders them
 * by a per-key sort string from addPinyin, with keys listed in a reference builder placed last.
 * Either call must come before the adds, because each replaces the map with a new empty one. add
 * ignores null keys and null or "null" values, and child builders, extractList and reverseMap all
 * build on these calls.
 */
package app.auto.runner.base.intf;

import app.auto.annotation.Show;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MapBuilder<T> {
    /**
     * Shared instance behind hold(); get() on any builder sets it to null, so the next hold()
     * creates a new one.
     */
    private static MapBuilder hold = new MapBuilder();
    public Map map = new TreeMap<>();
    private MapBuilder mapBuilder;
    private MapBuilder parentMapBuilder;
    private MapBuilder ref;
    /**
     * Maps each key to its first insertion position; stays null until sequnIndices runs.
     */
    public Map<Object, Integer> indices;
    public Map<Object, String> pinyin;
    private ListBuilder listBuilder;
    Class clz;
    private String key;


    public static Map reverseMap(final Map map) {
        return reverseMapPrivate(map);
    }

    /**
     * Swaps keys and values into a HashMap; when two keys share a value, the key iterated last
     * wins.
     */
    private static Map reverseMapPrivate(final Map initMap) {
        Map map = new HashMap();
        for (Object i : initMap.keySet()
        ) {
            map.put(initMap.get(i), i);
        }
        return map;
    }

    public MapBuilder newMapBuilder(T idx) {
        return newMapBuilderPrivate(idx);
    }

    /**
     * The child's live map is stored under idx now, so entries added through the returned builder
     * appear here; currentKey keeps idx.
     */
    private MapBuilder newMapBuilderPrivate(T idx) {
        mapBuilder = MapBuilder.build();
        mapBuilder.setParentMapBuilder(this);
        add(idx, mapBuilder.get());
        currentKey = idx;
        return mapBuilder;
    }

    private T currentKey;

    public T getCurrentKey() {
        return currentKey;
    }

    public MapBuilder setParentMapBuilder(MapBuilder<T> parentMapBuilder) {
        this.parentMapBuilder = parentMapBuilder;
        return this;
    }

    public void setListBuilder(ListBuilder listBuilder) {
        this.listBuilder = listBuilder;
    }

    public ListBuilder getListHolder() {
        return listBuilder;
    }

    public static Map extractList(List list, FunCallback cb, String... keys) {
        return extractListPrivate(list, cb, keys);
    }

    /**
     * Files each map in list under a key built from its values for keys. Without cb the values are
     * joined as text, so keys a,b with {a=x, b=1} give x1; with cb the key is what cb.tracnsfer
     * returns. Null values are left out, and a later row with the same key replaces an earlier
     * one.
     */
    private static Map extractListPrivate(List list, FunCallback cb, String[] keys) {

        MapBuilder mb = MapBuilder.build();
        for (Object cc : list
        ) {
            ListBuilder listBuilder = ListBuilder.build();
            for (String key : keys
            ) {
                listBuilder.add(((Map) cc).get(key));
            }
            String indexPinyin = "";
            if (cb == null) {
                for (Object li : listBuilder.get()
                ) {
                    indexPinyin = indexPinyin + li.toString();
                }
            } else {
                indexPinyin = (String) cb.tracnsfer(listBuilder.get());
            }

            mb.add(indexPinyin, cc);
        }


        return mb.get();
    }

    @Show
    public MapBuilder addMap(Map m) {
        if (m != null) {
            map.putAll(m);
        }
        return this;
    }


    /**
     * m itself becomes the backing map, so any order set by sequnIndices or sequnPinyin gives way
     * to m's own.
     */
    public MapBuilder withMap(Map m) {
        return setMap(m);
    }

    @Show
    private MapBuilder setMap(Map m) {
        this.map = m;
        return this;
    }

    public static MapBuilder newInstance() {
        hold = new MapBuilder();
        return hold;
    }

    public static MapBuilder hold() {
        if (hold == null) {
            newInstance();
        }
        return hold;
    }

    public Map<Object, Integer> getIndices() {
        return indices;
    }

    public static MapBuilder build() {
        return new MapBuilder();
    }

    /**
     * Turns each entry into a two-entry map {ks: key, vs: value} in this map's key order; for
     * example, {a=1} with k and v gives [{k=a, v=1}].
     */
    public List splitMap(String ks, String vs) {
        Map m = get();
        ListBuilder listBuilder = ListBuilder.build();
        for (Object key : m.keySet()) {
            MapBuilder single = MapBuilder.build();
            single.add(ks, key).add(vs, m.get(key));
            listBuilder.add(single.get());
        }
        return listBuilder.get();
    }

    @Show
    public MapBuilder addSortRefrence(MapBuilder mb) {
        this.ref = mb;
        return this;
    }

    @Show
    public MapBuilder sequnPinyin() {
        return sequnPinyinPrivate();
    }

    private MapBuilder sequnPinyinPrivate() {
        pinyin = new TreeMap<>();
        if (pinyin != null) {
            if (ref == null) {
                ref = MapBuilder.build();
            }
            // The reference keys are copied now, so keys added to ref later do not change the
            // order. Call addPinyin for a key before add; keys without a pinyin entry come first,
            // in key order.
            List arraylist = new ArrayList(ref.get().keySet());
            MapBuilder mapBuilder = this;
            // keys listed in the reference come after the rest, in reference order; the rest sort by pinyin
            map = new TreeMap<>(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    int o1Idx = arraylist.indexOf(o1);
                    int o2Idx = arraylist.indexOf(o2);
                    if (o1Idx == -1 && o2Idx != -1) {
                        return -1;
                    } else if (o1Idx != -1 && o2Idx == -1) {
                        return 1;
                    } else if (o1Idx != -1 && o2Idx != -1) {
                        int i = o1Idx - o2Idx;
                        if (i < 0) return -1;
                        if (i > 0) return 1;
                        return 0;
                    } else {
                        if (mapBuilder.pinyin.get(o1) == null && mapBuilder.pinyin.get(o2) != null) {
                            return -1;
                        }
                        if (mapBuilder.pinyin.get(o1) != null && mapBuilder.pinyin.get(o2) == null) {
                            return 1;
                        }
                        if (mapBuilder.pinyin.get(o1) == null && mapBuilder.pinyin.get(o2) == null) {
                            return ((Comparable) o1).compareTo(o2);
                        }
                        int i = mapBuilder.pinyin.get(o1).toString().compareTo(mapBuilder.pinyin.get(o2).toString());
                        if (i < 0) return -1;
                        if (i > 0) return 1;

                        // equal sort strings fall back to the keys, so distinct keys are all kept
                        return ((Comparable) o1).compareTo(o2);
                    }
                }
            });
        }
        return this;
    }

    @Show
    public MapBuilder sequnIndices() {
        return sequnIndicesPrivate();
    }

    private MapBuilder sequnIndicesPrivate() {
        indices = new TreeMap<>();
        if (indices != null) {
            MapBuilder mapBuilder = this;
            // keys sort by insertion index; keys without an index (as from addMap) come first, in
            // key order
            map = new TreeMap<>(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (mapBuilder.indices.get(o1) == null && mapBuilder.indices.get(o2) != null) {
                        return -1;
                    }
                    if (mapBuilder.indices.get(o1) != null && mapBuilder.indices.get(o2) == null) {
                        return 1;
                    }
                    if (mapBuilder.indices.get(o1) == null && mapBuilder.indices.get(o2) == null) {
                        return ((Comparable) o1).compareTo(o2);
                    }
                    // addPrivate stores the position before map.put, so a new key already has one
                    // when the TreeMap compares it; keys added as b then a get 0 and 1, so b comes
                    // first.
                    int i = (int) mapBuilder.indices.get(o1) - (int) mapBuilder.indices.get(o2);

                    if (i < 0) return -1;
                    if (i > 0) return 1;
                    return 0;
                }
            });
        }
        return this;
    }

    @Show
    public Object get(String key) {
        return map.get(key);
    }

    @Show
    public MapBuilder addPinyin(T idx, Object value) {
        // Has no effect until sequnPinyin has created the pinyin table.
        return addPinyinPrivate(idx, value);
    }

    private MapBuilder addPinyinPrivate(T idx, Object value) {
        if (pinyin != null) {
            pinyin.put(idx, value.toString());
        }
        return this;
    }

    @Show
    public MapBuilder remove(T idx) {
        return removePrivate(idx);
    }

    /**
     * Clears idx from the map, then from indices when that table exists, otherwise from pinyin;
     * the remaining positions are not renumbered.
     */
    private MapBuilder removePrivate(T idx) {

        if (idx == null) {
            return this;
        }
        map.remove(idx);
        if (indices != null) {
            if (indices.containsKey(idx)) {
                indices.remove(idx);
            }
        } else if (pinyin != null) {
            pinyin.remove(idx);
        }
        return this;
    }

    @Show
    public MapBuilder add(T idx, Object value) {
        return addPrivate(idx, value);
    }

    public Object addReturnSelf(T idx, Object value) {

        addPrivate(idx, value);
        return value;
    }

    private MapBuilder addPrivate(T idx, Object value) {

        // A re-added key keeps its first position, and a new key gets one past the highest
        // position held, so the third distinct key gets 2.
        if (idx != null && value != null && !value.toString().equals("null")) {
            if (indices != null) {
                if (indices.containsKey(idx)) {
                    indices.put(idx, indices.get(idx));
                } else {
                    indices.put(idx, indices.isEmpty() ? 0 : Collections.max(indices.values()) + 1);
                }
            }
            map.put(idx, value);
        }
        return this;
    }

    @Show
    public Map get() {
        // Returns the live map, so later adds still change what the caller holds.
        hold = null;
        return map;
    }

    /**
     * Sets the class that ListBuilder.getResult instantiates when this builder is its trans
     * option.
     */
    public MapBuilder toObject(Class clz) {
        this.clz = clz;
        return this;
    }

    public Class getClz() {
        return clz;
    }
}
