/*
 * Tests the boutique goods detail screen opened from the home page, using the shared GoodsTestBase
 * steps. Most tests register a new user, open home and tap the first goods row. Results are
 * checked through toasts, started intents, the clipboard, a saved file and the server's replies,
 * asked with the test user's token. Popups and dialogs are reached through screen() or
 * Robolectric's latest dialog.
 */
package com.dy.yzjs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.buycar.activity.ConfirmOrderActivity;
import com.dy.yzjs.ui.buycar.data.AtOnceBuyData;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.goods.activity.AllCommentActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The boutique goods detail, opened from the home page's goods. */
public class GoodsDetailTest extends GoodsTestBase {

    /** The detail of the first home goods (法式碎花连衣裙, shop 1 in 南山区), loaded. */
    private Activity detail() {
        login();
        Activity main = home();
        // Position 0 of the home list is the goods this helper expects, and it waits for that
        // name.
        clickItem(main, R.id.recycler_view, 0);
        Activity d = next(BoutiqueShopDetailActivity.class);
        waitText(d, "法式碎花连衣裙");
        return d;
    }

    private JsonObject info(String goodsId) {
        // Uses the delivery area login picked, so freight and counts match what the screen shows.
        return post("goods/boutique_info", "token", token, "goodsId", goodsId, "areaId", "10101").getAsJsonObject("info");
    }

    @Test
    public void detailShowsPriceFreightSalesAndLatestReview() {
        Activity d = detail();
        waitText(d, "159.00");
        waitText(d, "包邮");
        waitText(d, "累计销量320件");
        waitText(d, "物流有点慢，衣服不错");
        waitText(d, "宇宙自营旗舰店");
    }

    @Test
    public void anotherDeliveryAreaChangesTheFreight() {
        Activity d = detail();
        click(d.findViewById(R.id.layout_address));
        View list = screen(d).findViewById(R.id.rv_tab_example);
        // Each step taps its first name once its level is shown and its second name is gone. The
        // same name appears at two levels, so the wait keeps a tap from landing on the old level.
        String[][] steps = {{"北京市", "朝阳区"}, {"北京市", "上海市"}, {"朝阳区", "北京市"}};
        for (String[] step : steps) {
            waitFor(step[0], () -> byText(list, step[0]) != null && byText(list, step[1]) == null);
            clickRow(byText(list, step[0]));
        }
        // The new area's freight replaces the free-shipping text.
        waitText(d, "¥8.00");
        // The saved area name joins the three picks, each followed by a space, including the last.
        assertEquals("北京市 北京市 朝阳区 ", AppDiskCache.getSetArea().setAreaName);
    }

    @Test
    public void specAndQuantityGoIntoTheCart() {
        Activity d = detail();
        click(d.findViewById(R.id.tv_add_shop_car));
        Dialog spec = ShadowDialog.getLatestDialog();
        // One tap of plus takes the quantity from 1 to 2, which the cart reply shows as cartNum 2.
        click(spec.findViewById(R.id.tv_add));
        click(spec.findViewById(R.id.tv_sure));
        waitFor("the cart reply", () -> "加入购物车成功".equals(lastToast()));
        // cartCount is 1 while the line's cartNum is 2, so it counts cart entries, not pieces.
        assertEquals("1", info("1").get("cartCount").getAsString());
        assertTrue(post("cart/goods", "token", token).toString().contains("\"cartNum\":\"2\""));
    }

    @Test
    public void aClearedQuantityStartsAgainFromOne() {
        Activity d = detail();
        click(d.findViewById(R.id.tv_add_shop_car));
        Dialog spec = ShadowDialog.getLatestDialog();
        EditText num = spec.findViewById(R.id.edit_num);
        // With the field cleared, plus and minus each put 1 back instead of changing a number.
        type(num, "");
        click(spec.findViewById(R.id.tv_add));
        assertEquals("1", num.getText().toString());
        type(num, "");
        click(spec.findViewById(R.id.tv_delete));
        assertEquals("1", num.getText().toString());
    }

    @Test
    public void buyNowConfirmsTheOrder() {
        Activity d = detail();
        click(d.findViewById(R.id.tv_buy));
        // Buy-now confirms the spec dialog unchanged, so the order carries the default spec.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        AtOnceBuyData buy = (AtOnceBuyData) started(ConfirmOrderActivity.class).getSerializableExtra("Data");
        assertEquals("1", buy.getGoodID());
        assertEquals("1101", buy.getGoodSpec());
        assertEquals("quick", buy.getOrderType());
    }

    @Test
    public void favouriteTogglesOnTheServer() {
        Activity d = detail();
        // The same button toggles: the first tap adds a favourite and the second removes it, each
        // checked through favGood.
        click(d.findViewById(R.id.tv_collection));
        waitFor("the favourite reply", () -> "收藏成功".equals(lastToast()));
        assertEquals("1", info("1").get("favGood").getAsString());
        click(d.findViewById(R.id.tv_collection));
        waitFor("the unfavourite reply", () -> "已取消收藏".equals(lastToast()));
        assertEquals("0", info("1").get("favGood").getAsString());
    }

    @Test
    public void aShopCouponIsClaimedOnce() {
        Activity d = detail();
        click(d.findViewById(R.id.tv_coupon));
        waitText(d, "订单满100元使用");
        click(screen(d).findViewById(R.id.tv_coupon_get));
        waitFor("the claim", () -> "领取成功".equals(lastToast()));
        // The first coupon of shop 1 now has status "1" for this user.
        assertEquals("1", post("shop/coupon", "token", token, "shopId", "1").getAsJsonArray("info").get(0).getAsJsonObject().get("status").getAsString());
        click(d.findViewById(R.id.tv_coupon));
        // Reopening the list shows the coupon as claimed, and tapping it again is refused with a
        // toast.
        click(waitText(d, "已领取"));
        assertEquals("不能重复领取哦~", lastToast());
    }

    @Test
    public void shareCopiesTheGoodsLink() {
        Activity d = detail();
        click(d.findViewById(R.id.tv_share));
        click(screen(d).findViewById(R.id.tv_link));
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://app.mall.example/wares-"));
    }

    @Test
    public void theGoodsPosterIsSavedAndSharedToWeChat() {
        Activity d = detail();
        // Saving the poster needs storage permissions, and Robolectric grants them here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(d.findViewById(R.id.tv_share));
        click(screen(d).findViewById(R.id.tv_save));
        assertEquals("保存成功", lastToast());
        // The poster file is named after the goods id and must not be empty.
        assertTrue(new java.io.File(System.getenv("EXTERNAL_STORAGE"), "宇宙集市/1.png").length() > 0);
        click(screen(d).findViewById(R.id.tv_we_chat_friend));
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void customerServiceOfAShopOpensItsOwnerForAFriendRequest() {
        login();
        Activity main = home();
        // Position 2 is a goods from another shop. Its customer-service button leads to the
        // owner's friend-request screen once the server replies.
        clickItem(main, R.id.recycler_view, 2);
        Activity d = next(BoutiqueShopDetailActivity.class);
        waitText(d, "星河优品尾货店");
        click(d.findViewById(R.id.tv_customer));
        assertNotNull(waitStarted(AddFriendDetailActivity.class));
    }

    @Test
    public void allReviewsWithCountsAndPictureFilter() {
        Activity d = detail();
        click(d.findViewById(R.id.layout_comment));
        Activity all = next(AllCommentActivity.class);
        // The tab labels carry counts: two reviews in all, one of them with pictures.
        waitText(all, "全部(2)");
        assertNotNull(waitText(all, "有图(1)"));
        waitText(all, "面料很舒服，版型好看");
        click(all.findViewById(R.id.radio_pic));
        // The picture filter reloads the list, and this text must then show.
        waitText(all, "感谢亲的支持");
    }
}
