/*
 * Shows a JSON string as a list you can drill into, inside a dialog. pop posts the work to a
 * Handler. getView parses the text into a root Map or List and binds a ListView adapter that
 * always renders the field curr. pushCurr pushes each opened container onto stack, so the list
 * shows one level at a time. Map keys appear with either a child count or the scalar value, and
 * scalars copy to the clipboard on long click. onBackPressed steps back one level and hands
 * control to the caller's callback only at the root.
 */
package app.auto.runner.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.utility.ToastUtil;

import com.aliang.auto.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeSet;

public class JsonPopHandler {

    /**
     * Factory; the context must be set before pop, because the inflaters, the dialog and the
     * clipboard all read it through getContext.
     */
    public static JsonPopHandler withCtx(Context ctx) {
        JsonPopHandler jsonPopHandler = new JsonPopHandler();
        jsonPopHandler.ctx = ctx;
        return jsonPopHandler;
    }

    public Context getContext() {
        return ctx;
    }

    /**
     * Detaches the view built by an earlier call from its parent before a new one is built.
     */
    public void pop(Object result) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // new Handler() binds to the calling thread's Looper, so pop must run on a thread that has
        // one; the view is built and the dialog shown in a later message, not during this call.
        new Handler()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // The result is reduced to text with toString and parsed back inside
                        // getView.
                        view = getView(result.toString());
                        // The click listener passed here is empty; the dialog is kept in the field
                        // dialog.
                        dialog = DialogUtil.showDialog(
                                JsonPopHandler.this.getContext(), view, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        dialog.show();
                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Back steps up one level on key up, and closes the dialog at the
                                // root; other keys pass through
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                    onBackPressed(new FunCallback() {
                                        @Override
                                        public void simpleRun(Object data, Object... extra) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                                return keyCode == KeyEvent.KEYCODE_BACK;
                            }
                        });

                    }
                });


    }

    /**
     * Inflates the layout, returns null for null input, extracts the root value and installs the
     * adapter. It then pushes the root so the stack's bottom entry is the root level.
     */
    View getView(String json) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.instance_activity_json, null);
        if (json == null) {
            return null;
        }

        // If the extracted value is neither a Map nor a List, getCount yields 0 and the list stays
        // empty.
        rootValue = app.auto.runner.base.intf.json.JsonUtil.extractJsonRightValue(json);



        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(baseadapter = new BaseAdapter() {
            // Adapter positions of rows currently shown with up to 100 lines instead of one.
            Set<Integer> expand = new TreeSet<>();
            // Level the positions in expand belong to.
            Object expandLevel;

            @Override
            public int getCount() {

                // The row count follows whichever container is current.
                if (curr instanceof Map) {
                    return ((Map) curr).size();
                } else if (curr instanceof List) {
                    return ((List) curr).size();
                }
                return 0;
            }

            @Override
            public Object getItem(int position) {
                if (curr instanceof Map) {
                    // Map rows are indexed by copying entrySet into a list on every call, so row
                    // order is the map's own iteration order.
                    return new ArrayList<>((((Map) curr).entrySet())).get(position);
                } else if (curr instanceof List) {
                    return ((List) curr).get(position);
                }
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled across both row kinds, so each branch below sets the text and
                // listeners again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.instance_auto_string_json_item, null);
                }
                if (expandLevel != curr) {
                    expand.clear();
                    expandLevel = curr;
                }

                // A Map entry shows its key in desc and a summary of its value in name.
                if (getItem(position) instanceof Map.Entry) {
                    Object value = ((Map.Entry) getItem(position)).getValue();
                    ((TextView) convertView.findViewById(R.id.desc)).setText(((Map.Entry) getItem(position)).getKey() + "    :");

                    String inner = "";
                    // Containers show a size summary, e.g. a three-element list reads "[ 3 ]" and
                    // a two-key map reads "{ 2 }".
                    if (value instanceof Map || value instanceof List) {
                        convertView.setOnLongClickListener(null);
                        // Nested containers open a new level when clicked
                        convertView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pushCurr(((Map.Entry) getItem(position)).getValue());

                            }
                        });

                        if (value instanceof List) {
                            inner = "[ " + ((List) value).size() + " ]";
                        } else if (value instanceof Map) {
                            inner = "{ " + ((Map) value).size() + " }";
                        }

                    } else {
                        // A scalar shows its text, e.g. the number 42 reads "42" and null reads
                        // "null".
                        inner = inner + value;

                        final String finalResult= inner;
                        convertView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("text", finalResult);
                                clipboard.setPrimaryClip(clip);
                                ToastUtil.live(v.getContext()).toast("已复制");
                                // Returning false leaves the long press unhandled, so Android can
                                // still deliver a click on release, which also toggles expansion.
                                return false;
                            }
                        });
                        // Toggle between single-line and expanded display
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Expansion is keyed by row position, and notifyDataSetChanged
                                // redraws every row so the new max-lines setting takes effect.
                                if (expand.contains(position)) {
                                    expand.remove(position);
                                } else {
                                    expand.add(position);
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                    ((TextView) convertView.findViewById(R.id.name)).setText(inner);
                } else {
                    // curr is a List here, so the element is rendered by getRightValue.
                    final Object val = getItem(position);

                    getRightValue(position, convertView, val);

                }
                // The line limit is applied to every row, container rows included.
                if (expand.contains(position)) {
                    ((TextView) convertView.findViewById(R.id.name)).setMaxLines(100);
                } else {
                    ((TextView) convertView.findViewById(R.id.name)).setMaxLines(1);
                }

                ((TextView) convertView.findViewById(R.id.name)).invalidate();
                return convertView;
            }

            // Renders one List element. A nested container shows its index, e.g. "[ 0 ]", with a
            // size summary and opens on click. A scalar puts its text in desc.
            private void getRightValue(final int position, View convertView, final Object val) {
                convertView.setOnLongClickListener(null);
                if (val instanceof Map) {
                    ((TextView) convertView.findViewById(R.id.desc)).setText("[ " + position + " ]    :");
                    ((TextView) convertView.findViewById(R.id.name)).setText("{ " + (((Map) val).size()) + " }");
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            pushCurr(val);

                        }
                    });
                } else if (val instanceof List) {
                    ((TextView) convertView.findViewById(R.id.desc)).setText("[" + position + "]     :");
                    ((TextView) convertView.findViewById(R.id.name)).setText("[ " + (((List) val).size()) + " ]");
                    convertView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            pushCurr(val);

                        }
                    });

                } else {
                    ((TextView) convertView.findViewById(R.id.desc)).setText(String.valueOf(val));
                    ((TextView) convertView.findViewById(R.id.name)).setText("");
                    // Clears any click listener a recycled container row left behind, so a scalar
                    // row never opens an old child.
                    convertView.setOnClickListener(null);
                }
            }
        });

        // Runs after setAdapter, so the notify inside pushCurr refreshes the list just attached.
        stack.clear();
        pushCurr(rootValue);

        return view;
    }

    private void notifyListView() {
        if (baseadapter != null) {
            baseadapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps curr equal to the stack's top; the adapter check covers calls made before an adapter
     * exists.
     */
    private void pushCurr(Object curr) {
        stack.push(curr);
        this.curr = curr;
        if (baseadapter != null) {
            baseadapter.notifyDataSetChanged();
        }
    }

    /**
     * With one entry or none it changes nothing and returns 1. Otherwise curr becomes the entry
     * under the top before the pop, e.g. stack [root, child, grandchild] leaves curr = child and
     * returns 2.
     */
    private int back() {

        if (stack.size() <= 1) {
            return 1;
        }
        curr = stack.elementAt(stack.size() - 2);

        stack.pop();
        baseadapter.notifyDataSetChanged();


        return stack.size();
    }

    /**
     * At the root level the callback runs with null so the caller can close; deeper levels just
     * step back one.
     */
    public void onBackPressed(FunCallback callback) {
        if (stack.size() == 1) {
            callback.simpleRun(null);
        } else {

            back();
        }
    }

    private Context ctx;
    Dialog dialog;
    View view;
    Object rootValue;
    /**
     * Starts as an empty list so the adapter reports no rows until the root is pushed.
     */
    Object curr = new ArrayList();
    String json;
    private BaseAdapter baseadapter;
    /**
     * Navigation path from the root to the level on screen, root at the bottom.
     */
    public Stack stack = new Stack();
}
