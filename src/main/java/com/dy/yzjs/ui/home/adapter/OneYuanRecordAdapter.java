/*
 * Fills each row of a one-yuan raffle order list: goods picture, order number, name, unit price
 * and quantity, then a status label and two optional blocks, a logistics block and a pay box. Two
 * lookup maps filled in the constructor turn status codes into labels. When the raffle flag is
 * "1", the order status code decides which blocks show. An unpaid order gets the pay box with its
 * total, an order in delivery or received gets express details read from the express object, and
 * other codes hide both blocks. Any other raffle flag shows its raffle label and hides both
 * blocks.
 */
package com.dy.yzjs.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.home.data.OneYuanRecordData;
import com.example.mybase.utils.DrawableUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OneYuanRecordAdapter extends BaseQuickAdapter<OneYuanRecordData.InfoBean.ListBean, BaseViewHolder> {
    /**
     * Context handed in by the caller and used only for the Glide load; the colour lookup below
     * uses the base class's mContext instead.
     */
    private Context context;

    /**
     * Maps an order status code, kept as a string, to its label; a code missing from the map
     * yields null as the status text.
     */
    private HashMap<String, String> stateHash = new HashMap<>();
    /**
     * Maps a raffle flag to its label; it is only read when the flag is not "1", so in the shown
     * flow only the "0" and "2" entries are used.
     */
    private HashMap<String, String> prizeHash = new HashMap<>();

    public OneYuanRecordAdapter(int layout, Context context) {
        super(layout);
        this.context = context;

        //快递状态
        stateHash.put("-2", "未付款");
        stateHash.put("-1", "用户取消");
        stateHash.put("0", "待发货");
        stateHash.put("1", "配送中");
        stateHash.put("2", "用户确认收货");

        //中奖状态
        prizeHash.put("0", "待开奖");
        prizeHash.put("1", "已中奖");
        prizeHash.put("2", "未中奖");
    }


    /**
     * Runs for each bound row, and rows are reused, so every path below sets the visibility of
     * both lin_logistics and lin_need_pay. A new branch that skips either one would leave the
     * previous item's state showing.
     */
    @Override
    protected void convert(BaseViewHolder helper, OneYuanRecordData.InfoBean.ListBean item) {

        //中奖图片
        Glide.with(context)
                .load(item.getGoodsImg())
                .into((ImageView) helper.getView(R.id.iv_good_picture));

        //订单号
        helper.setText(R.id.tv_order_code, "订单编号：" + item.getOrderNo());
        //商品名称
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        //  商品购买价格
        helper.setText(R.id.tv_good_price, "¥" + item.getGoodsPrice());
        //  商品数量
        helper.setText(R.id.tv_good_number, "×" + item.getGoodsNum());


        //处理中奖逻辑，判断是否中奖
        if (item.getIsRaffle().equals("1")) {
            //已中奖
            //配送状态
            helper.setText(R.id.tv_send_state, stateHash.get(item.getOrderStatus()));

            // The same status string served as the map key above; here it is parsed to an int, so
            // it must be an integer string or parseInt throws.
            switch (Integer.parseInt(item.getOrderStatus())) {
                case -2:
                    //需要付款
                    helper.setGone(R.id.lin_logistics, false);//隐藏物流内容
                    helper.setGone(R.id.lin_need_pay, true);//显示支付框
                    //实付金额
                    DrawableUtil.setTextSolidTheme(helper.getView(R.id.tv_payed_money),
                            1, 3, ContextCompat.getColor(mContext,
                                    R.color._2b2c2e));//设置圆框
                    // The amount is the unit price times the quantity, computed in BigDecimal with
                    // two decimals. For example, "1.5" and "2" give "¥3.00".
                    helper.setText(R.id.tv_payed_money, "¥" + new BigDecimal(item.getGoodsPrice())
                            .multiply(new BigDecimal(item.getGoodsNum()))
                            .setScale(2, RoundingMode.HALF_UP).toPlainString());
                    break;

                case -1:
                    //商品已经取消
                    helper.setGone(R.id.lin_logistics, false);//隐藏物流内容
                    helper.setGone(R.id.lin_need_pay, false);//隐藏支付框
                    break;

                case 0:
                    //待发货
                    helper.setGone(R.id.lin_logistics, false);//隐藏物流内容
                    helper.setGone(R.id.lin_need_pay, false);//隐藏支付框
                    break;

                // Express counts as present only when it is non-null and its toString is
                // non-empty; otherwise the logistics block is hidden.
                case 1:
                    helper.setGone(R.id.lin_need_pay, false);//隐藏支付框
                    //配送中
                    if (item.getExpress() == null ||
                            item.getExpress().toString().length() < 1) {
                        //隐藏
                        helper.setGone(R.id.lin_logistics, false);//隐藏物流内容
                    } else {
                        //显示
                        helper.setGone(R.id.lin_logistics, true);//显示物流内容
                        // The action button label is the only text that differs between this case
                        // and the confirmed-receipt case below.
                        helper.setText(R.id.tv_show_order, "收货");
                        // Cleared before parsing so a reused row never keeps the previous item's
                        // express text when the lookup below fails.
                        helper.setText(R.id.tv_send_info, "");
                        try {
                            // Express is turned back into JSON with Gson so its fields can be read
                            // by key. A missing expressName or expressNo throws JSONException, and
                            // then tv_send_info stays empty.
                            if (item.getExpress().toString().length() > 1) {
                                Gson gson = new Gson();
                                JSONObject jsonObject  = new JSONObject(gson.toJson(item.getExpress()));
                                //物流公司
                                helper.setText(R.id.tv_send_info,
                                        "物流公司：" + jsonObject.getString("expressName") +
                                                "   物流单号：" + jsonObject.getString("expressNo"));
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged; the logistics block stays visible
                            // with empty info text.
                            e.printStackTrace();
                        }
                    }

                    break;

                // Same steps as case 1, differing only in the button label.
                case 2:
                    helper.setGone(R.id.lin_need_pay, false);//隐藏支付框
                    //用户确认收货
                    if (item.getExpress() == null ||
                            item.getExpress().toString().length() < 1) {
                        //隐藏
                        helper.setGone(R.id.lin_logistics, false);//隐藏物流内容
                    } else {
                        //显示
                        helper.setGone(R.id.lin_logistics, true);//显示物流内容
                        helper.setText(R.id.tv_show_order, "晒单");
                        helper.setText(R.id.tv_send_info, "");
                        try {
                            // A toString of exactly one character passes the check above but skips
                            // parsing here, leaving the info text empty.
                            if (item.getExpress().toString().length() > 1) {
                                Gson gson = new Gson();
                                JSONObject jsonObject  = new JSONObject(gson.toJson(item.getExpress()));
                                //物流公司
                                helper.setText(R.id.tv_send_info,
                                        "物流公司：" + jsonObject.getString("expressName") +
                                                "   物流单号：" + jsonObject.getString("expressNo"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    break;

                // A status code outside -2 to 2 hides both blocks, and its status text is null
                // because stateHash has no entry for it.
                default:
                    helper.setGone(R.id.lin_logistics, false);//隐藏物流内容
                    helper.setGone(R.id.lin_need_pay, false);//隐藏支付框
                    break;
            }

        } else {
            //未中奖
            //配送状态
            helper.setText(R.id.tv_send_state, prizeHash.get(item.getIsRaffle()));

            // Reached for every raffle flag other than "1", including values that prizeHash does
            // not contain.
            helper.setGone(R.id.lin_logistics, false);//隐藏物流内容
            helper.setGone(R.id.lin_need_pay, false);//隐藏支付框
        }


    }
}
