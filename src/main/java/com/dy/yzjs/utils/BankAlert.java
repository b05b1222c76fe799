/*
 * Builds and shows modal dialogs: plain text alerts with a share button, yes/no and confirm
 * prompts, a delete prompt, an editable text dialog, and a searchable list dialog whose rows are
 * reloaded from a bank-name lookup request. Every dialog is built inside a message posted to the
 * main looper, so callers may invoke these methods from any thread, but each dialog only exists
 * after that message runs. The static alerts keep the last shown dialog in the static fields
 * dialog and ad, and each new one first closes the previous one. Instance methods are configured
 * through chained setters before listAlert or shareEdit is called, and those setters are read only
 * when the posted message runs.
 */
package com.dy.yzjs.utils;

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
import android.widget.Button;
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
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.ui.TextViewBuilder;
import app.auto.runner.base.utility.MyClickListener;
import app.auto.runner.base.utility.VerifyCode;
import app.auto.runner.clip.ClipUtil;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.bean.BanknameBean;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Instance state is shared between the editable dialog, its edit-mode toggle and the list dialog,
 * so one instance should drive one dialog at a time.
 */
public class BankAlert extends AndroidInstance {

    /**
     * Hint put on the list dialog's search field; left unchanged when null.
     */
    private String edithint;
    private BankAlert host;
    /**
     * When true, dismissing the shareEdit dialog also finishes the Activity returned by
     * getContext().
     */
    private boolean closeActy;
    /**
     * When set, shareEdit adds a select label beside the edit field, and this callback receives
     * the picked item together with the EditText.
     */
    private FunCallback doSelect;

    public BankAlert setEditHint(String edithint) {
        this.edithint = edithint;
        return this;
    }

    public BankAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    public BankAlert setFlag_CloseActy(boolean closeActy) {
        this.closeActy = closeActy;
        return this;
    }

    public BankAlert setDoSelect(FunCallback doSelect) {
        this.doSelect = doSelect;
        return this;
    }

    public void Demo() {
    }

    @Override
    public AndroidInstance use(Object ctx, Object... args) {
        return null;
    }

    /**
     * Builds one text block from a request's URL, params, result and error and shows it in the
     * single-message share alert.
     */
    @Show
    public static void shareAlert(Activity ctx, String url, String p, String result, String error){
        shareAlertPrivate( ctx,  url, p,  result,  error);
    }

    /**
     * Dialog built by shareEdit; it is reused by the edit-mode toggle, which looks up button2 in
     * it, and by the broadcast receiver.
     */
    AlertDialog editDialog;
    private static void shareAlertPrivate(Activity ctx, String url, String p, String result, String error){
        // The message is assembled as "URL: \n" + url + "\nParams: \n" + p + "\nResult: \n" +
        // result + "\n" + error. For url "u", p "a=1", result "ok" and error "" it gives "URL:
        // \nu\nParams: \na=1\nResult: \nok\n".
        ctx.runOnUiThread(()-> shareAlert(ctx, "URL: \n" + url + "\nParams: \n" + p + "\nResult: \n" + result + "\n" + error));
    }

    /**
     * Static, so only one delete prompt is tracked across all instances.
     */
    static AlertDialog ad;
    /**
     * The dialog is built in a message posted to the main looper, so the value returned here is
     * the field as it stands at call time; the new dialog is assigned when that message runs.
     */
    @Show
    public Dialog shareEdit(boolean isHint, String model, String txt, FunCallback func, String nega, FunCallback leftfunc){
        shareEditPrivate(isHint, model, txt, func, nega, leftfunc);
        return editDialog;
    }


    /**
     * The isHint flag picks the mode. False shows model as read-only text that can be switched
     * into editing; true shows an empty field with model as its hint.
     */
    private void shareEditPrivate(boolean isHint, String model, String txt, FunCallback func, String nega, FunCallback leftfunc) {
        setHost(this);
        Activity ctx = (Activity) getContext();
        RelativeLayout rl = new RelativeLayout(ctx);
        ViewGroup.LayoutParams lp0 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(lp0);
        // The anonymous EditText decides, touch by touch, whether its parent may intercept scroll
        // gestures. Long text then scrolls inside the field until an edge is reached, and after
        // that the gesture goes back to the container.
        EditText edit = new AppCompatEditText(ctx){
            private int mOffsetHeight;
            private boolean mCanVerticalScroll;
            private boolean mBottomFlag = false;
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // The scroll range depends on the measured height, so it is recomputed on every
                // measure pass.
                mCanVerticalScroll = canVerticalScroll();
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // A new gesture clears the edge flag, so only the rest of a gesture that has
                // already hit an edge is cancelled.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBottomFlag = false;
                }

                if (mBottomFlag) {
                    // Once an edge is reached mid-gesture, the remaining events reach the field as
                    // ACTION_CANCEL and stop scrolling it further.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

                return super.dispatchTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                boolean res = super.onTouchEvent(event);
                // While the content can scroll and no edge has been hit, the parent is told not to
                // intercept, so the field keeps the drag.
                if (mCanVerticalScroll) {
                    //垂直滑动
                    if (!mBottomFlag) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    //非垂直滑动
                    if (getKeyListener()== null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    else {
                        requestFocus();
                        requestFocusFromTouch();
                        performClick();
                    }
                }
                return res;
            }

            @Override
            protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
                super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
                // Reaching either the top (0) or the full offset hands the gesture back to the
                // parent and sets the flag that cancels later moves.
                if (vert==mOffsetHeight || vert == 0){
                    // 表示已经滑动到最顶端或最底端
                    getParent().requestDisallowInterceptTouchEvent(false);
                    mBottomFlag = true;
                }
            }

            /**
             * 判断是否可以垂直滑动
             */
            private boolean canVerticalScroll() {
                //滚动的距离
                int scrollY = getScrollY();
                //控件内容的总高度
                int scrollRange = getLayout().getHeight();
                //控件实际显示的高度
                int scrollExtent = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
                //内容总高度-实际显示高度 = 能滚动的距离,即偏移距离
                mOffsetHeight = scrollRange - scrollExtent;

                // mOffsetHeight is the layout height minus the visible height. With 500 px of text
                // in 300 px of space it is 200. Content that exactly fits gives 0 and no vertical
                // scrolling.
                if (mOffsetHeight == 0) {
                    return false;
                }
                // With offset 200 and scrollY 0, the check 0 < 199 holds, so the field can scroll.
                // A negative offset, from content shorter than the view, fails both checks when
                // scrollY is 0.
                return scrollY > 0 || scrollY < mOffsetHeight - 1;
            }

        };
        // In display mode the original background is kept so editing can restore it, and the field
        // starts borderless with no cursor.
        if (!isHint) {
            editBackground = edit.getBackground();
            edit.setCursorVisible(false);
            edit.setBackgroundColor(Color.TRANSPARENT);
            edit.setText(model);
            // A single tap is only forwarded when the field has no key listener. A double tap
            // toggles edit mode through doubleClickPrivate.
            edit.setOnTouchListener(new MyClickListener(new MyClickListener.MyClickCallBack() {
                @Override
                public void oneClick(View v, MotionEvent ev, MyClickListener myListener) {
                    if (edit.getKeyListener() == null) {
                        myListener.onTouch(v, ev);
                    }
                }

                @Override
                public void doubleClick(View v, MotionEvent ev, MyClickListener myClickListener) {
                    doubleClickPrivate((EditText) v);
                }
            }){
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    super.onTouch(v, event);
                    // Returning true while not in edit mode consumes the touch, so the field
                    // neither takes focus nor opens the keyboard until edit mode is entered.
                    return !BankAlert.this.popEnable;
                }
            });
        } else {
            // In hint mode editBackground is not captured, so it keeps whatever an earlier call
            // stored, and actDoubleClick skips it when it is null.
            edit.setHint(model);
        }
        TextView view = null;
        // The select label sits at the right, vertically centred, and opens a second list dialog
        // of four fixed type labels.
        if(doSelect != null){
            view = TextViewBuilder.get(TextViewBuilder.class, getContext()).setText("选择").setTextcolor(R.color.theme_color).setGravity(Gravity.CENTER).setWidth(-2).setHeight(-2).get();
            rl.addView(view);
            view.setPadding(0,DipUtil.fromDip(10),0,0);
            // A generated id is needed because the edit field's LEFT_OF rule below refers to this
            // view.
            view.setId(VerifyCode.getVerifycode());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BankAlert.get(BankAlert.class,getContext()).listAlert(Arrays.asList("整型", "浮点", "上传", "日期"), new FunCallback(){
                        @Override
                        public void onCallback(Object param, Object position) {
                            super.onCallback(param, position);
                            // listAlertPrivate stores its dialog with setParam before any row can
                            // be clicked, so getParam here returns the list dialog to close.
                            doSelect.onCallback(param, edit);
                            ((Dialog)getParam()).dismiss();
                            ((Dialog)getParam()).cancel();
                        }
                    });
                }
            });
            RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lay.addRule(RelativeLayout.CENTER_VERTICAL);
            lay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            view.setLayoutParams(lay);
        }
        // The edit field fills the width; with a select label present it is narrowed to end at
        // that label's left edge.
        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (doSelect != null){
            lay.addRule(RelativeLayout.LEFT_OF, view.getId());
        }
        edit.setGravity(Gravity.LEFT);
        edit.setLayoutParams(lay);
        rl.addView(edit);
        edit.setId(123);
        // Padding is in raw pixels, not dp.
        rl.setPadding(100,100,100,30);
        // Everything that touches the dialog runs on the main thread; sendEmptyMessage(0) only
        // triggers the callback.
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                // A dialog still held from an earlier call on this instance is closed before the
                // new one replaces it.
                if (editDialog != null) {
                    editDialog.cancel();
                    editDialog.dismiss();
                    editDialog = null;
                }
                // The positive and negative buttons get null listeners here; their real handlers
                // are attached after show so that clicking them does not close the dialog
                // automatically.
                editDialog = new AlertDialog.Builder(ctx)
                        .setView(rl)
                        .setCancelable(true)
                        .setNeutralButton(isHint?"":"分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // Shares the model string that was passed in, not the field's
                                // current text.
                                shareIntent.putExtra(Intent.EXTRA_TEXT, model);
                                shareIntent.setType("text/plain");
                                //设置分享列表的标题，并且每次都显示分享列表
                                try {
                                    // Through a chooser the share list appears every time. An
                                    // exception from starting it is ignored, and the dialog still
                                    // closes.
                                    shareIntent = Intent.createChooser(shareIntent, "选择分享途径");
                                    //添加是否有可以用来分享的activity的验证
                                    if (shareIntent == null){
                                        return;
                                    }
                                    ctx.startActivity(shareIntent);
                                } catch (Exception e){
                                }
                                dialog.dismiss();dialog.cancel();

                            }
                        })
                        .setPositiveButton(txt, null)
                        .setNegativeButton(nega == null? "  ": nega, null)
                        .create();
                editDialog.show();
                // Replacing the button's View listener after show keeps the dialog open on click,
                // so a callback decides when to close it.
                editDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView btn = (TextView)v;
                        String s = btn.getText().toString();
                        // While the button reads "编辑", a click only enters edit mode and relabels
                        // it "完成"; func is not called.
                        if (!TextUtils.isEmpty(s) && s.equals("编辑")){
                            doubleClickPrivate(edit);
                            btn.setText("完成");
                            return;
                        }
                        if (func == null) {
                            return;
                        }
                        // simpleRun gets the stored param first, then onCallback gets the same
                        // param and the EditText, so the callback can read the edited text.
                        func.simpleRun(func.getParam());
                        func.onCallback(func.getParam(), edit);
                    }
                });
                // The negative button runs leftfunc and then closes the dialog. With no leftfunc
                // the click does nothing and the dialog stays open.
                editDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leftfunc == null) {
                            return;
                        }
                        leftfunc.simpleRun(leftfunc.getParam());
                        leftfunc.onCallback(leftfunc.getParam(), edit);
                        editDialog.dismiss();editDialog.cancel();
                    }
                });
                // An app broadcast named posi_click toggles edit mode from outside the dialog; its
                // receiver is removed when the dialog is dismissed.
                String event = "posi_click";
                BroadcastBuilder.build().receive(event, "", getContext(), new FunCallback(){
                    @Override
                    public void onCallback(Object param, Object position) {
                        super.onCallback(param, position);
                        String s = editDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
                        // Relabelling is posted to the main looper because the receiver callback
                        // may not run on it; the edit-mode toggle below runs whatever the label
                        // says.
                        if (!TextUtils.isEmpty(s) && s.equals("编辑")){
                            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    editDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("完成");
                                    return false;
                                }
                            }).sendEmptyMessage(0);
                        }
                        doubleClickPrivate(edit);
                    }
                });
                // Every dismissal, from a button, back press or outside tap, unregisters the
                // receiver and, when closeActy is set, finishes the activity.
                editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        BroadcastBuilder.remove(event, getContext());
                        if(closeActy){
                            ((Activity)getContext()).finish();
                        }
                    }
                });
                // With editableEnabled set and the positive label "编辑", the button is clicked on
                // the user's behalf, so the dialog opens already in edit mode.
                if (editDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().equals("编辑") && editableEnabled){
                    editDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                // With cliboard set, non-empty clipboard text replaces the shown model; an empty
                // clipboard leaves the model in place.
                if (cliboard){
                    String paste = ClipUtil.get(ClipUtil.class, getContext()).paste();
                    if (!TextUtils.isEmpty(paste)) {
                        edit.setText(paste);
                    }
                }
                return false;
            }
        }).sendEmptyMessage(0);
    }

    /**
     * Read when the dialog is shown to decide whether to enter edit mode at once.
     */
    private boolean editableEnabled;
    /**
     * Returns the static dialog shared by the shareAlert overloads, not the shareEdit dialog.
     */
    public Dialog getDialog(){
        return dialog;
    }

    public BankAlert setEditableDirected(boolean editableEnabled) {
        this.editableEnabled = editableEnabled;
        return this;
    }
    /**
     * Static, so a shareAlert shown from any context replaces the previous one.
     */
    static Dialog dialog;
    public void setHost(BankAlert host) {
        this.host = host;
    }

    private String title;

    /**
     * Message dialog with a share button and a negative button labelled txt that runs func.
     */
    @Show
    public static void shareAlert(Activity ctx, String model, String txt, FunCallback func){
        shareAlertPrivate( ctx,  model, txt, func);
    }

    private static void shareAlertPrivate(Activity ctx, String model, String txt, FunCallback func) {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                    // A failure to close the previous alert, for example when its window is no
                    // longer attached, is ignored.
                    if (dialog != null) {
                        try {
                            dialog.cancel();
                            dialog.dismiss();
                        } catch (Exception e){
                        }
                        dialog = null;
                    }
                dialog = new AlertDialog.Builder(ctx)
                            .setMessage(model)
                            .setCancelable(true)
                            .setNeutralButton("分享", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, model);
                                    shareIntent.setType("text/plain");
                                    //设置分享列表的标题，并且每次都显示分享列表
                                    try {
                                        shareIntent = Intent.createChooser(shareIntent, "选择分享途径");
                                        //添加是否有可以用来分享的activity的验证
                                        if (shareIntent == null){
                                            return;
                                        }
                                        ctx.startActivity(shareIntent);
                                    } catch (Exception e){
                                    }
                                    dialog.dismiss();dialog.cancel();

                                }
                            })
                            .setNegativeButton(txt, new DialogUtil.DialogClicker() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The DialogUtil.DialogClicker base handler runs before
                                    // func.simpleRun.
                                    super.onClick(dialog,which);
                                    func.simpleRun(func.getParam());
                                }
                            })
                            .create();
                dialog.show();
                return false;
            }
        }).sendEmptyMessage(0);
    }


    /**
     * Message-only alert with just a share button.
     */
    @Show
    public static void shareAlert(Activity ctx, String model){
        shareAlertPrivate(ctx,  model);
    }
    private static void shareAlertPrivate(Activity ctx, String model) {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (dialog != null) {
                    // The previous alert is only cancelled while its window is active; otherwise
                    // the stale reference is just dropped.
                    if (dialog.getWindow() != null && dialog.getWindow().isActive()) {
                        dialog.cancel();
                        dialog.dismiss();
                        dialog = null;
                    } else {
                        dialog = null;
                    }
                }
                dialog = new AlertDialog.Builder(ctx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setNeutralButton("分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, model);
                                shareIntent.setType("text/plain");
                                //设置分享列表的标题，并且每次都显示分享列表
                                try {
                                    shareIntent = Intent.createChooser(shareIntent, "选择分享途径");
                                    //添加是否有可以用来分享的activity的验证
                                    if (shareIntent == null){
                                        return;
                                    }
                                    ctx.startActivity(shareIntent);
                                } catch (Exception e){
                                }
                                dialog.dismiss();dialog.cancel();

                            }
                        })
                        .create();
                // A failure to show, for example when the activity is already finishing, is
                // ignored.
                try {
                    dialog.show();
                } catch (Exception e){
                }
                return false;
            }
        }).sendEmptyMessage(0);
    }

    /**
     * Shows and shares the same text.
     */
    @Show
    public static void sureAlert(Activity ctx, String model, FunCallback surefuc){
        sureAlert(ctx, model, model, surefuc);
    }


    @Show
    public static void sureAlert(Activity ctx, String model, String sharemodel, FunCallback surefuc){
        sureAlertPrivate( ctx,  model, sharemodel, surefuc);
    }

    /**
     * Unlike the shareAlert variants, these dialogs are not stored in any field, so a new one does
     * not close an earlier one.
     */
    private static void sureAlertPrivate(Activity ctx, String model, String sharemodel, FunCallback surefuc) {
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                new AlertDialog.Builder(ctx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // Sharing uses sharemodel, so the shared text can differ from the
                                // message shown.
                                shareIntent.putExtra(Intent.EXTRA_TEXT, sharemodel);
                                shareIntent.setType("text/plain");
                                //设置分享列表的标题，并且每次都显示分享列表
                                try {
                                    shareIntent = Intent.createChooser(shareIntent, "选择分享途径");
                                    //添加是否有可以用来分享的activity的验证
                                    if (shareIntent == null){
                                        return;
                                    }
                                    ctx.startActivity(shareIntent);
                                } catch (Exception e){
                                }

                            }
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // surefuc is optional; the dialog closes either way.
                                if (surefuc != null) {
                                    surefuc.simpleRun(null);
                                }
                                dialog.dismiss();dialog.cancel();
                            }
                        })
                        .create().show();
                return false;
            }
        }).sendEmptyMessage(0);
    }

    /**
     * Text the list view shows when it has no rows.
     */
    private String emptystr = "";
    /**
     * When true, shareEdit fills the field from the clipboard.
     */
    public boolean cliboard = false;

    public BankAlert setSetCliboard(boolean cliboard) {
        this.cliboard = cliboard;
        return this;
    }

    public OneListView luil;

    public OneListView getLuil(){
        return luil;
    }
    /**
     * Keeps the built OneListView in luil and returns its ListView. The list is bound to the given
     * List object, so changing that list and notifying the adapter changes the rows.
     */
    @Show
    public ListView list2View(Context ctx, List _model, FunCallback funCallback){
        luil = OneListView
            .get(OneListView.class, ctx)
            .setEmptystr(emptystr)
            .buildListView(_model, funCallback);
        return luil.getListview();
    }

    /**
     * Sets the empty-list text; it only takes effect on list views built afterwards.
     */
    public BankAlert addreplaceEmpty(String str){
        this.emptystr = str;
        return this;
    }


    public List<String> flowLayoutLabel = new ArrayList<>();

    public MyClickListener.MyClickCallBack getMyClickCallBack(){
        return myClickCallBack;
    }

    MyClickListener.MyClickCallBack myClickCallBack;

    public BankAlert setFlowLayoutLabel(List<String> flowLayoutLabel) {
        this.flowLayoutLabel = flowLayoutLabel;
        return this;
    }

    public void doubleClickPublic(EditText edit){
        doubleClickPrivate(edit);
    }

    /**
     * Toggles edit mode. Entering restores the background and shows the cursor and keyboard after
     * a delay. Leaving toggles the keyboard, hides the cursor and blanks the editDialog's button2
     * label, so it assumes shareEdit has built editDialog.
     */
    private void doubleClickPrivate(EditText edit) {
        if (!popEnable) {
            popEnable = true;
            actDoubleClick(edit, editBackground);
        } else {
            popEnable = false;

            InputMethodUtil.toogle(getContext(), edit);
            edit.setCursorVisible(false);
            Button button = editDialog.findViewById(android.R.id.button2);
            button.setText("  ");
        }
    }


    public boolean listAlertCancelable = true;
    public boolean listsearchEditEnabled = true;

    /**
     * True while the shareEdit field is in edit mode; the touch listener and doubleClickPrivate
     * both read it.
     */
    private boolean popEnable;

    /**
     * The 300 ms delay runs on a Handler bound to the calling thread's looper, so the call must
     * come from a looper thread such as the main thread.
     */
    public static void actDoubleClick(EditText edit, Drawable editBackground) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(editBackground != null)
                edit.setBackground(editBackground);
                doubleCLickInner(edit);
            }
        }, 300);
    }

    /**
     * Focus has to be taken before showSoftInput, or the keyboard may not open for this field.
     */
    public static void doubleCLickInner(EditText edit) {

        edit.setCursorVisible(true);
        edit.requestFocus();
        edit.requestFocusFromTouch();
        // Moves the caret to the end of the existing text.
        edit.setSelection(edit.getText().length());
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
    }

    /**
     * Background saved before shareEdit cleared it; a null value means no background is restored.
     */
    private Drawable editBackground;

    public BankAlert setListsearchEditEnabled(boolean listsearchEditEnabled) {
        this.listsearchEditEnabled = listsearchEditEnabled;
        return this;
    }

    public BankAlert setListCancelable(boolean listAlertCancelable) {
        this.listAlertCancelable = listAlertCancelable;
        return this;
    }

    /**
     * Returns this at once; the dialog appears when the posted message runs.
     */
    @Show
    public BankAlert listAlert(List _model, FunCallback funCallback){
        listAlertPrivate(_model, funCallback);
        return this;
    }

    /**
     * Sent as the "bank" parameter of every search request.
     */
    public String bank;

    public String getBank() {
        return bank;
    }

    public BankAlert setBank(String bank) {
        this.bank = bank;
        return this;
    }

    /**
     * The list's parent view supplies the title bar, search field and clear button by id, so the
     * OneListView layout must contain R.id.tv_title, top_bar_layout, edit, clear and edit_layout.
     */
    public void listAlertPrivate(List _model, FunCallback funCallback) {
        new Handler(Looper.getMainLooper(), new Handler.Callback(){
            @Override
            public boolean handleMessage(Message msg) {
                // Items are appended, not replaced, so a second call on the same instance shows
                // the earlier items too.
                rawmodel.addAll(_model);
                varmodel.addAll(_model);
                // varmodel is the list the adapter reads, so search results written into it show
                // up after notifyDataSetChanged.
                ListView luil = list2View(getContext(), varmodel, funCallback);

                // Without a title the top bar keeps whatever visibility the layout gives it.
                if(title != null){
                    TextView title = ((View)luil.getParent()).findViewById(R.id.tv_title);
                    title.setText(BankAlert.this.title);
                    ((View)luil.getParent()).findViewById(R.id.top_bar_layout).setVisibility(View.VISIBLE);
                }
                if(edithint != null){
                    EditText edit1 = ((View) luil.getParent()).findViewById(R.id.edit);
                    edit1.setHint(edithint);
                }
                // With search disabled the whole search row is hidden and no watcher is attached.
                if (listsearchEditEnabled){
                    ((View)luil.getParent()).findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditText edit = ((View) luil.getParent()).findViewById(R.id.edit);
                            // Clearing the text changes the field, which runs the watcher and
                            // starts a new search.
                            edit.setText("");
                        }
                    });
                    EditText edit = ((View) luil.getParent()).findViewById(R.id.edit);
                    edit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                            // Without a login the activity shows a toast, finishes and opens
                            // LoginActivity, and no request is sent.
                            if(AppDiskCache.getLogin() == null){
                                ((BaseActivity)getContext()).showToast("请您先登录~",5);
                                ((BaseActivity)getContext()).finish();
                                ((BaseActivity)getContext()).startAct(((BaseActivity)getContext()), LoginActivity.class);
                                return;
                            }
                            String query = s.toString();
                            // Each keystroke sends one request with the current bank and the typed
                            // text as name, so fast typing sends overlapping requests.
                            Map<String, Object> map = MapBuilder.build().add("bank", bank).add("name", s).get();
                            HttpFactory.getInstance().bankname(map)
                                .compose(HttpObserver.schedulers(getContext()))
                                .as(HttpObserver.life(((BaseActivity) getContext())))
                                .subscribe(new HttpObserver<BanknameBean>(bean -> {
                                // Only status "9999" with non-null info replaces the rows; any
                                // other status shows the server message and leaves the rows as
                                // they were.
                                if(bean.status.equals("9999")){
                                    if(bean.getInfo() != null && query.equals(edit.getText().toString())) {
                                        varmodel.clear();
                                        varmodel.addAll(bean.getInfo());
                                        ((BaseAdapter) luil.getAdapter()).notifyDataSetChanged();
                                    }

                                } else {
                                    ((BaseActivity)getContext()).showToast(bean.message, 2);
                                }
                                }, e -> ((BaseActivity)getContext()).showToast(e.getMessage(), 2)));


                        }
                    });
                } else{
                    ((View)luil.getParent()).findViewById(R.id.edit_layout).setVisibility(View.GONE);
                }

                // With no parent the bare ListView becomes the dialog content.
                View root = luil.getParent() != null? (View) luil.getParent(): luil;
                Dialog d = new AlertDialog.Builder(getContext())
                        .setView(root)
                        .setCancelable(listAlertCancelable)
                        .create();
                // Storing the dialog in the callback lets the caller dismiss it from getParam.
                if (funCallback != null) {
                    funCallback.setParam(d);
                }
                // A row click passes the adapter item and its position, with the dialog stored
                // again as param first.
                luil.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Object obj = parent.getItemAtPosition(position);
                        if (funCallback != null) {
                            funCallback.setParam(d);
                            funCallback.onCallback(obj, position);
                        }
                    }
                });
                d.show();
                // Size and gravity are set after show, because the window attributes are only
                // applied once the dialog window exists. The width is fixed at 300 dp.
                Window window = d.getWindow();
                if (window != null){
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.gravity = Gravity.CENTER;
                    DipUtil.initCtx(getContext());
                    layoutParams.width = DipUtil.fromDip(300);
                    d.getWindow().setAttributes(layoutParams);
                }
                ((TextView)(((View)luil.getParent()).findViewById(R.id.clear))).performClick();
                // Runs after the clear-button click just above, which triggers the first search
                // with an empty name when search is enabled, and hands this configured instance to
                // the show callback.
                if (showfunc != null){
                    showfunc.onCallback(BankAlert.this, null);
                }
                return false;
            }
        }).sendEmptyMessage(0);

    }
    /**
     * Called once each time listAlert's dialog is shown.
     */
    private FunCallback showfunc;


    /**
     * rawmodel keeps every item passed in, while varmodel is replaced by search results; both keep
     * growing across calls.
     */
    List rawmodel = new ArrayList();
    List varmodel = new ArrayList();


    /**
     * Yes/no prompt; each button runs its callback if it is non-null and then closes.
     */
    @Show
    public static void choiceAlert(Activity ctx, String model, FunCallback yfunc, FunCallback nfunc){
        choiceAlertPrivate(ctx, model, yfunc, nfunc);
    }

    private static void choiceAlertPrivate(Activity ctx, String model, FunCallback yfunc, FunCallback nfunc) {
        new Handler(Looper.getMainLooper(), new Handler.Callback(){
            @Override
            public boolean handleMessage(Message msg) {
                new AlertDialog.Builder(ctx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(nfunc != null){
                                    nfunc.simpleRun(null);
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(yfunc != null){
                                    yfunc.simpleRun(null);
                                }
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        })
                        .create().show();
                return false;
            }
        }).sendEmptyMessage(0);

    }

    /**
     * Confirm-only prompt with a single button.
     */
    @Show
    public static void sureAlertOnly(Activity ctx, String model,FunCallback surefuc){
        sureAlertPrivate( ctx,  model, surefuc);
    }
    /**
     * The callback gets null, so it cannot tell which dialog triggered it.
     */
    private static void sureAlertPrivate(Activity ctx, String model, FunCallback surefuc) {
        new Handler(Looper.getMainLooper(), new Handler.Callback(){
            @Override
            public boolean handleMessage(Message msg) {
                new AlertDialog.Builder(ctx)
                        .setMessage(model)
                        .setCancelable(true)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (surefuc != null) {
                                    surefuc.simpleRun(null);
                                }
                                dialog.dismiss();dialog.cancel();
                            }
                        })
                        .create().show();
                return false;
            }
        }).sendEmptyMessage(0);
    }

    @Show
    public static void delAlert(Activity ctx, int spacecount, FunCallback fcb){
        delAlert(ctx, spacecount, fcb, null);
    }

    /**
     * Uses 11 padding spaces and no dismiss callback.
     */
    @Show
    public static void delAlert(Activity ctx, FunCallback fcb){
        delAlert(ctx, 11, fcb, null);
    }

    /**
     * Custom button text with 11 padding spaces.
     */
    @Show
    public static void delAlert(Activity ctx, String txt, FunCallback fcb){
        delAlert(ctx, txt, 11, fcb, null);
    }

    @Show
    public static void delAlert(Activity ctx, FunCallback fcb, FunCallback dimisscb){
        delAlert(ctx, 11, fcb, dimisscb);
    }

    /**
     * Default button text "删除".
     */
    @Show
    public static void delAlert(Activity ctx, int spacecount, FunCallback fcb, FunCallback dimisscb){
        delAlert(ctx, "删除", spacecount, fcb, dimisscb);
    }

    @Show
    public static void delAlert(Activity ctx, String txt, int spacecount, FunCallback fcb, FunCallback dimisscb){
        delAlertPrivate(ctx, txt, spacecount, fcb, dimisscb);
    }

    /**
     * The dialog has no message, only a neutral button whose padded label serves as the prompt.
     */
    private static void delAlertPrivate(Activity ctx, String txt, int spacecount, FunCallback fcb, FunCallback dimisscb) {
        new Handler(Looper.getMainLooper(), new Handler.Callback(){
            @Override
            public boolean handleMessage(Message msg) {
                // The old prompt is closed on the main thread just before the new one is built.
                if (ad != null){
                    try {
                        ad.dismiss();
                        ad.cancel();
                    } catch (Exception e){
                    }
                    ad = null;
                }
                // 用全角空格补齐按钮文字
                String space = "";
                // Padding with full-width spaces widens the button. With spacecount 11 the label
                // is txt followed by 11 U+3000 characters; 0 or a negative count adds none.
                for(int i=0; i<spacecount; i++){
                    space += "\u3000";
                }
                ad = new AlertDialog.Builder(ctx)
                        .setNeutralButton(txt + space, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ad is cleared before fcb runs, so a callback that opens another
                                // delete prompt does not close it.
                                dialog.dismiss();
                                dialog.cancel();
                                ad = null;
                                fcb.simpleRun(null);
                                fcb.onCallback(null,null);

                            }
                        })
                        .setCancelable(true)
                        .create();
                ad.show();
                // Set after show, so it fires on every later dismissal, including the one from the
                // button itself.
                ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (dimisscb != null){
                            dimisscb.onCallback(null,null);
                        }
                    }
                });
                return false;
            }
        }).sendEmptyMessage(0);
    }


    /**
     * The callback receives this instance each time listAlert shows its dialog.
     */
    public BankAlert setOnShow(FunCallback showfunc){
        this.showfunc = showfunc;
        return this;
    }


}
