/*
 * Maps placeholder control tags such as "<txt/>" to small JSON descriptors, and keeps a table of
 * callbacks that those descriptors name under their "front" key. get builds the tag table lazily
 * on its first call, so a lookup never meets a null map. Each descriptor carries the tag as
 * "location", "broadcast" as "type" and a callback name. The callback table is filled by the
 * instance initializer, so it stays empty until a Constant is constructed. The txt and date
 * callbacks open a picker and report the result by broadcasting an action made of the tag plus
 * "back".
 */
package app.auto.runner.base;

import android.content.Intent;
import android.text.TextUtils;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.intf.json.JsonToMapUtils;
import app.auto.runner.base.widget.DatePicker;
import app.auto.runner.base.widget.TextPicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Constant extends AndroidInstance {
    public final static String control_image = "<image/>";
    public final static String control_txt = "<txt/>";
    public final static String control_date = "<date/>";
    public final static String control_time = "<time/>";
    public final static String control_number = "<number/>";
    /**
     * Static and filled only by init; it stays null until the first get or init call.
     */
    public static Map control_map;
    /**
     * Turns a descriptor's "type" string into a BroadcastBuilder start type; only "broadcast" is
     * registered.
     */
    public static Map control_text_starttype_map = new HashMap();
    /**
     * Keyed by the same names the descriptors put under "front", so a descriptor's "front" value
     * can be used to look up its handler here.
     */
    public static Map control_text_font_map = new HashMap();


    {
        // This initializer runs on every construction and writes into static maps, so each new
        // instance replaces the callbacks with ones bound to its own context.
        control_text_starttype_map.put("broadcast", BroadcastBuilder.Starttype.broadcast);

        control_text_font_map.put("numbercallback", new FunCallback() {
            @Override
            public void onCallback(Object sender, Object param) {
                super.onCallback(sender, param);
                // The param is expected to be an Intent; any other type throws ClassCastException,
                // and each extra read below may be null.
                Intent intent = (Intent) param;
                String value = intent.getStringExtra("value");
                String title = intent.getStringExtra("title");

                String max = intent.getStringExtra("max");
                // A missing or empty "max" leaves 0, while a string such as "10" gives 10; a
                // non-numeric string makes parseInt throw NumberFormatException.
                int max_i = 0;
                if (!TextUtils.isEmpty(max)) {
                    max_i = Integer.parseInt(max);
                }
                String min = intent.getStringExtra("min");
                // Same rule as max: missing or empty means 0, and non-numeric text throws.
                int min_i = 0;
                if (!TextUtils.isEmpty(min)) {
                    min_i = Integer.parseInt(min);
                }

            }
        });

        control_text_font_map.put("timecallback", new FunCallback() {
            @Override
            public void onCallback(Object sender, Object param) {
                super.onCallback(sender, param);
                Intent intent = (Intent) param;
                String value = intent.getStringExtra("value");
                String title = intent.getStringExtra("title");
            }
        });

        control_text_font_map.put("txtcallback", new FunCallback() {
            @Override
            public void onCallback(Object sender, Object param) {
                super.onCallback(sender, param);
                Intent intent = (Intent) param;
                String value = intent.getStringExtra("value");
                String title = intent.getStringExtra("title");
                String digits = intent.getStringExtra("digits");
                //这里要插端了，直接使用TextPicker插上。

                TextPicker.get(TextPicker.class, Constant.this.getContext()).setTxt(value).setDigits(digits).pick(new FunCallback() {
                    @Override
                    public void onCallback(Object sender, Object param) {
                        super.onCallback(sender, param);
                        // The TextPicker hands the entered text back as sender; it is broadcast
                        // under "rt" with "isok" set to true on the action "<txt/>back".
                        String txt = (String) sender;
                        BroadcastBuilder.build().sendAction(control_txt + "back", Constant.this.getContext(),
                                MapBuilder.build().add("rt", txt).add("isok", true), BroadcastBuilder.Starttype.broadcast);
                    }
                }, new FunCallback() {
                    @Override
                    public void onCallback(Object sender, Object param) {
                        super.onCallback(sender, param);
                        // The cancel path sends the same action with an empty map, so a receiver
                        // tells cancel from confirm by the missing "isok" and "rt" keys.
                        BroadcastBuilder.build().sendAction(control_txt + "back", Constant.this.getContext(), MapBuilder.build(), BroadcastBuilder.Starttype.broadcast);
                    }
                });
            }
        });

        control_text_font_map.put("imagecallback", new FunCallback() {
            @Override
            public void onCallback(Object sender, Object param) {
                super.onCallback(sender, param);
                Intent intent = (Intent) param;
                String title = intent.getStringExtra("title");
            }
        });
        control_text_font_map.put("datecallback", new FunCallback() {
            @Override
            public void onCallback(Object sender, Object param) {
                super.onCallback(sender, param);
                Intent intent = (Intent) param;
                String value = intent.getStringExtra("value");
                String title = intent.getStringExtra("title");
                // 这里要插端了，直接使用DatePicker插上。
                DatePicker.get(DatePicker.class, Constant.this.getContext()).pick(new FunCallback() {
                    @Override
                    public void onCallback(Object sender, Object param) {
                        super.onCallback(sender, param);
                        // The DatePicker supplies the chosen Date as sender; a non-Date sender
                        // throws ClassCastException.
                        Date date = (Date) sender;
                        // The pattern gives a four-digit year, a two-digit month and a two-digit
                        // day, joined by hyphens.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String rt = sdf.format(date);
                        // Unlike the txt path, this result carries no "isok" flag, only "rt".
                        BroadcastBuilder.build().sendAction(control_date + "back", Constant.this.getContext(), MapBuilder.build().add("rt", rt), BroadcastBuilder.Starttype.broadcast);
                    }
                });
            }
        });
    }

    public static Map getControl_text_starttype_map() {
        return control_text_starttype_map;
    }

    public static Map getControl_text_font_map() {
        return control_text_font_map;
    }


    @Override
    public AndroidInstance use(Object instance, Object... types) {
        // Always returns null, so a caller that chains on the result gets no instance.
        return null;
    }

    public void init() {
        // Each call swaps in a fresh map, so calling init again rebuilds all five entries from
        // scratch.
        control_map = new HashMap();
        // For example, the key "<image/>" maps to a JSON string holding location "<image/>", type
        // "broadcast" and front "imagecallback"; the text itself comes from JsonToMapUtils.
        control_map.put(control_image, JsonToMapUtils.mapToJson(MapBuilder.build().add("location", control_image).add("type", "broadcast").add("front", "imagecallback").get()));
        control_map.put(control_txt, JsonToMapUtils.mapToJson(MapBuilder.build().add("location", control_txt).add("type", "broadcast").add("front", "txtcallback").get()));
        control_map.put(control_date, JsonToMapUtils.mapToJson(MapBuilder.build().add("location", control_date).add("type", "broadcast").add("front", "datecallback").get()));
        control_map.put(control_number, JsonToMapUtils.mapToJson(MapBuilder.build().add("location", control_number).add("type", "broadcast").add("front", "numbercallback").get()));
        control_map.put(control_time, JsonToMapUtils.mapToJson(MapBuilder.build().add("location", control_time).add("type", "broadcast").add("front", "timecallback").get()));
    }

    /**
     * These instance fields are separate from the handlers stored in control_text_font_map and
     * only call the base onCallback.
     */
    FunCallback imagecallback = new FunCallback() {
        @Override
        public void onCallback(Object sender, Object param) {
            super.onCallback(sender, param);
        }
    };
    FunCallback txtcallback = new FunCallback() {
        @Override
        public void onCallback(Object sender, Object param) {
            super.onCallback(sender, param);
        }
    };
    FunCallback datecallback = new FunCallback() {
        @Override
        public void onCallback(Object sender, Object param) {
            super.onCallback(sender, param);
        }
    };
    FunCallback timecallback = new FunCallback() {
        @Override
        public void onCallback(Object sender, Object param) {
            super.onCallback(sender, param);
        }
    };


    public String get(String location) {
        if (control_map == null) {
            init();
        }
        // An unknown location returns null; a known one returns the JSON text, not a map, so
        // callers must parse it.
        return (String) control_map.get(location);
    }
}
