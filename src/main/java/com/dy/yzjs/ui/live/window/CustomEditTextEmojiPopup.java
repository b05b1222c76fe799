package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.adapter.ItemEmojiAdapter;
import com.dy.yzjs.ui.live.data.EmojiData;
import com.dy.yzjs.ui.live.data.LiveEmojiData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.MyTagHandler;
import com.dy.yzjs.utils.URLImageParser;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomEditTextEmojiPopup extends BottomPopupView {

    private MZBannerView mMZBanner;
    private EditText editText;
    private String hint;
    private LifecycleOwner lifecycleOwner;
    private ChatMsgCallBack chatMsgCallBack;
    private List<List<EmojiData>> emojiList;
    private TextWatcher textWatcher;

    // Emoji tags, in order, for each object replacement character in the input
    List<String> objList = new ArrayList<>();

    public CustomEditTextEmojiPopup(Context context, String hint, LifecycleOwner lifecycleOwner, ChatMsgCallBack chatMsgCallBack) {
        super(context);
        this.hint = hint;
        this.lifecycleOwner = lifecycleOwner;
        this.chatMsgCallBack = chatMsgCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mMZBanner = findViewById(R.id.banner);
        editText = findViewById(R.id.edit_msg);
        // Falls back to a default prompt when no hint was passed.
        editText.setHint(TextUtils.isEmpty(hint)?"聊点什么...":hint);
        findViewById(R.id.iv_emoji).setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The soft keyboard is hidden on every tap, whether the panel is opening or closing.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            if (mMZBanner.getVisibility() == View.VISIBLE) {
                mMZBanner.setVisibility(View.GONE);
            }else {
                // The first open fetches the list, and setEmojiList shows the panel when it
                // arrives; later opens reuse the cached pages.
                if (emojiList == null || emojiList.size() < 1){
                    getEmojiList();
                } else {
                    // Recording the time lets onKeyboardHide ignore a keyboard callback that
                    // arrives right after the panel opens.
                    emojiShowTime = System.currentTimeMillis();
                    mMZBanner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Each show starts with the panel closed.
        mMZBanner.setVisibility(View.GONE);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // getComment runs before the text and objList are cleared, since it needs both to
            // rebuild the tags.
            dismiss();
            chatMsgCallBack.getMsg(getComment());
            editText.setText("");
            objList.clear();
        });
        // Removing the previous watcher first keeps repeated shows from stacking several watchers
        // that would each remove entries from objList.
        editText.removeTextChangedListener(textWatcher);
        editText.addTextChangedListener(textWatcher = new TextWatcher() {
            private String oldS = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldS = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newS = s.toString();
                String viewS = oldS;
                LogUtils.e("onTextChanged：start=" + start +",before=" + before + ",count=" + count, ",,s=" + s);
                if (count == 0 && before > 0) {
                    int j = 0;
                    for (int i = 0; i < start + before; i++) {
                        if (String.valueOf(viewS.charAt(i)).equals("\uFFFC")) {
                            if (i >= start){
                                // j is not advanced after a removal because the later entries
                                // shift down by one.
                                objList.remove(j);
                            } else {
                                j++;
                            }
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDismiss() {
        if (mMZBanner != null){
            mMZBanner.setVisibility(View.GONE);
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_emoji_popup;
    }

    /**
     * Rebuilds the message by swapping each placeholder for its stored tag, then replaces both
     * <img src=" and "/> with *&, so "hi" followed by an emoji with url U becomes hi*&U*&.
     */
    public String getComment(){
        String contentString = editText.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        int j = 0;
        for (int i = 0; i < contentString.length(); i++) {
            if (String.valueOf(contentString.charAt(i)).equals("\uFFFC")) {
                stringBuilder.append(objList.get(j));
                j++;
            } else {
                stringBuilder.append(contentString.charAt(i));
            }
        }
        return stringBuilder.toString().replaceAll("<img src=\"","*&").replaceAll("\"/>","*&");
    }

    public void setEmojiList(List<List<EmojiData>> emojiList) {
        this.emojiList = emojiList;
        mMZBanner.setIndicatorRes(R.drawable.indicator_fade_main, R.drawable.indicator_main);
        BannerViewHolder bannerViewHolder = new BannerViewHolder();
        bannerViewHolder.setClick(emoji -> {
            int selectionStart = editText.getSelectionStart();
            int selectionEnd = editText.getSelectionEnd();

            String temContent = editText.getText().toString();
            // Inserts are refused once the text is longer than 49 characters.
            if (temContent.length() > 49) {
                return;
            }
            String obj = "<img src=\"" + emoji + "\"/>";
            // The placeholder goes in at the cursor; the loop then counts the placeholders before
            // it to find where the new tag belongs in objList.
            temContent = temContent.substring(0, selectionStart) + "\uFFFC" + temContent.substring(selectionStart);
            int position = 0;
            for (int i = 0; i < temContent.length(); i++) {
                if ("\uFFFC".equals(String.valueOf(temContent.charAt(i)))) {
                    if (i == selectionStart) {
                        objList.add(position, obj);
                        selectionStart++;
                        break;
                    }
                    position++;
                }
            }
            setText(temContent, selectionStart);
        });
        mMZBanner.setPages(emojiList, () -> bannerViewHolder);
        mMZBanner.setVisibility(View.VISIBLE);
        emojiShowTime = System.currentTimeMillis();
    }

    /**
     * Turns the plain text back into HTML: placeholders become their stored tags, newlines become
     * <br>, and every other character is HTML-escaped so typed markup stays literal. The result is
     * parsed with URLImageParser as the image getter and MyTagHandler as the tag handler.
     */
    private void setText(String content, int curPosition) {
        EditText editText = findViewById(R.id.edit_msg);
        String contentString = content;
        StringBuilder stringBuilder = new StringBuilder();
        int j = 0;
        for (int i = 0; i < contentString.length(); i++) {
            if (String.valueOf(contentString.charAt(i)).equals("\uFFFC")) {
                stringBuilder.append(objList.get(j));
                j++;
            } else if (contentString.charAt(i) == '\n') {
                stringBuilder.append("<br>");
            } else {
                stringBuilder.append(TextUtils.htmlEncode(String.valueOf(contentString.charAt(i))));
            }
        }

        URLImageParser p = new URLImageParser(editText);
        Spanned htmlSpan = Html.fromHtml(stringBuilder.toString(), p, new MyTagHandler(editText.getContext()));

        LogUtils.e("spanned===" + htmlSpan);
        editText.setText(htmlSpan);

        // setSelection throws for an index past the text length, so the cursor is left alone in
        // that case.
        if (curPosition > editText.getText().toString().length()) {
            return;
        }
        postDelayed(() -> editText.setSelection(curPosition), 50);
    }

    /**
     * Time the emoji panel was last shown; read by onKeyboardHide.
     */
    private long emojiShowTime = 0;
    public void onKeyboardHide(boolean hide){
        // Calls within 20 ms of showing the panel are ignored; otherwise a false argument closes
        // the panel.
        if (System.currentTimeMillis() - emojiShowTime < 20){
            return;
        }
        if (!hide){
            if (mMZBanner != null){
                mMZBanner.setVisibility(View.GONE);
            }
        }
    }

    private void getEmojiList(){
        HttpFactory.getInstance().emojiList(
                AppDiskCache.getLogin().token
        ).compose(HttpObserver.schedulers(getContext())).as(HttpObserver.life(lifecycleOwner)).subscribe(new HttpObserver<LiveEmojiData>(data -> {
            if (data.getStatus().equals("9999")){
                // Split the emojis into banner pages of 28
                List<List<EmojiData>> dataList = new ArrayList<>();
                // Ceiling division into pages of 28: 60 emojis give 60/28 + 1 = 3 pages, covering
                // [0,28), [28,56) and [56,60).
                int page = data.getInfo().getList().size()%28 == 0?data.getInfo().getList().size()/28:(data.getInfo().getList().size()/28+1);
                for (int i=0; i<page; i++){
                    int start = i*28;
                    int end = start+28;
                    if (end <= data.getInfo().getList().size()){
                        dataList.add(data.getInfo().getList().subList(start, end));
                    }else if (end > data.getInfo().getList().size()){
                        dataList.add(data.getInfo().getList().subList(start, data.getInfo().getList().size()));
                    }else if (data.getInfo().getList().size() < 28){
                        dataList.add(data.getInfo().getList().subList(0, data.getInfo().getList().size()));
                    }
                }
                // setEmojiList also makes the panel visible, which completes the first open from
                // the emoji button.
                setEmojiList(dataList);
            }else {
                ToastUtils.show(getContext(), data.getMessage(), 2);
            }
        }, e -> {
            ToastUtils.show(getContext(), e.getMessage(), 2);
        }));
    }

    public interface ChatMsgCallBack {
        void getMsg(String msg);
    }

    public static class BannerViewHolder implements MZViewHolder<List<EmojiData>> {

        private RecyclerView rvEmoji;
        private HolderItemCilck click;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.emoji_banner_item, null);
            rvEmoji = view.findViewById(R.id.rv_emoji);
            return view;
        }

        public void setClick(HolderItemCilck click) {
            this.click = click;
        }

        @Override
        public void onBind(Context context, int i, List<EmojiData> data) {
            final ItemEmojiAdapter adapter = new ItemEmojiAdapter(R.layout.item_emoji_img);
            rvEmoji.setAdapter(adapter);
            // The click handler is used without a null check, so setClick must be called before
            // any page binds; it passes the tapped item's image URL.
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> click.addEmoji(adapter.getData().get(position).image));
            adapter.setNewData(data);
        }

        public interface HolderItemCilck{
            void addEmoji(String url);
        }
    }
}
