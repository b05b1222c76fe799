/*
 * Connects a ChildHomeFragment to its inflated layout. The constructor looks up 17 views by id and
 * stores them in the fragment's fields. It then finds 21 clickable views and gives each a
 * debounced listener that forwards to the fragment's single onViewClick handler. The click views
 * are also kept in this object's own fields, because unbind needs them to detach those listeners.
 * Every lookup is required, so construction must follow inflation. unbind may run only once, after
 * which both the fragment's fields and this object's references are null.
 */
package com.dy.yzjs.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds ChildHomeFragment's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class ChildHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and cleared in unbind, where finding it null
   * is what marks the binding as already released.
   */
  private ChildHomeFragment target;

  /**
   * These 21 fields exist so unbind can reach the same views again to remove their listeners; the
   * fragment is not given these references here.
   */
  private View linHomeOneyuanView;

  private View linHomeWheelsurfView;

  private View linHomeRedpacketView;

  private View tvHomeLingyuanView;

  private View tvHomeJiuyuanView;

  private View tvHomeFactoryView;

  private View tvHomeTaobaoView;

  private View tvHomeJingdongView;

  private View tvHomeSeasView;

  private View tvHomePinduoduoView;

  private View tvHomeJiancaiView;

  private View layoutNewView;

  private View layoutBeautyView;

  private View layoutSaleView;

  private View layoutCleanView;

  private View tvMoreView;

  private View tvHomeMemberGoodsView;

  private View tvHomeEquityView;

  private View btHomeGongyiView;

  private View btHomeJinrongView;

  private View btHomeShopView;

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * below captures it.
   */
  public ChildHomeFragment_ViewBinding(final ChildHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is absent from source or the view is
    // not the stated class. The quoted text, such as field 'banner', only names the member in that
    // error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvHomeNew = Utils.findRequiredViewAsType(source, R.id.tv_home_new, "field 'tvHomeNew'", TextView.class);
    target.imgHomeNew = Utils.findRequiredViewAsType(source, R.id.iv_home_new, "field 'imgHomeNew'", ImageView.class);
    target.tvHomeBeauty = Utils.findRequiredViewAsType(source, R.id.tv_home_beauty, "field 'tvHomeBeauty'", TextView.class);
    target.imgHomeBeauty = Utils.findRequiredViewAsType(source, R.id.iv_home_beauty, "field 'imgHomeBeauty'", ImageView.class);
    target.tvHomeSale = Utils.findRequiredViewAsType(source, R.id.tv_home_sale, "field 'tvHomeSale'", TextView.class);
    target.imgHomeSale = Utils.findRequiredViewAsType(source, R.id.iv_home_sale, "field 'imgHomeSale'", ImageView.class);
    target.tvHomeClean = Utils.findRequiredViewAsType(source, R.id.tv_home_clean, "field 'tvHomeClean'", TextView.class);
    target.imgHomeClean = Utils.findRequiredViewAsType(source, R.id.iv_home_clean, "field 'imgHomeClean'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutKill = Utils.findRequiredViewAsType(source, R.id.layout_kill, "field 'layoutKill'", LinearLayout.class);
    target.recyclerViewKill = Utils.findRequiredViewAsType(source, R.id.recycler_view_kill, "field 'recyclerViewKill'", RecyclerView.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    // Click views are fetched as plain View, since only setOnClickListener is needed. Reusing the
    // one local variable works because each reference is first copied into its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.lin_home_oneyuan, "method 'onViewClick'");
    linHomeOneyuanView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable callback has run
    // on the main thread. That flag is shared by all such listeners, so a quick second tap on any
    // of these buttons is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button here calls the same onViewClick with the tapped view, so that method has to
        // tell them apart by p0's id. Adding a button means adding both a binding here and a
        // branch there.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_home_wheelsurf, "method 'onViewClick'");
    linHomeWheelsurfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_home_redpacket, "method 'onViewClick'");
    linHomeRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_lingyuan, "method 'onViewClick'");
    tvHomeLingyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_jiuyuan, "method 'onViewClick'");
    tvHomeJiuyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_factory, "method 'onViewClick'");
    tvHomeFactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_taobao, "method 'onViewClick'");
    tvHomeTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_jingdong, "method 'onViewClick'");
    tvHomeJingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_seas, "method 'onViewClick'");
    tvHomeSeasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_pinduoduo, "method 'onViewClick'");
    tvHomePinduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_jiancai, "method 'onViewClick'");
    tvHomeJiancaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_new, "method 'onViewClick'");
    layoutNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_beauty, "method 'onViewClick'");
    layoutBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sale, "method 'onViewClick'");
    layoutSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clean, "method 'onViewClick'");
    layoutCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_member_goods, "method 'onViewClick'");
    tvHomeMemberGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_equity, "method 'onViewClick'");
    tvHomeEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_gongyi, "method 'onViewClick'");
    btHomeGongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_jinrong, "method 'onViewClick'");
    btHomeJinrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home_shop, "method 'onViewClick'");
    btHomeShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Releases the binding in a fixed order. It first detaches from the fragment, then nulls the
   * fragment's view fields, then strips listeners from the click views and drops them.
   */
  @Override
  public void unbind() {
    ChildHomeFragment target = this.target;
    // A second call finds target already null and fails here. Without this guard it would reach
    // the click-view fields, which are null by then, and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the guard above still trips on a retry even if a later
    // step throws partway.
    this.target = null;

    // After this, code in the fragment must not touch these fields until a new binding is made, or
    // it will hit null.
    target.banner = null;
    target.tvIndex = null;
    target.tvHomeNew = null;
    target.imgHomeNew = null;
    target.tvHomeBeauty = null;
    target.imgHomeBeauty = null;
    target.tvHomeSale = null;
    target.imgHomeSale = null;
    target.tvHomeClean = null;
    target.imgHomeClean = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutKill = null;
    target.recyclerViewKill = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captured
    // target. A view that outlives this binding then no longer routes clicks into the fragment.
    linHomeOneyuanView.setOnClickListener(null);
    linHomeOneyuanView = null;
    linHomeWheelsurfView.setOnClickListener(null);
    linHomeWheelsurfView = null;
    linHomeRedpacketView.setOnClickListener(null);
    linHomeRedpacketView = null;
    tvHomeLingyuanView.setOnClickListener(null);
    tvHomeLingyuanView = null;
    tvHomeJiuyuanView.setOnClickListener(null);
    tvHomeJiuyuanView = null;
    tvHomeFactoryView.setOnClickListener(null);
    tvHomeFactoryView = null;
    tvHomeTaobaoView.setOnClickListener(null);
    tvHomeTaobaoView = null;
    tvHomeJingdongView.setOnClickListener(null);
    tvHomeJingdongView = null;
    tvHomeSeasView.setOnClickListener(null);
    tvHomeSeasView = null;
    tvHomePinduoduoView.setOnClickListener(null);
    tvHomePinduoduoView = null;
    tvHomeJiancaiView.setOnClickListener(null);
    tvHomeJiancaiView = null;
    layoutNewView.setOnClickListener(null);
    layoutNewView = null;
    layoutBeautyView.setOnClickListener(null);
    layoutBeautyView = null;
    layoutSaleView.setOnClickListener(null);
    layoutSaleView = null;
    layoutCleanView.setOnClickListener(null);
    layoutCleanView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvHomeMemberGoodsView.setOnClickListener(null);
    tvHomeMemberGoodsView = null;
    tvHomeEquityView.setOnClickListener(null);
    tvHomeEquityView = null;
    btHomeGongyiView.setOnClickListener(null);
    btHomeGongyiView = null;
    btHomeJinrongView.setOnClickListener(null);
    btHomeJinrongView = null;
    btHomeShopView.setOnClickListener(null);
    btHomeShopView = null;
  }
}
