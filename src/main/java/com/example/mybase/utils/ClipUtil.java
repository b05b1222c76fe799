/*
 * Wraps the system clipboard. use takes a Map whose task entry selects copy or paste: copy stores
 * the map's value entry as plain text, and paste reads the text of the first clip item. Both need
 * a Context, set through setCtx or AndroidInstance.get, before they are called.
 */
package com.example.mybase.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Map;

public class ClipUtil extends AndroidInstance {


    /**
     * 通过 usage/use 传入一个 Map：task_name 对应任务类型，value_name 对应要复制的文本
     */
    public String copytask_value = "copy"; //复制
    public String pastetask_value = "paste";  //粘贴

    public String task_name = "task";
    private String value_name = "value";


    public String getCopytask_value(){
        return copytask_value;
    }



    public String getPastetask_value(){
        return pastetask_value;
    }


    /**
     * Returns an empty string when there is no clip, the clip has no items, or the first item has
     * no text.
     */
    public String paste(){
        ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = clip.getPrimaryClip();
        String text = "";
        if (data != null && data.getItemCount() > 0) {
            CharSequence itemText = data.getItemAt(0).getText();
            if (itemText != null) {
                text = itemText.toString();
            }
        }
        return text;
    }


    @Override
    public AndroidInstance use(Object s, Object... data) {
        // The task object must be a Map, or this cast throws ClassCastException; a task matching
        // neither key does nothing.
        Map<String, Object> info = (Map<String, Object>) s;
        String task = (String) info.get( task_name );

        if(copytask_value.equals( task )){
            copy( (String) info.get( value_name ) );
        }else if( pastetask_value.equals( task )) {

            paste();
        }
        return null;
    }

    public void copy( String text ){
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
    }


}
