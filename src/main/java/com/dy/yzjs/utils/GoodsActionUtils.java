/*
 * Builds two bottom-anchored product dialogs: a read-only list of service guarantees, and a spec
 * picker where the buyer chooses one item per spec group and a quantity, then adds to cart,
 * confirms or buys. The picker first precomputes priced, image-resolved copies of the sale
 * combinations through getSpecResultList, setShopPrice and getImagePath. It then fills price,
 * stock and limit labels from the product data and the hosting activity's type, restores any
 * preselected combination, and listens for further selections. The chosen combination id sits in a
 * one-element array shared by the selection callback and the three button handlers; an empty id
 * blocks checkout whenever sale combinations exist.
 */
package com.dy.yzjs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.listener.GoodsSpecListener;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.goods.adapter.DetailServiceAdapter;
import com.dy.yzjs.ui.goods.adapter.SpecAdapter;
import com.dy.yzjs.ui.goods.entity.AccredsBean;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopDetailData;
import com.dy.yzjs.ui.goods.entity.ServiceAccredsBean;
import com.dy.yzjs.ui.goods.entity.SpecData;
import com.dy.yzjs.ui.welfare.OneTownProductDetailActivity;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GoodsActionUtils {


    /**
     * Does nothing when mData is null or empty, so no empty dialog is shown. Otherwise the view
     * callback wires the close icon, a one-column list with 20dp white vertical spacing, and the
     * guarantee rows.
     */
    public static void showServiceDialog(Activity context, List<? extends AccredsBean> mData) {
        if (mData != null && mData.size() != 0) {
            // DialogUtils is used as a shared builder; the layout is inflated and handed to the
            // child-view callback before show(), and the static DialogUtils.dismiss() closes the
            // dialog it built.
            DialogUtils.getInstance().with(context).setlayoutPosition(Gravity.BOTTOM).setlayoutPading(0, 0, 0, 0).setlayoutAnimaType(0).setlayoutId(R.layout.dialog_service).setOnChildViewclickListener((v, id) -> {

                ImageView ivClose = v.findViewById(R.id.iv_close);
                ivClose.setOnClickListener(v2 -> DialogUtils.dismiss());


                RecyclerView recyclerView = v.findViewById(R.id.recycler_view);

                GridLayoutManager manager = new GridLayoutManager(context, 1);
                recyclerView.setLayoutManager(manager);
                DetailServiceAdapter adapter = new DetailServiceAdapter(R.layout.item_dialog_service);
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(CommItemDecoration.createVertical(context, ContextCompat.getColor(context, R.color.white), ConvertUtils.dp2px(20)));


                // Each AccredsBean is copied field by field into a ServiceAccredsBean, the type
                // DetailServiceAdapter is given; only name, description and image are carried
                // over.
                List<ServiceAccredsBean> newData = new ArrayList<>();
                for (AccredsBean data : mData) {
                    ServiceAccredsBean serviceAccredsBean = new ServiceAccredsBean();
                    serviceAccredsBean.accredDesc = data.accredDesc;
                    serviceAccredsBean.accredImg = data.accredImg;
                    serviceAccredsBean.accredName = data.accredName;
                    newData.add(serviceAccredsBean);
                }
                adapter.setNewData(newData);
            }).show().setCancelable(true);
        }
    }

    /**
     * Returns fresh SelectResult copies rather than the server objects, with specPrice replaced by
     * the adjusted display price and itemImg resolved from the spec groups. A null mSelectResults
     * gives an empty list, which later hides the tv_select label.
     */
    private static List<SpecData.SelectResult> getSpecResultList(List<SpecData.ItemBean> mSpecGuideResult, List<SpecData.SelectResult> mSelectResults, String social_price, String cash_score, List<String> gallery, int xinStatus) {
        List<SpecData.SelectResult> resultList = new ArrayList<>();
        if (mSelectResults == null) {
            return resultList;
        }
        for (SpecData.SelectResult selectResult : mSelectResults) {
            SpecData.SelectResult result = new SpecData.SelectResult();
            result.itemIds = selectResult.itemIds;
            result.id = selectResult.id;
            result.isDefault = selectResult.isDefault;
            result.marketPrice = selectResult.marketPrice;
            result.specPrice = selectResult.specPrice;
            // This overwrites the raw price copied on the line above; the display price is always
            // the result of setShopPrice.
            result.specPrice = setShopPrice(social_price, selectResult.specPrice, cash_score, xinStatus);
            result.specStock = selectResult.specStock;
            result.productNo = selectResult.productNo;
            result.spurchase = selectResult.spurchase;
            result.cashScore = selectResult.cashScore;
            // Matching is done on the whole combination string, so only a combination whose
            // itemIds equals one single item id gets an image; for example "12" matches item "12",
            // while "12:15" matches no item and yields "".
            result.itemImg = getImagePath(mSpecGuideResult, selectResult.itemIds, gallery);
            resultList.add(result);
        }
        return resultList;
    }

    /**
     * Picks the price shown for one combination. With xinStatus 1 the raw shopPrice is returned
     * untouched. Otherwise, when cash_score is non-empty, social_price is added: shopPrice "99.5"
     * and social_price "10" give "109.5". An empty social_price counts as "0", but the sum still
     * goes through double, so "100" becomes "100.0". Both strings must parse as numbers on that
     * path or parseDouble throws NumberFormatException.
     */
    private static String setShopPrice(String social_price, String shopPrice, String cash_score, int xinStatus) {
        if (TextUtils.isEmpty(social_price)) {
            social_price = "0";
        }

        if (xinStatus == 1) {
            return shopPrice;
        }

        if (!TextUtils.isEmpty(cash_score)) {
            return BigDecimal.valueOf(Double.parseDouble(shopPrice)).add(BigDecimal.valueOf(Double.parseDouble(social_price))).toPlainString();
        } else {
            return shopPrice;
        }
    }


    /**
     *  * 找到对应的规格图片
     *  * @param specGuideResult 服务端的规格数据源
     *  * @param specIds 目前规格id
     *  
     */

    private static String getImagePath(List<SpecData.ItemBean> specGuideResult, String specIds, List<String> gallery) {
        // Stays empty when no item id matches, so callers get "" rather than null.
        String path = "";
        // Every group and item is scanned without stopping early, so when several items match, the
        // last one found wins.
        for (SpecData.ItemBean itemBean : specGuideResult) {
            for (SpecData.ItemBean.ListBean specBean : itemBean.list) {
                if (TextUtils.equals(specBean.itemId, specIds)) {
                    path = specBean.itemImg;
                }
            }
        }
        return path;
    }

    /**
     * otFlag 0 shows the cart and buy row and hides the confirm button; any other value does the
     * reverse, and 3 also selects group-buy pricing in RemoveBrandGoodsDetailActivity. extraFlag
     * "1" caps quantity at one, a non-empty hideCartFlag hides the cart button, and hideBuyFlag is
     * passed on as setShopPrice's cash_score. Each listener receives the combination id and the
     * quantity text.
     */
    public static void showSpecDialog(final BaseActivity context, BoutiqueShopDetailData.InfoBean mData, int otFlag, String extraFlag, String hideCartFlag,String hideBuyFlag, boolean onlyBuyOne, GoodsSpecListener addCart, GoodsSpecListener sureSpec, GoodsSpecListener toBuy) {

        // Both lists are serialized only so their emptiness can be tested before any view is
        // built.
        String spec = new Gson().toJson(mData.spec);
        String saleSpec = new Gson().toJson(mData.saleSpec);
        if (mData.spec == null || TextUtils.isEmpty(spec) || TextUtils.isEmpty(saleSpec)) {
            ToastUtils.show(context, "暂无规格型号可选");
            return;
        }

        Dialog dialogSpec = new Dialog(context);
        dialogSpec.setContentView(R.layout.dialog_goods_spec);

        Window window = dialogSpec.getWindow();
        // Zero decor padding, a MATCH_PARENT width and bottom gravity make the dialog span the
        // screen edge to edge at the bottom; the transparent decor lets the layout's own
        // background define the look.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams AlayoutParams = window.getAttributes();
        AlayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(AlayoutParams);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setGravity(Gravity.BOTTOM);
        dialogSpec.setCancelable(true);
        TextView tv_to_buy = dialogSpec.findViewById(R.id.tv_to_buy);
        EditText edit_num = dialogSpec.findViewById(R.id.edit_num);
        TextView tv_add = dialogSpec.findViewById(R.id.tv_add);
        TextView tvSure = dialogSpec.findViewById(R.id.tv_sure);
        // 提示 限购商品数量
        TextView tv_limit = dialogSpec.findViewById(R.id.tv_limit);
        LinearLayout layout_btn = dialogSpec.findViewById(R.id.layout_btn);


        TextView tvCoin = dialogSpec.findViewById(R.id.tv_coin);
        LinearLayout llShare = dialogSpec.findViewById(R.id.ll_share);
        TextView tvGet = dialogSpec.findViewById(R.id.tv_get);
        TextView tvShare = dialogSpec.findViewById(R.id.tv_share);

        TextView tetprice = dialogSpec.findViewById(R.id.tv_price);
        TextView textView = dialogSpec.findViewById(R.id.tv_spec_name);
        TextView tvStock = dialogSpec.findViewById(R.id.tv_goods_num);
        RoundedImageView ivGoods = dialogSpec.findViewById(R.id.iv_goods);
        // For bring or commerce products the coin and share rows are hidden; otherwise the coin
        // and share labels are filled with the product-level values.
        if (mData.bringId > 0 || mData.commerceId > 0) {
            tvCoin.setVisibility(View.GONE);
            llShare.setVisibility(View.INVISIBLE);
        } else {


            if (MsStringUtils.str2double(mData.cashScore) > 0) {
                tvCoin.setText("返集市币" + mData.cashScore + "个");
                tvCoin.setVisibility(View.GONE);
            } else {
                tvCoin.setVisibility(View.GONE);
            }
            if (MsStringUtils.str2double(mData.purchase) > 0) {
                tvGet.setText("¥" + mData.purchase);
                tvShare.setText("¥" + mData.purchase);
                llShare.setVisibility(View.INVISIBLE);
            } else {
                llShare.setVisibility(View.INVISIBLE);
            }
        }

        layout_btn.setVisibility(otFlag == 0 ? View.VISIBLE : View.GONE);
        tvSure.setVisibility(otFlag == 0 ? View.GONE : View.VISIBLE);

        // Limit label precedence: new-user products always show one piece. In
        // RemoveBrandGoodsDetailActivity, group-buy mode (otFlag 3) shows one, else a positive
        // limitNum is shown. Elsewhere extraFlag "1" shows one, else a positive limitNum. With
        // none of these the label keeps its layout default.
        if (mData.xinStatus == 1) {
            tv_limit.setText("（限购1件）");
            tv_limit.setVisibility(View.VISIBLE);
        } else {
            if (context instanceof RemoveBrandGoodsDetailActivity) {
                if (otFlag == 3) {
                    tv_limit.setText("（限购1件）");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (MsStringUtils.str2int(mData.limitNum) > 0) {
                    tv_limit.setText("（限购" + mData.limitNum + "件）");
                    tv_limit.setVisibility(View.VISIBLE);
                }
            } else {
                if (TextUtils.equals(extraFlag, "1")) {
                    tv_limit.setText("（限购1件）");
                    tv_limit.setVisibility(View.VISIBLE);
                } else if (MsStringUtils.str2int(mData.limitNum) > 0) {
                    tv_limit.setText("（限购" + mData.limitNum + "件）");
                    tv_limit.setVisibility(View.VISIBLE);
                }
            }

        }


        // The plus button checks limits before incrementing. An empty edit_num counts as 0.
        tv_add.setOnClickListener(view -> {

            if (context instanceof RemoveBrandGoodsDetailActivity) {


                // onlyBuyOne only blocks increments in RemoveBrandGoodsDetailActivity; other hosts
                // never read it.
                if (onlyBuyOne) {
                    ToastUtils.show(context, "当前商品只能购买一个呦~");
                    return;
                } else {
                    // Stock is read back from the label text rather than from data, by stripping
                    // the "库存：" prefix and "件" suffix: "库存：5件" gives 5, and an empty remainder
                    // counts as 0.
                    String replace = tvStock.getText().toString().replace("库存：", "").replace("件", "");

                    int tvStockNum = Integer.parseInt(TextUtils.isEmpty(replace) ? "0" : replace);
                    int shopNum = MsStringUtils.str2int(edit_num.getText().toString());
                    // A positive limitNum takes priority over stock: with limitNum 3 the count can
                    // rise from 2 to 3 but not beyond, whatever the label says.
                    if (MsStringUtils.str2int(mData.limitNum) > 0) {
                        if (MsStringUtils.str2int(edit_num.getText().toString()) >= MsStringUtils.str2int(mData.limitNum)) {
                            ToastUtils.show(context, "商品限购" + mData.limitNum + "个");
                            return;
                        }
                        edit_num.setText(shopNum + 1 + "");
                    } else {
                        // Without a limit, the count stops at the stock shown: at quantity 5 with
                        // stock 5 the toast fires and nothing changes.
                        if (shopNum >= tvStockNum) {
                            ToastUtils.show(context, "当前商品只能购买" + shopNum + "个呦~");
                            return;
                        } else {
                            edit_num.setText(shopNum + 1 + "");
                        }
                    }
                }


            } else {
                // New-user and zero-price products never go past one; the input is also made
                // unfocusable below, so the plus and minus buttons are the only way to edit it.
                if (mData.xinStatus == 1) {
                    ToastUtils.show(context, "新人专享限购1个");
                    return;
                }

                if (TextUtils.equals(extraFlag, "1")) {
                    ToastUtils.show(context, "0元购商品限购1个");
                    return;
                }


                // Same precedence as in the branch above, but the increment is shared by both
                // paths at the end.
                if (MsStringUtils.str2int(mData.limitNum) > 0) {
                    if (MsStringUtils.str2int(edit_num.getText().toString()) >= MsStringUtils.str2int(mData.limitNum)) {
                        ToastUtils.show(context, "商品限购" + mData.limitNum + "个");
                        return;
                    }
                } else {

                    String replace = tvStock.getText().toString().replace("库存：", "").replace("件", "");
                    int tvStockNum = Integer.parseInt(TextUtils.isEmpty(replace) ? "0" : replace);
                    int shopNum = MsStringUtils.str2int(edit_num.getText().toString());
                    if (shopNum >= tvStockNum) {
                        ToastUtils.show(context, "当前商品只能购买" + shopNum + "个呦~");
                        return;
                    }
                }
                int a = MsStringUtils.str2int(edit_num.getText().toString());
                a++;
                edit_num.setText(a + "");
            }

        });
        // 新人专享价值允许买一个
        if (mData.xinStatus == 1) {
            edit_num.setFocusable(false);  //输入框不可编辑
            edit_num.setFocusableInTouchMode(false);   //输入框不可编辑输入
        }

        // 0元购 只允许购买一件
        if (TextUtils.equals(extraFlag, "1")) {
            edit_num.setFocusable(false);  //输入框不可编辑
            edit_num.setFocusableInTouchMode(false);   //输入框不可编辑输入
        }


        // Typing "0" is rewritten to "1". The rewrite fires the watcher again with "1", which does
        // not match, so it does not loop.
        edit_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("0")) {
                    edit_num.setText("1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView tv_delete = dialogSpec.findViewById(R.id.tv_delete);
        // 减少数量
        tv_delete.setOnClickListener(v -> {
            // Going below one is refused and the field is reset to "1", so the minimum quantity is
            // always one.
            int a = MsStringUtils.str2int(edit_num.getText().toString());
            if (a <= 1) {
                ToastUtils.show(context, "最少选择1个数量");
                edit_num.setText("1");
            } else {
                a--;
                edit_num.setText(a + "");
            }

        });
        // Initial stock label from the product data; a preselected combination found below
        // overwrites it.
        if (!TextUtils.isEmpty(mData.specStock)) {
            tvStock.setText("库存：" + mData.specStock + "件");
        }

        Glide.with(context).load(mData.goodsImg).into(ivGoods);
        ImageView ivClose = dialogSpec.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dialogSpec.dismiss());

        // A one-column grid lists each spec group; SpecAdapter is built on mData.spec itself, so
        // the selection flags read below are the same objects the adapter shows.
        RecyclerView recyclerView = dialogSpec.findViewById(R.id.recycler_view);
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        List<SpecData.ItemBean> specGuide = new Gson().fromJson(spec, new com.google.gson.reflect.TypeToken<List<SpecData.ItemBean>>() {}.getType());
        SpecAdapter specAdapter = new SpecAdapter(R.layout.item_spec, specGuide);
        recyclerView.setAdapter(specAdapter);


        // Passing hideBuyFlag in the cash_score slot means the social price is added to each
        // combination's price only when hideBuyFlag is non-empty and the product is not a new-user
        // product.
        List<SpecData.SelectResult> specResultList = getSpecResultList(specGuide, new Gson().fromJson(saleSpec, new com.google.gson.reflect.TypeToken<List<SpecData.SelectResult>>() {}.getType()), mData.social_price, hideBuyFlag, mData.gallery, mData.xinStatus);
        // A one-element array so the lambdas below can update the chosen combination id; "" means
        // no combination has matched yet.
        String[] specId = {""};


        TextView tvSelect = dialogSpec.findViewById(R.id.tv_select);
        tvSelect.setVisibility(specResultList.size() == 0 ? View.GONE : View.VISIBLE);

        // Default price precedence: new-user price, then bring price, then commerce price, then
        // shop price, which a non-empty areaPrice replaces.
        if (mData.xinStatus == 1) {
            tetprice.setText(mData.xinPrice);
        } else {
            if (mData.bringId > 0) {
                tetprice.setText(mData.bringPrice);
            } else if (mData.commerceId > 0) {
                tetprice.setText(mData.commercePrice);
            } else {
                tetprice.setText(mData.shopPrice);
                if (mData.areaPrice != null && mData.areaPrice.length() > 0) {
                    tetprice.setText(mData.areaPrice);
                }
            }
        }


// 秒杀商品重写
        if (context instanceof SecondKillDetailActivity) {
            tetprice.setText(mData.seckillPrice);
            tvCoin.setVisibility(View.GONE);
            llShare.setVisibility(View.INVISIBLE);
        }

// 百货超市 商品重写
        if (context instanceof RemoveBrandGoodsDetailActivity) {
            if (otFlag == 3) {
                tetprice.setText(mData.grouponPrice);
            } else {
                tetprice.setText(mData.shopPrice);
            }
            tvCoin.setVisibility(View.GONE);
            llShare.setVisibility(View.INVISIBLE);
        }


        // Starts by prompting with every group name; the preselection pass below replaces this
        // text.
        if (specGuide.size() > 0) {
            String str = "";
            for (int i = 0; i < specGuide.size(); i++) {
                str += specGuide.get(i).name + " ";
            }
            textView.setText("请选择 " + str);
        }

        // Restores a selection already marked on the data. isSelected stays true only if every
        // group is flagged; for each flagged group the first selected item supplies stock, image,
        // name and id, collected as "12:15:".
        boolean isSelected = true;
        String result = "";
        String itemIds = "";
        String strSelect = "";
        for (int i = 0; i < specGuide.size(); i++) {
            if (specGuide.get(i).isSelected) {
                for (int i1 = 0; i1 < specGuide.get(i).list.size(); i1++) {
                    if (specGuide.get(i).list.get(i1).isSelected) {
                        tvStock.setText("库存：" + specGuide.get(i).list.get(i1).specStock + "件");
                        if (specGuide.get(i).list.get(i1).itemImg != null && specGuide.get(i).list.get(i1).itemImg.length() > 0) {
                            Glide.with(context).load(specGuide.get(i).list.get(i1).itemImg).into(ivGoods);
                        }
                        strSelect += " \"" + specGuide.get(i).list.get(i1).itemName + "\" ";
                        itemIds += specGuide.get(i).list.get(i1).itemId + ":";
                        break;
                    }
                }
            } else {
                // Any unflagged group is gathered into the prompt and blocks matching entirely.
                result += specGuide.get(i).name + " ";
                isSelected = false;
            }
        }

        if (isSelected) {
            if (itemIds.length() > 0) {
                // The trailing colon is removed, so "12:15:" becomes "12:15" before splitting.
                itemIds = itemIds.substring(0, itemIds.length() - 1);
                for (SpecData.SelectResult selectResult : specResultList) {
                    String[] split = itemIds.split(":");
                    boolean bo = true;
                    for (String s : split) {
                        // Each selected id only has to appear among the combination's ids, in
                        // any order; the first combination passing the test is taken, because of
                        // the break below.
                        if (Arrays.asList(selectResult.itemIds.split(":")).contains(s)) {
                        } else {
                            bo = false;
                            break;
                        }
                    }

                    if (bo) {
                        // A match sets price, combination id and stock, and applies the same
                        // seckill and RemoveBrandGoodsDetailActivity overrides as the defaults, so
                        // those prices survive a match.
                        if (mData.xinStatus == 1) {
                            tetprice.setText(mData.xinPrice);
                        } else {
                            tetprice.setText(selectResult.specPrice);
                        }

                        specId[0] = selectResult.id;
                        tvStock.setText("库存：" + selectResult.specStock + "件");

                        if (MsStringUtils.str2double(selectResult.cashScore) > 0) {
                            tvCoin.setText("返集市币" + selectResult.cashScore + "个");
                            tvCoin.setVisibility(View.VISIBLE);
                        } else {
                            tvCoin.setVisibility(View.GONE);
                        }
                        tvCoin.setVisibility(View.GONE);

                        if (MsStringUtils.str2double(selectResult.spurchase) > 0) {
                            tvGet.setText("¥" + selectResult.spurchase);
                            tvShare.setText("¥" + selectResult.spurchase);
                            llShare.setVisibility(View.INVISIBLE);
                        } else {
                            llShare.setVisibility(View.INVISIBLE);
                        }

// 秒杀商品重写
                        if (context instanceof SecondKillDetailActivity) {
                            tetprice.setText(mData.seckillPrice);
                            tvCoin.setVisibility(View.GONE);
                            llShare.setVisibility(View.INVISIBLE);
                        }

// 百货超市 商品重写
                        if (context instanceof RemoveBrandGoodsDetailActivity) {
                            if (otFlag == 3) {
                                tetprice.setText(mData.grouponPrice);
                            } else {
                                tetprice.setText(mData.shopPrice);
                            }
                            tvCoin.setVisibility(View.GONE);
                            llShare.setVisibility(View.INVISIBLE);
                        }
                        break;
                    }

                }
                textView.setText("已选择 " + strSelect.trim());
            }
        } else {
            textView.setText("请选择 " + result.trim());
        }
        // 规格选中后重新匹配价格、库存和规格 id
        specAdapter.setItemSelected((specPosition, itemPosition, itemValue, itemText) -> {
            StringBuilder itemAllId = new StringBuilder();
            StringBuilder item = new StringBuilder();
            specGuide.get(specPosition).isSelected = true;
            boolean isExists = true;
            String strSpe = "";
            for (SpecData.ItemBean itemBean : specGuide) {
                if (!itemBean.isSelected) {
                    strSpe += itemBean.name + " ";
                    isExists = false;
                }
                for (SpecData.ItemBean.ListBean childBean : itemBean.list) {
                    if (childBean.isSelected) {
                        itemAllId.append(childBean.itemId).append(":");
                        item.append(" \"").append(childBean.itemName).append("\" ");
                        if (childBean.itemImg != null && childBean.itemImg.length() > 0) {
                            Glide.with(context).load(childBean.itemImg).into(ivGoods);
                        }
                    }
                }
            }
            // Matching only starts once every group has a selection; until then specId keeps its
            // previous value and the prompt lists the missing groups.
            if (isExists) {
                itemAllId = itemAllId.deleteCharAt(itemAllId.length() - 1);
                String[] split = itemAllId.toString().split(":");

                // With two or more ids they are sorted numerically before joining, so picks "15"
                // then "12" become "12:15", compared by exact equality below. Ids must parse as
                // integers here or parseInt throws; a single id is used as is.
                if (split.length > 1) {
                    List<Integer> list = new ArrayList<>();
                    for (String s : split) {
                        list.add(Integer.parseInt(s));
                    }

                    Collections.sort(list);
                    StringBuilder builder = new StringBuilder();
                    for (int i1 : list) {
                        builder.append(i1).append(":");
                    }
                    builder = builder.deleteCharAt(builder.length() - 1);
                    itemAllId = builder;
                }

                // Unlike the preselection pass, every equal combination is applied, with no break;
                // if none is equal, price and stock stay as they were and specId is cleared.
                specId[0] = "";
                for (SpecData.SelectResult selectResult : specResultList) {
                    if (selectResult.itemIds.equals((itemAllId.toString()))) {
                        if (mData.xinStatus == 1) {
                            tetprice.setText(mData.xinPrice);
                        } else {
                            tetprice.setText(selectResult.specPrice);
                        }
                        specId[0] = selectResult.id;
                        tvStock.setText("库存：" + selectResult.specStock + "件");
                        textView.setText("已选择 " + item.toString().trim());

                        if (MsStringUtils.str2double(selectResult.cashScore) > 0) {
                            tvCoin.setText("返集市币" + selectResult.cashScore + "个");
                            tvCoin.setVisibility(View.VISIBLE);
                        } else {
                            tvCoin.setVisibility(View.GONE);
                        }
                        tvCoin.setVisibility(View.GONE);
                        if (MsStringUtils.str2double(selectResult.spurchase) > 0) {
                            tvGet.setText("¥" + selectResult.spurchase);
                            tvShare.setText("¥" + selectResult.spurchase);
                            llShare.setVisibility(View.INVISIBLE);
                        } else {
                            llShare.setVisibility(View.INVISIBLE);
                        }
                        // Host activities of these types receive the trimmed label of the chosen
                        // items through setSpec, alongside the dialog's own label.
                        if (context instanceof BoutiqueShopDetailActivity) {
                            ((BoutiqueShopDetailActivity) context).setSpec(item.toString().trim());
                        }
// 秒杀商品重写
                        if (context instanceof SecondKillDetailActivity) {
                            ((SecondKillDetailActivity) context).setSpec(item.toString().trim());
                            tetprice.setText(mData.seckillPrice);
                            tvCoin.setVisibility(View.GONE);
                            llShare.setVisibility(View.INVISIBLE);
                        }

// 百货超市 商品重写
                        if (context instanceof RemoveBrandGoodsDetailActivity) {
                            ((RemoveBrandGoodsDetailActivity) context).setSpec(item.toString().trim());
                            if (otFlag == 3) {
                                tetprice.setText(mData.grouponPrice);
                            } else {
                                tetprice.setText(mData.shopPrice);
                            }
                            tvCoin.setVisibility(View.GONE);
                            llShare.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else {
                textView.setText("请选择 " + strSpe.trim());
            }
        });

        // 加入购物车
        TextView tvAddShopCar = dialogSpec.findViewById(R.id.tv_add_shop_car);

        // The cart button is hidden for bring, commerce and new-user products, inside
        // OneTownProductDetailActivity, and whenever hideCartFlag is non-empty; its click handler
        // is still attached.
        if (mData.bringId > 0 || mData.commerceId > 0 || mData.xinStatus == 1 || context instanceof OneTownProductDetailActivity ||(hideCartFlag!= null &&hideCartFlag.length()>0)) {
            tvAddShopCar.setVisibility(View.GONE);
        }
        tvAddShopCar.setOnClickListener(v -> {
            // The spec check applies only when sale combinations exist; products without them pass
            // an empty id to the listener.
            if (mData.saleSpec != null && mData.saleSpec.size() > 0) {
                if (specId[0].length() == 0) {
                    ToastUtils.show(context, "请选择规格");
                    return;
                }
            }
            if (addCart != null) {
                // The quantity is passed as raw text; the dialog is dismissed whether or not a
                // listener was given.
                addCart.onClick(specId[0], edit_num.getText().toString());
            }

            dialogSpec.dismiss();
        });

        // 确定
        tvSure.setOnClickListener(v -> {
            // Same guard as the cart button: a missing combination id with sale combinations
            // present keeps the dialog open with a toast.
            if (mData.saleSpec != null && mData.saleSpec.size() > 0) {
                if (specId[0].length() == 0) {
                    ToastUtils.show(context, "请选择规格");
                    return;
                }
            }
            if (sureSpec != null) {
                sureSpec.onClick(specId[0], edit_num.getText().toString());
            }
            dialogSpec.dismiss();
        });


        //立即购买
        tv_to_buy.setOnClickListener(v1 -> {
            // Same guard again before buying; all three buttons read the shared specId and the
            // current quantity text at click time.
            if (mData.saleSpec != null && mData.saleSpec.size() > 0) {
                if (specId[0].length() == 0) {
                    ToastUtils.show(context, "请选择规格");
                    return;
                }
            }
            if (toBuy != null) {
                toBuy.onClick(specId[0], edit_num.getText().toString());
            }
            dialogSpec.dismiss();

        });
        // Everything above only prepares the views and listeners; nothing is visible until this
        // call.
        dialogSpec.show();
    }

}
