/*
 * Holds the RecycleViewAdapter.ActionListeners of one view id, keyed by event type, and the row
 * position of the latest bind. The adapter builds one wrapper per bound view and event type from
 * the shared box; the wrapper keeps that row's position and, when its event fires, calls the
 * listener of its event type with itself.
 */
package app.auto.runner.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import java.util.Map;
import java.util.TreeMap;

public class ListenerBoxAdaptRecycle implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    /**
     * Listener per event type (RecycleViewAdapter.ActionListener.OnClick ...).
     */
    public Map<Integer, RecycleViewAdapter.ActionListener> handlers = new TreeMap<>();

    public int pos;

    private RecycleViewAdapter basicAdapter;

    /**
     * Event type this wrapper dispatches; -1 for the shared box.
     */
    private int type = -1;

    public ListenerBoxAdaptRecycle(RecycleViewAdapter adapter, RecycleViewAdapter.ActionListener listener) {
        this.basicAdapter = adapter;
        addActionListener(listener);
    }

    /**
     * A wrapper for one event type, with the box's listeners and its current position.
     */
    public ListenerBoxAdaptRecycle(ListenerBoxAdaptRecycle box, Integer type) {
        this.handlers = box.handlers;
        this.basicAdapter = box.basicAdapter;
        this.pos = box.pos;
        this.type = type;
    }

    public ListenerBoxAdaptRecycle setBasicAdapter(RecycleViewAdapter adapter) {
        this.basicAdapter = adapter;
        return this;
    }

    public RecycleViewAdapter getBasicAdapter() {
        return basicAdapter;
    }

    public void addActionListener(RecycleViewAdapter.ActionListener listener) {
        handlers.put(listener.getListenerType(), listener);
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private void fire(View view) {
        RecycleViewAdapter.ActionListener listener = handlers.get(type);
        if (listener != null) {
            listener.invokeHandle(view, this);
        }
    }

    @Override
    public void onClick(View v) {
        fire(v);
    }

    @Override
    public boolean onLongClick(View v) {
        fire(v);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fire(v);
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fire(buttonView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fire(null);
    }
}
