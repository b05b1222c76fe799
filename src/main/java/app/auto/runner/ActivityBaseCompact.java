/*
 * Base activity that records itself in ActivityPool on create and inflates layouts through
 * ViewInflater, keeping the resulting root as workview. The back key goes first to a BackStack
 * tied to this activity. Convenience getters wrap findViewById with casts, so an unknown id gives
 * null and a wrong view type throws ClassCastException. A long press on a view with id title shows
 * the activity's simple class name as a toast.
 */
package app.auto.runner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.auto.runner.base.ActivityPool;
import app.auto.runner.base.action.ViewInflater;
import app.auto.runner.base.utility.BackStack;

import com.aliang.auto.R;

public class ActivityBaseCompact extends AppCompatActivity {

    /**
     * Assumes the view's context is an Activity; any other context throws ClassCastException.
     * Returning false leaves the long press unconsumed.
     */
    public static View.OnLongClickListener showNameLongclicklistener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View p1) {
            Activity aty = ((Activity) p1.getContext());
            Toast.makeText(p1.getContext(), aty.getClass().getSimpleName(), Toast.LENGTH_SHORT).show();
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigned on every creation, so it points to the most recently created activity, which
        // is not necessarily the visible one.
        ActivityPool.currAty = this;
    }


    public void touch(int id, View.OnTouchListener onTouchListener) {
        getView(id).setOnTouchListener(onTouchListener);
    }

    public void settag(View v, String str) {
        v.setTag(str);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title view is optional; layouts without it get no long-press listener.
        if (findViewById(R.id.title) != null) {
            findViewById(R.id.title).setOnLongClickListener(showNameLongclicklistener);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When a BackStack exists and its backPressed() returns true, super.onKeyDown is
            // skipped, so the activity's default back handling does not run.
            BackStack bs = BackStack.map(ActivityBaseCompact.this);
            if (bs != null) {
                if (bs.backPressed()) {
                    return false;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public String getTextString(int res) {
        return ((TextView) findViewById(res)).getText().toString();
    }

    public TextView getTextView(int id) {
        return (TextView) findViewById(id);
    }

    public EditText getEditText(int id) {
        return (EditText) findViewById(id);
    }

    public RadioButton getRadioButton(int id) {
        return (RadioButton) findViewById(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) findViewById(id);
    }

    public View getView(int id) {
        return findViewById(id);
    }

    public ViewGroup getGroup(int id) {
        return (ViewGroup) findViewById(id);
    }

    /**
     * Null until setContentView(int) has been called.
     */
    public ViewGroup getWorkview() {
        return (ViewGroup) workview;
    }

    public Context getActvity() {
        return this;
    }

    View workview;

    @Override
    public void setContentView(int id) {
        // Only this overload goes through ViewInflater and sets workview; setOriContentView and
        // the View-based overloads leave workview unchanged.
        super.setContentView(workview = new ViewInflater(this).inflate(id, null));
    }

    public View getContentView() {
        return workview;
    }

    public void click(int id, View.OnClickListener onClickListener) {
        getView(id).setOnClickListener(onClickListener);
    }

    /**
     * Calls the framework inflation directly, bypassing ViewInflater and leaving workview as it
     * was.
     */
    public void setOriContentView(int id) {
        super.setContentView(id);
    }

    public void setTextString(View view, int id, String txt) {
        ((TextView) view.findViewById(id)).setText(txt);
    }

    public void setTextString(int id, String txt) {
        ((TextView) findViewById(id)).setText(txt);
    }

}
