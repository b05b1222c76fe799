/*
 * Implements an inline chat input bar with an emoji panel: tapped emoji images go into the
 * EditText as spans parsed from img HTML, and getComment turns the text back into a string for
 * sending. Each emoji takes up one object replacement character in the text, and objList holds the
 * matching img tag for each such character in text order, so the two must stay in step. The panel
 * is a horizontal ViewPager2 of 35-emoji pages, loaded from the network the first time it opens.
 * show must run after construction to wire up sending and text watching, and onKeyboardHide lets
 * the host close the panel when the keyboard hides.
 */
package com.dy.yzjs.ui.live.window;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.adapter.EmojiPageAdapter;
import com.dy.yzjs.ui.live.adapter.ItemEmojiAdapter;
import com.dy.yzjs.ui.live.adapter.LiveChatAdapter;
import com.dy.yzjs.ui.live.data.EmojiData;
import com.dy.yzjs.ui.live.data.LiveEmojiData;
import com.dy.yzjs.ui.live.data.Message;
import com.dy.yzjs.utils.MyTagHandler;
import com.dy.yzjs.utils.URLImageParser;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomEditTextEmojiPopup2 extends RelativeLayout {

    private ViewPager2 mMZBanner;
    private EditText   editText;
    private ImageView  ivSend;
    /**
     * Pages of emojis, null until getEmojiList or setEmojiList supplies them.
     */
    private List<List<EmojiData>>          emojiList;
    private LifecycleOwner                 lifecycleOwner;

    private ChatMsgCallBack         chatMsgCallBack;
    /**
     * One img tag for each replacement character in the EditText, in the same order; getComment
     * and setText index it by counting those characters.
     */
    List<String> objList = new ArrayList<>();
    /**
     * The one watcher that keeps objList in step with deletions; show replaces it.
     */
    private TextWatcher textWatcher;
    private String hint;
    private boolean isshow;
    /**
     * Time the panel was last made visible; onKeyboardHide ignores keyboard-hide events that
     * arrive within 20 ms of it.
     */
    private long   emojiShowTime=0;
    /**
     * Does not inflate the layout or call onCreate, so the view fields stay null with this
     * constructor.
     */
    public CustomEditTextEmojiPopup2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Guards against rapid emoji taps: cleared on a tap, and set again 30 ms after the insertion,
     * on any text change, or when a new emoji list is set.
     */
    boolean click = true;
    Context context;

    public void setHint(String hint) {
        this.hint = hint;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Hides the emoji panel if it was open and reports whether it was, so a caller can tell
     * whether anything closed; isEmojiClick is reset either way.
     */
    public boolean ellapse() {
        boolean show = mMZBanner.getVisibility() == View.VISIBLE;
        if (show) {
            mMZBanner.setVisibility(View.GONE);
        }
        isEmojiClick=false;
        return show;
    }



    public boolean isEllapse() {
        return mMZBanner.getVisibility() == View.VISIBLE;
    }

    public boolean isshow() {
        return isshow;
    }

    public void setShow(boolean show) {
        isshow = show;
    }

    public boolean isEmojiClick() {
        return isEmojiClick;
    }

    public void setEmojiClick(boolean emojiClick) {
        isEmojiClick = emojiClick;
    }

    boolean isEmojiClick;

    protected void onCreate() {
        mMZBanner = findViewById(R.id.banner);
        editText = findViewById(R.id.edit_msg);
        ivSend = findViewById(R.id.iv_send);
        // Uses a default prompt when no hint was given.
        editText.setHint(TextUtils.isEmpty(hint) ? "聊点什么..." : hint);

        // With the keyboard up, the tap hides it and opens the panel unless the panel is already
        // open; with the keyboard down, the tap toggles the panel and still hides the keyboard.
        findViewById(R.id.iv_emoji).setOnClickListener(view -> {
            boolean b = KeyboardUtils.isSoftInputVisible((Activity) view.getContext());
            if (b){
                InputMethodManager systemService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                if (!isEllapse()){
                    emoji();
                }
            }else {
                //展现表情
                emoji();
                InputMethodManager systemService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    /**
     * Toggles the panel. Opening it with no pages loaded starts a fetch instead, and the panel
     * only appears when setEmojiList runs on the response; isEmojiClick stays true while the panel
     * is open or loading.
     */
    private void emoji(){
        isEmojiClick=true;
        if (mMZBanner.getVisibility()==View.VISIBLE){
            mMZBanner.setVisibility(View.GONE);
            isEmojiClick=false;
        }else {
            if (emojiList!=null&&emojiList.size()>=1){
                emojiShowTime = System.currentTimeMillis();
                mMZBanner.setVisibility(View.VISIBLE);
            }else {
                getEmojiList();
            }
        }


    }
    Thread thread;
    /**
     * Inflates the layout into this view and binds the views through onCreate; show must still be
     * called before sending works.
     */
    public CustomEditTextEmojiPopup2(Context context, String hint, LifecycleOwner lifecycleOwner, ChatMsgCallBack chatMsgCallBack) {
        super(context,null);
        this.context = context;
        this.hint = hint;
        this.lifecycleOwner = lifecycleOwner;
        this.chatMsgCallBack = chatMsgCallBack;
        LayoutInflater.from(context).inflate(getImplLayoutId(), this);
        onCreate();

    }

    /**
     * Each call sets the send listener and replaces the TextWatcher, then enables and focuses the
     * field; the panel starts hidden.
     */
    public void show() {

        isshow = true;
        editText.setHint(TextUtils.isEmpty(hint) ? "聊点什么..." : hint);
        mMZBanner.setVisibility(GONE);
        findViewById(R.id.iv_send).setOnClickListener(view -> {
            // The comment is read before the text and objList are cleared; clearing the text
            // makes the watcher drop the tags it held, and objList is then emptied anyway.
            chatMsgCallBack.getMsg(getComment());
            editText.setText("");
            objList.clear();
        });
        editText.removeTextChangedListener(textWatcher);
        editText.addTextChangedListener(textWatcher = new TextWatcher() {
            private String oldText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = s.toString();
                String str1 = editText.getText().toString();
                LogUtils.e("onTextChanged：start="+start+",before="+before+",count="+count, ",,s="+s);
                // Runs only on a deletion (count 0); l counts the replacement characters of the old
                // text before start, and each one in the deleted range has its objList entry removed.
                if (count==0&&before>0){
                    int l=0;
                    for (int i=0;i<start+before&&i<oldText.length();i++){
                        if (String.valueOf(oldText.charAt(i)).equals("\uFFFC")){
                            if (i>=start){
                                objList.remove(l);
                            }else {
                                ++l;
                            }
                        }
                    }
                }
                click=true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button is enabled and highlighted only while the field has text.
                if (editable.toString().length()>0){
                    ivSend.setBackground(context.getDrawable(R.drawable.shape_24pt_fe3838));
                    ivSend.setEnabled(true);
                }else {
                    ivSend.setBackground(context.getDrawable(R.drawable.shape_24pt_rectangle));
                    ivSend.setEnabled(false);
                }
            }
        });
        editText.setEnabled(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Rebuilds the text by swapping each replacement character for the next objList entry, then
     * turns each img tag's opening and closing into the *& marker. Example: "hi" followed by an
     * emoji with url U gives hi*&U*&. Throws if the text holds more replacement characters than
     * objList has entries.
     */
    public String getComment(){
        String st = "";
        String str = editText.getText().toString();
        int j=0;
        StringBuilder str1= new StringBuilder();
        for (int i=0;i<str.length();i++){
            if (String.valueOf(str.charAt(i)).equals("\uFFFC")){
                str1.append(objList.get(j));
                ++j;
            }else {
                str1.append(str.charAt(i));
            }
        }
        st=str1+"";
        st=st.replaceAll("<img src=\"","*&");
        st=st.replaceAll("\"/>","*&");
        return st;
    }

    /**
     * Installs the pages and shows the panel at once; each emoji tap inserts a span at the cursor
     * and stores its img tag in objList at the matching position.
     */
    public void setEmojiList(List<List<EmojiData>> emojiList) {
        click=true;
        this.emojiList = emojiList;

        BannerViewHolder holder       = new BannerViewHolder();
        EmojiPageAdapter pageAdapter = new EmojiPageAdapter();
           pageAdapter.setPageData(emojiList);
        pageAdapter.setClick(emojiUrl -> {
            if (!click)return;
            click = false;
            int     cursorPosition = editText.getSelectionStart();
            int     oldCount       = editText.getSelectionEnd();
            String  oldStr         = editText.getText().toString();
            // Inserts are refused once the text is longer than 49 characters; in that case click
            // stays false until the next text change or setEmojiList.
            if (oldStr.length()>49){
                return;
            }
               StringBuilder ss1 = new StringBuilder().append("<img src=\"");
                ss1.append(emojiUrl);
                ss1.append("\"/>");
                String s = ss1.toString();
                URLImageParser p     = new URLImageParser(editText);
                Spanned        span  = Html.fromHtml(s, p, new MyTagHandler(editText.getContext()));
                           setEmoji(cursorPosition,span);
               // The new tag's objList slot is the number of replacement characters before the
               // cursor. Example: text a, emoji, b with the cursor at 3 has one earlier
               // replacement character, so the tag goes in at index 1.
               String str = oldStr.substring(0, cursorPosition) + "\uFFFC" + oldStr.substring(cursorPosition);
               int j=0;
               for (int i=0;i<str.length();i++){
                   if ("\uFFFC".equals(String.valueOf(str.charAt(i)))){
                       if (i==cursorPosition){
                           objList.add(j,s);
                           break;
                       }
                       ++j;
                   }
               }
        });

        mMZBanner.setAdapter(pageAdapter);
        mMZBanner.setVisibility(View.VISIBLE);
        mMZBanner.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        emojiShowTime = System.currentTimeMillis();
    }

    /**
     * Appends into empty text, otherwise inserts at index, and puts the cursor after the span; the
     * cursor is set again 30 ms later, and only then are emoji taps re-enabled.
     */
    public synchronized void setEmoji(int index, Spanned span){
        if (editText.getText().toString().isEmpty()){
            editText.getText().append(span);
        }else {
            editText.getText().insert(index, span);
        }
        editText.setSelection(index+span.length());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(index+span.length());
                click=true;
            }
        },30);
        try {
            thread = Thread.currentThread();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Restores text from a string that holds replacement characters, filling each from objList in
     * order, so objList must already hold those tags. The cursor moves to i only when i is within
     * the parsed text's length, and the move is posted so it runs after setText.
     */
    public void setText(String s,int i){
        EditText ed = findViewById(R.id.edit_msg);
        StringBuilder str1= new StringBuilder();
        int j=0;
        for (int k=0;k<s.length();k++){
            if (String.valueOf(s.charAt(k)).equals("\uFFFC")){
                str1.append(objList.get(j));
                ++j;
            }else {
                str1.append(s.charAt(k));
            }
        }
        URLImageParser p     = new URLImageParser(ed);
       Spanned  spanned1=  Html.fromHtml(str1.toString(), p, new MyTagHandler(ed.getContext()));
        LogUtils.e("spanned==="+spanned1);
        ed.setText(spanned1);
        if (i>ed.getText().toString().length())return;
        postDelayed(() -> ed.setSelection(i),0);
    }

    /**
     * Renders s into tvMsg through LiveChatAdapter by wrapping it in a Message.
     */
    public static void setSpanned(TextView tvMsg,String s) {
        LiveChatAdapter.setSpanned(new Message(true,"",s), tvMsg);
    }

    /**
     * Closes the panel when the keyboard is reported hidden, except within 20 ms of the panel
     * being shown, when the event is ignored.
     */
    public void onKeyboardHide(boolean isShow) {
        if (System.currentTimeMillis() - emojiShowTime < 20) {
            return;
        }
        if (!isShow&&null!=mMZBanner){
            mMZBanner.setVisibility(GONE);
        }
    }

    /**
     * Holder for one emoji page: createView must run before onBind, which needs rvEmoji, and
     * setClick must be called before any item is tapped.
     */
    public static class BannerViewHolder implements MZViewHolder<List<EmojiData>> {
        private RecyclerView      rvEmoji;

        private HolderItemCilck click;

        public void setClick(HolderItemCilck click) {
            this.click = click;
        }

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.emoji_banner_item, null);
            rvEmoji = view.findViewById(R.id.rv_emoji);
            return view;
        }

        @Override
        public void onBind(Context context, int position, List<EmojiData> data) {
            // 数据绑定

            ItemEmojiAdapter itemAdapter = new ItemEmojiAdapter(R.layout.item_emoji_img);

            rvEmoji.setAdapter(itemAdapter);

            // Passes the tapped emoji's image URL to the click callback.
            itemAdapter.setOnItemClickListener((adapter, view, position1) -> {
                click.addEmoji(itemAdapter.getData().get(position1).image);
            });
            itemAdapter.setNewData(data);
        }

        public interface HolderItemCilck {
            void addEmoji(String emojiUrl);
        }
    }

    /**
     * Fetches the emoji list and splits it into pages of 35; status 9999 means success, and any
     * other status or an error shows a toast.
     */
    private void getEmojiList() {
        HttpFactory.getInstance()
                .emojiList()
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<BaseData<LiveEmojiData>>(data -> {
                    if (data.getStatus().equals("9999")) {
                        List<List<EmojiData>> list = new ArrayList<>();
                        int maxNum = 35;
                        // The page count rounds up: 80 emojis give 80 / 35 + 1 = 3 pages, covering
                        // 0 to 35, 35 to 70 and 70 to 80, with the last page short.
                        int num = data.getInfo().getList().size() % maxNum == 0 ?
                                data.getInfo().getList().size() / maxNum :
                                data.getInfo().getList().size() / maxNum + 1;
                        for (int i = 0; i < num; i++) {
                            int start = i * maxNum;
                            int end   = start + maxNum;
                            if (end <= data.getInfo().getList().size()) {
                                // subList pages are views over the response list, not copies.
                                list.add(data.getInfo().getList().subList(start, end));
                            }else if (end > data.getInfo().getList().size()){
                                list.add(data.getInfo().getList().subList(start,data.getInfo().getList().size()));
                            }else if (data.getInfo().getList().size()<maxNum){
                                list.add(data.getInfo().getList().subList(0,data.getInfo().getList().size()));
                            }
                        }
                        setEmojiList(list);
                    } else {
                        ToastUtils.show(getContext(), data.getMessage(), 2);
                    }
                }, e -> {
                    ToastUtils.show(getContext(), e.getMessage(), 2);
                }));
    }

    public void stubInflate() {
    }

    protected int getImplLayoutId() {
        return R.layout.custom_edittext_emoji_popup2;
    }

    public interface ChatMsgCallBack {
        void getMsg(String msg);
    }
}
