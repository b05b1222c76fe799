/*
 * Lets the user edit a list of goods passed in through the intent. Tapping rows marks them, a
 * toggle marks or clears all rows, and marked rows can be removed. An optional percentage field
 * sets an anchor amount on marked rows as that share of each row's scalePrice. Every handler
 * changes the item flags in listBeans along with the isSelect and isAnchor flags, then notifies
 * goodsAdapter and refreshes the selected count and the delete button. Confirming sends every
 * remaining item with its anchor amount as a JSON array and closes the screen on a "9999" status.
 */
package com.dy.yzjs.ui.live.activity;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.adapter.GoodsLiveSetAdapter;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品选择
 */
public class GoodsSelectActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.iv_info)
    ImageView ivInfo;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.iv_sel)
    ImageView ivSel;

    @BindView(R.id.ed_pre)
    EditText edPre;

    @BindView(R.id.ll_anchor)
    LinearLayout llAnchor;

    @BindView(R.id.tv_goods)
    TextView tvGoods;

    @BindView(R.id.tv_del)
    TextView tvDel;

    @BindView(R.id.tv_anchor)
    TextView tvAnchor;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    public GoodsLiveSetAdapter goodsAdapter;

    /**
     * The per-item fields isSet, isAnchor and anchorMoney hold the screen's state; the adapter
     * renders them after each notify call.
     */
    public List<GoodsCommerceData.InfoBean.ListBean> listBeans;
    /**
     * isAnchor tracks whether the percentage panel is open and isSelect whether select-all is on.
     * Both must be true for typed percentages to apply live.
     */
    public boolean isAnchor = false;

    public boolean isSelect = false;

    public String anchor = "";

    @Override
    public int intiLayout() {
        return R.layout.activity_live_goods_select;
    }

    @Override
    public void initView() {
        // The extra is cast without a check; when it is absent the adapter is left without data.
        listBeans = (List<GoodsCommerceData.InfoBean.ListBean>) getIntent().getSerializableExtra("selectGoodsListBean");
        goodsAdapter = new GoodsLiveSetAdapter(R.layout.item_goods_daihuo_set,3);
        goodsAdapter.setActivity(this);
        if (listBeans!=null) {
            goodsAdapter.setNewData(listBeans);
        }
        recyclerView.setAdapter(goodsAdapter);
        // Nested scrolling is turned off so the list scrolls with its parent. Change animations
        // are disabled on the next line so that notifyItemChanged redraws a row in place without a
        // crossfade.
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its isSet mark and redraws only that row. updateDel then
                // refreshes the delete button and the count.
                listBeans.get(position).isSet=!listBeans.get(position).isSet;
                goodsAdapter.notifyItemChanged(position);
                updateDel();
            }
        });

        edPre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Percentages apply live only while the panel is open and select-all is on.
                // Otherwise anchor amounts change only when showAnchor or updateSet recalculates
                // them.
                if (isAnchor&&isSelect) {
                    if (s.toString().length() > 0) {
                        // A value above 100 shows a toast and returns early, leaving the existing
                        // amounts untouched. For example, typing "150" after "15" keeps the
                        // amounts computed for 15.
                        if ( MsStringUtils.str2double(s.toString())>100) {
                            ToastUtils.show(GoodsSelectActivity.this,"最大设置100");
                            return;
                        }
                        // Only marked rows get a new amount. With "20" entered, a marked row whose
                        // scalePrice is "50" gets 50 × 0.2 = 10 before formatting.
                        for (int i=0;i<listBeans.size();i++){
                            if (listBeans.get(i).isSet){
                                listBeans.get(i).anchorMoney = getAnchorMoney(listBeans.get(i).scalePrice);
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        // Clearing the field resets marked rows to "0" rather than leaving stale
                        // amounts.
                        for (int i=0;i<listBeans.size();i++){
                            if (listBeans.get(i).isSet){
                                listBeans.get(i).anchorMoney = "0";
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Runs on every layout pass. r is the visible window area, so the screen height minus r's
        // height is the space covered by the keyboard and bars.
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    //获取当前界面可视部分
                    Rect r = new Rect();
                    rlRoot.getWindowVisibleDisplayFrame(r);
                    //获取屏幕的高度
                    int screenHeight = rlRoot.getRootView().getHeight();
                    //此处就是键盘的高度
                    int keyHeight = screenHeight - ( r.bottom - r.top);
                    // The measured height is reduced to one of two fixed paddings. For example, a
                    // screen of 2000 with a visible frame from 0 to 1200 gives 800, which is above
                    // 150, so the padding becomes 900.
                    if (keyHeight > 150) {
                        keyHeight = 900;
                    }else{
                        keyHeight = 600;
                    }
                    // Padding is applied only when at least 200 pixels below the visible frame are
                    // covered. A screen of 2000 with r.bottom at 1200 gives 800, so the padding is
                    // set. Without a keyboard, r.bottom near 1900 gives 100, so the padding is
                    // reset to 0.
                    int softButtonsBarHeight = screenHeight-r.bottom;
                    if (softButtonsBarHeight < 200) {
                        rlRoot.setPadding(0, 0, 0, 0);
                    }else {
                        rlRoot.setPadding(0, 0, 0, keyHeight);
                    }
                }
        );
    }

    @OnClick({R.id.iv_info, R.id.tv_back, R.id.iv_sel, R.id.tv_anchor, R.id.tv_del, R.id.tv_sure})
    public void onViewClicked(View view) {
        // All six ids in the annotation share this handler, which dispatches on the view id.
        switch (view.getId()) {
            case R.id.iv_info:
                showDesc();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_sel:
                // The icon is picked from the old value before isSelect flips, so it shows the new
                // state. updateSet then pushes that state to every row.
                if (isSelect){
                    ivSel.setImageResource(R.mipmap.icon_goods_sel_no);
                }else{
                    ivSel.setImageResource(R.mipmap.icon_goods_sel);
                }
                isSelect=!isSelect;
                updateSet();
                break;
            case R.id.tv_anchor:

                // Closing the panel also hides the keyboard opened for the percentage field.
                // showAnchor then copies the flipped isAnchor into every row and into the adapter.
                if (isAnchor){
                    llAnchor.setVisibility(View.GONE);
                    tvAnchor.setBackgroundResource(R.drawable.shape_bg_btn);
                    KeyboardUtils.hideSoftInput(this);
                }else {
                    llAnchor.setVisibility(View.VISIBLE);
                    tvAnchor.setBackgroundResource(R.drawable.shape_bg_btn);
                }
                isAnchor=!isAnchor;
                showAnchor();
                break;
            case R.id.tv_del:
                del();
                break;
            case R.id.tv_sure:
                // Disabling the confirm button before the request blocks repeated sends. submit
                // turns it back on after a failed validation and when the request answers or
                // fails.
                tvSure.setEnabled(false);
                submit();
                break;
        }
    }

    /**
     * Builds one JSON object per remaining item, marked or not. Each object holds commerce_id and
     * a scalePrice that carries the anchor amount, or "0" when none is set.
     */
    private void submit() {
        try {
        JSONArray array = new JSONArray();

            for (int i=0;i<listBeans.size();i++){
                JSONObject object = new JSONObject();
                object.put("commerce_id",listBeans.get(i).commerceId);
                if (!TextUtils.isEmpty(listBeans.get(i).anchorMoney)){
                    // An anchor amount above the item's own scalePrice stops the whole submission
                    // with a toast before any request is made. For example, anchorMoney "60"
                    // against scalePrice "50" stops here.
                    if (MsStringUtils.str2double(listBeans.get(i).anchorMoney)>MsStringUtils.str2double(listBeans.get(i).scalePrice)){
                        ToastUtils.show(this,"撑主播金额不能大于"+listBeans.get(i).scalePrice);
                        tvSure.setEnabled(true);
                        return;
                    }
                    object.put("scalePrice",listBeans.get(i).anchorMoney);
                }else {
                    object.put("scalePrice", "0");
                }
                array.put(object);
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), array.toString());
            // The subscription is tied to this activity's lifecycle through HttpObserver.life.
            // Only status "9999" closes the screen; any other status just shows the server
            // message.
            HttpFactory.getInstance().addCommerce(requestBody).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
                tvSure.setEnabled(true);
                if (TextUtils.equals(data.status,"9999")){
                    ToastUtils.show(this,data.getMessage());
                    finish();
                }else {
                    ToastUtils.show(this,data.getMessage());
                }
            },throwable -> {
                tvSure.setEnabled(true);
                ToastUtils.show(this,throwable.getMessage());
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void del() {
        // Walks from the end so that a removal never shifts items still to be visited. With marked
        // rows at indices 1 and 2, index 2 is removed first and index 1 still points at its
        // original row.
        for (int i=listBeans.size();i>0;i--){
            if (listBeans.get(i-1).isSet){
                listBeans.remove(i-1);
            }
        }
        goodsAdapter.notifyDataSetChanged();
        updateDel();
    }

    /**
     * Enables the delete button only when at least one row is marked, stopping at the first one
     * found, and then refreshes the count.
     */
    private void updateDel() {
        boolean hasSele=false;
        for (int i=0;i<listBeans.size();i++){
            if (listBeans.get(i).isSet){
                hasSele=true;
                break;
            }
        }
        if (hasSele) {
            tvDel.setBackgroundResource(R.drawable.shape_bg_btn);
            tvDel.setEnabled(true);
        }else {
            tvDel.setBackgroundResource(R.drawable.shape_bg_cancal);
            tvDel.setEnabled(false);
        }
        updateNum();
    }

    /**
     * 全选
     */
    private void updateSet() {
        // Gives every row the select-all state. If a percentage is entered, it recomputes amounts
        // for rows that are now marked; unmarked rows keep their old amounts.
        for (int i=0;i<listBeans.size();i++){
            listBeans.get(i).isSet=isSelect;
            if (listBeans.get(i).isSet&&edPre.getText().toString().length()>0){
                listBeans.get(i).anchorMoney = getAnchorMoney(listBeans.get(i).scalePrice);
            }
        }

        updateDel();
        goodsAdapter.notifyDataSetChanged();
    }

    private void showAnchor() {
        for (int i=0;i<listBeans.size();i++){
           listBeans.get(i).isAnchor=isAnchor;
           // Opening or closing the panel also refreshes amounts for marked rows when a percentage
           // is present, so the adapter shows current values.
           if (listBeans.get(i).isSet&&edPre.getText().toString().length()>0){
               listBeans.get(i).anchorMoney = getAnchorMoney(listBeans.get(i).scalePrice);
           }
        }
        goodsAdapter.setAnchor(isAnchor);
        goodsAdapter.notifyDataSetChanged();

        updateNum();
    }

    /**
     * Counts marked rows for the label; two marked rows display 已选(2).
     */
    private void updateNum(){
        int num=0;
        for (int i=0;i<listBeans.size();i++){
            if (listBeans.get(i).isSet){
                num++;
            }
        }
        tvGoods.setText("已选("+num+")");
    }

    /**
     * The amount is value × percentage / 100, with both strings parsed by str2double and the
     * product formatted by formatTWO. For example, "80" at "12.5" gives 10.0 before formatting.
     */
    private String getAnchorMoney(String value){
        return MsStringUtils.formatTWO(MsStringUtils.str2double(value) * (MsStringUtils.str2double(edPre.getText().toString()) / 100)+"");
    }

    /**
     * The centered dialog cannot be cancelled by back or outside taps, so the close icon wired
     * here is its only exit.
     */
    private void showDesc() {
        DialogUtils.getInstance().with(getAty())
                    .setlayoutPosition(Gravity.CENTER)
                    .setlayoutId(R.layout.layout_live_goods_desc)
                    .setlayoutPading(0, 0, 0, 0)
                    .setOnChildViewclickListener((view,dialog) -> {
                        ImageView ivClose=view.findViewById(R.id.iv_close);
                        ivClose.setOnClickListener(v -> DialogUtils.dismiss());
                    }).show().setCancelable(false);
    }
}
