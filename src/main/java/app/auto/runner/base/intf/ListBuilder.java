/*
 * Fluent builder around a List of maps and nested lists. newMapBuilder and newListBuilder put the
 * child's backing collection into this list at once, so later writes through the child show up
 * here. get can also map each Map element onto objects: setTransOption supplies a MapBuilder whose
 * keys are source keys, whose values are field names, and whose class is set with toObject.
 */
package app.auto.runner.base.intf;

import app.auto.annotation.Show;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListBuilder {
    public List list = new ArrayList();
    MapBuilder mapBuilder;
    private ListBuilder parentBuilder;
    private ListBuilder listHolder;

    public MapBuilder newMapBuilder() {
        return getMapBuilderPrivate();
    }

    private MapBuilder getMapBuilderPrivate() {
        mapBuilder = MapBuilder.build();
        mapBuilder.setListBuilder(this);
        // The child's map goes in while still empty, and values added through the child later
        // appear in this list.
        list.add(mapBuilder.get());
        return mapBuilder;
    }

    /**
     * Returns the first map whose value for key has the same string form as value, so 3 matches
     * "3". Every element must be a Map holding a non-null value for key.
     */
    public static Map search(List context, String key, Object value) {

        for (Object cc : context) {
            if (value.toString().equals(((Map) cc).get(key).toString())) {
                return (Map) cc;
            }
        }
        return null;
    }

    public static ListBuilder with(List list) {
        ListBuilder lb = ListBuilder.build();
        // The given list itself becomes the backing list, so adds through the builder change the
        // caller's list.
        lb.list = list;
        return lb;
    }

    public ListBuilder addAll(List l) {
        list.addAll(l);
        return this;
    }

    public static ListBuilder build() {
        return new ListBuilder();
    }

    public static void transfer(List list, Setter getter) {
        for (Object c : list) {
            for (Object key : getter.getParams()) {
                getter.onCallback(key.toString(), c);
            }
        }
    }

    private MapBuilder trans;

    @Show
    public ListBuilder add(Object object) {
        // Skips null and any value whose string form is null.
        if (object != null && !object.toString().equals("null")) {
            list.add(object);
        }
        return this;
    }

    @Show
    public List get() {
        // With a trans option set, the converted list replaces the stored list.
        if (trans != null) {
            list = getResult();
        }
        return list;
    }

    public ListBuilder setTransOption(MapBuilder opt) {
        this.trans = opt;
        return this;
    }

    public List getResult() {
        return getResult(list);
    }

    /**
     * Creates one instance of trans.getClz() per Map element through its no-arg constructor;
     * non-Map elements are skipped but still advance index. For trans {name=title}, co.get("name")
     * is stored in the public field title.
     */
    public List getResult(List inputList) {
        List result = new ArrayList();
        int index = -1;
        for (Object cc : inputList) {
            index = index + 1;
            if ((cc instanceof Map) == false) continue;
            Map co = (Map) cc;
            try {
                Object newc = trans.getClz().newInstance();
                for (Object key : trans.get().keySet()) {
                    //遍历原来的CO，得到属性赋值给newc对应属性
                    String fieldName = key.toString();
                    Object fieldValue = co.get(fieldName);
                    // $self copies the whole element map, and $index gives the element's position
                    // as text, such as 2 for the third element.
                    if (fieldName.equals("$self")) {
                        fieldValue = MapBuilder.build().addMap(co).get();
                    }

                    if (fieldName.equals("$index")) {
                        fieldValue = index + "";
                    }

                    fieldName = (String) trans.get().get(fieldName);

                    Field f1 = null;
                    try {
                        f1 = trans.getClz().getField(fieldName);
                    } catch (NoSuchFieldException ignored) {
                    }
                    if (f1 == null) {
                        f1 = trans.getClz().getDeclaredField(fieldName);
                        f1.setAccessible(true);
                    }

                    if (f1 == null) continue;
                    f1.set(newc, fieldValue);
                }
                result.add(newc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When nothing converts, the input elements are returned as they are.
        if (result.size() == 0) {
            result.addAll(inputList);
        }
        return result;
    }

    public ListBuilder newListBuilder() {
        listHolder = ListBuilder.build();
        listHolder.setParentBuilder(this);
        list.add(listHolder.get());
        return listHolder;
    }

    public void setParentBuilder(ListBuilder listBuilder) {
        this.parentBuilder = listBuilder;
    }

    public ListBuilder getListHolder() {
        return listHolder;
    }

    /**
     * Appends a new map holding one entry and returns its ListBuilder, which is this builder, so
     * chained calls each append a separate one-entry map.
     */
    public ListBuilder addMapBuilderData(String key, Object value) {
        if (list == null) {
            return build().getMapBuilderPrivate().add(key, value).getListHolder();
        } else {
            return this.getMapBuilderPrivate().add(key, value).getListHolder();
        }
    }
}
