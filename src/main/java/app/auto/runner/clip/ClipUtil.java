/*
 * Reads and writes the system clipboard as plain text, driven by a string map passed to use. A
 * "task" entry equal to copytask_value puts the map's "value" entry on the clipboard; one equal to
 * pastetask_value reads the first clipboard item and broadcasts it under the key "data", with this
 * class's simple name as the action. Any other task does nothing, and use returns null in every
 * case.
 */
package app.auto.runner.clip;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.auto.AndroidInstance;
import app.auto.AndroidInto;
import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.MapBuilder;

import java.util.Map;

public class ClipUtil extends AndroidInto {

    public String getCopytask_value() {

        return copytask_value;
    }

    public String getPastetask_value() {

        return pastetask_value;
    }


    /**
     * Public and non-final, so callers can change which task strings and which key use matches
     * against.
     */
    public String copytask_value = "copy";
    public String pastetask_value = "paste";
    public String task_name = "task";
    private String value_name = "value";

    @SuppressLint("NewApi")
    public String paste() {

        //剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        //得到clipboard中的ClipData
        ClipData clip = clipboard.getPrimaryClip();
        // Returns an empty string when there is no clip, the clip has no items, or the first item
        // carries no text.
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).getText();
            if (text == null) {
                return "";
            }
            return text.toString();
        }
        return "";
    }

    @Override
    public AndroidInstance use(Object param, Object... obj) {

        // param must be a Map of strings; any other type throws ClassCastException here.
        Map<String, String> map = (Map<String, String>) param;
        String task = map.get(task_name);
        // Calling equals on the field means a missing "task" entry is just null and matches
        // neither branch.
        if (copytask_value.equals(task)) {
            copy(map.get(value_name));
        } else if (pastetask_value.equals(task)) {
            String data = paste();
            BroadcastBuilder.build()
                    .sendAction(getClass().getSimpleName(), getContext(),
                            MapBuilder.build().add("data", data), BroadcastBuilder.Starttype.broadcast);
        }

        return null;
    }


    @SuppressLint("NewApi")
    public void copy(String msg) {

        //剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText(null, msg);
        // Replaces whatever the clipboard held; the clip is created with a null label.
        clipboard.setPrimaryClip(clip);

    }
}
