/*
 * Base activity that inflates its layout through ViewInflater, keeps the inflated root, and offers
 * typed lookups by id plus a click-binding shortcut. On each start it gives the shared title view,
 * when the layout has one, a long-click listener that toasts the current activity's class name.
 */
package app.auto.runner.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.auto.runner.base.action.ViewInflater;

import com.aliang.auto.R;

public class ActivityBase extends PermissionActiivty {

    public void settag(View v,String text){
        v.setTag(text);
    }
    public void showToast(String text){
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    /**
     * Goes through getTextView, so the id must name a TextView or subclass such as EditText. An id
     * absent from the layout fails on the null view.
     */
    public String getTextString(int id){
        return getTextView(id).getText().toString();
    }
    public TextView getTextView(int id){
        return (TextView) findViewById(id);
    }

    public EditText getEditText(int id){
        return (EditText) findViewById(id);
    }

    public RadioButton getRadioButton(int id){
        return (RadioButton) findViewById(id);
    }
    public ImageView getImageView(int id){
        return (ImageView) findViewById(id);
    }
    public View getView(int id){
        return findViewById(id);
    }
    public ViewGroup getGroup(int id){
        return (ViewGroup) findViewById(id);
    }

    public ViewGroup getWorkview() {
        return (ViewGroup) workview;
    }

    View workview;

    @Override
    public void setContentView(int layoutResID) {
         // The inflated root is stored in workview before it reaches the framework, so getWorkview
         // and getContentView return the same view that is on screen.
         super.setContentView(workview = new ViewInflater(this).inflate(layoutResID,null));
    }

    public View getContentView() {
        return workview;
    }

    /**
     * The id must exist in the current layout, since the listener is set on the looked-up view
     * directly.
     */
    public void click(int id,View.OnClickListener onClickListener){
        getView(id).setOnClickListener(onClickListener);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public Activity getActvity(){
        return this;
    }

    // static开头的变量，代号为静态变量，是属于类的变量（常量），它在JVM中内存只保存一份（方法区），被该类所有实例均共享！也避免造成浪费内存
    public static View.OnLongClickListener showNameLongclicklistener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            Toast.makeText(v.getContext(),((Activity)v.getContext()).getClass().getSimpleName(),Toast.LENGTH_SHORT).show();
            // Returning false leaves the long click unconsumed.
            return false;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart rather than onCreate, so the title is looked up after the subclass has
        // set its content view.
        if(findViewById(R.id.title)!=null) {//防止有的界面没有使用公共头部
            findViewById(R.id.title).setOnLongClickListener(showNameLongclicklistener);
        }
    }

}
