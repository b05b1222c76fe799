/*
 * Connects the one-yuan detail activity to its layout. The constructor looks up each required view
 * by id under source, casts it to its field's type, assigns it to the target, and wires four views
 * to the target's onViewClicked. The four clickable views are also kept in this object's own
 * fields so unbind can later detach their listeners. unbind must run at most once after
 * construction: it clears the target's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.youth.banner.Banner;

public class OneYuanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private OneYuanDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View view7f0905c1;

  private View view7f0905c2;

  private View view7f090516;

  private View view7f090291;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content must
   * already be set before this runs.
   */
  public OneYuanDetailActivity_ViewBinding(OneYuanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneYuanDetailActivity_ViewBinding(final OneYuanDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the target field,
    // saved for unbind and given a listener.
    View view;
    target.ivBrandAd = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'ivBrandAd'", Banner.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.pbGoodProgress = Utils.findRequiredViewAsType(source, R.id.pb_good_progress, "field 'pbGoodProgress'", ProgressBar.class);
    target.tvHasRob = Utils.findRequiredViewAsType(source, R.id.tv_has_rob, "field 'tvHasRob'", TextView.class);
    target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_num, "field 'tvRemainNum'", TextView.class);
    // The description string names both the field and the click method, so a missing id reports
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_goodnum_decrease, "field 'tvGoodnumDecrease' and method 'onViewClicked'");
    target.tvGoodnumDecrease = Utils.castView(view, R.id.tv_goodnum_decrease, "field 'tvGoodnumDecrease'", TextView.class);
    view7f0905c1 = view;
    // DebouncingOnClickListener forwards to doClick but swallows rapid repeated clicks, so a quick
    // double tap reaches onViewClicked once. All four listeners here call the same method, which
    // has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tvGoodNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodnum_increase, "field 'tvGoodnumIncrease' and method 'onViewClicked'");
    target.tvGoodnumIncrease = Utils.castView(view, R.id.tv_goodnum_increase, "field 'tvGoodnumIncrease'", TextView.class);
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The layoutComment field is bound to the inc_comment id, while the separate layout_comment id
    // further down only gets a click listener.
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.inc_comment, "field 'layoutComment'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.recyclerViewCommentPic = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment_pic, "field 'recyclerViewCommentPic'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvShopReply = Utils.findRequiredViewAsType(source, R.id.tv_shop_reply, "field 'tvShopReply'", TextView.class);
    target.webViewDetail = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webViewDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f090516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No target field exists for this view; only the click is bound, and the view is held solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneYuanDetailActivity target = this.target;
    // Nulling target first makes any later unbind call fail here instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandAd = null;
    target.tvShopPrice = null;
    target.tvMarketPrice = null;
    target.tvGoodsName = null;
    target.pbGoodProgress = null;
    target.tvHasRob = null;
    target.tvRemainNum = null;
    target.tvGoodnumDecrease = null;
    target.tvGoodNumber = null;
    target.tvGoodnumIncrease = null;
    target.tvCommentNum = null;
    target.layoutComment = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.recyclerViewCommentPic = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvShopReply = null;
    target.webViewDetail = null;
    target.tvBuy = null;

    // Removing the listeners drops their references to the target activity; each view field is
    // then cleared too.
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
  }
}
