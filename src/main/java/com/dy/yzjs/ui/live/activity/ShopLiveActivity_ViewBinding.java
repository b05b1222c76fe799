/*
 * Wires ShopLiveActivity's view fields to views found by id under a root view, and sends taps on
 * nine of those views to the activity's single onClicked(View) handler. The constructor looks up
 * every view and assigns it to the activity's field. For each clickable view it also keeps its own
 * reference, so the listener can be detached later. Every lookup is required, so a layout missing
 * any id fails during construction rather than later in the activity. unbind() must be called only
 * once: it clears the activity's fields and every listener set here, and a second call throws.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CustomLiveRatingBar;
import com.example.mybase.view.FlowLikeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ShopLiveActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind() sets it to null, which is how a repeated
     * unbind is detected.
     */
    private ShopLiveActivity target;

    /**
     * Clickable views are held here, separately from the activity's fields, so unbind() can still
     * remove their listeners after it has nulled the activity's references. ivGiftView has no
     * matching field in the activity.
     */
    private View tvCloseView;
    private View ivCloseView;
    private View ivShopView;
    private View tvAttendView;
    private View tvSwitchCamerView;
    private View tvCamerBeautyView;
    private View tvSwitchLightView;
    private View tvMsgView;
    private View ivGiftView;

    /**
     * Uses the window's decor view as the search root. The activity's content view must already be
     * set when this runs, otherwise the required lookups cannot find the ids and throw.
     */
    public ShopLiveActivity_ViewBinding(ShopLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that contains the ids, such as an inflated root. The quoted
     * description strings are used only in the exception message when an id is missing or a view
     * has an unexpected type.
     */
    public ShopLiveActivity_ViewBinding(final ShopLiveActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'imgShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
        // findRequiredView followed by castView is used, instead of findRequiredViewAsType, for
        // every view that also gets a listener. The uncast View is reused for setOnClickListener
        // and stored in its own field for unbind().
        View view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has
        // handled the previous one, so rapid taps reach onClicked once. All nine listeners call
        // the same method, which has to tell the views apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // imgClose shares the onClicked handler with tvClose. The two arrive with different view
        // ids, so the handler can treat them differently.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'imgClose' and method 'onClicked'");
        target.imgClose = Utils.castView(view, R.id.iv_close, "field 'imgClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.likeViewLayout = Utils.findRequiredViewAsType(source, R.id.flowLikeView, "field 'likeViewLayout'", FlowLikeView.class);
        target.rvAudience = Utils.findRequiredViewAsType(source, R.id.rv_audience, "field 'rvAudience'", RecyclerView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", CustomLiveRatingBar.class);
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        target.ivNewSex = Utils.findRequiredViewAsType(source, R.id.iv_new_sex, "field 'ivNewSex'", ImageView.class);
        target.tvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tvNewName'", TextView.class);
        target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
        target.tvHostLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_host_like_num, "field 'tvHostLikeNum'", TextView.class);
        target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.llAudience = Utils.findRequiredViewAsType(source, R.id.ll_audience, "field 'llAudience'", LinearLayout.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_shop, "field 'imgShop' and method 'onClicked'");
        target.imgShop = Utils.castView(view, R.id.iv_shop, "field 'imgShop'", ImageView.class);
        ivShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attend, "field 'tvAttend' and method 'onClicked'");
        target.tvAttend = Utils.castView(view, R.id.tv_attend, "field 'tvAttend'", TextView.class);
        tvAttendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch_camer, "field 'tvSwitchCamer' and method 'onClicked'");
        target.tvSwitchCamer = Utils.castView(view, R.id.tv_switch_camer, "field 'tvSwitchCamer'", TextView.class);
        tvSwitchCamerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camer_beauty, "field 'tvCamerBeauty' and method 'onClicked'");
        target.tvCamerBeauty = Utils.castView(view, R.id.tv_camer_beauty, "field 'tvCamerBeauty'", TextView.class);
        tvCamerBeautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch_light, "field 'tvSwitchLight' and method 'onClicked'");
        target.tvSwitchLight = Utils.castView(view, R.id.tv_switch_light, "field 'tvSwitchLight'", TextView.class);
        tvSwitchLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.imgSvg = Utils.findRequiredViewAsType(source, R.id.iv_svg, "field 'imgSvg'", SVGAImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onClicked'");
        target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        tvMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // iv_gift is bound only for its click. The activity has no field for it, so nothing is
        // cast here, and unbind() only detaches its listener.
        view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onClicked'");
        ivGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of the method still
        // reach the activity. Any later call sees null and throws.
        ShopLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views. Code in the
        // activity that touches these fields after unbinding gets a NullPointerException.
        target.videoView = null;
        target.recyclerView = null;
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.tvLookCount = null;
        target.tvClose = null;
        target.imgClose = null;
        target.likeViewLayout = null;
        target.rvAudience = null;
        target.ratingBar = null;
        target.rvGift = null;
        target.ivNewSex = null;
        target.tvNewName = null;
        target.llNew = null;
        target.tvHostLikeNum = null;
        target.llHost = null;
        target.tvLikeNum = null;
        target.llAudience = null;
        target.tvGoodsNum = null;
        target.imgShop = null;
        target.tvAttend = null;
        target.tvSwitchCamer = null;
        target.tvCamerBeauty = null;
        target.tvSwitchLight = null;
        target.imgSvg = null;
        target.tvMsg = null;

        // The anonymous listeners capture target. Removing them from the stored views stops the
        // views from keeping the activity reachable after unbinding.
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivShopView.setOnClickListener(null);
        ivShopView = null;
        tvAttendView.setOnClickListener(null);
        tvAttendView = null;
        tvSwitchCamerView.setOnClickListener(null);
        tvSwitchCamerView = null;
        tvCamerBeautyView.setOnClickListener(null);
        tvCamerBeautyView = null;
        tvSwitchLightView.setOnClickListener(null);
        tvSwitchLightView = null;
        tvMsgView.setOnClickListener(null);
        tvMsgView = null;
        ivGiftView.setOnClickListener(null);
        ivGiftView = null;
    }
}
