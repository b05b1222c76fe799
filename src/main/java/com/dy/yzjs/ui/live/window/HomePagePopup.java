/*
 * Shows a bottom sheet inside the live activity with a user's or shop's profile card, fetched each
 * time it opens. getUser loads the profile into homePageData and setUser fills the views from it;
 * the follow and home handlers read that shared object and do nothing until the load has
 * finished. Following toggles the state on the server, updates the local fan count and button, and
 * then broadcasts a FollowBus event. Dismissing the popup clears the activity's reference to it.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.live.activity.HomePageActivity;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.HomePageData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class HomePagePopup extends BottomPopupView {

    ShopLiveActivity activity;
    private TextView tvReport;
    private ImageView iv_shop;
    private TextView tv_name;
    private TextView tv_sign;
    private TextView tv_follow_num;
    private TextView tvFollow;
    private CircleImageView iv_avatar;
    private LinearLayout llHome;
    private ImageView    ivHome;
    private TextView     tvHome;

    /**
     * userId picks whose profile loads; setType can replace it before the popup is shown.
     */
    public HomePagePopup(ShopLiveActivity activity, LifecycleOwner lifecycleOwner, String userId) {
        super(activity);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.userId=userId;
    }

    public void setType(int type,String userId) {
        this.userId=userId;
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_homepage_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvReport = findViewById(R.id.tv_report);
        iv_shop = findViewById(R.id.iv_shop);
        tv_name = findViewById(R.id.tv_name);
        tv_sign = findViewById(R.id.tv_sign);
        tv_follow_num = findViewById(R.id.tv_follow_num);
        tvFollow = findViewById(R.id.tv_follow);
        iv_avatar = findViewById(R.id.iv_avatar);
        llHome = findViewById(R.id.ll_home);
        ivHome = findViewById(R.id.iv_home);
        tvHome = findViewById(R.id.tv_home);
        tv_like_num = findViewById(R.id.tv_like_num);
        ll_btns = findViewById(R.id.ll_btns);
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homePageData == null) return;
                tvFollow.setEnabled(false);
                // Sends 2 when the profile is already followed (status 2) and 1 otherwise; the
                // button stays disabled until the request finishes.
                int status;
                if (homePageData.info.list.status != 2) {
                    status = 1;
                } else {
                    status = 2;
                }

                followUser(userId,status);
            }
        });



        llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homePageData == null) return;
                // A profile with no shop, or with shop id 0, opens the user's home page; otherwise
                // the merchant page opens with the shop id.
                if(TextUtils.isEmpty(homePageData.info.list.shopId)||homePageData.info.list.shopId.equals("0")){
                    activity.startActivity(new Intent(activity, HomePageActivity.class).putExtra("userId",homePageData.info.list.userId));
                }else{
                    activity.startAct(activity, MerchantDetailActivity.class,homePageData.info.list.shopId);
                }
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showReport();
            }
        });

    }

    /**
     * On success with status 2 the follow was removed: fans drops by one and the local status
     * becomes 0; otherwise fans rises by one and the status becomes 2. Example: fans 10 plus a
     * follow gives 11. Any status other than 9999 leaves the views unchanged apart from
     * re-enabling the button.
     */
    private void followUser(String userId, int status) {
        HttpFactory.getInstance()
                .followUser(userId, status)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    tvFollow.setEnabled(true);
                    if (TextUtils.equals(data.status, "9999")) {
                        if (status == 2) {
                            homePageData.info.list.fans--;
                            homePageData.info.list.status = 0;
                            tvFollow.setText("关注");
                            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_24pt_fe3838));
                        } else {
                            homePageData.info.list.fans++;
                            homePageData.info.list.status = 2;
                            tvFollow.setText("已关注");
                            tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_bg_cancal));
                        }
                        tv_like_num.setText(ViewUtils.getText(homePageData.info.list.fans));
                        // Broadcasts the user id with the status that was sent, so EventBus
                        // subscribers can mirror the change.
                        EventBus.getDefault().post(new FollowBus(""+userId,status));
                        ToastUtils.show(getContext(), data.getMessage());
                    }
                }, e -> {
                    tvFollow.setEnabled(true);
                    ToastUtils.show(getContext(), e.getMessage());
                }));
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Both branches hide the report link, so type has no visible effect here; the profile is
        // then fetched on every show.
        if (type == 1) {
            tvReport.setVisibility(View.INVISIBLE);
        } else {
            tvReport.setVisibility(View.INVISIBLE);
        }

        getUser();
    }

    /**
     * A null id, or the signed-in user's own id, is replaced with an empty string before the
     * request; only status 9999 stores and shows the data, and an error is shown as a toast.
     */
    public void getUser(){
        if (userId==null||AppDiskCache.getLogin().ID.equals(""+userId)){
            userId="";
        }
        HttpFactory.getInstance().getVideoHome(userId).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<HomePageData>(homePageData -> {
                    if (TextUtils.equals(homePageData.status,"9999")){
                        this.homePageData=homePageData;
                        setUser();
                    }
                },e->{
                    ToastUtils.show(getContext(), e.getMessage());
                }));
    }

    private void setUser(){
        // The avatar falls back to the default head image if loading fails.
        Glide.with(getContext()).load(homePageData.info.list.userPhoto).error(R.mipmap.default_head).into(iv_avatar);
        tv_name.setText(homePageData.info.list.userName);
        if (!TextUtils.isEmpty(homePageData.info.list.sign)&&homePageData.info.list.sign.length()>0){
            tv_sign.setText(""+homePageData.info.list.sign);
        }else {
            tv_sign.setText("这个人很懒，什么都没写");
        }
        tv_follow_num.setText(ViewUtils.getText(homePageData.info.list.follow));
        tv_like_num.setText(ViewUtils.getText(homePageData.info.list.fans));
        // Shop profiles replace the name with the shop name, show the shop icon and turn the home
        // button into an enter-shop button.
        if (!TextUtils.isEmpty(homePageData.info.list.shopId)&&!homePageData.info.list.shopId.equals("0")){
            Glide.with(getContext()).load(homePageData.info.list.icon).error(com.dy.yzjs.R.mipmap.default_head).into(iv_shop);
            iv_shop.setVisibility(View.VISIBLE);
            tv_name.setText(homePageData.info.list.shopName);
            ivHome.setImageResource(R.mipmap.icon_home_page);
            tvHome.setText("进店");
        }
            // The follow button's text and style mirror status, where 2 means followed.
            if (homePageData.info.list.status == 2) {
                tvFollow.setText("已关注");
                tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_bg_cancal));
            } else {
                tvFollow.setText("关注");
                tvFollow.setBackground(getResources().getDrawable(R.drawable.shape_24pt_fe3838));
            }

            // The button row is hidden when the profile is the signed-in user's own.
            if (homePageData.info.list.userId.equals(AppDiskCache.getLogin().ID)) {
                ll_btns.setVisibility(View.INVISIBLE);
            } else {
                ll_btns.setVisibility(View.VISIBLE);
            }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clears the activity's reference so it no longer points at a dismissed popup.
        activity.homePagePopup = null;
    }


    private LinearLayout ll_btns;
    private TextView tv_like_num;


    /**
     * Set by getUser on success; null until then.
     */
    HomePageData homePageData;
    /**
     * Set by setType and read only in onShow.
     */
    int type;

    private LifecycleOwner lifecycleOwner;

    /**
     * Defaults to empty; getUser also sets it to empty for the signed-in user.
     */
    String userId="";
}
