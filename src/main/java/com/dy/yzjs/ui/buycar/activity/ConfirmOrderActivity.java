/*
 * Runs the order confirmation step before payment. It loads an order preview from the server along
 * one of three paths: group buy, seckill, or the general path, which also covers the quick1 to
 * quick3 types. It then shows the delivery address, a member upgrade hint, the per-shop carts and
 * footer options for red packets, shopping cards, score deduction and invoices. Every discount
 * choice changes the single float totalMoney in place, adding a deduction back when it is
 * deselected and subtracting it when it is chosen. Submission rebuilds the choices from the
 * selection flags on the beans and from hmCoupon, posts them to the endpoint for the order type,
 * and opens CashierDeskActivity with the returned order number. An address picked in another
 * screen arrives over EventBus and reloads the preview.
 */
package com.dy.yzjs.ui.buycar.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.CashierDeskActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.adapter.ConfirmOrderAdapter;
import com.dy.yzjs.ui.buycar.adapter.CouponSelectAdapter;
import com.dy.yzjs.ui.buycar.adapter.RedPacketSelectAdapter;
import com.dy.yzjs.ui.buycar.adapter.ShopCardSelectAdapter;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.buycar.data.ConfirmOrderData;
import com.dy.yzjs.ui.buycar.data.InVoiceData;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.home.data.UniversityBuyData;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.ui.me.entity.AddressListData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述　:确认订单页
 */

public class ConfirmOrderActivity extends BaseActivity {

    /**
     * ButterKnife binds these views from activity_confirm_order; tvTotalPrice is rewritten by
     * every handler that changes totalMoney, so it always shows the latest running amount.
     */
    @BindView(R.id.lin_total_price)
    LinearLayout linTotalPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.rv_confirm_order)
    RecyclerView rvConfirmOrder;
    @BindView(R.id.buycar_bottom_ll)
    LinearLayout buycarBottomLl;
    /**
     * Pull-to-refresh only: load-more is switched off in initView, and each refresh clears
     * confirmLists and reruns the preview request for the current order type.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_good_number)
    TextView tvGoodNumber;
    /**
     * Adapter for the per-shop carts; initView gives it the address header and the discount
     * footer, and the loaders swap in new data through setNewData after every successful preview.
     */
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Cart rows of the current preview, one entry per shop; showCouponDialog indexes into it with
     * the adapter position, and the submit methods read shopId, remarks and coupon choice from
     * each entry.
     */
    private List<ConfirmOrderData.InfoBean.CartsBean> confirmLists = new ArrayList<>();
    /**
     * Replaced by the server list on every successful load, which drops any earlier choice; the
     * isSelect flag on each bean is the only record of the chosen red packet and is read back at
     * submit time.
     */
    private List<ConfirmOrderData.InfoBean.RedmoneyBean> redmoneyBeanList = new ArrayList<>();//红包集合
    /**
     * Same pattern as the red packet list: replaced on each load, null turned into an empty list,
     * and the isSelect field on a bean marks the chosen card for the dialog and for the submit
     * map.
     */
    private List<ConfirmOrderData.InfoBean.ShopCardListBean> shopCardList = new ArrayList<>();//购物卡集合
    private View headView;
    private TextView tvUserInfo, tvUserAddress;//用户信息地址
    private TextView tvNoAddress;//完善地址
    private LinearLayout linSetAddr;//有地址布局
    private ImageView ivUserLevel;//会员等级
    private TextView tvMoneySave, tvReturnMoney, tvUplevelAtonce;//节省或者返现金额
    private LinearLayout linUpLevel;// 会员升级节省金额布局
    private View footView;
    private TextView tvInvoiceInfo, tvRedPacket, tvShopCard, tvPigMoney;//发票、红包、购物卡、宇宙币信息
    private LinearLayout linInvoiceInfo, layoutRedPacket, layoutShopCard, linPigMoney;//发票、红包、购物卡、宇宙币布局
    private CheckBox cbPigMoney;//金额抵用
    /**
     * Running payable amount shown in the bottom bar. Each successful preview resets it to
     * orderTotalMoney, then the score checkbox and the red packet, card and coupon dialogs
     * subtract and add back deductions in place, so every deselect must add back exactly what its
     * select removed.
     */
    private float totalMoney;
    /**
     * Login token captured once in initView and sent with every preview and submit request.
     */
    private String token;
    /**
     * Last successful preview response. It stays null until the first load succeeds, and the score
     * checkbox, the card dialog and the submit methods read payScore, payScoreMoney and
     * cardGiftMoney from it.
     */
    private ConfirmOrderData confirmOrderData;
    private RedPacketSelectAdapter redPacketSelectAdapter;
    private ShopCardSelectAdapter shopCardSelectAdapter;
    private CouponSelectAdapter couponSelectAdapter;
    /**
     * Intent payload. Its getOrderType value picks the flow: "groupbuy", "seckill", or the general
     * path, where quick1, quick2 and quick3 get special handling.
     */
    private AtOnceBuyData orderType;//订单类型
    /**
     * Holds at least an addressId. While it is null the previews send an empty address id and the
     * submit methods refuse with a toast; a successful preview or an address event replaces it.
     */
    private JSONObject addObject;
    private ConcurrentHashMap<String, Integer> hasSetRedPacket = new ConcurrentHashMap<>();//已使用的红包
    /**
     * Maps a shopId to the id of the coupon chosen for that shop; the submit methods send it as
     * coupon_<shopId>, with an empty string for shops that have no entry.
     */
    private ConcurrentHashMap<String, String> hmCoupon = new ConcurrentHashMap<>();//已使用的优惠券
    /**
     * Maps a shopId to the index of the chosen coupon in that shop's coupon list. showCouponDialog
     * uses it to tell a deselect tap from a new choice and to give back the previous coupon of the
     * same shop; both maps are cleared on every load.
     */
    private ConcurrentHashMap<String, Integer> hasSetCoupon = new ConcurrentHashMap<>();//已使用的优惠券
    /**
     * Invoice choices written by the invoice dialog's option and confirm handlers and sent field
     * by field in every submit map.
     */
    private InVoiceData inVoiceData = new InVoiceData();//发票信息model

    @Override
    public int intiLayout() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Sets the page up in order: login guard, EventBus registration, header and footer inflation,
     * listener wiring on the views just looked up, and finally the first preview load for the
     * order type. The listeners must exist before the load, because the loaders write into the
     * header and footer views.
     */
    @Override
    public void initView() {
        // Without a login the activity finishes and opens LoginActivity, returning before EventBus
        // registration and before any view or adapter is set up.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            finish();
            startAct(this, LoginActivity.class);
            return;
        } else {
            token = AppDiskCache.getLogin().token;
        }
        // Registration lets the address selection from MeAddressListActivity reach event();
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The intent data must be an AtOnceBuyData; any other type fails this cast.
        orderType = (AtOnceBuyData) mIntentData;
        // TextUtils.isEmpty is true for null as well as "", so a missing liveId becomes "" before
        // getConfirmOrder and commitOrderInfo read it.
        orderType.setLiveId(TextUtils.isEmpty(orderType.getLiveId()) ? "" : orderType.getLiveId());
        // The adapter starts over confirmLists; it is attached to the RecyclerView only after the
        // header and footer are added below.
        confirmOrderAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order, confirmLists);
        // headview初始化
        headView = View.inflate(this, R.layout.headview_confirm_order, null);
        // Header views show the delivery address, or a prompt when none is set, plus the next
        // member rank hint; the loaders and event() fill them.
        tvUserInfo = headView.findViewById(R.id.tv_user_info);
        tvUserAddress = headView.findViewById(R.id.tv_user_address);
        tvNoAddress = headView.findViewById(R.id.tv_complete_address);
        linSetAddr = headView.findViewById(R.id.lin_set_address);
        ivUserLevel = headView.findViewById(R.id.iv_user_level);
        tvMoneySave = headView.findViewById(R.id.tv_money_save);
        tvReturnMoney = headView.findViewById(R.id.tv_return_money);
        tvUplevelAtonce = headView.findViewById(R.id.tv_uplevel_atonce);
        linUpLevel = headView.findViewById(R.id.lin_user_uplevel);
        // 设置地址
        linSetAddr.setOnClickListener(v -> startAct(this, MeAddressListActivity.class, "2"));
        // 完善地址
        tvNoAddress.setOnClickListener(v -> startAct(this, MeAddressListActivity.class, "2"));
        // Opens EquityActivity for a result with request code 101.
        tvUplevelAtonce.setOnClickListener(v -> startAct(getAty(), EquityActivity.class, null, 101));

        // footview初始化
        footView = View.inflate(this, R.layout.footview_confirm_order, null);
        // Footer views hold the invoice summary, the score deduction row with its checkbox, and
        // the red packet and shopping card rows; their texts and visibility are set by each
        // loader.
        linInvoiceInfo = footView.findViewById(R.id.lin_invoice_info);
        tvInvoiceInfo = footView.findViewById(R.id.tv_invoice_info);
        linPigMoney = footView.findViewById(R.id.lin_pig_money);
        tvPigMoney = footView.findViewById(R.id.tv_pig_money);
        cbPigMoney = footView.findViewById(R.id.cb_pig_money);
        layoutRedPacket = footView.findViewById(R.id.lin_red_packet);
        tvRedPacket = footView.findViewById(R.id.tv_red_packet);
        layoutShopCard = footView.findViewById(R.id.lin_shop_card);
        tvShopCard = footView.findViewById(R.id.tv_shop_card);

        //红包选择弹框
        layoutRedPacket.setOnClickListener(v -> {
            // An empty list is refused before any dialog opens; each loader turns a null server
            // list into an empty one, so size() is always callable here.
            if (redmoneyBeanList.size() == 0) {
                showToast("无红包券可用", 5);
                return;
            }
            // A red packet and a shopping card can't be used together; the rule is checked here
            // and in the card row listener, before either dialog opens, not inside the dialogs.
            for (ConfirmOrderData.InfoBean.ShopCardListBean bean : shopCardList) {
                if (bean.isSelect) {
                    showToast("红包券与购物卡不可同时使用", 2);
                    return;
                }
            }
            showRedPacketDialog();
        });
        //购物卡选择弹框
        layoutShopCard.setOnClickListener(v -> {
            // An empty card list is refused before the dialog opens.
            if (shopCardList.size() == 0) {
                showToast("无购物卡可用", 5);
                return;
            }
            // Mirror of the red packet check: any selected red packet blocks opening the card
            // dialog.
            for (ConfirmOrderData.InfoBean.RedmoneyBean bean : redmoneyBeanList) {
                if (bean.isSelect()) {
                    showToast("红包券与购物卡不可同时使用", 2);
                    return;
                }
            }
            showShopCardDialog();
        });
        //发票配置弹框
        linInvoiceInfo.setOnClickListener(v -> showInvoiceDialog());
        // Score deduction toggle. Checking subtracts payScoreMoney from totalMoney and unchecking
        // adds it back. It parses confirmOrderData on each change, so it relies on a loaded
        // preview with a numeric payScoreMoney.
        cbPigMoney.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The deduction is refused when the total is at or below the score amount. With
                // total 100 and payScoreMoney 20, checking gives 80. With total 15, the
                // subtraction gives -5, and the unchecked callback fired by setChecked(false) adds
                // 20 back to 15.
                if (totalMoney <= Float.parseFloat(confirmOrderData.getInfo().getPayScoreMoney())) {
                    showToast("宇宙币数量大于订单总额，不能使用！", 2);
                    // 取消勾选：此监听随即加回的金额先在这里减去，总价不变
                    totalMoney -= Float.parseFloat(confirmOrderData.getInfo().getPayScoreMoney());
                    buttonView.setChecked(false);
                    return;
                } else totalMoney -= Float.parseFloat(confirmOrderData.getInfo().getPayScoreMoney());
            } else totalMoney += Float.parseFloat(confirmOrderData.getInfo().getPayScoreMoney());
            // Shows the total with two decimals, for example 79.5 as ¥79.50; the dialogs format
            // the label the same way.
            tvTotalPrice.setText(String.format("¥" + String.format("%.2f", totalMoney)));
        });
        // The header and footer are added before the adapter is attached, so the first layout
        // already includes them.
        confirmOrderAdapter.addHeaderView(headView);
        confirmOrderAdapter.addFooterView(footView);
        rvConfirmOrder.setAdapter(confirmOrderAdapter);
        // Only the coupon row inside a cart item is handled; its adapter position is passed on as
        // the index into confirmLists.
        confirmOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.lin_use_coupon:
                    showCouponDialog(position);
                    break;
            }
        });
        // 刷新
        refresh.setEnableLoadMore(false);
        // The list is cleared first so the old carts don't stay mixed in while the request runs;
        // the same three-way dispatch is used for the first load below and in event().
        refresh.setOnRefreshListener(refreshLayout -> {
            confirmLists.clear();
            if (orderType.getOrderType().equals("groupbuy"))
                getGroupDetails();
            else if (orderType.getOrderType().equals("seckill"))
                getSeckillDetails();
            else
                getOrderDetails();
        });
        // First preview load; groupbuy and seckill have their own endpoints, and every other type,
        // including the quick ones, goes to getOrderDetails.
        if (orderType.getOrderType().equals("groupbuy"))
            getGroupDetails();
        else if (orderType.getOrderType().equals("seckill"))
            getSeckillDetails();
        else
            getOrderDetails();

    }

    //红包选择弹框
    private void showRedPacketDialog() {
        // Bottom sheet with no padding. The content is built inside the child view callback, and
        // each opening creates a new adapter over the shared redmoneyBeanList, so isSelect flags
        // from earlier openings stay visible.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_confirmorder_coupon)
                .setOnChildViewclickListener((childView, position1) -> {
                    // The adapter is built over redmoneyBeanList itself, so setSelect calls on its
                    // beans change what the next opening and the submit map see.
                    redPacketSelectAdapter = new RedPacketSelectAdapter(R.layout.item_confirmorder_coupon, redmoneyBeanList);
                    RecyclerView canUseRv = childView.findViewById(R.id.rc_canuse_info);
                    canUseRv.setAdapter(redPacketSelectAdapter);
                    TextView selectType = childView.findViewById(R.id.tv_select_type);
                    selectType.setText("请选择红包");
                    // Closing only dismisses the dialog; the selection and the total stay as they
                    // are.
                    childView.findViewById(R.id.fl_close_dialog).setOnClickListener(view -> {
                        DialogUtils.dismiss();
                    });

                    // Tapping the selected packet deselects it and adds its money back. Any other
                    // tap is checked against the packet's threshold and amount; then any earlier
                    // packet is given back and the new one subtracted. With total 90 and packet A
                    // (10) selected, tapping B (money 20, limit 50) passes, adds 10 back to make
                    // 100, and subtracts 20 to give 80.
                    redPacketSelectAdapter.setOnItemClickListener((adapter, view1, position2) -> {
                        if (redPacketSelectAdapter.getData().get(position2).isSelect()) {
                            redmoneyBeanList.get(position2).setSelect(false);
                            tvRedPacket.setText("有红包券可使用");
                            totalMoney += Float.parseFloat(redmoneyBeanList.get(position2).getMoney());
                            // The cart list is redrawn and the dialog closes at once, so the
                            // deselect takes a single tap.
                            confirmOrderAdapter.notifyDataSetChanged();
                            tvTotalPrice.setText(String.format("¥" + String.format("%.2f", totalMoney)));
                            DialogUtils.dismiss();
                            return;
                        }
                        // An empty redMoney_limit counts as 0.00, which means no minimum; the
                        // limit is compared with the current running total, not with the original
                        // order total.
                        if (totalMoney < Float.parseFloat(TextUtils.isEmpty(redmoneyBeanList.get(position2).getRedMoney_limit()) ? "0.00" : redmoneyBeanList.get(position2).getRedMoney_limit())) {
                            showToast("红包金额大于订单总额，不能使用！", 2);
                            return;
                        }
                        // A packet larger than the current total is refused, so a red packet can't
                        // take the total below zero.
                        if (totalMoney < Float.parseFloat(redmoneyBeanList.get(position2).getMoney())) {
                            showToast("红包金额不得大于订单金额", 2);
                            return;
                        }
                        // Every bean still flagged is given back and cleared; after the next line
                        // exactly one packet is selected.
                        for (ConfirmOrderData.InfoBean.RedmoneyBean bean : redmoneyBeanList) {
                            if (bean.isSelect()) {
                                totalMoney += Float.parseFloat(bean.getMoney());
                                bean.setSelect(false);
                            }
                        }
                        // The footer shows the deduction as a negative amount, and the total is
                        // lowered by the same parsed money string that a later deselect adds back.
                        redmoneyBeanList.get(position2).setSelect(true);
                        tvRedPacket.setText("-" + redmoneyBeanList.get(position2).getMoney());
                        totalMoney -= Float.parseFloat(redmoneyBeanList.get(position2).getMoney());
                        tvTotalPrice.setText(String.format("¥" + String.format("%.2f", totalMoney)));
                        DialogUtils.dismiss();
                    });
                }).show();
    }

    //购物卡选择弹框
    private void showShopCardDialog() {
        // Same bottom sheet layout as the red packet dialog, filled here with shopping cards and
        // capped card amounts.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_confirmorder_coupon)
                .setOnChildViewclickListener((childView, position1) -> {
                    // The adapter shares shopCardList, so its isSelect flags persist into the
                    // submit methods.
                    shopCardSelectAdapter = new ShopCardSelectAdapter(R.layout.item_confirmorder_coupon, shopCardList);
                    RecyclerView canUseRv = childView.findViewById(R.id.rc_canuse_info);
                    // The adapter receives cardGiftMoney, the cap that the click handler below
                    // also applies to each card's balance.
                    shopCardSelectAdapter.setGiftMoney(confirmOrderData.getInfo().getCardGiftMoney());
                    canUseRv.setAdapter(shopCardSelectAdapter);
                    TextView selectType = childView.findViewById(R.id.tv_select_type);
                    selectType.setText("请选择购物卡");
                    childView.findViewById(R.id.fl_close_dialog).setOnClickListener(view -> {
                        DialogUtils.dismiss();
                    });

                    // Card click handler: it works out the capped amount, then deselects, refuses,
                    // or switches the single selected card.
                    shopCardSelectAdapter.setOnItemClickListener((adapter, view1, position2) -> {
                        String money = "";
                        // The card deduction is the smaller of the card's remaining balance and
                        // cardGiftMoney, compared as decimals. For example, with gift money
                        // 50, surplus 30.50 deducts 30.50 and surplus 80 deducts 50. Both strings
                        // must be numbers, or Double.parseDouble throws NumberFormatException.
                        if (Double.parseDouble(shopCardList.get(position2).surplus_money) < Double.parseDouble(confirmOrderData.getInfo().getCardGiftMoney())) {
                            money = shopCardList.get(position2).surplus_money;
                        } else
                            money = confirmOrderData.getInfo().getCardGiftMoney();
                        // Deselect path: the capped amount computed just above is added back,
                        // matching what was subtracted when the card was chosen, because the cap
                        // and the balance are read from the same beans.
                        if (shopCardSelectAdapter.getData().get(position2).isSelect) {
                            shopCardList.get(position2).isSelect = false;
                            tvShopCard.setText("有购物卡可用");
                            totalMoney += Float.parseFloat(money);
                            confirmOrderAdapter.notifyDataSetChanged();
                            tvTotalPrice.setText(String.format("¥" + String.format("%.2f", totalMoney)));
                            DialogUtils.dismiss();
                            return;
                        }
                        // Refused when the capped card amount exceeds the running total, into
                        // which the amount of a card already selected is counted back.
                        float selectedBack = 0;
                        // Sums the capped amounts of the cards currently selected. At most one is
                        // flagged, because the switch below clears the others first.
                        for (ConfirmOrderData.InfoBean.ShopCardListBean bean : shopCardList) {
                            if (bean.isSelect) {
                                selectedBack += Float.parseFloat(Double.parseDouble(bean.surplus_money) < Double.parseDouble(confirmOrderData.getInfo().getCardGiftMoney())
                                        ? bean.surplus_money : confirmOrderData.getInfo().getCardGiftMoney());
                            }
                        }
                        // Example: order 100 with card A capped at 50 selected leaves a total of
                        // 50. Tapping card B capped at 80 checks 50 + 50 = 100 against 80 and
                        // allows it, then A's 50 is added back (100) and B's 80 subtracted, giving
                        // 20.
                        if (totalMoney + selectedBack < Float.parseFloat(money)) {
                            showToast("总价金额必须大于0.00元，不能使用！", 2);
                            return;
                        }
                        for (ConfirmOrderData.InfoBean.ShopCardListBean bean : shopCardList) {
                            if (bean.isSelect) {
                                // 退回此前所选购物卡的抵扣金额
                                String selectedMoney = Double.parseDouble(bean.surplus_money) < Double.parseDouble(confirmOrderData.getInfo().getCardGiftMoney())
                                        ? bean.surplus_money : confirmOrderData.getInfo().getCardGiftMoney();
                                totalMoney += Float.parseFloat(selectedMoney);
                                bean.isSelect = false;
                            }
                        }
                        // The tapped card becomes the only selected one, and the footer shows its
                        // capped amount as a deduction.
                        shopCardList.get(position2).isSelect = true;
                        tvShopCard.setText("-" + money);
                        totalMoney -= Float.parseFloat(money);
                        tvTotalPrice.setText(String.format("¥" + String.format("%.2f", totalMoney)));
                        DialogUtils.dismiss();
                    });
                }).show();
    }

    // 发票选择弹框
    private void showInvoiceDialog() {
        // Invoice dialog. Each opening starts on the "no invoice" look with the header, company
        // and receiver sections hidden, and the option taps write straight into inVoiceData before
        // confirm runs.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_confirmorder_invoice)
                .setOnChildViewclickListener((childView, position) -> {
                    LinearLayout linInvoiceHead = childView.findViewById(R.id.lin_invoice_head);
                    TextView tvInvoicePerson = childView.findViewById(R.id.tv_invoice_person);
                    TextView tvInvoiceCompany = childView.findViewById(R.id.tv_invoice_company);
                    LinearLayout linCompanyInfo = childView.findViewById(R.id.lin_company_info);
                    EditText etCompanyName = childView.findViewById(R.id.et_company_name);
                    EditText etCompanyCode = childView.findViewById(R.id.et_company_code);
                    LinearLayout linReceiverInfo = childView.findViewById(R.id.lin_receive_info);
                    EditText etReceiverEmail = childView.findViewById(R.id.et_receiver_email);
                    TextView tvInvoiceNo = childView.findViewById(R.id.tv_invoice_no);
                    TextView tvInvoiceDetail = childView.findViewById(R.id.tv_invoice_detail);
                    TextView tvInvoiceConfirm = childView.findViewById(R.id.tv_invoice_confirm);

                    // The confirm button gets a solid main-color background. The DrawableUtil
                    // calls below switch each option between an outlined main-color style when
                    // chosen and a filled light style when not.
                    DrawableUtil.setTextSolidTheme(tvInvoiceConfirm, 0, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                    // All optional sections start hidden, so on every opening the form is shown as
                    // "no invoice" until an option is tapped.
                    linInvoiceHead.setVisibility(View.GONE);
                    linCompanyInfo.setVisibility(View.GONE);
                    linReceiverInfo.setVisibility(View.GONE);

                    // The electronic invoice label and the "no invoice" option start outlined,
                    // marking them as the current choice.
                    DrawableUtil.setTextStrokeTheme(childView.findViewById(R.id.tv_electronic_invoice), 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                    DrawableUtil.setTextStrokeTheme(tvInvoiceNo, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                    tvInvoiceNo.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
                    DrawableUtil.setTextSolidTheme(tvInvoiceDetail, 0, 3, ContextCompat.getColor(getAty(), R.color._fff3e8));
                    tvInvoiceDetail.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));

                    //发票详情
                    tvInvoiceDetail.setOnClickListener(view -> {
                        // Choosing an invoice sets isInvoice "1" and defaults the header type to
                        // "1" (personal). It shows the header and e-mail sections and restyles
                        // both pairs of option buttons to match.
                        inVoiceData.setIsInvoice("1");
                        inVoiceData.setInvoiceType("1");
                        linInvoiceHead.setVisibility(View.VISIBLE);
                        linReceiverInfo.setVisibility(View.VISIBLE);
                        DrawableUtil.setTextStrokeTheme(tvInvoicePerson, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                        tvInvoicePerson.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
                        DrawableUtil.setTextSolidTheme(tvInvoiceCompany, 0, 3, ContextCompat.getColor(getAty(), R.color._fff3e8));
                        tvInvoiceCompany.setTextColor(getResources().getColor(R.color.font_ff66));

                        DrawableUtil.setTextStrokeTheme(tvInvoiceDetail, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                        tvInvoiceDetail.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
                        DrawableUtil.setTextSolidTheme(tvInvoiceNo, 0, 3, ContextCompat.getColor(getAty(), R.color._fff3e8));
                        tvInvoiceNo.setTextColor(getResources().getColor(R.color.font_ff66));

                    });
                    //不开发票
                    tvInvoiceNo.setOnClickListener(view -> {
                        // Turning invoicing off sets only isInvoice to "0"; the other invoice
                        // fields keep whatever earlier choices wrote and are still sent at submit.
                        inVoiceData.setIsInvoice("0");
                        linInvoiceHead.setVisibility(View.GONE);
                        linReceiverInfo.setVisibility(View.GONE);
                        linCompanyInfo.setVisibility(View.GONE);

                        DrawableUtil.setTextStrokeTheme(tvInvoiceNo, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                        tvInvoiceNo.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
                        DrawableUtil.setTextSolidTheme(tvInvoiceDetail, 0, 3, ContextCompat.getColor(getAty(), R.color._fff3e8));
                        tvInvoiceDetail.setTextColor(getResources().getColor(R.color.font_ff66));
                    });
                    //个人抬头
                    tvInvoicePerson.setOnClickListener(view -> {
                        // A personal header sets invoiceType "1" and hides the company fields.
                        inVoiceData.setInvoiceType("1");
                        linCompanyInfo.setVisibility(View.GONE);
                        DrawableUtil.setTextStrokeTheme(tvInvoicePerson, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                        tvInvoicePerson.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
                        DrawableUtil.setTextSolidTheme(tvInvoiceCompany, 0, 3, ContextCompat.getColor(getAty(), R.color._fff3e8));
                        tvInvoiceCompany.setTextColor(getResources().getColor(R.color.font_ff66));
                    });
                    // 公司抬头
                    tvInvoiceCompany.setOnClickListener(view -> {
                        // A company header sets invoiceType "2" and shows the company name and
                        // tax-code inputs that confirm checks.
                        inVoiceData.setInvoiceType("2");
                        linCompanyInfo.setVisibility(View.VISIBLE);
                        DrawableUtil.setTextStrokeTheme(tvInvoiceCompany, 1, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                        tvInvoiceCompany.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
                        DrawableUtil.setTextSolidTheme(tvInvoicePerson, 0, 3, ContextCompat.getColor(getAty(), R.color._fff3e8));
                        tvInvoicePerson.setTextColor(getResources().getColor(R.color.font_ff66));
                    });

                    //确定
                    tvInvoiceConfirm.setOnClickListener(view -> {
                        // Validates before closing. When invoicing, the e-mail must pass
                        // RegexUtils.isEmail, and for type "2" the company name and tax code must
                        // be non-blank after trim. Any failure shows a toast and leaves the dialog
                        // open.
                        String companyName = "", companyCode = "", receiverEmail = "";
                        if (inVoiceData.getIsInvoice().equals("1")) {
                            receiverEmail = etReceiverEmail.getText().toString().trim();
                            if (!RegexUtils.isEmail(receiverEmail)) {
                                showToast("请填写有效的邮箱地址！", 1);
                                return;
                            }
                            // The e-mail is stored before the company checks, so a later company
                            // failure still leaves the new address in inVoiceData.
                            inVoiceData.setInvoiceMail(receiverEmail);
                            if (inVoiceData.getInvoiceType().equals("2")) {
                                companyName = etCompanyName.getText().toString().trim();
                                companyCode = etCompanyCode.getText().toString().trim();
                                if (TextUtils.isEmpty(companyName)) {
                                    showToast("请填写有效的单位名称！", 1);
                                    return;
                                }
                                if (TextUtils.isEmpty(companyCode)) {
                                    showToast("请填写有效的企业税号！", 1);
                                    return;
                                }
                                // Company header and tax code are stored only after both pass the
                                // blank checks.
                                inVoiceData.setInvoiceHead(companyName);
                                inVoiceData.setInvoiceCode(companyCode);
                                tvInvoiceInfo.setText("电子普票(商品明细-公司)");
                            } else {
                                // The personal header is stored as the fixed text 个人; invoiceCode
                                // keeps any earlier value.
                                tvInvoiceInfo.setText("电子普票(商品明细-个人)");
                                inVoiceData.setInvoiceHead("个人");
                            }
                        } else {
                            // Only the footer summary changes here; isInvoice was already set to
                            // "0" by the option tap.
                            tvInvoiceInfo.setText("不开发票");
                        }
                        DialogUtils.dismiss();
                    });
                    // Closing skips validation; choices already written by the option taps stay in
                    // inVoiceData.
                    childView.findViewById(R.id.fl_close_dialog).setOnClickListener(view -> {
                        DialogUtils.dismiss();
                    });
                }).show();
    }

    // 优惠券选择弹框
    private void showCouponDialog(int position) {
        // Coupon dialog for one shop; position indexes confirmLists, and that shop's coupon list
        // backs the adapter.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_confirmorder_coupon)
                .setOnChildViewclickListener((childView, position1) -> {
                    // The adapter is built over the shop's own coupon list and gets the activity,
                    // so setSelected changes on those beans persist into later openings.
                    couponSelectAdapter = new CouponSelectAdapter(R.layout.item_confirmorder_coupon, confirmLists.get(position).getCoupon(), ConfirmOrderActivity.this);
                    RecyclerView canUseRv = childView.findViewById(R.id.rc_canuse_info);
                    canUseRv.setAdapter(couponSelectAdapter);
                    TextView selectType = childView.findViewById(R.id.tv_select_type);
                    selectType.setText("请选择优惠券");
                    childView.findViewById(R.id.fl_close_dialog).setOnClickListener(view -> DialogUtils.dismiss());
                    // Tapping the coupon recorded for this shop deselects it. Other taps must pass
                    // three money checks; then any earlier coupon of the same shop is given back
                    // and the new one subtracted.
                    couponSelectAdapter.setOnItemClickListener((adapter, view, childViewPosition) -> {
                        ConfirmOrderData.InfoBean.CartsBean.CouponsBean bean = confirmLists.get(position).getCoupon().get(childViewPosition);
                        // The recorded Integer index is unboxed and compared with the tapped
                        // position; a match means the tap is a deselect.
                        if (hasSetCoupon.containsKey(confirmLists.get(position).getShopId()) && hasSetCoupon.get(confirmLists.get(position).getShopId()) == childViewPosition) {
                            totalMoney += Float.parseFloat(bean.getMoney());
                            confirmLists.get(position).getCoupon().get(childViewPosition).setSelected(false);
                            hasSetCoupon.remove(confirmLists.get(position).getShopId());
                            // The two-argument remove deletes the entry only while it still maps
                            // to this coupon's id.
                            hmCoupon.remove(confirmLists.get(position).getShopId(), bean.getId());
                            // The couponValue string is cleared here; on selection it holds the
                            // coupon money, for the cart row.
                            confirmLists.get(position).setCouponValue("");
                            confirmOrderAdapter.notifyDataSetChanged();
                            tvTotalPrice.setText(String.format("¥" + String.format("%.2f", totalMoney)));
                            DialogUtils.dismiss();
                            return;
                        } else {
                            // The shop's own total must reach the coupon threshold orderMoney; for
                            // example a shop total of 120 allows a coupon with threshold 100,
                            // while one of 90 gets the "未满足" toast.
                            if (Float.parseFloat(confirmLists.get(position).getTotalMoney()) >= Float.parseFloat(bean.getOrderMoney())) {
                                // The coupon money may not exceed the shop total, so one shop's
                                // coupon can't discount other shops' goods.
                                if (Float.parseFloat(confirmLists.get(position).getTotalMoney()) - Float.parseFloat(bean.getMoney()) < 0) {
                                    showToast("优惠金额不得大于店铺总金额", 2);
                                    return;
                                }
                                // The running order total must also reach the threshold; it
                                // already includes every other discount applied so far.
                                if (totalMoney < Float.parseFloat(bean.getOrderMoney())) {
                                    showToast("优惠券抵扣金额大于订单总额，不能使用！", 2);
                                    return;
                                }
                                // Refuses a coupon that would push the running total below zero.
                                // This check uses the total before any earlier coupon of this shop
                                // is given back.
                                if (totalMoney - Float.parseFloat(bean.getMoney()) < 0) {
                                    showToast("优惠金额不得大于订单金额", 2);
                                    return;
                                }
                                // Recorded before the swap below, so hmCoupon always holds the id
                                // of the coupon that ends up selected for this shop.
                                hmCoupon.put(confirmLists.get(position).getShopId(), bean.getId());
                                confirmLists.get(position).setCouponValue(bean.getMoney());
                                // Switching coupons in the same shop: the old one is unmarked and
                                // its money added back. With running total 190 and old coupon 10,
                                // new coupon 15 gives 190 + 10 - 15 = 185.
                                if (hasSetCoupon.containsKey(confirmLists.get(position).getShopId())) {
                                    confirmLists.get(position).getCoupon().get(hasSetCoupon.get(confirmLists.get(position).getShopId())).setSelected(false);
                                    totalMoney += Float.parseFloat(confirmLists.get(position).getCoupon().get(hasSetCoupon.get(confirmLists.get(position).getShopId())).getMoney());
                                }
                                // The tapped index becomes this shop's recorded choice, which the
                                // next tap uses to detect a deselect.
                                hasSetCoupon.put(confirmLists.get(position).getShopId(), childViewPosition);
                                confirmLists.get(position).getCoupon().get(childViewPosition).setSelected(true);
                                totalMoney -= Float.parseFloat(confirmLists.get(position).getCoupon().get(childViewPosition).getMoney());
                                confirmOrderAdapter.notifyDataSetChanged();
                                DialogUtils.dismiss();
                                tvTotalPrice.setText(String.format("¥" + String.format("%.2f", totalMoney)));
                            } else {
                                showToast("未满足金额，无法使用", 4);
                            }
                        }
                    });
                }).show();
    }

    /**
     * Group-buy preview: requests groupPreview and repaints the header, carts, footer and total
     * from the response. The score, red packet and card rows are hidden before the request starts.
     */
    private void getGroupDetails() {
        // Adapter type 1 is used for the group and seckill flows; the quick types set 0.
        confirmOrderAdapter.setType(1);
        linPigMoney.setVisibility(View.GONE);
        layoutRedPacket.setVisibility(View.GONE);
        layoutShopCard.setVisibility(View.GONE);
        // This check only opens the login screen; unlike initView it neither finishes the activity
        // nor clears the refresh state.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        showLoadingDialog();
        // Sends goods id, spec and quantity, plus the address id when one is known, or an empty
        // string before any address is set.
        HttpFactory.getInstance()
                .groupPreview(
                        token,
                        orderType.getGoodID(),
                        orderType.getGoodSpec(),
                        orderType.getGoodNum(),
                        addObject == null ? "" : addObject.optString("addressId")
                )
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Runs on both outcomes, so the loading dialog and the pull-to-refresh spinner
                    // always stop.
                    dismissLoadingDialog();
                    refresh.finishRefresh();
                    // Status "9999" is treated as success; any other status shows the server
                    // message and closes the page.
                    if (data.status.equals("9999")) {
                        confirmOrderData = data;
                        // The address counts as present when its string form is longer than one
                        // character. It is turned into JSON with Gson and reread as a JSONObject
                        // for userName, userPhone, area and userAddress, and this also replaces
                        // addObject, so the server's addressId is used from then on.
                        if (data.getInfo().getAddress().toString().length() > 1) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(data.getInfo().getAddress());
                            try {
                                addObject = new JSONObject(strJson);
                                tvUserInfo.setText(addObject.getString("userName") + "    " + addObject.getString("userPhone"));
                                tvUserAddress.setText(addObject.getString("area") + addObject.getString("userAddress"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            linSetAddr.setVisibility(View.VISIBLE);
                            tvNoAddress.setVisibility(View.INVISIBLE);
                        } else {
                            linSetAddr.setVisibility(View.INVISIBLE);
                            tvNoAddress.setVisibility(View.VISIBLE);
                        }
                        // The same presence test is used for the next member rank: its rankId
                        // picks the badge image, and rankName, cashMoney and deliverMoney fill the
                        // saving and cashback texts.
                        if (data.getInfo().getNextRank().toString().length() > 1) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(data.getInfo().getNextRank());
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                Glide.with(getAty()).load(ThirdTools.getRankImg(jsonObject.getString("rankId"))).into(ivUserLevel);
                                SpanUtils.with(tvMoneySave)
                                        .append(jsonObject.get("rankName") + "预计可省")
                                        .append("¥" + jsonObject.get("cashMoney"))
                                        .setForegroundColor(ContextCompat.getColor(getAty(), R.color._f54141))
                                        .create();
                                tvReturnMoney.setText(jsonObject.get("rankName") + "购物可返现" + "¥" + jsonObject.get("cashMoney") + "，享受邮费" + "¥" + jsonObject.get("deliverMoney"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            linUpLevel.setVisibility(View.VISIBLE);
                        } else
                            linUpLevel.setVisibility(View.GONE);
                        // The cart data is rebuilt from this response, and the red packet and card
                        // lists are swapped for the server ones, so earlier selections are
                        // dropped.
                        confirmLists.clear();
                        redmoneyBeanList = data.getInfo().getRedmoney();
                        shopCardList = data.getInfo().getShopcard_list();
                        for (int i = 0; i < data.getInfo().getCarts().size(); i++) {
                            ConfirmOrderData.InfoBean.CartsBean cartsBean = data.getInfo().getCarts().get(i);
                            if (cartsBean.getCoupon() != null && cartsBean.getCoupon().size() >= 1) {
                                float totalPrice = Float.parseFloat(cartsBean.getTotalMoney());
                                float tempPrice = -1;
                                for (int j = 0; j < cartsBean.getCoupon().size(); j++) {
                                    float condition = Float.parseFloat(cartsBean.getCoupon().get(j).getOrderMoney());
                                    float discount = Float.parseFloat(cartsBean.getCoupon().get(j).getMoney());
                                    if (totalPrice >= condition && discount > tempPrice) {
                                        tempPrice = discount;
                                    }
                                }
                            }

                        }
                        confirmLists.addAll(data.getInfo().getCarts());
                        // Null server lists become empty lists, so the row click guards and the
                        // submit loops can always iterate them.
                        if (redmoneyBeanList == null)
                            redmoneyBeanList = new ArrayList<>();
                        // The footer texts and colours reflect whether any red packets and cards
                        // were returned, though this flow keeps those rows hidden.
                        tvRedPacket.setText(redmoneyBeanList.size() == 0 ? "无红包券可用" : "有红包券可用");
                        tvRedPacket.setTextColor(ContextCompat.getColor(getAty(), redmoneyBeanList.size() == 0 ? R.color.font_ff99 : R.color._ef1b1b));
                        if (shopCardList == null)
                            shopCardList = new ArrayList<>();
                        tvShopCard.setText(shopCardList.size() == 0 ? "无购物卡可用" : "有购物卡可用");
                        tvShopCard.setTextColor(ContextCompat.getColor(getAty(), shopCardList.size() == 0 ? R.color.font_ff99 : R.color._ef1b1b));

                        // The adapter gets the response's carts list directly.
                        confirmOrderAdapter.setNewData(data.getInfo().getCarts());

                        // The score row is shown only when payScore is present and at least 1; the
                        // text combines payScore and payScoreMoney.
                        if (!TextUtils.isEmpty(data.getInfo().getPayScore()) && !(Float.parseFloat(data.getInfo().getPayScore()) < 1)) {
                            linPigMoney.setVisibility(View.VISIBLE);
                            tvPigMoney.setText("使用宇宙币：" + data.getInfo().getPayScore() + "宇宙币抵用" + data.getInfo().getPayScoreMoney() + "元");
                        } else
                            linPigMoney.setVisibility(View.GONE);
                        // In this flow the score row always ends up hidden, whatever the check
                        // above decided.
                        linPigMoney.setVisibility(View.GONE);

                        tvGoodNumber.setText("共" + data.getInfo().getGoodsTotalNum() + "件商品， 合计：");
                        // Coupon choices are cleared because the carts were replaced; the coupon
                        // beans in the new response carry their own selected flags.
                        hmCoupon.clear();
                        hasSetCoupon.clear();
                        // The running total restarts from the server order total. The label here
                        // is not forced to two decimals, so 99.5 shows as ¥99.5 until a handler
                        // reformats it.
                        totalMoney = Float.parseFloat(data.getInfo().getOrderTotalMoney()) - 0;
                        tvTotalPrice.setText("¥" + totalMoney);

                    } else {
                        showToast(data.message, 2);
                        finish();
                    }
                }, e -> {
                    dismissLoadingDialog();
                    refresh.finishRefresh();
                    showToast(e.getMessage(), 2);
                    finish();
                }));
    }

    /**
     * Seckill preview. It follows the same steps as getGroupDetails, but calls seckillPreview with
     * the grouponOrderId as the item id.
     */
    private void getSeckillDetails() {
        confirmOrderAdapter.setType(1);
        linPigMoney.setVisibility(View.GONE);
        layoutRedPacket.setVisibility(View.GONE);
        layoutShopCard.setVisibility(View.GONE);
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        showLoadingDialog();
        // The seckill item is identified by getGrouponOrderId, the same value commitSeckillInfo
        // sends as seckillId.
        HttpFactory.getInstance()
                .seckillPreview(
                        token,
                        orderType.getGrouponOrderId(),
                        orderType.getGoodSpec(),
                        orderType.getGoodNum(),
                        addObject == null ? "" : addObject.optString("addressId")
                )
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    refresh.finishRefresh();
                    // Success handling matches the group flow: the address, rank hint, lists,
                    // adapter data, labels and running total are all refreshed from this response.
                    if (data.status.equals("9999")) {
                        confirmOrderData = data;
                        // The address presence test and the JSON round trip are the same as in the
                        // group flow, and they overwrite addObject with the server address.
                        if (data.getInfo().getAddress().toString().length() > 1) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(data.getInfo().getAddress());
                            try {
                                addObject = new JSONObject(strJson);
                                tvUserInfo.setText(addObject.getString("userName") + "    " + addObject.getString("userPhone"));
                                tvUserAddress.setText(addObject.getString("area") + addObject.getString("userAddress"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            linSetAddr.setVisibility(View.VISIBLE);
                            tvNoAddress.setVisibility(View.INVISIBLE);
                        } else {
                            linSetAddr.setVisibility(View.INVISIBLE);
                            tvNoAddress.setVisibility(View.VISIBLE);
                        }
                        if (data.getInfo().getNextRank().toString().length() > 1) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(data.getInfo().getNextRank());
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                Glide.with(getAty()).load(ThirdTools.getRankImg(jsonObject.getString("rankId"))).into(ivUserLevel);
                                SpanUtils.with(tvMoneySave)
                                        .append(jsonObject.get("rankName") + "预计可省")
                                        .append("¥" + jsonObject.get("cashMoney"))
                                        .setForegroundColor(ContextCompat.getColor(getAty(), R.color._f54141))
                                        .create();
                                tvReturnMoney.setText(jsonObject.get("rankName") + "购物可返现" + "¥" + jsonObject.get("cashMoney") + "，享受邮费" + "¥" + jsonObject.get("deliverMoney"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            linUpLevel.setVisibility(View.VISIBLE);
                        } else
                            linUpLevel.setVisibility(View.GONE);
                        // The lists are replaced by the server ones, so earlier red packet, card
                        // and coupon choices are dropped.
                        confirmLists.clear();
                        redmoneyBeanList = data.getInfo().getRedmoney();
                        shopCardList = data.getInfo().getShopcard_list();
                        for (int i = 0; i < data.getInfo().getCarts().size(); i++) {
                            ConfirmOrderData.InfoBean.CartsBean cartsBean = data.getInfo().getCarts().get(i);
                            if (cartsBean.getCoupon() != null && cartsBean.getCoupon().size() >= 1) {
                                float totalPrice = Float.parseFloat(cartsBean.getTotalMoney());
                                float tempPrice = -1;
                                for (int j = 0; j < cartsBean.getCoupon().size(); j++) {
                                    float condition = Float.parseFloat(cartsBean.getCoupon().get(j).getOrderMoney());
                                    float discount = Float.parseFloat(cartsBean.getCoupon().get(j).getMoney());
                                    if (totalPrice >= condition && discount > tempPrice) {
                                        tempPrice = discount;
                                    }
                                }
                                if (redmoneyBeanList != null)
                                    redmoneyBeanList.size();
                            }

                        }
                        confirmLists.addAll(data.getInfo().getCarts());
                        // Null lists become empty so the row listeners and the submit loops can
                        // iterate them.
                        if (redmoneyBeanList == null)
                            redmoneyBeanList = new ArrayList<>();
                        tvRedPacket.setText(redmoneyBeanList.size() == 0 ? "无红包券可用" : "有红包券可用");
                        tvRedPacket.setTextColor(ContextCompat.getColor(getAty(), redmoneyBeanList.size() == 0 ? R.color.font_ff99 : R.color._ef1b1b));
                        if (shopCardList == null)
                            shopCardList = new ArrayList<>();
                        tvShopCard.setText(shopCardList.size() == 0 ? "无购物卡可用" : "有购物卡可用");
                        tvShopCard.setTextColor(ContextCompat.getColor(getAty(), shopCardList.size() == 0 ? R.color.font_ff99 : R.color._ef1b1b));

                        confirmOrderAdapter.setNewData(data.getInfo().getCarts());

                        if (!TextUtils.isEmpty(data.getInfo().getPayScore()) && !(Float.parseFloat(data.getInfo().getPayScore()) < 1)) {
                            linPigMoney.setVisibility(View.VISIBLE);
                            tvPigMoney.setText("使用宇宙币：" + data.getInfo().getPayScore() + "宇宙币抵用" + data.getInfo().getPayScoreMoney() + "元");
                        } else
                            linPigMoney.setVisibility(View.GONE);
                        // As in the group flow, the score row always ends up hidden here.
                        linPigMoney.setVisibility(View.GONE);

                        tvGoodNumber.setText("共" + data.getInfo().getGoodsTotalNum() + "件商品， 合计：");
                        hmCoupon.clear();
                        hasSetCoupon.clear();
                        // The total resets to the server amount; the coupon maps are cleared just
                        // above for the same reason.
                        totalMoney = Float.parseFloat(data.getInfo().getOrderTotalMoney()) - 0;
                        tvTotalPrice.setText("¥" + totalMoney);

                    } else {
                        showToast(data.message, 2);
                        finish();
                    }
                }, e -> {
                    dismissLoadingDialog();
                    refresh.finishRefresh();
                    showToast(e.getMessage(), 2);
                    finish();
                }));
    }

    /**
     * Preview for every type other than groupbuy and seckill. The quick types get the reduced
     * footer, and the endpoint receives the collapsed type name and the liveId.
     */
    private void getOrderDetails() {
        // quick1, quick2 and quick3 map to 0, 1 and 2; any other type stays -1.
        int quickIndex = -1;
        switch (orderType.getOrderType()) {
            case "quick1":
                quickIndex = 0;
                break;
            case "quick2":
                quickIndex = 1;
                break;
            case "quick3":
                quickIndex = 2;
                break;
        }
        // Only the quick types switch the adapter to type 0 and hide the score, red packet and
        // card rows; other types leave the adapter type and the row visibility as they were.
        if (quickIndex == 0 || quickIndex == 1 || quickIndex == 2) {
            confirmOrderAdapter.setType(0);
            linPigMoney.setVisibility(View.GONE);
            layoutRedPacket.setVisibility(View.GONE);
            layoutShopCard.setVisibility(View.GONE);
        }
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        showLoadingDialog();
        // The address id is empty until a preview or an address event has filled addObject.
        String addressId = addObject == null ? "" : addObject.optString("addressId");
        // Any type containing "quick" is sent as "quick", so quick2 becomes "quick"; other types
        // are sent unchanged.
        String type = orderType.getOrderType().contains("quick") ? "quick" : orderType.getOrderType();
        // Along with the goods and address fields, this request carries the liveId that initView
        // normalized to "".
        HttpFactory.getInstance()
                .getConfirmOrder(
                        token,
                        type,
                        orderType.getGoodID(),
                        orderType.getGoodSpec(),
                        orderType.getGoodNum(),
                        addressId,
                        orderType.getLiveId()
                )
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    refresh.finishRefresh();
                    // Success repaints the page from this response; on any other status the server
                    // message is shown and the page closes.
                    if (data.status.equals("9999")) {
                        confirmOrderData = data;
                        // The address handling matches the other loaders and replaces addObject
                        // with the server address.
                        if (data.getInfo().getAddress().toString().length() > 1) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(data.getInfo().getAddress());
                            try {
                                addObject = new JSONObject(strJson);
                                tvUserInfo.setText(addObject.getString("userName") + "    " + addObject.getString("userPhone"));
                                tvUserAddress.setText(addObject.getString("area") + addObject.getString("userAddress"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            linSetAddr.setVisibility(View.VISIBLE);
                            tvNoAddress.setVisibility(View.INVISIBLE);
                        } else {
                            linSetAddr.setVisibility(View.INVISIBLE);
                            tvNoAddress.setVisibility(View.VISIBLE);
                        }

                        // Unlike the other loaders, this one checks nextRank for null and also
                        // shows or hides the upgrade button together with the hint.
                        if (data.getInfo().getNextRank() != null && data.getInfo().getNextRank().toString().length() > 1) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(data.getInfo().getNextRank());
                            try {
                                JSONObject jsonObject = new JSONObject(strJson);
                                Glide.with(getAty()).load(ThirdTools.getRankImg(jsonObject.getString("rankId"))).into(ivUserLevel);
                                SpanUtils.with(tvMoneySave)
                                        .append(jsonObject.get("rankName") + "预计可省")
                                        .append("¥" + jsonObject.get("cashMoney"))
                                        .setForegroundColor(ContextCompat.getColor(getAty(), R.color._f54141))
                                        .create();
                                tvReturnMoney.setText(jsonObject.get("rankName") + "购物可返现" + "¥" + jsonObject.get("cashMoney") + "，享受邮费" + "¥" + jsonObject.get("deliverMoney"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            linUpLevel.setVisibility(View.VISIBLE);
                            tvUplevelAtonce.setVisibility(View.VISIBLE);
                        } else {
                            linUpLevel.setVisibility(View.GONE);
                            tvUplevelAtonce.setVisibility(View.GONE);
                        }
                        // The carts, red packets and cards are all replaced by the response, which
                        // drops the old selections.
                        confirmLists.clear();
                        redmoneyBeanList = data.getInfo().getRedmoney();
                        shopCardList = data.getInfo().getShopcard_list();
                        for (int i = 0; i < data.getInfo().getCarts().size(); i++) {
                            ConfirmOrderData.InfoBean.CartsBean cartsBean = data.getInfo().getCarts().get(i);
                            if (cartsBean.getCoupon() != null && cartsBean.getCoupon().size() >= 1) {
                                float totalPrice = Float.parseFloat(cartsBean.getTotalMoney());
                                float tempPrice = -1;
                                for (int j = 0; j < cartsBean.getCoupon().size(); j++) {
                                    float condition = Float.parseFloat(cartsBean.getCoupon().get(j).getOrderMoney());
                                    float discount = Float.parseFloat(cartsBean.getCoupon().get(j).getMoney());
                                    if (totalPrice >= condition && discount > tempPrice)
                                        tempPrice = discount;
                                }
                                if (redmoneyBeanList != null)
                                    redmoneyBeanList.size();
                            }

                        }
                        confirmLists.addAll(data.getInfo().getCarts());
                        // Null lists become empty so the click guards and submit loops stay valid.
                        if (redmoneyBeanList == null)
                            redmoneyBeanList = new ArrayList<>();
                        tvRedPacket.setText(redmoneyBeanList.size() == 0 ? "无红包券可用" : "有红包券可用");
                        tvRedPacket.setTextColor(ContextCompat.getColor(getAty(), redmoneyBeanList.size() == 0 ? R.color.font_ff99 : R.color._ef1b1b));
                        if (shopCardList == null)
                            shopCardList = new ArrayList<>();
                        tvShopCard.setText(shopCardList.size() == 0 ? "无购物卡可用" : "有购物卡可用");
                        tvShopCard.setTextColor(ContextCompat.getColor(getAty(), shopCardList.size() == 0 ? R.color.font_ff99 : R.color._ef1b1b));
                        confirmOrderAdapter.setNewData(data.getInfo().getCarts());

                        // The score row is first shown when payScore is at least 1; the checks
                        // below can only hide it again.
                        if (!TextUtils.isEmpty(data.getInfo().getPayScore()) && !(Float.parseFloat(data.getInfo().getPayScore()) < 1)) {
                            linPigMoney.setVisibility(View.VISIBLE);
                            tvPigMoney.setText("使用宇宙币：" + data.getInfo().getPayScore() + "宇宙币抵用" + data.getInfo().getPayScoreMoney() + "元");
                        } else
                            linPigMoney.setVisibility(View.GONE);
                        // The same quick mapping as above; the quick types never show the score
                        // row.
                        int quit = -1;
                        switch (orderType.getOrderType()) {
                            case "quick1":
                                quit = 0;
                                break;
                            case "quick2":
                                quit = 1;
                                break;
                            case "quick3":
                                quit = 2;
                                break;
                        }
                        if (quit == 0 || quit == 1 || quit == 2)
                            linPigMoney.setVisibility(View.GONE);
                        // Keeps any hiding set above. The score row shows only when the
                        // config isOpenScorePay is "1", and then only while the order total
                        // exceeds payScoreMoney.
                        if (!"1".equals(AppDiskCache.getConfig().isOpenScorePay))
                            linPigMoney.setVisibility(View.GONE);
                        // With order total 30 and payScoreMoney 50 the row is hidden; with 100 and
                        // 20 it stays visible.
                        if (linPigMoney.getVisibility() == View.VISIBLE) {
                            linPigMoney.setVisibility(Double.parseDouble(data.getInfo().getOrderTotalMoney()) > Double.parseDouble(data.getInfo().getPayScoreMoney()) ? View.VISIBLE : View.GONE);
                        }
                        tvGoodNumber.setText("共" + data.getInfo().getGoodsTotalNum() + "件商品， 合计：");
                        hmCoupon.clear();
                        hasSetCoupon.clear();
                        // Unchecking must come before the reset: if the box was checked, its
                        // listener adds payScoreMoney to the old total, and the next line then
                        // overwrites totalMoney with the fresh server amount.
                        cbPigMoney.setChecked(false);
                        // The running total restarts from the server amount after every deduction
                        // state has been cleared.
                        totalMoney = Float.parseFloat(data.getInfo().getOrderTotalMoney()) - 0;
                        tvTotalPrice.setText("¥" + totalMoney);

                    } else {
                        showToast(data.message, 2);
                        finish();
                    }
                }, e -> {
                    // A request error stops both spinners, shows the error message and closes the
                    // page.
                    dismissLoadingDialog();
                    refresh.finishRefresh();
                    showToast(e.getMessage(), 2);
                    finish();
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Submit button handler: after the amount guard, it sends the order through the submit method
     * that matches the preview flow.
     */
    @OnClick(R.id.tv_commit_order)
    public void onViewClicked() {
        // Blocks a running total at or below zero, as well as the shown label ¥0.00.
        if (totalMoney <= 0 || TextUtils.equals(tvTotalPrice.getText().toString(), "¥0.00")) {
            // The toast appears and nothing is sent.
            showToast("支付金额必须大于0.00元", 5);
            return;
        }
        // The dispatch matches the preview loaders. A JSONException from reading addressId is only
        // printed, so the user sees no message.
        try {
            if (orderType.getOrderType().equals("groupbuy"))
                commitGroupInfo();
            else if (orderType.getOrderType().equals("seckill"))
                commitSeckillInfo();
            else commitOrderInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 提交拼团商品
    private void commitGroupInfo() throws JSONException {
        // Group-buy submit: builds the form for groupSubmit from the intent data, the invoice
        // choices, the score flag, the address, per-shop remarks and coupons, and the selected red
        // packet or card.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        // Values must be non-null, because ConcurrentHashMap.put throws NullPointerException on
        // null; this is why orderUid and useScore fall back to "".
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", token);
        map.put("orderUid", TextUtils.isEmpty(orderType.getOrderUid()) ? "" : orderType.getOrderUid());
        map.put("orderSrc", "3");
        map.put("grouponId", orderType.getGoodID());
        map.put("goodsSpecId", orderType.getGoodSpec());
        map.put("buyNum", orderType.getGoodNum());
        // The invoice fields are sent exactly as the dialog left them, including values from
        // earlier choices when isInvoice is "0".
        map.put("isInvoice", inVoiceData.getIsInvoice());
        map.put("invoiceType", inVoiceData.getInvoiceType());
        map.put("invoiceHead", inVoiceData.getInvoiceHead());
        map.put("invoiceCode", inVoiceData.getInvoiceCode());
        map.put("invoiceMail", inVoiceData.getInvoiceMail());
        // The score flag follows the checkbox; useScore sends the preview's payScore whether or
        // not the box is checked.
        map.put("isUseScore", cbPigMoney.isChecked() ? "1" : "0");//是否使用宇宙币
        map.put("useScore", TextUtils.isEmpty(confirmOrderData.getInfo().getPayScore()) ? "" : confirmOrderData.getInfo().getPayScore());
        // The address check comes after part of the map is filled, but nothing has been sent yet,
        // so returning here only shows the toast.
        if (addObject == null) {
            showToast("请设置您的收货地址~", 5);
            return;
        }
        // getString throws JSONException when addObject has no addressId key; onViewClicked
        // catches it.
        map.put("addressId", addObject.getString("addressId"));

        // One remark and one coupon entry per shop, keyed by shopId; shops without a chosen coupon
        // send "".
        for (int i = 0; i < confirmLists.size(); i++) {
            map.put("remark_" + confirmLists.get(i).getShopId(), confirmLists.get(i).getSayToShop());
            map.put("coupon_" + confirmLists.get(i).getShopId(), hmCoupon.containsKey(confirmLists.get(i).getShopId()) ? hmCoupon.get(confirmLists.get(i).getShopId()) : "");
        }
        // Defaults to empty, then takes the id of the flagged packet; the dialog keeps at most one
        // flagged.
        map.put("red_id", "");/*红包*/
        for (ConfirmOrderData.InfoBean.RedmoneyBean bean : redmoneyBeanList) {
            if (bean.isSelect()) {
                map.put("red_id", bean.getId());
            }
        }
        // The card defaults are an empty id and the number 0.00; a selected card replaces them
        // with its id and its capped amount as a string.
        map.put("card_id", "");/*购物卡*/
        map.put("order_type", 3);/*订单类型  0单店订单 2 闪电订单 3 社群订单 4 预约订单*/
        map.put("card_money", 0.00);/*购物卡面额*/
        // The capped amount is the card balance or cardGiftMoney, whichever is smaller, the same
        // rule the card dialog used when it subtracted from the total.
        for (ConfirmOrderData.InfoBean.ShopCardListBean bean : shopCardList) {
            if (bean.isSelect) {
                String money = "";
                if (Double.parseDouble(bean.surplus_money) < Double.parseDouble(confirmOrderData.getInfo().getCardGiftMoney())) {
                    money = bean.surplus_money;
                } else
                    money = confirmOrderData.getInfo().getCardGiftMoney();
                map.put("card_id", bean.id);/*购物卡*/
                map.put("card_money", money);/*购物卡面额*/
            }
        }
        // The group order id from the intent is sent along with the grouponId taken from
        // getGoodID.
        map.put("grouponOrderId", orderType.getGrouponOrderId());
        showLoadingDialog();
        HttpFactory.getInstance()
                .groupSubmit(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    // On success the order number is wrapped as a batch payment tagged
                    // OrderListGroup, the cashier opens and this page finishes; on failure the
                    // page stays for another try.
                    if (data.status.equals("9999")) {
                        UniversityBuyData buyData = new UniversityBuyData();
                        buyData.setSourceInfo("OrderListGroup");
                        buyData.setIsBatch("1");
                        buyData.setInfo(new UniversityBuyData.InfoBean(data.getInfo().getOrderunique()));
                        startAct(this, CashierDeskActivity.class, buyData);
                        finish();
                    } else showToast(data.message, 2);
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }


    // 提交秒杀商品
    private void commitSeckillInfo() throws JSONException {
        // Seckill submit: the same form as the group submit, but posted to seckillSubmit with
        // seckillId and order_type 1.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        // Every value put here must be non-null, because ConcurrentHashMap rejects null values.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", token);
        map.put("orderUid", TextUtils.isEmpty(orderType.getOrderUid()) ? "" : orderType.getOrderUid());
        map.put("orderSrc", "3");
        // The seckill id comes from getGrouponOrderId, the same value the seckill preview used.
        map.put("seckillId", orderType.getGrouponOrderId());
        map.put("goodsSpecId", orderType.getGoodSpec());
        map.put("buyNum", orderType.getGoodNum());
        map.put("isInvoice", inVoiceData.getIsInvoice());
        map.put("invoiceType", inVoiceData.getInvoiceType());
        map.put("invoiceHead", inVoiceData.getInvoiceHead());
        map.put("invoiceCode", inVoiceData.getInvoiceCode());
        map.put("invoiceMail", inVoiceData.getInvoiceMail());
        map.put("isUseScore", cbPigMoney.isChecked() ? "1" : "0");//是否使用宇宙币
        map.put("useScore", TextUtils.isEmpty(confirmOrderData.getInfo().getPayScore()) ? "" : confirmOrderData.getInfo().getPayScore());
        // Without an address only a toast is shown and no request is made.
        if (addObject == null) {
            showToast("请设置您的收货地址~", 2);
            return;
        }
        map.put("addressId", addObject.getString("addressId"));
        // Per-shop remarks and coupon ids, with "" for shops that have no coupon in hmCoupon.
        for (int i = 0; i < confirmLists.size(); i++) {
            map.put("remark_" + confirmLists.get(i).getShopId(), confirmLists.get(i).getSayToShop());
            map.put("coupon_" + confirmLists.get(i).getShopId(), hmCoupon.containsKey(confirmLists.get(i).getShopId()) ? hmCoupon.get(confirmLists.get(i).getShopId()) : "");
        }
        // The flagged red packet's id replaces the empty default.
        map.put("red_id", "");/*红包*/
        for (ConfirmOrderData.InfoBean.RedmoneyBean bean : redmoneyBeanList) {
            if (bean.isSelect()) {
                map.put("red_id", bean.getId());
            }
        }
        map.put("card_id", "");/*购物卡*/
        map.put("order_type", 1);/*订单类型*/
        map.put("card_money", 0.00);/*购物卡面额*/
        // A selected card sends its id and capped amount, worked out the same way as in the card
        // dialog.
        for (ConfirmOrderData.InfoBean.ShopCardListBean bean : shopCardList) {
            if (bean.isSelect) {
                String money = "";
                if (Double.parseDouble(bean.surplus_money) < Double.parseDouble(confirmOrderData.getInfo().getCardGiftMoney())) {
                    money = bean.surplus_money;
                } else
                    money = confirmOrderData.getInfo().getCardGiftMoney();
                map.put("card_id", bean.id);/*购物卡*/
                map.put("card_money", money);/*购物卡面额*/
            }
        }
        map.put("grouponOrderId", orderType.getGrouponOrderId());
        showLoadingDialog();
        HttpFactory.getInstance()
                .seckillSubmit(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    // On success the cashier opens with source OrderList as a batch payment and
                    // this page finishes; on failure the page stays.
                    if (data.status.equals("9999")) {
                        UniversityBuyData buyData = new UniversityBuyData();
                        buyData.setSourceInfo("OrderList");
                        buyData.setIsBatch("1");
                        buyData.setInfo(new UniversityBuyData.InfoBean(data.getInfo().getOrderunique()));
                        startAct(this, CashierDeskActivity.class, buyData);
                        finish();
                    } else showToast(data.message, 2);
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    // 提交商品信息
    private void commitOrderInfo() throws JSONException {
        // General submit: it carries liveId, the collapsed type, goods id and countryId, and maps
        // the quick types to their own order_type codes.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        // Every value must be non-null for ConcurrentHashMap; liveId was normalized in initView
        // and orderUid falls back to "".
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("token", token);
        map.put("orderSrc", "3");
        // The same collapsing as in the preview: any type containing "quick" is sent as "quick".
        String type = orderType.getOrderType().contains("quick") ? "quick" : orderType.getOrderType();
        map.put("liveId", orderType.getLiveId());
        map.put("orderUid", TextUtils.isEmpty(orderType.getOrderUid()) ? "" : orderType.getOrderUid());
        map.put("type", type);
        map.put("goodsId", orderType.getGoodID());
        map.put("goodsSpecId", orderType.getGoodSpec());
        map.put("buyNum", orderType.getGoodNum());
        map.put("isInvoice", inVoiceData.getIsInvoice());
        map.put("invoiceType", inVoiceData.getInvoiceType());
        map.put("invoiceHead", inVoiceData.getInvoiceHead());
        map.put("invoiceCode", inVoiceData.getInvoiceCode());
        map.put("invoiceMail", inVoiceData.getInvoiceMail());
        // countryId takes the grouponOrderId when present, otherwise "0".
        map.put("countryId", TextUtils.isEmpty(orderType.getGrouponOrderId()) ? "0" : orderType.getGrouponOrderId());
        map.put("isUseScore", cbPigMoney.isChecked() ? "1" : "0");//是否使用宇宙币
        map.put("useScore", TextUtils.isEmpty(confirmOrderData.getInfo().getPayScore()) ? "" : confirmOrderData.getInfo().getPayScore());
        // Without an address only a toast is shown; nothing has been sent yet.
        if (addObject == null) {
            showToast("请设置您的收货地址~", 2);
            return;
        }
        // Throws JSONException if addObject lacks addressId; the caller prints it and shows
        // nothing.
        map.put("addressId", addObject.getString("addressId"));
        // Per-shop remarks and coupon ids, keyed by shopId.
        for (int i = 0; i < confirmLists.size(); i++) {
            map.put("remark_" + confirmLists.get(i).getShopId(), confirmLists.get(i).getSayToShop());
            map.put("coupon_" + confirmLists.get(i).getShopId(), hmCoupon.containsKey(confirmLists.get(i).getShopId()) ? hmCoupon.get(confirmLists.get(i).getShopId()) : "");
        }
        // Empty unless a red packet bean is flagged.
        map.put("red_id", "");/*红包*/
        for (ConfirmOrderData.InfoBean.RedmoneyBean bean : redmoneyBeanList) {
            if (bean.isSelect()) {
                map.put("red_id", bean.getId());
            }
        }
        map.put("card_id", "");/*购物卡*/
        // The quick mapping is repeated here to choose order_type: quick1 gives "2", quick2 "4",
        // quick3 "3", and every other type "0".
        int quit = -1;
        switch (orderType.getOrderType()) {
            case "quick1":
                quit = 0;
                break;
            case "quick2":
                quit = 1;
                break;
            case "quick3":
                quit = 2;
                break;
        }
        switch (quit) {
            case 0:
                map.put("order_type", "2");/*订单类型  0单店订单 2 闪电订单 3 社群订单 4 预约订单*/
                break;
            case 1:
                map.put("order_type", "4");/*订单类型  0单店订单 2 闪电订单 3 社群订单 4 预约订单*/
                break;
            case 2:
                map.put("order_type", "3");/*订单类型  0单店订单 2 闪电订单 3 社群订单 4 预约订单*/
                break;
            default:
                map.put("order_type", "0");/*订单类型  0单店订单 2 闪电订单 3 社群订单 4 预约订单*/
                break;
        }
        // The card defaults are the number 0.00 and an empty id, replaced by the flagged card's id
        // and capped amount.
        map.put("card_money", 0.00);/*购物卡面额*/
        for (ConfirmOrderData.InfoBean.ShopCardListBean bean : shopCardList) {
            if (bean.isSelect) {
                String money = "";
                if (Double.parseDouble(bean.surplus_money) < Double.parseDouble(confirmOrderData.getInfo().getCardGiftMoney())) {
                    money = bean.surplus_money;
                } else
                    money = confirmOrderData.getInfo().getCardGiftMoney();
                map.put("card_id", bean.id);/*购物卡*/
                map.put("card_money", money);/*购物卡面额*/
            }
        }
        // The loading dialog is closed in both the success and the error callback.
        showLoadingDialog();
        HttpFactory.getInstance()
                .commitOrder(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    // On success the cashier opens with the new order number and this page
                    // finishes; on failure the page stays.
                    if (data.status.equals("9999")) {
                        UniversityBuyData buyData = new UniversityBuyData();
                        buyData.setSourceInfo("OrderList");
                        buyData.setIsBatch("1");
                        buyData.setInfo(new UniversityBuyData.InfoBean(data.getInfo().getOrderunique()));
                        startAct(this, CashierDeskActivity.class, buyData);
                        finish();
                    } else showToast(data.message, 2);
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * An address chosen in MeAddressListActivity arrives here on the main thread, because the
     * handler touches views. Only its addressId is kept, then the preview is reloaded for the order type
     * so that id is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventData event) {
        // Only SELECT_ADDRESS_MORE events are handled; any other key is ignored.
        if (event.key == Flag.Event.SELECT_ADDRESS_MORE) {
            // The event value must be an AddressListData.ListBean for this cast to succeed.
            AddressListData.ListBean listBean = (AddressListData.ListBean) event.value;
            tvUserInfo.setText(listBean.userName + "    " + listBean.userPhone);
            // Until the reload returns, the header shows city plus street from the chosen entry;
            // the loaders later show area plus street from the server address.
            tvUserAddress.setText(listBean.city + listBean.userAddress);
            linSetAddr.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
            try {
                // addObject is replaced by an object holding only the addressId; a successful
                // reload then overwrites it with the server's address.
                addObject = new JSONObject();
                addObject.put("addressId", listBean.addressId);
                // Same three-way dispatch as initView and pull-to-refresh.
                if (orderType.getOrderType().equals("groupbuy"))
                    getGroupDetails();
                else if (orderType.getOrderType().equals("seckill"))
                    getSeckillDetails();
                else
                    getOrderDetails();
            } catch (JSONException e) {
                // Only JSONObject.put can throw here; the error is printed and the preview is not
                // reloaded.
                e.printStackTrace();
            }
        }
    }
}
