/*
 * Shows the user's live-room profile header above two pages of goods. initView puts two
 * GoodsShareAFragment pages, built with types 1 and 2, into the ViewPager and keeps the pager and
 * the two radio buttons in step in both directions. getData runs on every onResume and fills the
 * avatar, blurred background, counts and tab labels. It also copies a few fields into map, which
 * the edit and earnings screens receive. updateNumber lets a caller reload the header and refresh
 * one page.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.ViewPagerAdapter;
import com.dy.yzjs.ui.me.entity.GoodsShareData;
import com.dy.yzjs.ui.me.fragment.GoodsShareAFragment;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideBlurformation;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 商品分享
 */
public class GoodsShareActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioButton.OnCheckedChangeListener {

    @BindView(R.id.layout_bg)
    ImageView layoutBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_care)
    TextView tvCare;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_earn)
    TextView tvEarn;
    @BindView(R.id.radio_all)
    RadioButton radioAll;
    @BindView(R.id.radio_add)
    RadioButton radioAdd;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.iv_edit)
    ImageView imgEdit;

    private GoodsShareAFragment allFragment, upFragment;

    /**
     * Filled by getData with head, name, gift and goods values; it stays empty until the first
     * successful load, so taps made before then pass an empty map.
     */
    private HashMap<String, String> map = new HashMap();

    @Override
    public void initView() {
        // Page order matters: type 1 is page 0 with radioAll, and type 2 is page 1 with radioAdd.
        // onPageSelected, onCheckedChanged and updateNumber all rely on this mapping.
        allFragment = GoodsShareAFragment.newInstance(1);
        upFragment = GoodsShareAFragment.newInstance(2);
        List<Fragment> list = new ArrayList<>();
        list.add(allFragment);
        list.add(upFragment);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(this);
        radioAll.setOnCheckedChangeListener(this);
        radioAdd.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume brings back counts changed on screens opened from here.
        getData();
    }

    private void getData() {
        HttpFactory.getInstance().getLiveInfo(AppDiskCache.getLogin().token, 1, 1)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<GoodsShareData>() {
                    @Override
                    public void success(GoodsShareData s) {
                        // The avatar is circle-cropped, with the default head image on failure.
                        Glide.with(getAty()).load(s.info.live_head).apply(new RequestOptions().circleCrop()).error(R.mipmap.default_head).into(ivHead);
                        RequestOptions options = new RequestOptions();
                        options = options.centerCrop().placeholder(R.mipmap.goods_share_1).error(R.mipmap.goods_share_1);
                        options = options.transform(new GlideBlurformation(getAty()));
                        // The background reuses the avatar through the blur transform, showing
                        // goods_share_1 while loading and on error.
                        Glide.with(getAty()).load(s.info.live_head).apply(options).into(layoutBg);
                        // Concatenating with "" turns the value into text; a null reference would
                        // show as "null".
                        tvName.setText(s.info.live_nick + "");
                        tvNumber.setText("房间号:" + s.info.directId);
                        // TextUtils.equals is null-safe: only a status of exactly "0" selects the
                        // first icon, and any other value, including null, selects the second.
                        ivStatus.setImageResource(TextUtils.equals(s.info.realnameStatus, "0") ? R.mipmap.goods_share_weirenzheng : R.mipmap.goods_share_yirenzheng);

                        tvCare.setText(s.info.follow_count + "");
                        tvFans.setText(s.info.fen_count + "");
                        tvEarn.setText(s.info.gift_money + "");

                        // The tab labels carry counts; for example, all_goods 12 gives "全部(12)".
                        radioAll.setText("全部(" + s.info.all_goods + ")");
                        radioAdd.setText("已上架(" + s.info.up_goods + ")");

                        map.put("head", s.info.live_head);
                        map.put("name", s.info.live_nick);
                        map.put("gift", s.info.gift_money);
                        map.put("goods", s.info.goods_money);
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable t) {
                        showToast(t.getMessage(), 2);
                    }
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_goods_share;
    }

    /**
     * Always reloads the header. Type 1 or 2 also updates the matching page, and any other type
     * refreshes the header only.
     */
    public void updateNumber(int type) {
        getData();
        switch (type) {
            case 1:
                if (allFragment != null) {
                    allFragment.update();
                }
                break;
            case 2:
                if (upFragment != null) {
                    upFragment.update();
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.iv_edit, R.id.layout_earn, R.id.layout_care, R.id.layout_fans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                startAct(getAty(), LiveEditActivity.class, map);
                break;
            case R.id.layout_earn:
                startAct(getAty(), LiveEarnActivity.class, map);
                break;
            case R.id.layout_care:
                // The care row opens the collection screen with the extra value 2.
                startAct(getAty(), MeCollectionActivity.class, 2);
                break;
            case R.id.layout_fans:
                startAct(getAty(), MyFansActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Required by the listener interface; scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks the matching radio button. If it was not already checked, onCheckedChanged fires
        // and sets the pager to the page it already shows.
        switch (position) {
            case 0:
                radioAll.setChecked(true);
                break;
            case 1:
                radioAdd.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ignores the button that loses its check, so each switch moves the pager only from the
        // newly checked button.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.radio_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_add:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}
