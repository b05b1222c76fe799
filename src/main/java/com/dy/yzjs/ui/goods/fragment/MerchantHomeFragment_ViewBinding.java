/*
 * Connects MerchantHomeFragment's bound fields and its notice click handler to views in the
 * fragment's inflated layout, and releases them again. The constructor looks up each id inside
 * source, casts it and assigns it to the matching fragment field. The one click target forwards to
 * onViewClicked. unbind nulls every field, removes the click listener, and may run only once.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.youth.banner.Banner;

public class MerchantHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which also uses it to detect a second call.
   */
  private MerchantHomeFragment target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View view7f0902ae;

  public MerchantHomeFragment_ViewBinding(final MerchantHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from
    // source or the view has a different type.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
    target.recyclerViewOffer = Utils.findRequiredViewAsType(source, R.id.recycler_view_offer, "field 'recyclerViewOffer'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.layoutOffer = Utils.findRequiredViewAsType(source, R.id.layout_offer, "field 'layoutOffer'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.imgNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'imgNotice'", ImageView.class);
    view7f0902ae = Utils.findRequiredView(source, R.id.layout_notice, "method 'onViewClicked'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap toggles the notice once.
    view7f0902ae.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantHomeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGoods = null;
    target.recyclerViewList = null;
    target.recyclerViewOffer = null;
    target.banner = null;
    target.layoutOffer = null;
    target.webView = null;
    target.imgNotice = null;

    // Removing the listener drops the listener's reference to the fragment along with the view
    // reference.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
  }
}
