/*
 * Filters a list of Map items by comparing each item's value under firstword with content, using
 * the match rule named by actionstr.
 */
package app.auto.runner.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubUtil {
    public static List getSub(List item_source, String firstword, Object content, String actionstr){
        List sub = new ArrayList();
        // A null content becomes empty, and empty content matches every item in the equals and
        // contains modes.
        if(content==null)
            content = "";
        for(int i = 0; i < item_source.size(); i++){
            Object t = item_source.get(i);
            String view_content = null;
            if(t instanceof Map){
                view_content = ""+((Map)t).get(firstword);
            }
            // The equals mode matches case-insensitively by substring, so content "ab" keeps an
            // item whose value is "xABy".
            if(actionstr.toLowerCase().equals("equals")){
                //兼容大小写
                if(view_content.toLowerCase().contains(content.toString().toLowerCase()) || content.toString().equals(""))
                    sub.add(t);
            }else if(actionstr.toLowerCase().equals("contains")){
                // The contains mode is the same substring test but case-sensitive.
                if(view_content.contains((content).toString()) || (content).toString().equals("")) sub.add(t);
            }else   if(actionstr.contains("starts")){
                // The starts mode needs content to be a List of prefixes, ignores an "android:"
                // prefix on the value, and adds the item once for each matching prefix, so one
                // item can appear more than once.
                if(content instanceof List)
                    for (Object ctn : (List) content) {
                        if (view_content.replace("android:","").startsWith(ctn.toString()))sub.add(t);
                    }
            }
        }
        return sub;
    }
}
