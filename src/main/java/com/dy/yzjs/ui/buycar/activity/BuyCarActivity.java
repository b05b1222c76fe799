/*
 * Shows the signed-in user's shopping cart as one flat list of goods rows. Each shop's goods sit
 * together, and the first row of a shop carries that shop's header and its shop-level checkbox
 * state. getBuyCarLists loads the cart from the server and rebuilds the list. Taps then change
 * selection, quantity or spec locally, recompute the displayed total with BigDecimal, and send the
 * change through modifyBuyCar or modifyAllCheck; both reload the whole cart when the server
 * answers with a status other than "9999" or fails. The bottom button checks out or deletes
 * depending on the edit toggle, and the spec dialogs open only after a goods detail has been
 * fetched into infoBeanBS or infoBeanTC.
 */
package com.dy.yzjs.ui.buycar.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.adapter.BuyCarDataAdapter;
import com.dy.yzjs.ui.buycar.adapter.ShopCouponAdapter;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.buycar.data.BuyCarData;
import com.dy.yzjs.ui.buycar.data.BuyCarUseData;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.goods.adapter.SpecAdapter;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
import com.dy.yzjs.ui.goods.entity.MerchantShopCouponData;
import com.dy.yzjs.ui.goods.entity.SpecData;
import com.dy.yzjs.ui.goods.entity.TailClearnceDetailData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * 功能描述: 购物车
 * <p>
 */
public class BuyCarActivity extends BaseActivity {

    /**
     * Pull-to-refresh wrapper around the list; only refresh is used, and both callbacks of
     * getBuyCarLists finish it so the spinner stops on success and on failure.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Select-all box; after every selection change or reload it is set checked only when every row
     * in mBuyCarUseData is selected.
     */
    @BindView(R.id.cb_total_select)
    CheckBox cbTotalSelect;
    /**
     * The text of this view ("编辑" or "完成") is the edit-mode flag read by onViewClicked; a
     * successful delete resets it to "编辑".
     */
    @BindView(R.id.edite_buycar_tv)
    TextView editeBuycarTv;
    @BindView(R.id.rv_buycar)
    RecyclerView rvBuycar;
    @BindView(R.id.lin_total_price)
    LinearLayout linTotalPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Its text decides what a tap does: "删除商品" deletes the selected goods, any other text starts
     * checkout.
     */
    @BindView(R.id.tv_pay_atonce)
    TextView tvPayAtonce;
    @BindView(R.id.buycar_bottom_ll)
    LinearLayout buycarBottomLl;
    /**
     * Adapter for the cart rows; the code indexes its getData() and mBuyCarUseData with the same
     * positions.
     */
    private BuyCarDataAdapter myBuyCardDataAdapter;
    /**
     * One entry per cart good, flattened shop by shop; cleared and refilled by getBuyCarLists, and
     * the positions passed to the adapter callbacks index into it.
     */
    private List<BuyCarUseData> mBuyCarUseData;
    /**
     * Created anew each time the coupon sheet is shown, before getCouponLists runs, so that the
     * request's callback can push the fetched coupons into it.
     */
    private ShopCouponAdapter shopCouponAdapter;
    /**
     * Backing list shared by the coupon adapter and the coupon requests; cleared and refilled per
     * shop, and getCoupon reads the coupon id from it by adapter position.
     */
    private List<MerchantShopCouponData.InfoBean> couponLists = new ArrayList<>();
    /**
     * Goods detail that the spec dialog helpers read; set by getBSGoodsDetail directly, or by
     * getTailCleanDetail as a JSON copy of the tail detail.
     */
    private BoutiqueShopDetailData.InfoBean infoBeanBS;
    /**
     * Tail-goods detail; showSpecDialogTC takes the goods image and the starting price from it.
     */
    private TailClearnceDetailData.InfoBean infoBeanTC;
    /**
     * Float copy of the total shown in tvTotalPrice, rewritten each time the total is recomputed
     * or reloaded.
     */
    private float myTotalP = 0.00f;

    @Override
    public int intiLayout() {
        return R.layout.activity_buycar;
    }

    /**
     * Wires the adapter, the row click handlers and pull-to-refresh, then starts the first cart
     * load.
     */
    @Override
    public void initView() {
        // Load-more is off because the whole cart arrives in a single response.
        refresh.setEnableLoadMore(false);

        mBuyCarUseData = new ArrayList<>();
        myBuyCardDataAdapter = new BuyCarDataAdapter(R.layout.item_buycar_goods_layout, mBuyCarUseData);
        // Shown instead of rows when the cart list is empty.
        myBuyCardDataAdapter.setEmptyView(R.layout.empty_buycar_layout, rvBuycar);
        rvBuycar.setAdapter(myBuyCardDataAdapter);
        // Row buttons are dispatched by view id; position indexes mBuyCarUseData.
        myBuyCardDataAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BuyCarUseData buyCarUseData = mBuyCarUseData.get(position);

            switch (view.getId()) {
                case R.id.lin_good_select://商品选中/取消选中
                    // Both the row flag and the goods bean's isCheck change, because modifyBuyCar
                    // sends isCheck to the server while the flag drives the UI and the totals.
                    if (buyCarUseData.isGoodSelected()) {
                        buyCarUseData.setGoodSelected(false);
                        buyCarUseData.getGoodsBean().setIsCheck("0");
                        //商家商品全都取消选中，商家店铺状态也取消选中
                        setShopSelectState(position, false);
                    } else {
                        buyCarUseData.setGoodSelected(true);
                        buyCarUseData.getGoodsBean().setIsCheck("1");
                        //商家商品全都选中，商家店铺状态也选中
                        setShopSelectState(position, true);
                    }
                    break;
                case R.id.lin_shop_select://商家状态选中/取消选中
                    // The shop checkbox sits on a shop's first row, which holds the shop-level
                    // state; the toggle is then applied to every row with the same shop id.
                    if (buyCarUseData.isShopSelected()) {
                        //该商家所有的商品都设置为不选中
                        buyCarUseData.setShopSelected(false);
                        setGoodsSelectState(position, false);
                    } else {
                        //该商家所有的商品都设置为选中
                        buyCarUseData.setShopSelected(true);
                        setGoodsSelectState(position, true);
                    }
                    break;
                // Opens the coupon sheet for this row's shop.
                case R.id.tv_shop_ticket://商家优惠券
                    showCouponDialog(position);
                    break;
                case R.id.layout_shop://进入商家
                    // Opens the merchant page, passing the row's shop id.
                    startAct(getAty(), MerchantDetailActivity.class, buyCarUseData.getShopId());
                    break;
                case R.id.tv_goodnum_decrease://商品数量减少
                    // Decrease and increase share modifyGoodNum, which also recomputes the total
                    // and saves the row.
                    modifyGoodNum(position, false);
                    break;
                case R.id.tv_goodnum_increase://商品数量增加
                    modifyGoodNum(position, true);
                    break;
                case R.id.tv_good_attribute://商品属性筛选
                    // A shop id of "1" goes to the boutique detail request and any other id to the
                    // tail-goods request; each opens its spec dialog only after the detail
                    // arrives.
                    if (myBuyCardDataAdapter.getData().get(position).getShopId().equals("1")) {
                        getBSGoodsDetail(position, AppConstant.areaId);
                    } else {
                        getTailCleanDetail(position, AppConstant.areaId);
                    }
                    break;
                default:
                    break;
            }

        });

        // A plain row tap opens the goods page: for shop id "1" it passes the goods id as title
        // with content "0", otherwise the goods id and an empty string through the constructor.
        myBuyCardDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (myBuyCardDataAdapter.getData().get(position).getShopId().equals("1")) {//精品商城
                BaseWebViewData webViewData = new BaseWebViewData();
                webViewData.title = myBuyCardDataAdapter.getData().get(position).getGoodsBean().getGoodsId();
                webViewData.content = "0";
                startAct(this, BoutiqueShopDetailActivity.class, webViewData);
            } else {//尾货尖货
                startAct(this, TailClearnceDetailActivity.class,
                        new BaseWebViewData(myBuyCardDataAdapter.getData().get(position).getGoodsBean().getGoodsId(),
                                ""));
            }

        });

        // Pulling down reloads the whole cart from the server.
        refresh.setOnRefreshListener(refreshLayout -> getBuyCarLists());
        // First load; onResume also calls getBuyCarLists.
        getBuyCarLists();

    }

    /**
     * Handles the select-all box, the edit toggle and the checkout/delete button of the bottom
     * bar.
     */
    @OnClick({R.id.cb_total_select, R.id.edite_buycar_tv, R.id.tv_pay_atonce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_total_select://全选/不全选
                // By the time a CheckBox click reaches this handler the box has already toggled,
                // so isChecked is the new state the user asked for.
                if (((CheckBox) view.findViewById(R.id.cb_total_select)).isChecked()) {
                    // With no rows there is nothing to select, so the box is switched back off and
                    // no request is made.
                    if (myBuyCardDataAdapter.getData().size() == 0) {
                        showToast("购物车还没有商品哦~", 5);
                        cbTotalSelect.setChecked(false);
                        return;
                    }
                    setAllSelected(true);
                } else {

                    setAllSelected(false);
                }
                break;
            case R.id.edite_buycar_tv://编辑/完成
                // Entering edit mode hides the total and relabels the pay button "删除商品"; leaving
                // it restores the total and "立即结算". deleteDO restores the same state after a
                // successful delete.
                if (((TextView) view.findViewById(R.id.edite_buycar_tv)).getText().toString().equals("编辑")) {
                    ((TextView) view.findViewById(R.id.edite_buycar_tv)).setText("完成");
                    ((TextView) view.findViewById(R.id.edite_buycar_tv)).setTextColor(ContextCompat.getColor(this,
                            R.color.main_color));
                    linTotalPrice.setVisibility(View.INVISIBLE);
                    tvPayAtonce.setText("删除商品");
                } else {
                    ((TextView) view.findViewById(R.id.edite_buycar_tv)).setText("编辑");
                    ((TextView) view.findViewById(R.id.edite_buycar_tv)).setTextColor(ContextCompat.getColor(this,
                            R.color.font_ff66));
                    linTotalPrice.setVisibility(View.VISIBLE);
                    tvPayAtonce.setText("立即结算");
                }
                break;
            case R.id.tv_pay_atonce://去结算混删除
                // The button label, set by the edit toggle, chooses between delete and checkout.
                if (((TextView) view.findViewById(R.id.tv_pay_atonce)).getText().toString().equals("删除商品")) {
                    deleteCheck();
                } else {
                    if (myBuyCardDataAdapter.getData().size() == 0) {
                        showToast("购物车还没有商品哦~", 5);
                        return;
                    }
                    // Counts selected rows; checkout needs at least one.
                    int size = 0;
                    for (BuyCarUseData data : myBuyCardDataAdapter.getData()) {
                        if (data.isGoodSelected()) {
                            size++;
                        }
                    }
                    if (size == 0) {
                        showToast("购物车还没有选中商品哦~", 5);
                        return;
                    }
                    // Only the order type "carts" is passed and no cart ids; the selection was
                    // sent to the server earlier through modifyBuyCar and modifyAllCheck as each
                    // checkbox changed.
                    AtOnceBuyData data = new AtOnceBuyData();
                    data.setOrderType("carts");
                    // onActivityResult reloads the cart for any request and result code, so the
                    // list is fresh when the order screen closes.
                    startAct(this, ConfirmOrderActivity.class, data, 22222);
                }
                break;
            default:
                break;
        }
    }

    //全选/不全选
    private void setAllSelected(boolean isAll) {
        // Starts at zero; the unselect branch adds nothing, so clearing all shows "¥0".
        BigDecimal totalPrice = new BigDecimal(0);
        String cartId = "";
        String isCheck = "1";
        if (isAll) {
            isCheck = "1";
            for (int i = 0; i < mBuyCarUseData.size(); i++) {
                mBuyCarUseData.get(i).getGoodsBean().setIsCheck("1");
                mBuyCarUseData.get(i).setShopSelected(true);
                mBuyCarUseData.get(i).setGoodSelected(true);

                if (mBuyCarUseData.get(i).isGoodSelected()) {
                    // Line total is price × quantity as exact decimals. A blank spec price counts as 0, so
                    // "9.90" and "2" add 19.80.
                    totalPrice = totalPrice.add(new BigDecimal(TextUtils.isEmpty(mBuyCarUseData.get(i).getGoodsBean().getSpecPrice()) ? "0.00" : mBuyCarUseData.get(i).getGoodsBean().getSpecPrice()).multiply(new BigDecimal(mBuyCarUseData.get(i).getGoodsBean().getCartNum())));
                }
                // Cart ids are joined with commas in row order; rows with ids 11, 12 and 13 give
                // "11,12,13".
                if (i == 0) {
                    cartId = mBuyCarUseData.get(0).getGoodsBean().getCartId();
                } else {
                    cartId = cartId + "," + mBuyCarUseData.get(i).getGoodsBean().getCartId();
                }
            }
        } else {
            isCheck = "0";
            // Even when clearing, every cart id is collected so the server can uncheck each of
            // them.
            for (int i = 0; i < mBuyCarUseData.size(); i++) {
                mBuyCarUseData.get(i).getGoodsBean().setIsCheck("0");
                mBuyCarUseData.get(i).setShopSelected(false);
                mBuyCarUseData.get(i).setGoodSelected(false);

                if (i == 0) {
                    cartId = mBuyCarUseData.get(0).getGoodsBean().getCartId();
                } else {
                    cartId = cartId + "," + mBuyCarUseData.get(i).getGoodsBean().getCartId();
                }
            }
        }
        // Rows redraw with the new checkbox state before the total label is updated.
        myBuyCardDataAdapter.notifyDataSetChanged();

        myTotalP = Float.parseFloat(totalPrice.toString());
        // BigDecimal keeps the scale of its inputs, so a selected line of "12.50" × "3" shows as
        // "¥37.50" with no float rounding in the label.
        tvTotalPrice.setText("¥" + totalPrice);

        //全部选中/不选中
        modifyAllCheck(cartId, isCheck);

    }

    //删除点击
    private void deleteCheck() {
        if (myBuyCardDataAdapter.getData().size() == 0) {
            showToast("购物车还没有商品哦~", 5);
            return;
        }
        int size = 0;
        for (int i = 0; i < mBuyCarUseData.size(); i++) {
            if (myBuyCardDataAdapter.getData().get(i).isGoodSelected()) {
                size++;
            }
        }
        if (size < 1) {
            showToast("请先选择要删除的商品~", 5);
            return;
        }
        showDeleteDialog();
    }

    //选中与取消选中购物车
    private void modifyAllCheck(String cartId, String isCheck) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().cartCheck(AppDiskCache.getLogin().token, cartId, isCheck).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>((data) -> {
            if (!data.status.equals("9999")) {
                getBuyCarLists();
                showToast(data.message, 2);
            }
        }, (error) -> {
            getBuyCarLists();
            showToast(error.getMessage(), 2);
        }));
    }

    //删除出时显示dialog
    private void showDeleteDialog() {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutAnimaType(1)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((view, position) -> {
                    TextView prompt_title = view.findViewById(R.id.prompt_title);
                    TextView prompt_content = view.findViewById(R.id.prompt_content);
                    TextView prompt_cancel = view.findViewById(R.id.prompt_cancel);
                    TextView prompt_sure = view.findViewById(R.id.prompt_sure);

                    prompt_title.setText("提示");
                    prompt_content.setText("您确定要删除该商品吗？");

                    prompt_cancel.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });

                    // Confirm closes the prompt and then runs the delete request.
                    prompt_sure.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        deleteDO();
                    });

                })
                .show();
    }

    //获取购物车
    private void getBuyCarLists() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getBuyCarLists(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>((data) -> {
            dismissLoadingDialog();
            refresh.finishLoadMore();
            refresh.finishRefresh();
            if (data.status.equals("9999")) {
                // The flat list is rebuilt from scratch, each shop's goods in server order.
                mBuyCarUseData.clear();
                // Index in mBuyCarUseData of the current shop's first row, recorded when j is 0 so
                // the shop state can be written there after the inner loop.
                int size = -1;
                // Checked goods across all shops, compared with the row count to set the
                // select-all box.
                int countSelect = 0;
                for (int i = 0; i < data.getInfo().getCarts().size(); i++) {
                    // all is the shop's goods count and select its checked count; they decide the
                    // shop checkbox.
                    int all = data.getInfo().getCarts().get(i).getGoods().size();
                    int select = 0;

                    for (int j = 0; j < data.getInfo().getCarts().get(i).getGoods().size(); j++) {
                        BuyCarData.InfoBean.CartsBean cartsBean = data.getInfo().getCarts().get(i);
                        BuyCarData.InfoBean.CartsBean.GoodsBean goodsBean = data.getInfo().getCarts().get(i).getGoods().get(j);

                        boolean isGoodSelected = false;
                        // Every row starts with the shop unselected; the first row's value is
                        // corrected after the shop's goods are counted.
                        boolean isShopSelected = false;
                        // Only isCheck "1" counts as selected; any other value leaves the row
                        // unselected.
                        if (goodsBean.getIsCheck().equals("1")) {
                            select++;
                            isGoodSelected = true;
                            countSelect++;
                        }

                        if (j == 0) {//每个店铺的第一个数据显示该店铺信息
                            size = mBuyCarUseData.size();
                            //第一个商品状态为商家的状态
                            mBuyCarUseData.add(new BuyCarUseData(goodsBean, cartsBean.getShopId(), cartsBean.getShopName(), cartsBean.getShopImg(), cartsBean.getCoupon(), isShopSelected, isGoodSelected, true));

                        } else {
                            mBuyCarUseData.add(new BuyCarUseData(goodsBean, cartsBean.getShopId(), cartsBean.getShopName(), cartsBean.getShopImg(), cartsBean.getCoupon(), isShopSelected, isGoodSelected, false));

                        }
                    }

                    // A shop with 3 goods of which 2 are checked gives 2 ≠ 3, so its checkbox is
                    // off; with all 3 checked it is on.
                    if (select == all) {//一个商家下商品元素全部选中，则设置店铺选中状态
                        mBuyCarUseData.get(size).setShopSelected(true);
                    } else {
                        mBuyCarUseData.get(size).setShopSelected(false);
                    }

                }

                myBuyCardDataAdapter.notifyDataSetChanged();

                // Select-all is on only for a non-empty cart with every row checked: 5 rows with 5
                // checked turn it on, 0 rows keep it off.
                if (mBuyCarUseData.size() == 0 || countSelect != mBuyCarUseData.size()) {
                    cbTotalSelect.setChecked(false);
                } else {
                    cbTotalSelect.setChecked(true);
                }

                // After a reload the total comes from the server's goodsTotalMoney string instead
                // of being summed locally.
                myTotalP = Float.parseFloat(data.getInfo().getGoodsTotalMoney());

                tvTotalPrice.setText("¥" + data.getInfo().getGoodsTotalMoney());
            } else {
                // Any other status leaves the current rows untouched and only shows the server
                // message.
                showToast(data.message, 2);
            }
        }, (error) -> {
            dismissLoadingDialog();
            refresh.finishLoadMore();
            refresh.finishRefresh();
            showToast(error.getMessage(), 2);
        }));
    }

    //删除(最后一步)购物车
    private void deleteDO() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }

        String cartId = "";
        int size = 0;
        for (int i = 0; i < mBuyCarUseData.size(); i++) {
            if (myBuyCardDataAdapter.getData().get(i).isGoodSelected()) {
                // The first selected id starts the list and later ones are appended after a comma;
                // selected rows with ids 7 and 9 give "7,9".
                if (TextUtils.isEmpty(cartId)) {
                    cartId = mBuyCarUseData.get(i).getGoodsBean().getCartId();

                } else {
                    cartId = cartId + "," + mBuyCarUseData.get(i).getGoodsBean().getCartId();

                }
                size++;
            }

        }
        // With nothing selected no request is sent.
        if (size < 1) {
            showToast("请先选择要删除的商品~", 5);
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().cartDel(AppDiskCache.getLogin().token, cartId).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>((data) -> {
            dismissLoadingDialog();
            if (data.status.equals("9999")) {
                showToast(data.message, 1);

                // Leaves edit mode the same way the "完成" branch of onViewClicked does, so the
                // bottom bar shows the total and "立即结算" again before the reload.
                editeBuycarTv.setText("编辑");
                editeBuycarTv.setTextColor(ContextCompat.getColor(this, R.color.font_ff66));
                linTotalPrice.setVisibility(View.VISIBLE);
                tvPayAtonce.setText("立即结算");

                getBuyCarLists();
            } else {
                showToast(data.message, 2);
            }
        }, (error) -> {
            dismissLoadingDialog();
            showToast(error.getMessage(), 2);
        }));
    }

    //显示店铺优惠券dialog
    private void showCouponDialog(int position) {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutAnimaType(0)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutId(R.layout.dialog_shop_coupon)
                .setOnChildViewclickListener((view, i) -> {
                    //dialog点击事件
                    shopCouponAdapter = new ShopCouponAdapter(R.layout.item_shop_coupon, couponLists, this);
                    // The adapter above is assigned to the field before getCouponLists runs,
                    // because that request's callback calls setNewData on it.
                    RecyclerView rv_shop_coupon = view.findViewById(R.id.rv_shop_coupon);

                    ImageView iv_shop_logo = view.findViewById(R.id.iv_shop_logo);
                    TextView tv_shop_name = view.findViewById(R.id.tv_shop_name);

                    // Shop logo and name are repeated on every row of a shop, so the tapped row
                    // supplies them wherever it sits in the shop.
                    Glide.with(this).load(mBuyCarUseData.get(position).getShopImg()).into(iv_shop_logo);
                    tv_shop_name.setText(mBuyCarUseData.get(position).getShopName());

                    rv_shop_coupon.setAdapter(shopCouponAdapter);

                    //请求优惠券列表
                    getCouponLists(position);

                    // A coupon is claimed only when its statusX is "0"; any other value shows a
                    // toast and sends nothing.
                    shopCouponAdapter.setOnItemChildClickListener((adapter, hView, p) -> {
                        switch (hView.getId()) {
                            case R.id.tv_coupon_get://领取优惠券
                                if (couponLists.get(p).getStatusX().equals("0")) {
                                    getCoupon(p);
                                } else {
                                    showToast("不能重复领取哦~", 1);
                                }
                                break;
                            default:
                                break;
                        }
                    });
                })
                .show();
    }

    /**
     * 修改商品数量
     *
     * @param position
     * @param isAdd
     */
    private void modifyGoodNum(int position, boolean isAdd) {
        int goodNum = Integer.parseInt(mBuyCarUseData.get(position).getGoodsBean().getCartNum());
        if (isAdd) {
            goodNum++;
        } else {
            if (goodNum > 1) {
                goodNum--;
            }
        }
        mBuyCarUseData.get(position).getGoodsBean().setCartNum(String.valueOf(goodNum));
        myBuyCardDataAdapter.notifyDataSetChanged();

        //修改结算金额
        BigDecimal money = new BigDecimal(0);

        // Only selected rows count and a blank spec price counts as zero; a selected "12.50" × 3
        // plus an unselected "8.00" × 1 gives 37.50.
        for (int i = 0; i < mBuyCarUseData.size(); i++) {
            if (mBuyCarUseData.get(i).isGoodSelected()) {
                money = money.add(new BigDecimal(TextUtils.isEmpty(mBuyCarUseData.get(i).getGoodsBean().getSpecPrice()) ? "0.00" : mBuyCarUseData.get(i).getGoodsBean().getSpecPrice()).multiply(new BigDecimal(mBuyCarUseData.get(i).getGoodsBean().getCartNum())));

            }
        }
        myTotalP = Float.parseFloat(money.toString());
        tvTotalPrice.setText("¥" + money);


        modifyBuyCar(position);
    }

    /**
     * 单个商品选中与取消选中引起的店铺状态改变
     *
     * @param position        具体选中的商品index
     * @param isShopSelectAll 该商品是否选中
     */
    private void setShopSelectState(int position, boolean isShopSelectAll) {
        BigDecimal totalPrice = new BigDecimal(0);
        int firstShopIndex = -1;
        int countShop = 0;
        int countShopSelect = 0;
        int countTotalSelect = 0;
        for (int i = 0; i < mBuyCarUseData.size(); i++) {
            // Rows belong to the tapped good's shop when their shop id equals its shop id.
            if (mBuyCarUseData.get(i).getShopId().equals(mBuyCarUseData.get(position).getShopId())) {
                // The first row with this shop id holds the shop checkbox state; the tapped row
                // itself matches, so an index is always found.
                if (firstShopIndex < 0) {
                    firstShopIndex = i;
                }

                countShop++;
                if (mBuyCarUseData.get(i).isGoodSelected()) {
                    countShopSelect++;
                }
            }

            if (mBuyCarUseData.get(i).isGoodSelected()) {
                BigDecimal bigDecimal1 = new BigDecimal(TextUtils.isEmpty(mBuyCarUseData.get(i).getGoodsBean().getSpecPrice()) ? "0.00" : mBuyCarUseData.get(i).getGoodsBean().getSpecPrice());

                BigDecimal bigDecimal2 = new BigDecimal(mBuyCarUseData.get(i).getGoodsBean().getCartNum());

                totalPrice = totalPrice.add(bigDecimal1.multiply(bigDecimal2));

                countTotalSelect++;
            }
        }

        // A shop with 2 rows of which 1 is selected gives 2 ≠ 1, so its checkbox is cleared.
        if (countShop == countShopSelect) {
            mBuyCarUseData.get(firstShopIndex).setShopSelected(true);
        } else {
            mBuyCarUseData.get(firstShopIndex).setShopSelected(false);
        }
        myBuyCardDataAdapter.notifyDataSetChanged();

        // Select-all turns on only when every row in the cart is selected.
        if (countTotalSelect == mBuyCarUseData.size()) {
            cbTotalSelect.setChecked(true);
        } else {
            cbTotalSelect.setChecked(false);
        }

        myTotalP = Float.parseFloat(totalPrice.toString());
        tvTotalPrice.setText("¥" + totalPrice.toString());

        // Sends the tapped row, whose isCheck was already changed by the caller.
        modifyBuyCar(position);
    }


    /**
     * 店铺与店铺内商品状态改变
     *
     * @param position       具体选中了的店铺的index
     * @param isChildChecked 商家是否被选中了
     */
    private void setGoodsSelectState(int position, boolean isChildChecked) {
        BigDecimal totalPrice = new BigDecimal(0);
        int countShopSelect = 0;
        String cartId = "";

        for (int i = 0; i < mBuyCarUseData.size(); i++) {
            if (mBuyCarUseData.get(i).getShopId().equals(mBuyCarUseData.get(position).getShopId())) {
                // Both the UI flag and isCheck change, as for a single good.
                mBuyCarUseData.get(i).setGoodSelected(isChildChecked);
                mBuyCarUseData.get(i).getGoodsBean().setIsCheck(isChildChecked ? "1" : "0");

                if (TextUtils.isEmpty(cartId)) {
                    cartId = mBuyCarUseData.get(i).getGoodsBean().getCartId();
                } else {
                    cartId = cartId + "," + mBuyCarUseData.get(i).getGoodsBean().getCartId();
                }

            }

            // The sum runs in the same pass after the update above, so this shop's rows are
            // counted with their new state.
            if (mBuyCarUseData.get(i).isGoodSelected()) {
                BigDecimal bigDecimal1 = new BigDecimal(TextUtils.isEmpty(mBuyCarUseData.get(i).getGoodsBean().getSpecPrice()) ? "0.00" : mBuyCarUseData.get(i).getGoodsBean().getSpecPrice());

                BigDecimal bigDecimal2 = new BigDecimal(mBuyCarUseData.get(i).getGoodsBean().getCartNum());

                totalPrice = totalPrice.add(bigDecimal1.multiply(bigDecimal2));

                countShopSelect++;
            }
        }

        myBuyCardDataAdapter.notifyDataSetChanged();

        //更新全部商品选中状态
        if (countShopSelect == mBuyCarUseData.size()) {
            cbTotalSelect.setChecked(true);
        } else {
            cbTotalSelect.setChecked(false);
        }

        myTotalP = Float.parseFloat(totalPrice.toString());
        tvTotalPrice.setText("¥" + totalPrice.toString());


        // The shop's new state becomes the isCheck value "1" or "0" for all of its cart ids.
        if (isChildChecked) {// 修改某一个店铺里的所有商品选中
            modifyAllCheck(cartId, "1");
        } else {// 修改某一个店铺里的所有商品不选中
            modifyAllCheck(cartId, "0");
        }
    }

    //修改单个购物车
    private void modifyBuyCar(int position) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().modifyBuyCarLists(AppDiskCache.getLogin().token, mBuyCarUseData.get(position).getGoodsBean().getIsCheck(), mBuyCarUseData.get(position).getGoodsBean().getCartNum(), mBuyCarUseData.get(position).getGoodsBean().getCartId(), mBuyCarUseData.get(position).getGoodsBean().getGoodsSpecId()).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>((data) -> {
            if (data.status.equals("9999")) {

                myBuyCardDataAdapter.notifyDataSetChanged();
            } else {
                getBuyCarLists();
                showToast(data.message, 2);
            }
        }, (error) -> {
            getBuyCarLists();
            showToast(error.getMessage(), 2);
        }));
    }

    //获取店铺的优惠券列表
    private void getCouponLists(int position) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }

        HttpFactory.getInstance().getShopCoupon(AppDiskCache.getLogin().token, mBuyCarUseData.get(position).getShopId()).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>((data) -> {
            if (data.status.equals("9999")) {
                couponLists.clear();
                couponLists.addAll(data.getInfo());
                shopCouponAdapter.setNewData(couponLists);

            } else {
                showToast(data.message, 2);
            }
        }, (error) -> {
            showToast(error.getMessage(), 2);
        }));
    }

    //领取优惠券
    private void getCoupon(int position) {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getCoupon(AppDiskCache.getLogin().token, couponLists.get(position).getCouponId()).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>((data) -> {
            if (data.status.equals("9999")) {
                showToast(data.message, 1);
                DialogUtils.dismiss();
            } else {
                showToast(data.message, 2);
            }
        }, (error) -> {
            showToast(error.getMessage(), 2);
        }));
    }

    //弹窗显示选择精品的规格
    private void showSpecDialogBS(int position) {
        if (infoBeanBS == null) {
            return;
        }
        Gson gson = new Gson();
        String goodsSpecsJson = gson.toJson(infoBeanBS.spec);
        String specPriceJson = gson.toJson(infoBeanBS.saleSpec);

        // Both the spec groups and the sale specs must exist; otherwise a toast is shown and no
        // dialog opens.
        if (infoBeanBS.spec == null || infoBeanBS.saleSpec == null || TextUtils.isEmpty(goodsSpecsJson) || TextUtils.isEmpty(specPriceJson)) {
            showToast("暂无规格型号可选", 3);
            return;
        }

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_goods_spec);

        // Full display width at the bottom with a white background; not cancelable, so only the
        // close icon or the confirm button dismisses it.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCancelable(false);

        TextView tvToByu = dialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvToByu, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));

        EditText editNum = dialog.findViewById(R.id.edit_num);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvSure, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));

        LinearLayout layoutBtn = dialog.findViewById(R.id.layout_btn);
        // The layout_btn group is hidden and the single tv_sure confirm button is shown instead.
        layoutBtn.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);

        tvAdd.setOnClickListener(v -> {
            // An empty field counts as 0, so the first tap on plus gives "1".
            editNum.setText("" + ((TextUtils.isEmpty(editNum.getText()) ? 0 : Integer.parseInt(editNum.getText().toString())) + 1));
        });

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed "0" is replaced by "1"; other input, including an empty field, is left
                // as is.
                if (s.toString().equals("0")) {
                    editNum.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        // Minus stops at 1: an empty field or a value of 1 or less is reset to "1" with a toast.
        tvDelete.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editNum.getText()) || Integer.parseInt(editNum.getText().toString()) <= 1) {
                showToast("最少选择1个数量", 4);
                editNum.setText("1");
            } else {
                editNum.setText("" + (Integer.parseInt(editNum.getText().toString()) - 1));
            }
        });
        // 设置图片
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_spec_name = dialog.findViewById(R.id.tv_spec_name);
        TextView tv_goods_num = dialog.findViewById(R.id.tv_goods_num);
        ImageView iv_goods = dialog.findViewById(R.id.iv_goods);
        // Goods image from the boutique detail.
        Glide.with(this).load(infoBeanBS.goodsImg).into(iv_goods);

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        // One column, so each spec group takes a full line.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));


        // Spec groups whose isSelected flags are shared by the adapter, the preselection loop and
        // the selection listener.
        List<SpecData.ItemBean> datas = getSpecList();
        SpecAdapter filterSpecAdapter = new SpecAdapter(R.layout.item_spec, datas);
        recyclerView.setAdapter(filterSpecAdapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(),
                R.color._f6f6f6), ConvertUtils.dp2px(10)));

        // Every sellable spec combination with its item-id key, spec id, price and stock.
        List<SpecData.SelectResult> selectResults = getSpecResultList();
        // One-element array so the lambdas can change it; it holds the spec id that confirm writes
        // to the row and stays empty until a combination matches.
        final String[] productId = {""};
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        // The tv_select view is hidden when the goods has no sale specs.
        tvSelect.setVisibility(selectResults.size() == 0 ? View.GONE : View.VISIBLE);
        //规格型号筛选
        tv_price.setText(infoBeanBS.shopPrice);
        // Preselects the row's current spec: the sale spec whose id equals the row's goodsSpecId
        // sets price and stock, and its itemIds split on ":" mark the matching items, so "5:12"
        // selects items "5" and "12".
        for (SpecData.SelectResult selectResult : selectResults) {
            if (myBuyCardDataAdapter.getData().get(position).getGoodsBean().getGoodsSpecId().equals(selectResult.id)) {
                tv_price.setText(selectResult.specPrice);
                tv_goods_num.setText("库存：" + selectResult.specStock + "件");
                productId[0] = selectResult.id;
                StringBuilder text = new StringBuilder();
                for (SpecData.ItemBean itemBean : datas) {
                    for (SpecData.ItemBean.ListBean itemBeanX : itemBean.list) {
                        if (Arrays.asList(selectResult.itemIds.split(":")).contains(itemBeanX.itemId)) {
                            text.append(itemBeanX.itemName + " ");
                            itemBeanX.isSelected = true;
                        }
                    }
                }

                tv_spec_name.setText("\"" + text.toString() + "\"");
                filterSpecAdapter.notifyDataSetChanged();
            }
        }

        // Called after the adapter changes a selection; collects the selected item ids in group
        // order, joined with ":", along with their names.
        filterSpecAdapter.setItemSelected((parentPos, pos, itemSpecId, itemSpecValue) -> {
            StringBuilder id = new StringBuilder();
            StringBuilder name = new StringBuilder();
            for (SpecData.ItemBean itemBean : datas) {
                for (SpecData.ItemBean.ListBean itemBeanX : itemBean.list) {
                    if (itemBeanX.isSelected) {
                        id.append(itemBeanX.itemId + ":");
                        name.append(itemBeanX.itemName + " ");
                    }
                }
            }

            // Drops the trailing ":" left by the loop.
            id = id.deleteCharAt(id.length() - 1);
            String[] sss = id.toString().split(":");

            // 多个规格项时按数值排序，与规格组合的 itemIds 保持一致
            if (sss.length > 1) {
                // Ids are sorted as integers, so selections "12" and "5" collected as "12:5"
                // become "5:12".
                List<Integer> sortedIds = new ArrayList<>();
                for (String ll : sss) {
                    sortedIds.add(Integer.parseInt(ll));
                }
                Collections.sort(sortedIds);
                StringBuilder arr = new StringBuilder();
                for (int ii : sortedIds) {
                    arr.append(ii + ":");
                }
                id = arr.deleteCharAt(arr.length() - 1);
            }


            //遍历，选号相同id的相关选中条件
            for (SpecData.SelectResult selectResult : selectResults) {
                // Exact string match against each combination key; with no match the previous
                // price, stock and spec id stay shown.
                if (selectResult.itemIds.equals(id.toString())) {
                    tv_price.setText(selectResult.specPrice);
                    productId[0] = selectResult.id;
                    tv_goods_num.setText("库存：" + selectResult.specStock + "件");
                    tv_spec_name.setText("\"" + name.toString() + "\"");
                }
            }
        });

        TextView btn_add_cart = dialog.findViewById(R.id.tv_add_shop_car);
        // Styled here; no click listener is attached in this dialog.
        DrawableUtil.setTextStrokeTheme(btn_add_cart, 1, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(this, R.color.white));

        // Confirm copies the typed quantity, the matched spec id and the displayed spec name into
        // the row's goods bean; modifyBuyCar then sends the quantity and spec id to the server.
        tvSure.setOnClickListener(v -> {
            myBuyCardDataAdapter.getData().get(position).getGoodsBean().setCartNum(editNum.getText().toString().trim());
            myBuyCardDataAdapter.getData().get(position).getGoodsBean().setGoodsSpecId(productId[0]);
            myBuyCardDataAdapter.getData().get(position).getGoodsBean().setSpecNamesVal(tv_spec_name.getText().toString().trim());
            modifyBuyCar(position);
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Copies the spec groups of infoBeanBS (the boutique detail, or the tail detail copied into it)
     * into SpecData items for SpecAdapter.
     */
    private List<SpecData.ItemBean> getSpecList() {
        List<SpecData.ItemBean> mList = new ArrayList<>();
        SpecData.ItemBean itemBean;
        for (BoutiqueShopDetailData.InfoBean.SpecBean specListDTO : infoBeanBS.spec) {
            itemBean = new SpecData.ItemBean();
            itemBean.name = specListDTO.name;
            itemBean.list = new ArrayList<>();
            for (BoutiqueShopDetailData.InfoBean.SpecBean.ListBean specItemInfoBean : specListDTO.list) {
                SpecData.ItemBean.ListBean itemBeanX = new SpecData.ItemBean.ListBean();
                itemBeanX.catId = specItemInfoBean.catId;
                itemBeanX.isAllowImg = specItemInfoBean.isAllowImg;
                itemBeanX.catName = specItemInfoBean.catName;
                itemBeanX.itemId = specItemInfoBean.itemId;
                itemBeanX.itemImg = specItemInfoBean.itemImg;
                itemBeanX.itemName = specItemInfoBean.itemName;
                itemBean.list.add(itemBeanX);
            }
            mList.add(itemBean);
        }

        return mList;
    }

    /**
     * Copies infoBeanBS.saleSpec into SelectResult objects for the spec dialogs; a null saleSpec
     * gives an empty list, which hides tv_select.
     */
    private List<SpecData.SelectResult> getSpecResultList() {
        List<SpecData.SelectResult> mList = new ArrayList<>();
        if (infoBeanBS.saleSpec == null) {
            return mList;
        }
        SpecData.SelectResult itemBean;
        for (BoutiqueShopDetailData.InfoBean.SaleSpecBean specItemInfoBean : infoBeanBS.saleSpec) {
            itemBean = new SpecData.SelectResult();
            itemBean.itemIds = specItemInfoBean.itemIds;
            itemBean.id = specItemInfoBean.id;
            itemBean.isDefault = specItemInfoBean.isDefault;
            itemBean.marketPrice = specItemInfoBean.marketPrice;
            itemBean.specPrice = specItemInfoBean.specPrice;
            itemBean.specStock = specItemInfoBean.specStock;
            itemBean.productNo = specItemInfoBean.productNo;
            mList.add(itemBean);
        }

        return mList;
    }


    //精品商城的商品放详情
    private void getBSGoodsDetail(int position, String areaId) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        showLoadingDialog();
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        param.put("token", AppDiskCache.getLogin().token);
        param.put("goodsId", myBuyCardDataAdapter.getData().get(position).getGoodsBean().getGoodsId());
        param.put("areaId", areaId == null ? "" : areaId);
        HttpFactory.getInstance().getBoutiqueInfo(param).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            dismissLoadingDialog();
            if (data.status.equals("9999")) {
                // Stored in the field before the dialog opens, because showSpecDialogBS and its
                // helpers read it from there.
                infoBeanBS = data.info;
                showSpecDialogBS(position);
            } else {
                showToast(data.message, 2);
            }
        }, error -> {
            dismissLoadingDialog();
            showToast(error.getMessage(), 2);
        }));
    }


    //弹窗显示选择尾货尖货的规格
    private void showSpecDialogTC(int position) {
        if (infoBeanTC == null) {
            return;
        }

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_goods_spec);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        dialog.setCancelable(false);

        TextView tvToByu = dialog.findViewById(R.id.tv_to_buy);
        DrawableUtil.setTextStrokeTheme(tvToByu, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));

        EditText editNum = dialog.findViewById(R.id.edit_num);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        DrawableUtil.setTextStrokeTheme(tvSure, 0, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.main_color));

        LinearLayout layoutBtn = dialog.findViewById(R.id.layout_btn);
        // Here tv_sure is shown and the layout_btn group is hidden, as in the boutique
        // dialog.
        tvSure.setVisibility(View.VISIBLE);
        layoutBtn.setVisibility(View.GONE);
        tvAdd.setOnClickListener(v -> {
            editNum.setText("" + ((TextUtils.isEmpty(editNum.getText()) ? 0 : Integer.parseInt(editNum.getText().toString())) + 1));
        });

        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("0")) {
                    editNum.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tvDelete = dialog.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editNum.getText()) || Integer.parseInt(editNum.getText().toString()) <= 1) {
                showToast("最少选择1个数量", 4);
                editNum.setText("1");
            } else {
                editNum.setText("" + (Integer.parseInt(editNum.getText().toString()) - 1));
            }
        });
        // 设置图片
        TextView tv_price = dialog.findViewById(R.id.tv_price);
        TextView tv_spec_name = dialog.findViewById(R.id.tv_spec_name);
        TextView tv_goods_num = dialog.findViewById(R.id.tv_goods_num);
        ImageView iv_goods = dialog.findViewById(R.id.iv_goods);
        // Goods image from the tail-goods detail.
        Glide.with(this).load(infoBeanTC.goodsImg).into(iv_goods);

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));


        // getSpecList reads infoBeanBS, which getTailCleanDetail filled just before this dialog
        // opened.
        List<SpecData.ItemBean> datas = getSpecList();
        SpecAdapter filterSpecAdapter = new SpecAdapter(R.layout.item_spec, datas);
        recyclerView.setAdapter(filterSpecAdapter);
        recyclerView.addItemDecoration(CommItemDecoration.createVertical(getAty(), ContextCompat.getColor(getAty(),
                R.color._f6f6f6), ConvertUtils.dp2px(10)));

        List<SpecData.SelectResult> selectResults = getSpecResultList();
        final String[] productId = {""};

        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        tvSelect.setVisibility(selectResults.size() == 0 ? View.GONE : View.VISIBLE);
        //规格型号筛选
        tv_price.setText(infoBeanTC.shopPrice);
        // Preselection works as in the boutique dialog: the sale spec whose id equals the row's
        // goodsSpecId marks its items and sets price and stock.
        for (SpecData.SelectResult selectResult : selectResults) {
            if (myBuyCardDataAdapter.getData().get(position).getGoodsBean().getGoodsSpecId().equals(selectResult.id)) {
                tv_price.setText(selectResult.specPrice);
                tv_goods_num.setText("库存：" + selectResult.specStock + "件");
                productId[0] = selectResult.id;
                StringBuilder text = new StringBuilder();
                for (SpecData.ItemBean itemBean : datas) {
                    for (SpecData.ItemBean.ListBean itemBeanX : itemBean.list) {
                        if (Arrays.asList(selectResult.itemIds.split(":")).contains(itemBeanX.itemId)) {
                            text.append(itemBeanX.itemName + " ");
                            itemBeanX.isSelected = true;
                        }
                    }
                }

                tv_spec_name.setText("\"" + text.toString() + "\"");
                filterSpecAdapter.notifyDataSetChanged();
            }
        }

        // Same combination lookup as the boutique dialog: selected ids are joined with ":", sorted
        // as integers when there are several, and matched exactly against itemIds.
        filterSpecAdapter.setItemSelected((parentPos, pos, itemSpecId, itemSpecValue) -> {
            StringBuilder id = new StringBuilder();
            StringBuilder name = new StringBuilder();
            for (SpecData.ItemBean itemBean : datas) {
                for (SpecData.ItemBean.ListBean itemBeanX : itemBean.list) {
                    if (itemBeanX.isSelected) {
                        id.append(itemBeanX.itemId + ":");
                        name.append(itemBeanX.itemName + " ");
                    }
                }
            }

            id = id.deleteCharAt(id.length() - 1);
            String[] sss = id.toString().split(":");

            // 多个规格项时按数值排序，与规格组合的 itemIds 保持一致
            if (sss.length > 1) {
                List<Integer> sortedIds = new ArrayList<>();
                for (String ll : sss) {
                    sortedIds.add(Integer.parseInt(ll));
                }
                Collections.sort(sortedIds);
                StringBuilder arr = new StringBuilder();
                for (int ii : sortedIds) {
                    arr.append(ii + ":");
                }
                id = arr.deleteCharAt(arr.length() - 1);
            }


            //遍历，选号相同id的相关选中条件
            for (SpecData.SelectResult selectResult : selectResults) {
                if (selectResult.itemIds.equals(id.toString())) {
                    tv_price.setText(selectResult.specPrice);
                    productId[0] = selectResult.id;
                    tv_goods_num.setText("库存：" + selectResult.specStock + "件");
                    tv_spec_name.setText("\"" + name.toString() + "\"");
                }
            }
        });

        TextView btn_add_cart = dialog.findViewById(R.id.tv_add_shop_car);
        DrawableUtil.setTextStrokeTheme(btn_add_cart, 1, ConvertUtils.dp2px(3), ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(this, R.color.white));

        // Writes quantity, spec id and spec name into the row and sends them through modifyBuyCar
        // before closing.
        tvSure.setOnClickListener(v -> {
            myBuyCardDataAdapter.getData().get(position).getGoodsBean().setCartNum(editNum.getText().toString().trim());
            myBuyCardDataAdapter.getData().get(position).getGoodsBean().setGoodsSpecId(productId[0]);
            myBuyCardDataAdapter.getData().get(position).getGoodsBean().setSpecNamesVal(tv_spec_name.getText().toString().trim());
            modifyBuyCar(position);
            dialog.dismiss();
        });

        dialog.show();
    }


    //尾货尖货
    private void getTailCleanDetail(int position, String areaId) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        showLoadingDialog();
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        param.put("token", AppDiskCache.getLogin().token);
        param.put("goodsId", myBuyCardDataAdapter.getData().get(position).getGoodsBean().getGoodsId());
        param.put("areaId", areaId == null ? "" : areaId);
        HttpFactory.getInstance().getTailInfo(param).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            dismissLoadingDialog();
            if (data.status.equals("9999")) {
                // Stored in a field so showSpecDialogTC can read it; its spec helpers read
                // infoBeanBS, so the same detail (same JSON shape) is copied there too.
                infoBeanTC = data.info;
                infoBeanBS = new Gson().fromJson(new Gson().toJson(data.info), BoutiqueShopDetailData.InfoBean.class);
                showSpecDialogTC(position);
            } else {
                showToast(data.message, 2);
            }
        }, error -> {
            dismissLoadingDialog();
            showToast(error.getMessage(), 2);
        }));
    }


    /**
     * Reloads the cart after any started activity returns, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getBuyCarLists();
    }

    /**
     * Reloads each time the screen returns to the foreground, including right after the first
     * start, when initView has already requested the cart once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBuyCarLists();
    }
}
