/*
 * Builds and shows Android dialogs for sharing text, confirming, choosing yes or no, deleting,
 * editing a text field and picking from a searchable list. Each public @Show method hands off to a
 * private variant, and most of those post their work to the main looper through a Handler, so
 * callers need not be on the UI thread. The static fields dialog and ad hold the latest share
 * dialog and delete dialog, and each new call dismisses the previous one before building a
 * replacement. The instance fields hold the edit dialog, the list dialog d and the bottom sheet.
 * The instance setters return this and must be chained before listAlert or shareEdit, because
 * those methods read the fields when the posted message runs.
 */
package app.auto.runner.base.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.auto.AndroidInstance;
import app.auto.annotation.Show;
import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.DialogUtil;
import app.auto.runner.base.DipUtil;
import app.auto.runner.base.InputMethodUtil;
import app.auto.runner.base.OneListView;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.ui.TextViewBuilder;
import app.auto.runner.clip.ClipUtil;

import com.aliang.auto.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends AndroidInstance, whose getContext supplies the context used by every instance method.
 * shareEdit and the slide mode of listAlert cast that context to Activity, so it must be one.
 */
public class ShareAlert extends AndroidInstance {

    /**
     * Callback that delayCallback fires once the sliding list sheet is showing, with this instance
     * as its first argument; it is set by setOnShow.
     */
    private FunCallback showfunc;

    public OneListView getLuil() {
        return luil;
    }

    /**
     * List helper built by list2View and replaced on every call. listAlert reaches the title bar,
     * search box and clear button through the parent of its ListView.
     */
    public OneListView luil;
    private String title;
    private String searchedithint;
    /**
     * Bottom sheet used when slideOrPop is true. listAlertPrivate creates it, and delayCallback
     * polls it until it is showing.
     */
    private SlideBottomUtil slideBottomUtil;
    /**
     * Editing-mode flag flipped by doubleClickPrivate. The read-only touch listener returns
     * !popEnable, so while this is false the listener consumes touches and the EditText never
     * handles them; once it is true, touches reach the field normally.
     */
    private boolean popEnable;
    /**
     * Original EditText background, saved before read-only mode makes the field transparent;
     * actDoubleClick puts it back when editing starts.
     */
    private Drawable editBackground;

    /**
     * Stored and returned by its accessors only; nothing else in this class reads it.
     */
    boolean defaultEditFocused;

    public boolean isDefaultEditFocused() {
        return defaultEditFocused;
    }

    public ShareAlert setDefaultEditFocused(final boolean v) {
        defaultEditFocused = v;
        return this;
    }

    public ShareAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAlert setSearchEditHint(String searchedithint) {
        this.searchedithint = searchedithint;
        return this;
    }

    /**
     * Set to this at the start of shareEditPrivate; no other member of the class reads it.
     */
    private ShareAlert host;

    /**
     * When non-null, shareEdit adds a "选择" label beside the field. The label opens a type list,
     * and this callback receives the picked item together with the EditText.
     */
    private FunCallback doSelect;

    /**
     * When true, dismissing the edit dialog by any route finishes the hosting Activity.
     */
    private boolean closeActy;

    public ShareAlert setFlag_CloseActy(boolean flag) {
        closeActy = flag;
        return this;
    }

    public ShareAlert setDoSelect(FunCallback fcb) {
        doSelect = fcb;
        return this;
    }

    /**
     * When true and the positive button reads "编辑", shareEdit clicks that button right after
     * showing, so the dialog opens already in editing mode.
     */
    private boolean editableEnabled;

    public ShareAlert setEditableDirected(boolean v) {
        editableEnabled = v;
        return this;
    }

    @Show
    public static void shareAlert(final Activity ctx, final String url, final String params, final String result, final String time) {
        shareAlertPrivate(ctx, url, params, result, time);
    }

    private static void shareAlertPrivate(final Activity ctx, final String url, final String params, final String result, final String time) {
        // Switches to the UI thread first; the overload it calls posts to the main looper again
        // anyway.
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareAlert(ctx, "URL: \n" + url + "\n" + "Params: \n" + params + "\n" + "Result: \n" + result + "\n" + time);
            }
        });
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Empty-list text passed to OneListView by list2View. Set it with addreplaceEmpty before
     * listAlert for it to take effect.
     */
    private String emptystr = "";

    public ShareAlert setSetCliboard(boolean b) {
        this.cliboard = b;
        return this;
    }

    /**
     * When true, shareEdit replaces the field's text with the clipboard text after the dialog
     * shows, unless the clipboard text is empty.
     */
    public boolean cliboard = false;

    public ShareAlert setFlowLayoutLabel(final List<String> flowLayoutLabel) {
        this.flowLayoutLabel = flowLayoutLabel;
        return this;
    }

    /**
     * Stored by its setter only; no other code in this class reads it.
     */
    public List<String> flowLayoutLabel = new ArrayList<>();

    /**
     * Returned by its getter only; nothing in this class assigns it.
     */
    MyClickListener.MyClickCallBack myClickCallBack;

    public MyClickListener.MyClickCallBack getMyClickCallBack() {
        return myClickCallBack;
    }

    public void doubleClickPublic(EditText edit) {

        doubleClickPrivate(edit);
    }

    /**
     * Toggles editing. The first call sets popEnable, restores the background and, after 300 ms,
     * shows the cursor and the keyboard. The next call clears popEnable, passes the field to
     * InputMethodUtil.toogle, hides the cursor and blanks the negative button. It looks up
     * android.R.id.button2, which is the id of AlertDialog's negative button, inside editDialog,
     * so the edit dialog must already be built.
     */
    private void doubleClickPrivate(EditText edit) {
        if (!popEnable) {
            popEnable = true;
            actDoubleClick(edit, editBackground);
        } else {
            popEnable = false;
            InputMethodUtil.toogle(getContext(), edit);

            edit.setCursorVisible(false);
            ((TextView) editDialog.findViewById(android.R.id.button2)).setText("  ");
        }
    }

    /**
     * Static helper that needs a Looper on the calling thread, because new Handler() binds to it.
     * A null background leaves the field's current background unchanged.
     */
    public static void actDoubleClick(EditText edit, final Drawable editBackground) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (editBackground != null) {
                    edit.setBackground(editBackground);
                }
                doubleCLickInner(edit);
            }
        }, 300);
    }

    /**
     * Shows the cursor, takes focus and puts the caret at the end, so for the text "abc" the
     * selection becomes 3. It then asks InputMethodManager to show the soft keyboard with no
     * flags.
     */
    public static void doubleCLickInner(EditText edit) {
        edit.setCursorVisible(true);
        edit.requestFocus();
        edit.requestFocusFromTouch();
        edit.setSelection(edit.getText().length());
        ((InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit, 0);
    }


    @Show
    public Dialog shareEdit(final boolean isHint, final String model, final String txt, final FunCallback func, final String nega, final FunCallback leftfunc) {
        shareEditPrivate(isHint, model, txt, func, nega, leftfunc);
        return editDialog;
    }

    /**
     * Builds a RelativeLayout holding a scroll-aware EditText and, optionally, a select label,
     * then shows it in a new editDialog on the main looper. With isHint true, model is only a hint
     * and the field edits normally. With isHint false, model is read-only text that a double tap
     * or the "编辑" button makes editable. Replacing the button listeners after show removes
     * AlertDialog's automatic dismiss, so only the negative callback path and the share button
     * close the dialog.
     */
    private void shareEditPrivate(boolean isHint, final String model, final String positive, final FunCallback positiveFunc, final String negative, final FunCallback negativeFunc) {
        setHost(this);
        // getContext must return an Activity, otherwise this cast throws ClassCastException.
        final Activity ctx = (Activity) getContext();
        final Activity finalCtx = ctx;
        final RelativeLayout rl0 = new RelativeLayout(ctx);
        // The container hugs its content vertically.
        rl0.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // EditText subclass that shares touch handling with its parents, so dragging long text
        // scrolls the field instead of being taken by the dialog's scrolling container.
        final EditText edit = new AppCompatEditText(ctx) {
            // 有没有滚动到底部，默认没有
            private boolean mBottomFlag = false;
            // y轴滚动最大值
            private int mOffsetHeight;
            // 是否有垂直滚动条
            private boolean mCanVerticalScroll;

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The scroll range depends on the laid-out text height, so it is recomputed after
                // every measure pass.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // 判断是否有垂直滚动条
                mCanVerticalScroll = canVerticalScroll();
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 点击控件时，所有的标志位初始化
                    mBottomFlag = false;
                }
                if (mBottomFlag) {
                    // 如果滚动到底部，为了防止事件传递到父布局中被拦截，发送一个cancel事件
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                // An event rewritten to ACTION_CANCEL still goes through the normal dispatch, so
                // the field ends its current gesture cleanly.
                return super.dispatchTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // The default handling runs first, keeping the usual cursor and selection
                // behaviour before parent interception is decided.
                boolean result = super.onTouchEvent(event);
                // 判断当前控件是否有垂直滚动条
                if (mCanVerticalScroll) {
                    if (!mBottomFlag) {

                        // While the text can still scroll and has not reached an edge, the parent
                        // chain is told not to intercept, so vertical drags move the text.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // With no key listener the field is not editable, and the parent may
                    // intercept. With a key listener, every touch event, including each move,
                    // requests focus again and calls performClick.
                    if (getKeyListener() == null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        requestFocus();
                        requestFocusFromTouch();
                        performClick();
                    }
                }
                return result;
            }

            @Override
            protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
                super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
                // 判断当前控件是否滚动到底部或顶部了
                if (vert == mOffsetHeight || vert == 0) {
                    // Gives interception back to the parent and sets mBottomFlag.
                    // dispatchTouchEvent then turns the rest of the gesture into ACTION_CANCEL
                    // until the next ACTION_DOWN.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    mBottomFlag = true;
                }
            }

            private boolean canVerticalScroll() {
                // 判断是否有垂直滚动条
                int scrollValueHeight = getScrollY();
                // Example: text layout 600 px high, view 300 px high, compound paddings 20 px top
                // and bottom. The visible extent is 260 px and mOffsetHeight is 340, the largest
                // possible scrollY.
                int scrollRange = getLayout().getHeight();
                int scrollExtent = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
                mOffsetHeight = scrollRange - scrollExtent;
                if (mOffsetHeight == 0) { // 没有滚动范围，则控件不能滚动
                    return false;
                }
                // 有滚动范围时，不在顶部或未到底部即可滚动
                return scrollValueHeight > 0 || scrollValueHeight < (mOffsetHeight - 1);
            }

        };
        edit.setId(123);
        // Read-only display mode: the text is shown without cursor or background until editing is
        // toggled on.
        if (!isHint) {
            final EditText finalEdit = edit;
            // The background must be saved before setBackgroundColor replaces it, or
            // actDoubleClick would have nothing to restore.
            editBackground = edit.getBackground();
            edit.setCursorVisible(false);
            edit.setBackgroundColor(Color.TRANSPARENT);
            edit.setText(model);
            // MyClickListener reports taps through callbacks named oneClick and doubleClick.
            // oneClick forwards the event only when the field has no key listener; doubleClick
            // toggles editing.
            edit.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
                @Override
                public void oneClick(View v, MotionEvent event, MyClickListener touchlis) {
                    if (finalEdit.getKeyListener() == null)
                        touchlis.onTouch(v, event);
                }

                @Override
                public void doubleClick(View v, MotionEvent event, MyClickListener touchlis) {
                    doubleClickPrivate(((EditText) v));
                }
            }) {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The parent listener sees every event first. Returning true while not editing
                    // consumes the touch, so the EditText cannot place a cursor or raise the
                    // keyboard.
                    super.onTouch(v, event);
                    return !popEnable;
                }
            });
        } else {
            // Hint mode: the field starts empty and editable, and the share button below gets
            // empty text.
            edit.setHint(model);
        }
        TextView textView = null;
        // The select label exists only when doSelect is set, and the layout rule further down
        // depends on the same check.
        if (doSelect != null) {
            textView = TextViewBuilder.get(TextViewBuilder.class, getContext()).setText("选择")
                    .setTextcolor(R.color.theme_color)
                    .setGravity(Gravity.CENTER)
                    .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .get();
            rl0.addView(textView);
            textView.setPadding(0, DipUtil.fromDip(10), 0, 0);
            // The label needs an id so that the EditText's LEFT_OF rule can reference it.
            textView.setId(VerifyCode.getVerifycode());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a second ShareAlert list with four fixed labels. Its callback receives
                    // the picked item and its position, passes the item and this field to
                    // doSelect, then dismisses the list dialog. That dialog is taken from
                    // getParam, which listAlert sets to its dialog d.
                    ShareAlert.get(ShareAlert.class, getContext()).listAlert(Arrays.asList("整型", "浮点", "上传", "日期"), new FunCallback() {
                        @Override
                        public void onCallback(Object list, Object obj) {
                            super.onCallback(list, obj);
                            doSelect.onCallback(list, edit);
                            ((Dialog) getParam()).dismiss();
                            ((Dialog) getParam()).cancel();
                        }
                    });
                }
            });
            // Pins the label to the right edge, vertically centred within the container.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            textView.setLayoutParams(layoutParams1);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (doSelect != null) {
            // textView is non-null here because the same doSelect check created it, so the field
            // fills only the space left of the label.
            layoutParams.addRule(RelativeLayout.LEFT_OF, textView.getId());
        }
        edit.setGravity(Gravity.LEFT);
        edit.setLayoutParams(layoutParams);
        rl0.addView(edit);
        // Raw pixel padding, not dp: 100 left, top and right, and 30 at the bottom.
        rl0.setPadding(100, 100, 100, 30);
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Each instance keeps one edit dialog; a previous one is closed and dropped before
                // rebuilding.
                if (editDialog != null) {
                    editDialog.setOnDismissListener(null);
                    BroadcastBuilder.remove("posi_click", getContext());
                    editDialog.cancel();
                    editDialog.dismiss();
                    editDialog = null;
                }

                // In hint mode the share button gets empty text, and AlertDialog does not show a
                // button with empty text. A null negative label becomes two spaces, so that button
                // still exists but looks blank. Share sends the original model string, not the
                // current field text.
                editDialog = new AlertDialog.Builder(finalCtx)
                        .setView(rl0)
                        .setCancelable(true)
                        .setNeutralButton(isHint ? "" : "分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, model);
                                intent.setType("text/plain");
                                try {
                                    Intent chooser = Intent.createChooser(intent, "选择分享途径");
                                    // A null chooser returns early and leaves the dialog open. An
                                    // exception from startActivity is swallowed, and the dialog is
                                    // still dismissed.
                                    if (chooser == null) {
                                        return;
                                    }
                                    finalCtx.startActivity(chooser);
                                } catch (Exception e) {
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(positive, null)
                        .setNegativeButton((negative == null) ? "  " : negative, null)
                        .create();
                // AlertDialog creates its buttons when shown, so getButton calls must come after
                // show.
                editDialog.show();
                final EditText finalEdit = edit;
                editDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView cv = (TextView) v;
                        String tips = cv.getText().toString();
                        // The first click on a "编辑" button enters editing and relabels the button
                        // "完成". Every later click goes to positiveFunc instead.
                        if (!(TextUtils.isEmpty(tips)) && tips.equals("编辑")) {
                            doubleClickPrivate(finalEdit);
                            /**
                             * public static final int BUTTON_POSITIVE = -1;             确定、修改、更新、发送、是
                             *
                             * public static final int BUTTON_NEGATIVE = -2;              取消、否
                             * public static final int BUTTON_NEUTRAL = -3;               忽略、中间、清空聊天
                             */

                            cv.setText("完成");
                            return;
                        } else {
                            // With no positive callback the click does nothing, and the dialog
                            // stays open.
                            if (positiveFunc == null) return;
                            // simpleRun runs first with the callback's own param, then onCallback
                            // receives that param and the EditText, so the handler can read the
                            // edited text.
                            positiveFunc.simpleRun(positiveFunc.getParam());
                            positiveFunc.onCallback(positiveFunc.getParam(), finalEdit);
                        }
                    }
                });
                editDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no negative callback the click is ignored and the dialog stays
                        // open. Otherwise the callback runs and the dialog closes.
                        if (negativeFunc == null) return;
                        negativeFunc.simpleRun(negativeFunc.getParam());
                        negativeFunc.onCallback(negativeFunc.getParam(), finalEdit);
                        editDialog.dismiss();
                        editDialog.cancel();
                    }
                });

                // Registers a "posi_click" receiver each time the dialog is built. It relabels a
                // "编辑" positive button to "完成" and then always toggles editing, even when the
                // label is something else.
                BroadcastBuilder.build().receive("posi_click", "", getContext(), new FunCallback() {
                    @Override
                    public void onCallback(Object param, Object item) {
                        super.onCallback(param, item);
                        String tips = editDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
                        /**
                         * public static final int BUTTON_POSITIVE = -1;             确定、修改、更新、发送、是
                         *
                         * public static final int BUTTON_NEGATIVE = -2;              取消、否
                         * public static final int BUTTON_NEUTRAL = -3;               忽略、中间、清空聊天
                         */

                        if (!(TextUtils.isEmpty(tips)) && tips.equals("编辑")) {
                            // The label change is posted to the main looper so it runs on the UI
                            // thread.
                            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    editDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("完成");
                                    return false;
                                }
                            }).sendEmptyMessage(0);
                        }
                        doubleClickPrivate(finalEdit);
                    }
                });
                editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Removes the "posi_click" receiver so it does not outlive this dialog.
                        // With closeActy set, it also finishes the Activity.
                        BroadcastBuilder.remove("posi_click", getContext());
                        if (closeActy) {
                            ((Activity) getContext()).finish();
                        }
                    }
                });
                // Starts in editing mode by simulating the first click on the "编辑" button.
                if (editDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().equals("编辑")) {
                    if (editableEnabled) {
                        editDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                    }
                }

                // Runs after show, so clipboard text overwrites the text or hint set earlier.
                if (cliboard) {
                    String pasteStr = ClipUtil.get(ClipUtil.class, getContext()).paste();
                    if (!TextUtils.isEmpty(pasteStr)) {
                        edit.setText(pasteStr);
                    }
                }
                return false;
            }
        }).sendEmptyMessage(0);
    }


    public void setHost(ShareAlert host) {
        this.host = host;
    }

    /**
     * The current edit dialog of this instance. doubleClickPrivate looks up its negative button by
     * id.
     */
    AlertDialog editDialog;

    @Show
    public static void shareAlert(final Activity ctx, final String model, final String txt, final FunCallback func) {
        shareAlertPrivate(ctx, model, txt, func);
    }

    /**
     * Shared by every static share dialog and by getDialog. Opening a new one closes the old one
     * first, so only one is on screen at a time.
     */
    static Dialog dialog;

    private static void shareAlertPrivate(final Activity ctx, final String model, final String txt, final FunCallback func) {
        final Activity finalCtx = ctx;
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Closes the previous share dialog before its reference is replaced. A failure to
                // close it, for example when its window is no longer attached, is ignored.
                if (dialog != null) {
                    try {
                        dialog.cancel();
                        dialog.dismiss();
                    } catch (Exception e){
                    }
                    dialog = null;
                }

                dialog = new AlertDialog.Builder(finalCtx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setNeutralButton("分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, model);
                                intent.setType("text/plain");
                                try {
                                    Intent chooser = Intent.createChooser(intent, "选择分享途径");
                                    if (chooser == null) {
                                        return;
                                    }
                                    finalCtx.startActivity(chooser);
                                } catch (Exception e) {
                                }
                                // After a successful share the dialog closes; a null chooser
                                // returns earlier and leaves it open.
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(txt, new DialogUtil.DialogClicker(){

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                super.onClick(dialog, which);
                                func.simpleRun(func.getParam());
                            }
                        })
                        .create();
                dialog.show();

                return false;
            }
        }).sendEmptyMessage(0);
    }

    @Show
    public static void shareAlert(final Activity ctx, final String model) {
        shareAlertPrivate(ctx, model);
    }

    /**
     * Same share dialog as above, without the custom negative button.
     */
    private static void shareAlertPrivate(final Activity ctx, final String model) {
        final Activity finalCtx = ctx;
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (dialog != null) {
                    // Cancels the old dialog only when its window exists and is active; otherwise
                    // the reference is simply dropped.
                    if (dialog.getWindow() != null && dialog.getWindow().isActive()) {
                        dialog.cancel();
                        dialog.dismiss();
                        dialog = null;
                    } else {
                        dialog = null;
                    }
                }

                dialog = new AlertDialog.Builder(finalCtx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setNeutralButton("分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, model);
                                intent.setType("text/plain");
                                try {
                                    Intent chooser = Intent.createChooser(intent, "选择分享途径");
                                    if (chooser == null) {
                                        return;
                                    }
                                    finalCtx.startActivity(chooser);
                                } catch (Exception e) {
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        })
                        .create();
                try {
                    // The field dialog keeps the new dialog even if show throws.
                    dialog.show();
                } catch (Exception exp) {
//不能显示，不处理
                }

                return false;
            }
        }).sendEmptyMessage(0);
    }

    @Show
    public static void sureAlert(final Activity ctx, final String model, final FunCallback surefuc) {
        // Shows and shares the same text.
        sureAlert(ctx, model, model, surefuc);
    }

    @Show
    public static void sureAlert(final Activity ctx, final String model, final String sharemodel, final FunCallback surefuc) {
        sureAlertPrivate(ctx, model, sharemodel, surefuc);
    }

    /**
     * These confirm dialogs are not stored in any field, so several can stack. The share button
     * sits in the positive slot and "确定" in the negative slot. Builder buttons dismiss the dialog
     * by default, which closes it after a share.
     */
    private static void sureAlertPrivate(final Activity ctx, final String model, final String sharemodel, final FunCallback surefuc) {
        final Activity finalCtx = ctx;
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                new AlertDialog.Builder(finalCtx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_TEXT, sharemodel);
                                intent.setType("text/plain");
                                try {
                                    Intent chooser = Intent.createChooser(intent, "选择分享途径");
                                    if (chooser == null) {
                                        return;
                                    }
                                    finalCtx.startActivity(chooser);
                                } catch (Exception e) {
                                }

                            }
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (surefuc != null) {
                                    // surefuc receives null, not a stored param; a null surefuc
                                    // just closes the dialog.
                                    surefuc.simpleRun(null);
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        }).create().show();
                return false;
            }
        }).sendEmptyMessage(0);
    }

    @Show
    public ListView list2View(final Context context, final List model, final FunCallback funCallback) {
        luil = OneListView.get(OneListView.class, context).setEmptystr(emptystr).buildListView(model, funCallback);
        return luil.getListview();
    }

    public ShareAlert setListsearchEditEnabled(boolean b) {
        listsearchEditEnabled = b;
        return this;
    }

    /**
     * On by default. When false, listAlert hides edit_layout instead of wiring up search and
     * clear.
     */
    public boolean listsearchEditEnabled = true;

    public ShareAlert setListCancelable(boolean b) {
        listAlertCancelable = b;
        return this;
    }

    /**
     * Applied to the centred list dialog and to create(view); the slide sheet does not read it.
     */
    public boolean listAlertCancelable = true;
    /**
     * Either the list dialog built in pop mode or the one built by create(view).
     */
    Dialog d;

    /**
     * Builds the dialog without showing it, so showDialog must follow; showDialog before any
     * create or pop-mode listAlert has no dialog to show.
     */
    public ShareAlert create(View view) {
        d = new AlertDialog.Builder(getContext()).setView(view).setCancelable(listAlertCancelable).create();
        return this;
    }

    public ShareAlert showDialog() {
        d.show();
        return this;
    }

    @Show
    public ShareAlert listAlert(final List model, final FunCallback funCallback) {

        listAlertPrivate(model, funCallback);
        return this;
    }

    public ShareAlert setSlideOrPop(boolean slideOrPop) {
        this.slideOrPop = slideOrPop;
        return this;
    }

    /**
     * true shows the list in a bottom sheet; false, the default, shows it in a centred dialog.
     */
    boolean slideOrPop;
    /**
     * rawmodel keeps every item added to this instance, while varmodel is the list bound to the
     * adapter and rewritten by the filter. listAlertPrivate appends the model to both.
     */
    List rawmodel = new ArrayList<>();
    List varmodel = new ArrayList<>();

    /**
     * Builds the list view and wires up the optional title, hint, search filter and clear button.
     * It then shows the list as a sheet or as a dialog of width 300 dp, and routes item clicks to
     * funCallback as (item, position) with its param set to the host dialog or sheet.
     */
    private void listAlertPrivate(final List model, final FunCallback funCallback) {

        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                rawmodel.addAll(model);
                varmodel.addAll(model);

                // The adapter is built over varmodel, so filtering that list in place and calling
                // notifyDataSetChanged refreshes the rows.
                ListView lvc = list2View(getContext(), varmodel, funCallback);

                // A non-null title also reveals the top bar, which is otherwise left as the layout
                // defines it.
                if (title != null) {
                    ((TextView) (((View) lvc.getParent()).findViewById(R.id.tv_title))).setText(title);

                    ((View) lvc.getParent()).findViewById(R.id.top_bar_layout).setVisibility(View.VISIBLE);

                }
                if (searchedithint != null) {

                    ((EditText) (((View) lvc.getParent()).findViewById(R.id.edit))).setHint(searchedithint);
                }

                if (listsearchEditEnabled) {
                    ((View) lvc.getParent()).findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the search box is empty, the clear button closes the sheet or
                            // dialog. Otherwise it clears the text, and the filter then restores
                            // every item.
                            if (((EditText) (((View) lvc.getParent()).findViewById(R.id.edit))).getText().toString().equals("")) {
                                if (slideOrPop) {
                                    slideBottomUtil.dismiss();
                                } else {
                                    d.dismiss();
                                    d.cancel();
                                }
                            } else {
                                ((EditText) (((View) lvc.getParent()).findViewById(R.id.edit))).setText("");
                            }
                        }
                    });
                    ((EditText) (((View) lvc.getParent()).findViewById(R.id.edit))).addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Case-insensitive substring match on toString over all raw items. For
                            // rawmodel ["Apple", "banana"], "AN" keeps only "banana", and an empty
                            // search keeps everything. Matches are stored as strings, so after
                            // filtering, item clicks receive strings rather than the original
                            // objects.
                            String searchStr = editable.toString();

                            varmodel.clear();

                            varmodel.addAll(rawmodel);

                            List matches = new ArrayList();
                            for (Object item : varmodel) {
                                String content = item.toString();
                                if (content.toLowerCase().contains(editable.toString().toLowerCase())) {
                                    matches.add(content);
                                }
                            }
                            varmodel.clear();
                            varmodel.addAll(matches);
                            ((BaseAdapter) lvc.getAdapter()).notifyDataSetChanged();
                        }
                    });
                } else {
                    ((View) lvc.getParent()).findViewById(R.id.edit_layout).setVisibility(View.GONE);
                }
                // Uses the list's parent when there is one, so the title and search box travel
                // with the list.
                View finalLvc = (lvc.getParent() != null) ? ((View) lvc.getParent()) : lvc;
                // Dismisses any list dialog this instance showed before.
                if (d != null) {
                    d.dismiss();
                    d.cancel();
                }
                if (slideOrPop) {
                    // The sheet height is 3/5 of the display, with integer division first: 2000 px
                    // gives 2000 / 5 * 3 = 1200.
                    slideBottomUtil = SlideBottomUtil.slideBottom((Activity) getContext(), finalLvc, ((Activity) getContext()).getWindowManager().getDefaultDisplay().getHeight() / 5 * 3);
                } else {
                    d = new AlertDialog.Builder(getContext()).setView(finalLvc).setCancelable(listAlertCancelable).create();
                }
                if (funCallback != null) {
                    // The param is set before showing, so the callback can close the host.
                    funCallback.setParam((d != null) ? d : slideBottomUtil);
                }
                lvc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Object item = parent.getItemAtPosition(position);
                        if (funCallback != null) {
                            if (d != null) {
                                // The param is set again on every click, then onCallback gets the
                                // clicked item and its position.
                                funCallback.setParam(d);
                            } else {
                                funCallback.setParam(slideBottomUtil);
                            }
                            funCallback.onCallback(item, position);
                        }
                    }
                });

                if (slideOrPop) {
                    slideBottomUtil.show((Activity) getContext());
                } else {
                    // The window attributes are set after show. The dialog is centred, and its
                    // width is 300 dp converted to pixels; DipUtil.initCtx must run before
                    // fromDip.
                    d.show();
                    Window window = d.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams windowManagerParams = window
                                .getAttributes();
                        // 设置显示位置
                        windowManagerParams.gravity = Gravity.CENTER;
                        DipUtil.initCtx(getContext());
                        windowManagerParams.width = DipUtil.fromDip(300);  // 以px为单位 ;设置对话框大小;可选
                        d.getWindow().setAttributes(windowManagerParams);
                    }
                }
                // Only the sheet path polls for visibility to focus search and fire showfunc; the
                // pop path never calls showfunc.
                if (slideOrPop) {
                    delayCallback();
                }
                return false;
            }
        }).sendEmptyMessage(0);

    }


    /**
     * Checks every 200 ms until the sheet is showing. It then focuses the search box and raises
     * the keyboard when search is enabled, and calls showfunc. If the sheet never shows, it keeps
     * rescheduling itself.
     */
    private void delayCallback() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (slideBottomUtil.isShowing()) {
                    //延迟后执行代码
                    if (listsearchEditEnabled) {
                        ((EditText) (slideBottomUtil.getContentView().findViewById(R.id.edit))).requestFocusFromTouch();
                        ((EditText) (slideBottomUtil.getContentView().findViewById(R.id.edit))).requestFocus();
                        ((EditText) (slideBottomUtil.getContentView().findViewById(R.id.edit))).performClick();
                        InputMethodUtil.showInput(getContext(), ((EditText) (slideBottomUtil.getContentView().findViewById(R.id.edit))));
                    }
                    if (showfunc != null){
                        showfunc.onCallback(ShareAlert.this,null);
                    }
                } else {
                    delayCallback();
                }
            }
        }, 200);
    }


    @Show
    public static void choiceAlert(final Activity ctx, final String model, final FunCallback yFunCallback, final FunCallback nFunCallback) {
        choiceAlertPrivate(ctx, model, yFunCallback, nFunCallback);
    }

    private static void choiceAlertPrivate(final Activity ctx, final String model, final FunCallback yFunCallback, final FunCallback nFunCallback) {
        final Activity finalCtx = ctx;
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                new AlertDialog.Builder(finalCtx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (nFunCallback != null) {
                                    nFunCallback.simpleRun(null);
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (yFunCallback != null) {
                                    yFunCallback.simpleRun(null);
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        }).create().show();
                return false;
            }
        }).sendEmptyMessage(0);
    }

    @Show
    public static void sureAlertOnly(final Activity ctx, final String model, final FunCallback surefuc) {
        sureAlertPrivate(ctx, model, surefuc);
    }

    private static void sureAlertPrivate(final Activity ctx, final String model, final FunCallback surefuc) {
        final Activity finalCtx = ctx;
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                new AlertDialog.Builder(finalCtx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (surefuc != null) {
                                    surefuc.simpleRun(null);
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        }).create().show();
                return false;
            }
        }).sendEmptyMessage(0);
    }

    @Show
    public static void delAlert(final Activity ctx, final int spacecount, final FunCallback fcb) {
        delAlert(ctx, spacecount, fcb, null);
    }

    @Show
    public static void delAlert(final Activity ctx, final FunCallback fcb) {
        // Default padding of 11 full-width spaces after the label.
        int spacecount = 11;
        delAlert(ctx, spacecount, fcb, null);
    }

    @Show
    public static void delAlert(final Activity ctx, final String txt, final FunCallback fcb) {
        int spacecount = 11;
        delAlert(ctx, txt, spacecount, fcb, null);
    }

    @Show
    public static void delAlert(final Activity ctx, final FunCallback fcb, final FunCallback dismissfcb) {
        int spacecount = 11;
        delAlert(ctx, spacecount, fcb, dismissfcb);
    }

    @Show
    public static void delAlert(final Activity ctx, final int spacecount, final FunCallback fcb, final FunCallback dismissfcb) {
        delAlert(ctx, "删除", spacecount, fcb, dismissfcb);
    }

    @Show
    public static void delAlert(final Activity ctx, final String txt, final int spacecount, final FunCallback fcb, final FunCallback dismissfcb) {
        delAlertPrivate(ctx, txt, spacecount, fcb, dismissfcb);
    }


    /**
     * The delete dialog currently open, if any; only one is kept at a time.
     */
    static AlertDialog ad;

    private static void delAlertPrivate(final Activity ctx, final String txt, final int spacecount, final FunCallback fcb, final FunCallback dismissfcb) {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Runs on the main looper, just before the new dialog is built.
                if (ad != null) {
                    try {
                        ad.dismiss();
                        ad.cancel();
                    } catch (Exception e){
                    }
                    ad = null;
                }
                // Pads the label with spacecount U+3000 ideographic spaces. For example, "删除" with
                // spacecount 2 becomes "删除" plus two full-width spaces; zero or a negative count
                // adds none.
                String sp = "";
                for (int i = 0; i < spacecount; i++) {
                    sp += "\u3000";
                }
                // A dialog with only a neutral button and no message or title.
                ad = new AlertDialog.Builder(ctx)
                        .setNeutralButton(txt + sp, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes the dialog and clears ad before the callback runs, then
                                // calls fcb.simpleRun(null) followed by fcb.onCallback(null,
                                // null); fcb must not be null.
                                dialog.dismiss();
                                dialog.cancel();
                                ad = null;
                                fcb.simpleRun(null);
                                fcb.onCallback(null, null);
                            }
                        })
                        .setCancelable(true).create();

                ad.show();
                // Set after show and fired on any dismissal, whether by button, back key or
                // outside touch. After a button click, the dismiss callback fires along with fcb.
                ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (dismissfcb != null) {
                            dismissfcb.onCallback(null, null);
                        }
                    }
                });
                return false;
            }
        }).sendEmptyMessage(0);
    }

    /**
     * Stores the callback that only the slide-sheet path of listAlert calls, once the sheet is
     * visible.
     */
    public ShareAlert setOnShow(FunCallback fcb) {
        this.showfunc = fcb;
        return this;
    }

    /**
     * Sets the empty-list text that list2View hands to OneListView; call it before listAlert.
     */
    public ShareAlert addreplaceEmpty(String str) {
        this.emptystr = str;
        return this;
    }


    public void Demo() {
    }

    @Override
    public AndroidInstance use(Object o, Object... os) {
        return null;
    }

}
