/*
 * Lists goods of one type, given through the fragment arguments, as a paged list, and lets each
 * row be deleted, posted, pinned to the top, or have its price moved by 1. Child-view clicks on a
 * row send one request each. When the reply has status "9999", the handler finds the row again by
 * goodsId through rowOf before changing the adapter data, because the list may have changed while
 * the request ran. Paging follows the usual scheme: refresh sets page 1, load-more raises it, and
 * an error lowers it again. After a post or a delete, the host activity is cast to
 * GoodsShareActivity and asked to update its counts.
 */
package com.dy.yzjs.ui.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.GoodsShareActivity;
import com.dy.yzjs.ui.me.adapter.GoodsShareAdapter;
import com.dy.yzjs.ui.me.entity.GoodsShareData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsShareAFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  /**
   * The page to request next. It is raised before a load-more and lowered again if that load
   * fails.
   */
  private int page = 1;
  /**
   * The list type read from the arguments, defaulting to 1. It goes to the adapter and to the
   * list, delete and price requests.
   */
  private int type;
  private GoodsShareAdapter shareAdapter;

  /**
   * The type is stored in the arguments Bundle, which Android restores when it re-creates the
   * fragment, rather than in a field set from outside.
   */
  public static GoodsShareAFragment newInstance(int type) {
    Bundle bundle = new Bundle();

    bundle.putInt("type", type);
    GoodsShareAFragment fragment = new GoodsShareAFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void onViewReallyCreated(View view) {
    type = getArguments().getInt("type", 1);

    // The listener must be set before autoRefresh below, because autoRefresh reaches getData only
    // through onRefresh.
    refreshLayout.setOnRefreshLoadMoreListener(this);
    shareAdapter = new GoodsShareAdapter(R.layout.item_goods_share, type);
    shareAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
    recyclerView.setAdapter(shareAdapter);

    shareAdapter.setOnItemChildClickListener(this);

    refreshLayout.autoRefresh();
  }

  private void getData() {
    HttpFactory.getInstance().getLiveInfo(AppDiskCache.getLogin().token, type, page)
            .compose(HttpObserver.schedulers(getActivity()))
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(new HttpSuccessListener<GoodsShareData>() {
              @Override
              public void success(GoodsShareData data) {
                // Both indicators are finished before the reply's goodsPage string is parsed to an
                // int and handed to loadMore with the current page.
                refreshLayout.finishRefresh().finishLoadMore();
                SmartRefreshUtils.loadMore(shareAdapter, page,
                        Integer.parseInt(data.info.liveList.goodsPage), data.info.liveList.goodsList, refreshLayout);
              }
            }, new HttpErrorListener() {
              @Override
              public void error(Throwable e) {
                refreshLayout.finishRefresh().finishLoadMore();
                // Rolls back the load-more increment. For example, a failed page 2 returns the
                // counter to 1, and page 1 itself is never lowered.
                if (page > 1) page--;

                showToast(e.getMessage(), 2);

              }
            }));
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    page++;
    getData();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    page = 1;
    getData();
  }


  /**
   * Lets a caller outside this fragment reload the list from page 1.
   */
  public void update() {
    onRefresh(refreshLayout);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    String goodsId = shareAdapter.getData().get(position).goodsId;
    String social_price = shareAdapter.getData().get(position).social_price;
    // An empty price counts as "0", so parseDouble gets a number. That "0" is also the price sent
    // when posting.
    if (TextUtils.isEmpty(social_price)) {
      social_price = ("0");
    }
    double price = Double.parseDouble(social_price);
    switch (view.getId()) {
      case R.id.iv_delete:
        deleteGoods(position, goodsId);
        break;
      case R.id.iv_up:
        upGoods(position, goodsId, social_price);
        break;
      case R.id.iv_top:
        topGoods(position, goodsId);

        break;
      case R.id.iv_jian:
        // Minus does nothing at 0. Otherwise it subtracts 1 and clamps at 0, so 3 becomes 2 and
        // 0.5 becomes 0 instead of -0.5.
        if (price == 0) {
          return;
        }
        price = price - 1;
        if (price < 0) price = 0;
        changPrice(price, position, goodsId);
        break;

      case R.id.iv_add:
        // Plus has no upper limit. For example, 2.5 is sent as 3.5.
        changPrice(price + 1, position, goodsId);
        break;
    }
  }

  private void topGoods(int position, String goodsId) {
    // Toggles the pinned flag: "1" becomes "0", and any other value, null included, becomes "1".
    String social_is_top = shareAdapter.getData().get(position).social_is_top;
    if (TextUtils.equals(social_is_top, "1")) {
      social_is_top = ("0");
    } else {
      social_is_top = ("1");
    }
    // A final copy is needed because the inner listener class can only capture effectively final
    // locals, and social_is_top was reassigned.
    String finalSocial_is_top = social_is_top;
    HttpFactory.getInstance().liveTopsocial(AppDiskCache.getLogin().token, goodsId, social_is_top)
      .compose(HttpObserver.schedulers(getActivity()))
      .as(HttpObserver.life(this))
      .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
      @Override
      public void success(BaseData data) {
        if (TextUtils.equals("9999", data.status)) {
          int row = rowOf(goodsId);
          if (row >= 0) {
            // The local flag changes only after the server confirms, so a failed request leaves
            // the row as it was.
            shareAdapter.getData().get(row).social_is_top = finalSocial_is_top;
            shareAdapter.notifyItemChanged(row);
          }
        } else {
          showToast(data.getMessage(), 2);

        }
      }
    }, new HttpErrorListener() {
        @Override
        public void error(Throwable e) {
          showToast(e.getMessage(), 2);
        }
      }));
  }

  private void upGoods(int position, String goodsId, String social_price) {
    if (TextUtils.equals(shareAdapter.getData().get(position).is_up, "1")) {
      //不能重复晒单
      return;
    }

    HttpFactory.getInstance().liveAddsocial(AppDiskCache.getLogin().token, goodsId, social_price)
            .compose(HttpObserver.schedulers(getActivity()))
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
              @Override
              public void success(BaseData data) {
                if (TextUtils.equals("9999", data.status)) {
                  int row = rowOf(goodsId);
                  if (row >= 0) {
                    shareAdapter.getData().get(row).is_up = "1";
                    shareAdapter.notifyItemChanged(row);
                  }
                  ((GoodsShareActivity) getActivity()).updateNumber(2);
                } else {
                  showToast(data.getMessage(), 2);

                }
              }
            }, new HttpErrorListener() {
              @Override
              public void error(Throwable e) {
                showToast(e.getMessage(), 2);
              }
            }));
  }

  private void deleteGoods(int position, String goodsId) {
    HttpFactory.getInstance().liveDelGoods(AppDiskCache.getLogin().token, type + "", goodsId)
            .compose(HttpObserver.schedulers(getActivity()))
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
              @Override
              public void success(BaseData data) {
                if (TextUtils.equals("9999", data.status)) {
                  // The row with this goodsId is looked up again when the reply arrives, and then
                  // both host counts, 1 and 2, are updated.
                  int row = rowOf(goodsId);
                  if (row >= 0) shareAdapter.getData().remove(row);
                  // The full list is redrawn even when the row was already gone, so the screen
                  // matches the data either way.
                  shareAdapter.notifyDataSetChanged();

                  ((GoodsShareActivity) getActivity()).updateNumber(1);
                  ((GoodsShareActivity) getActivity()).updateNumber(2);

                } else {
                  showToast(data.getMessage(), 2);

                }
              }
            }, new HttpErrorListener() {
              @Override
              public void error(Throwable e) {
                showToast(e.getMessage(), 2);
              }
            }));
  }

  /**
   * The row that now holds goodsId, or -1 once it is gone: a reply may come after other rows were
   * removed or the list was reloaded.
   */
  private int rowOf(String goodsId) {
    // A linear scan over the current data. If the same goodsId appears twice, the first match
    // wins.
    for (int i = 0; i < shareAdapter.getData().size(); i++) {
      if (TextUtils.equals(shareAdapter.getData().get(i).goodsId, goodsId)) return i;
    }
    return -1;
  }

  private void changPrice(double price, int postion, String goodsId) {
    // The price is sent as the double's string form, so 3 goes out as "3.0", and the row later
    // stores that same text.
    HttpFactory.getInstance().liveUpsocial(AppDiskCache.getLogin().token,
            goodsId, price + "", type + "")
            .compose(HttpObserver.schedulers())
            .as(HttpObserver.life(this))
            .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
              @Override
              public void success(BaseData data) {
                if (TextUtils.equals(data.getStatus(), "9999")) {
                  int row = rowOf(goodsId);
                  if (row >= 0) {
                    shareAdapter.getData().get(row).social_price = (price + "");
                    shareAdapter.notifyItemChanged(row);
                  }
                } else {
                  showToast(data.getMessage(), 2);

                }
              }
            }, new HttpErrorListener() {
              @Override
              public void error(Throwable e) {
                showToast(e.getMessage(), 2);
              }
            }));
  }

  @Override
  protected int intiLayout() {
    // Unlike the other lists here, this fragment inflates its own layout, whose ids are
    // recycler_view and refresh_layout.
    return R.layout.fragment_goods_share;
  }


}
