/*
 * Connects a MeFragment to the views of its inflated layout. The constructor looks up each view by
 * resource id under a given root and stores 33 of them in the fragment's fields. It also attaches
 * a click listener to 35 views, and every listener forwards to the fragment's single onViewClicked
 * method. Every lookup is required, so a layout missing any of these ids, or holding one under a
 * different view class, makes construction fail with an exception naming the field or method. The
 * instance keeps the fragment and each clickable view in its own fields, so that unbind can later
 * null the fragment's view fields and detach every listener; unbind works once and throws on a
 * second call.
 */
package com.dy.yzjs.ui.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder, so whoever creates it keeps the returned object and calls unbind when the
 * fragment's views go away; nothing else in this class is meant to be called after construction.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats a null here as the marker that the
     * bindings were already cleared.
     */
    private MeFragment target;
    /**
     * Each of these 35 fields holds one view that received a click listener and exists only so
     * unbind can remove that listener. Five are the same objects also stored in fragment fields;
     * the other thirty are reachable only from here.
     */
    private View view7f090247;
    private View view7f0906e0;
    private View view7f09023b;
    private View view7f0902d7;
    private View view7f0902e3;
    private View view7f09067d;
    private View view7f090262;
    private View view7f0902e2;
    private View view7f090613;
    private View view7f090317;
    private View view7f09030d;
    private View view7f0902fc;
    private View view7f0902d6;
    private View view7f0902fe;
    private View view7f09071c;
    private View view7f0904fd;
    private View view7f09059f;
    private View view7f0906d1;
    private View view7f090604;
    private View view7f090690;
    private View view7f0905c7;
    private View view7f090515;
    private View view7f0905fd;
    private View view7f0905e5;
    private View view7f0906f7;
    private View view7f0906b5;
    private View view7f0906f4;
    private View view7f0905a9;
    private View view7f09067c;
    private View view7f0902cf;
    private View view7f0902d4;
    private View view7f09070a;
    private View view7f090531;
    private View view7f09063a;
    private View view7f090601;

    /**
     * source is the root whose view tree is searched, so it must already contain the inflated
     * layout. target is final because every anonymous listener below captures it directly rather
     * than reading the field.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is fetched once into it, optionally cast
        // into a fragment field, saved into its own field, then given a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting this description, if the id
        // is absent or the view is of another class. A broken layout therefore fails here rather
        // than later with a NullPointerException in the fragment.
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        // The description names both the field and the method because this one view feeds both.
        // The untyped lookup is done first so the same View can be kept for unbind and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
        // castView checks the already-found view against RoundedImageView and returns that same
        // object, so mIvPhoto and view7f090247 refer to one view.
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", RoundedImageView.class);
        // Kept only so unbind can later call setOnClickListener(null) on exactly this view.
        view7f090247 = view;
        // DebouncingOnClickListener ignores a click that arrives before a re-enable runnable,
        // posted to the clicked view, has run. A fast double tap therefore reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 35 listeners call this same method, so onViewClicked has to tell the views
                // apart from v, which is the clicked view itself.
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound to fragment fields with no listener, so no field is kept
        // for them here and unbind only nulls them on the fragment.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        // Same four steps as the photo view: required lookup, typed cast into mTvSignIn, retained
        // in view7f0906e0, then a forwarding listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'mTvSignIn' and method 'onViewClicked'");
        target.mTvSignIn = Utils.castView(view, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
        view7f0906e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These count labels are only handed to the fragment as references; this class sets no
        // text on them.
        target.mTvBuyCarNum = Utils.findRequiredViewAsType(source, R.id.tv_buycar_num, "field 'mTvBuyCarNum'", TextView.class);
        target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
        target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'mTvCouponNum'", TextView.class);
        target.mTvInvitationNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_num, "field 'mTvInvitationNum'", TextView.class);
        target.mTvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_num, "field 'mTvWaitPayNum'", TextView.class);
        target.mTvShippedNum = Utils.findRequiredViewAsType(source, R.id.tv_shipped_num, "field 'mTvShippedNum'", TextView.class);
        target.mTvReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_received_num, "field 'mTvReceivedNum'", TextView.class);
        target.mTvEvaluatedNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluated_num, "field 'mTvEvaluatedNum'", TextView.class);
        target.mTvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'mTvRefundNum'", TextView.class);
        // mIvMessage is both a field and a click source, so it appears twice in unbind: once
        // nulled on the fragment, once through view7f09023b to drop its listener.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
        target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        view7f09023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These FrameLayouts are bound as fields only. The clickable rows for the order states are
        // the lin_ views wired further down, which are not stored in the fragment.
        target.flWaitPayNum = Utils.findRequiredViewAsType(source, R.id.fl_wait_pay_num, "field 'flWaitPayNum'", FrameLayout.class);
        target.flShippedNum = Utils.findRequiredViewAsType(source, R.id.fl_shipped_num, "field 'flShippedNum'", FrameLayout.class);
        target.flReceivedNum = Utils.findRequiredViewAsType(source, R.id.fl_received_num, "field 'flReceivedNum'", FrameLayout.class);
        target.flEvaluatedNum = Utils.findRequiredViewAsType(source, R.id.fl_evaluated_num, "field 'flEvaluatedNum'", FrameLayout.class);
        target.flRefundNum = Utils.findRequiredViewAsType(source, R.id.fl_refund_num, "field 'flRefundNum'", FrameLayout.class);
        // SmartRefreshLayout comes from the imported refresh library; a layout without R.id.srl_me
        // fails construction like any other missing view.
        target.srlMe = Utils.findRequiredViewAsType(source, R.id.srl_me, "field 'srlMe'", SmartRefreshLayout.class);
        target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
        // imgLevel is bound to R.id.iv_member_level, while ivLevel above is bound to
        // R.id.iv_level, so these two fields hold different views.
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'imgLevel'", ImageView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        // lin_follow and lin_invitation are stored as fields and are also clickable. lin_buycar
        // and lin_coupon further down only get listeners.
        view = Utils.findRequiredView(source, R.id.lin_follow, "field 'linFollow' and method 'onViewClicked'");
        target.linFollow = Utils.castView(view, R.id.lin_follow, "field 'linFollow'", LinearLayout.class);
        view7f0902d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as lin_follow, with the view also kept in view7f0902e3 for unbind.
        view = Utils.findRequiredView(source, R.id.lin_invitation, "field 'linInvitation' and method 'onViewClicked'");
        target.linInvitation = Utils.castView(view, R.id.lin_invitation, "field 'linInvitation'", LinearLayout.class);
        view7f0902e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These six labels close the field-only section; after tvCoin, no more fragment fields are
        // assigned.
        target.tvCashReturn = Utils.findRequiredViewAsType(source, R.id.tv_cash_return, "field 'tvCashReturn'", TextView.class);
        target.tvRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopes, "field 'tvRedEnvelopes'", TextView.class);
        target.tvCityLord = Utils.findRequiredViewAsType(source, R.id.tv_city_lord, "field 'tvCityLord'", TextView.class);
        target.tvNewPeople = Utils.findRequiredViewAsType(source, R.id.tv_new_people, "field 'tvNewPeople'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        // From here on each view gets only a listener. The description mentions just the method
        // and nothing is cast, so any View subclass is accepted. The view is kept solely in its
        // own field so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_profit, "method 'onViewClicked'");
        view7f09067d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // R.id.iv_set is never stored in the fragment, so the fragment can only reach it through
        // the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lin_info gets its own listener separate from iv_photo above. If the photo sits inside
        // this row, the fragment may receive either view depending on where the tap lands.
        view = Utils.findRequiredView(source, R.id.lin_info, "method 'onViewClicked'");
        view7f0902e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only, like every binding up to the constructor's end; the order among them only
        // fixes the order of listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.tv_look_all_order, "method 'onViewClicked'");
        view7f090613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The five order-state rows from here to lin_refund match the five fl_ and count fields
        // bound above, but the rows themselves are click sources only.
        view = Utils.findRequiredView(source, R.id.lin_wait_pay, "method 'onViewClicked'");
        view7f090317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_shipped, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_received, "method 'onViewClicked'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_evaluated, "method 'onViewClicked'");
        view7f0902d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_refund, "method 'onViewClicked'");
        view7f0902fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another click-only view; a missing R.id.tv_wallet throws IllegalStateException naming
        // method 'onViewClicked', because no field is involved.
        view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
        view7f09071c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assemble, "method 'onViewClicked'");
        view7f0904fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // R.id.tv_evaluated is a different id from R.id.lin_evaluated bound above; both forward to
        // onViewClicked with their own View.
        view = Utils.findRequiredView(source, R.id.tv_evaluated, "method 'onViewClicked'");
        view7f09059f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
        view7f0906d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_life, "method 'onViewClicked'");
        view7f090604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each remaining block follows the same lookup, store and listen steps, with its own
        // retaining field paired with one removal line in unbind.
        view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
        view7f090690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_share, "method 'onViewClicked'");
        view7f0905c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_business_school, "method 'onViewClicked'");
        view7f090515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
        view7f0905fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hotel_reservation, "method 'onViewClicked'");
        view7f0905e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ticket, "method 'onViewClicked'");
        view7f0906f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scenic_spot, "method 'onViewClicked'");
        view7f0906b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Click-only view held in view7f0906f4, whose listener is removed in the matching pair
        // near the end of unbind.
        view = Utils.findRequiredView(source, R.id.tv_taxi_record, "method 'onViewClicked'");
        view7f0906f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onViewClicked'");
        view7f0905a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_problem, "method 'onViewClicked'");
        view7f09067c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike linFollow and linInvitation, this row and lin_coupon give the fragment no field,
        // only clicks.
        view = Utils.findRequiredView(source, R.id.lin_buycar, "method 'onViewClicked'");
        view7f0902cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_coupon, "method 'onViewClicked'");
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
        view7f09070a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // R.id.tv_city_load differs from R.id.tv_city_lord bound to tvCityLord above, so the two
        // are separate lookups of separate views.
        view = Utils.findRequiredView(source, R.id.tv_city_load, "method 'onViewClicked'");
        view7f090531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_card, "method 'onViewClicked'");
        view7f09063a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding. If any lookup before it throws, the constructor never completes, no
        // Unbinder is returned, and listeners already attached stay on their views.
        view = Utils.findRequiredView(source, R.id.tv_leader, "method 'onViewClicked'");
        view7f090601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor: nulls every fragment field it set and removes every listener, so
     * no view keeps a listener that holds the fragment.
     */
    @Override
    public void unbind() {
        // Copied to a local because the field is nulled before the fragment's fields are cleared
        // through this reference.
        MeFragment target = this.target;
        // A null field means unbind already ran. A second call throws here instead of failing on
        // the already-null view fields further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so if a later line threw, a retry would report bindings
        // already cleared rather than redo part of the work.
        this.target = null;

        // Only the 33 fields the constructor assigned are nulled. Afterwards the fragment must not
        // touch them until a new binding is created for a new view tree.
        target.mTvCity = null;
        target.mIvPhoto = null;
        target.mTvName = null;
        target.ivLevel = null;
        target.mTvId = null;
        target.mTvSignIn = null;
        target.mTvBuyCarNum = null;
        target.mTvFollowNum = null;
        target.mTvCouponNum = null;
        target.mTvInvitationNum = null;
        target.mTvWaitPayNum = null;
        target.mTvShippedNum = null;
        target.mTvReceivedNum = null;
        target.mTvEvaluatedNum = null;
        target.mTvRefundNum = null;
        target.mIvMessage = null;
        target.flWaitPayNum = null;
        target.flShippedNum = null;
        target.flReceivedNum = null;
        target.flEvaluatedNum = null;
        target.flRefundNum = null;
        target.srlMe = null;
        target.layoutVip = null;
        target.imgLevel = null;
        target.tvMemberName = null;
        target.linFollow = null;
        target.linInvitation = null;
        target.tvCashReturn = null;
        target.tvRedEnvelopes = null;
        target.tvCityLord = null;
        target.tvNewPeople = null;
        target.tvMoney = null;
        target.tvCoin = null;

        // Each listener captured the fragment, so it is removed before the reference to its view
        // is dropped. Without this, a surviving view would keep calling onViewClicked on the
        // unbound fragment.
        view7f090247.setOnClickListener(null);
        view7f090247 = null;
        view7f0906e0.setOnClickListener(null);
        view7f0906e0 = null;
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f0902e3.setOnClickListener(null);
        view7f0902e3 = null;
        view7f09067d.setOnClickListener(null);
        view7f09067d = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
        view7f090613.setOnClickListener(null);
        view7f090613 = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
        view7f0902fe.setOnClickListener(null);
        view7f0902fe = null;
        view7f09071c.setOnClickListener(null);
        view7f09071c = null;
        view7f0904fd.setOnClickListener(null);
        view7f0904fd = null;
        view7f09059f.setOnClickListener(null);
        view7f09059f = null;
        view7f0906d1.setOnClickListener(null);
        view7f0906d1 = null;
        view7f090604.setOnClickListener(null);
        view7f090604 = null;
        view7f090690.setOnClickListener(null);
        view7f090690 = null;
        view7f0905c7.setOnClickListener(null);
        view7f0905c7 = null;
        view7f090515.setOnClickListener(null);
        view7f090515 = null;
        view7f0905fd.setOnClickListener(null);
        view7f0905fd = null;
        view7f0905e5.setOnClickListener(null);
        view7f0905e5 = null;
        view7f0906f7.setOnClickListener(null);
        view7f0906f7 = null;
        view7f0906b5.setOnClickListener(null);
        view7f0906b5 = null;
        view7f0906f4.setOnClickListener(null);
        view7f0906f4 = null;
        view7f0905a9.setOnClickListener(null);
        view7f0905a9 = null;
        view7f09067c.setOnClickListener(null);
        view7f09067c = null;
        view7f0902cf.setOnClickListener(null);
        view7f0902cf = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
        view7f09070a.setOnClickListener(null);
        view7f09070a = null;
        view7f090531.setOnClickListener(null);
        view7f090531 = null;
        view7f09063a.setOnClickListener(null);
        view7f09063a = null;
        // After this last pair the object holds no references and cannot be rebound; a fresh
        // MeFragment_ViewBinding is needed for any new source view.
        view7f090601.setOnClickListener(null);
        view7f090601 = null;
    }
}
