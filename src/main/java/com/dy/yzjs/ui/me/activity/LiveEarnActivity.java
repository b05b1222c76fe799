/*
 * Shows an anchor's live earnings: a header built from values passed in the launching intent
 * (avatar, name, total tips, total goods) over a blurred copy of the avatar, and a list filled by
 * one server request. initView reads the intent map, fills the header, attaches the adapter and
 * only then calls getData, so the response always has an adapter to fill. Tapping a row flips that
 * entry's isOpen flag and redraws just that row.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.LiveEarnAdapter;
import com.dy.yzjs.ui.me.entity.LiveActiveData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideBlurformation;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;

import java.util.HashMap;

/**
 * 直播收益
 */
public class LiveEarnActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private LiveEarnAdapter earnAdapter;
    /**
     * Page number sent to getLiveActive. Nothing in this class changes it, so only page 1 is ever
     * requested.
     */
    private int page = 1;
    /**
     * Intent extras read in initView under the keys head, name, gift and goods. Each value is
     * joined into a string, so a missing key shows as the text "null".
     */
    private HashMap map;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_head)
    ImageView imgHead;//头像
    @BindView(R.id.tv_name)
    TextView tvName;//名字
    @BindView(R.id.tv_goods)
    TextView tvGoods;//累计带货
    @BindView(R.id.tv_gift)
    TextView tvGift;//累计打赏
    @BindView(R.id.layout_bg)
    ImageView layoutBg;//背景

    @Override
    public int intiLayout() {
        return R.layout.activity_live_earn;
    }

    @Override
    public void initView() {
        map = (HashMap) getIntentData();

        Glide.with(this)
                .load(map.get("head") + "")
                .circleCrop()
                .placeholder(R.mipmap.default_head)
                .error(R.mipmap.default_head)
                .into(imgHead);

        tvName.setText(map.get("name") + "");
        tvGift.setText("累计打赏:" + map.get("gift"));
        tvGoods.setText("累计带货:" + map.get("goods"));

        //背景
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.goods_share_2)
                .error(R.mipmap.goods_share_2);
        // The blur is added to the same options that centre-crop, so the background is the avatar
        // cropped and then blurred, with goods_share_2 shown while loading or on failure.
        options.transform(new GlideBlurformation(getAty()));
        Glide.with(getAty())
                .load(map.get("head") + "")
                .apply(options)
                .into(layoutBg);


        earnAdapter = new LiveEarnAdapter(R.layout.item_live_earn);
        recyclerView.setAdapter(earnAdapter);

        earnAdapter.setOnItemClickListener(this);

        getData();
    }


    /**
     * 获取列表
     */
    private void getData() {
        HttpFactory.getInstance().
                getLiveActive(AppDiskCache.getLogin().token, page).
                compose(HttpObserver.schedulers(this)).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver(new HttpSuccessListener<LiveActiveData>() {
                    @Override
                    public void success(LiveActiveData data) {
                        // The list is replaced only when status equals "9999". Any other status
                        // shows the server message and leaves the current rows as they are;
                        // network errors also end in a toast.
                        if (TextUtils.equals(data.status, "9999")) {
                            earnAdapter.setNewData(data.info.list);
                        } else
                            showToast(data.message, 2);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showToast(e.getMessage(), 2);
                    }
                }));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the clicked entry's flag in the adapter's own data list, then rebinds only that
        // position so the rest of the list does not redraw.
        earnAdapter.getData().get(position).isOpen = !earnAdapter.getData().get(position).isOpen;
        earnAdapter.notifyItemChanged(position);
    }

}
