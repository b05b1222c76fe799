/*
 * Shows a message as an Android Toast, first turning any non-String value into JSON. It supports
 * top or center gravity, a set length, and optional early cancellation. Each ToastUtil keeps one
 * Toast: the first call creates it from the activity context, and later calls cancel the previous
 * display before showing again. The display itself runs inside a FunCallback handed to
 * HandlerUtil.sendEmptymessage. The static toastenable flag turns every toast off at once.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import app.auto.AndroidInstance;
import app.auto.annotation.Show;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.json.JsonToMapUtils;

public class ToastUtil  extends AndroidInstance {
    /**
     * Static, so setting it to false silences toasts from every instance.
     */
    public static boolean toastenable=true;
    private boolean autocancel=false;
    long duration;
    public void up(Object string) {
        toast(string,"");
        position=pos.up;
    }
    public void center(Object string) {
        toast(string,"");
        position=pos.center;
    }
    @Show
    public void toast(Object string) {
        toast(string,"");
    }
    /**
     * When position stays null, the toast keeps its default gravity.
     */
    enum pos{up,center}
    pos position;
    boolean tmptoast;
    /**
     * Passed to both makeText and setDuration; 0 is Toast.LENGTH_SHORT.
     */
    int length=0;
    Context act;
    public ToastUtil(Context act){
        this.act=act;
    }
    public ToastUtil(){

    }

    public ToastUtil setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ToastUtil setLength(int length) {
        this.length = length;
        return this;
    }
    public static  ToastUtil live(Context act){
       return new ToastUtil(act);
    }
    public ToastUtil setAutoCancel(boolean autocancel){
        this.autocancel=autocancel;
        return this;
    }

    public void toast(Object string, String type) {
        if(!toastenable)return;
        if(string instanceof String){
            string=string.toString();
        }else{
            string= JsonToMapUtils.entityToJson(string);
        }
        // tmptoast is true only when the Toast is created in this call, so a fresh toast is never
        // cancelled before its first show.
        tmptoast = false;
        if (toast == null) {
                // act must be an Activity; when it is destroyed or finishing, nothing is created
                // or shown.
                if(((Activity) act).isDestroyed() ||((Activity)act).isFinishing())return;
                toast = Toast.makeText(act, (String) string, length);
                tmptoast = true;
        }
        toast.setText((String) string);
        toast.setDuration(length);
        final Toast finaltoast = toast;
        HandlerUtil.sendEmptymessage(act,new FunCallback(){
            @Override
            public void simpleRun(Object object, Object... args) {
                super.simpleRun(object);
                if (!tmptoast)finaltoast.cancel();   //清除上一个toast

                if(position==pos.up){ finaltoast.setGravity(Gravity.TOP, 0, 200);}
                else if(position==pos.center){finaltoast.setGravity(Gravity.CENTER, 0, 200);}
                finaltoast.show();
                // For example, a duration of 2000 cancels the toast at 1800 ms.
                if(autocancel){//在 duration 到达前 200ms 自动取消
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finaltoast.cancel();
                        }
                    }, ToastUtil.this.duration - 200);
                }
            }
        });

        if (type.equals("umeng")) {
        }
    }
    Toast toast;
    @Override
    public AndroidInstance use(Object self, Object... args) {
        // args[0] must parse as an int and is used as the auto-cancel duration in ms; getContext
        // must return an Activity.
        setDuration(Integer.parseInt(args[0].toString()));
        act=getContext();
        setToast(toast).toast(self);
        return null;
    }

    public ToastUtil setToast( Toast toast) {
        this.toast=toast;
        return this;
    }

    private boolean canceled;


}
