/*
 * Opens a merchant's page from the first home goods item and checks its header counts, goods list,
 * info tab, follow button and in-shop search. Every test starts through shop(), which logs in and
 * returns only once the fan count shows 1250. The follow test's expected counts are therefore
 * relative to that starting figure. searchInShop builds on shop() to open ShopSearchActivity and
 * submit a word.
 */
package com.dy.yzjs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.goods.activity.ShopSearchActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;

import org.junit.Test;

/** Visit a shop from a goods detail, follow it, search inside it. */
public class ShopTest extends GoodsTestBase {

    /** The shop of the first home goods (宇宙自营旗舰店), opened with the detail's "go to shop". */
    private Activity shop() {
        login();
        Activity main = home();
        clickItem(main, R.id.recycler_view, 0);
        Activity d = next(BoutiqueShopDetailActivity.class);
        waitText(d, "宇宙自营旗舰店");
        click(d.findViewById(R.id.tv_go_shop));
        Activity shop = next(MerchantDetailActivity.class);
        // Waiting for the fan count makes sure the header data has loaded before callers read or
        // click anything.
        waitText(shop, "粉丝数 1250");
        return shop;
    }

    @Test
    public void aShopShowsItsHeaderGoodsAndInfo() {
        Activity shop = shop();
        waitText(shop, "总销量 2455");
        clickRow(waitText(shop, "丝绒哑光口红"));
        assertNotNull(started(TailClearnceDetailActivity.class));
        // The tab's label is a text view inside the tab, so its parent gets the click that
        // switches to the shop info page.
        click((View) byText(shop.findViewById(R.id.tab_layout), "店铺信息").getParent());
        waitText(shop, "科技园南区8栋");
    }

    @Test
    public void followingAShopCountsAFanAndCanBeUndone() {
        Activity shop = shop();
        // One tap raises the fans from 1250 to 1251 and shows 已关注; a second tap returns to 1250
        // and 关注. This leaves the server as later tests expect it.
        click(shop.findViewById(R.id.tv_care));
        waitText(shop, "粉丝数 1251");
        assertEquals("已关注", ((TextView) shop.findViewById(R.id.tv_care)).getText().toString());
        click(shop.findViewById(R.id.tv_care));
        waitText(shop, "粉丝数 1250");
        assertEquals("关注", ((TextView) shop.findViewById(R.id.tv_care)).getText().toString());
    }

    @Test
    public void searchingInAShopListsOnlyItsMatchingGoods() {
        Activity s = searchInShop("口红");
        clickRow(waitText(s, "丝绒哑光口红"));
        // Only matching goods are listed: a goods item of the same shop that lacks the word must
        // be absent.
        assertNull(byText(s.getWindow().getDecorView(), "法式碎花连衣裙"));
        assertNotNull(started(TailClearnceDetailActivity.class));
    }

    @Test
    public void searchingAgainAfterClearingShowsTheNewResults() {
        Activity s = searchInShop("口红");
        waitText(s, "丝绒哑光口红");
        // Clearing the field and running the same search again must list the results once more,
        // not leave an empty list.
        click(s.findViewById(R.id.iv_clean));
        type(s.findViewById(R.id.edit_search), "口红");
        click(s.findViewById(R.id.tv_search));
        clickRow(waitText(s, "丝绒哑光口红"));
        assertNotNull(started(TailClearnceDetailActivity.class));
    }

    /** Opens the shop's search and searches for the word. */
    private Activity searchInShop(String word) {
        Activity shop = shop();
        click(shop.findViewById(R.id.tv_search));
        Activity s = next(ShopSearchActivity.class);
        type(s.findViewById(R.id.edit_search), word);
        click(s.findViewById(R.id.tv_search));
        return s;
    }
}
