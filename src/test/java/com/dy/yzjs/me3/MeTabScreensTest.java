/*
 * Exercises screens opened from tiles of the me tab: sign-in and wallet, invitations, messages,
 * opening a shop, FAQ and business school, and shopping cards. It extends MeTestBase directly and
 * keeps its own open and tapRow. Its tapRow needs the container to be a RecyclerView and clicks
 * the row that is the list's direct child. Most tests start from a fresh user, so counts and
 * balances begin at zero. Where an action changes server state, the effect is checked through
 * post.
 */
package com.dy.yzjs.me3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.ui.me.activity.AddShopCardActivity;
import com.dy.yzjs.ui.me.activity.BusinessSchoolInfoActivity;
import com.dy.yzjs.ui.me.activity.MeBusinessSchoolActivity;
import com.dy.yzjs.ui.me.activity.MeJoinActivity;
import com.dy.yzjs.ui.me.activity.MeMissionActivity;
import com.dy.yzjs.ui.me.activity.MeQuestionTypeActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendActivity;
import com.dy.yzjs.ui.me.activity.MeWalletActivity;
import com.dy.yzjs.ui.me.activity.MejoinShopActivity;
import com.dy.yzjs.ui.me.activity.MessageActivity;
import com.dy.yzjs.ui.me.activity.MessageDetailActivity;
import com.dy.yzjs.ui.me.activity.MyShopCardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import yzjs.server.ShopServer;

/** The screens the me tab opens. */
public class MeTabScreensTest extends MeTestBase {

    /**
     * Taps the tile on the main screen kept by meTab and returns the activity that the tap starts.
     */
    private Activity open(int tile, Class<? extends Activity> cls) {
        Activity main = meTab();
        click(main.findViewById(tile));
        return next(cls);
    }

    /**
     * Waits until the text is shown anywhere on the screen, then finds it inside the RecyclerView
     * and climbs to the list's direct child, so that the click lands on the row and not on the
     * label.
     */
    private void tapRow(Activity a, int recycler, String text) {
        waitFor(text, () -> byText(screen(a), text) != null);
        RecyclerView rv = a.findViewById(recycler);
        View row = byText(rv, text);
        while (row.getParent() != rv) row = (View) row.getParent();
        click(row);
    }

    @Test
    public void walletShowsBalancesAndSignInPaysCoins() {
        // A fresh user starts with no coins, so the sign-in reward alone makes the score "5".
        newUser("");
        Activity mission = open(R.id.tv_sign_in, MeMissionActivity.class);
        waitFor("the sign-in button", () -> "立即签到".equals(text(mission, R.id.tv_sign)));
        click(mission.findViewById(R.id.tv_sign));
        waitFor("the coins", () -> me("userScore").equals("5"));
        // A second sign-in on the same day through the API is refused, which proves the first one
        // was recorded.
        assertEquals("今天已签到", post("task/sign", "token", token).get("message").getAsString());

        // Launched after the sign-in, so the wallet should show the 5 coins and a cash balance of
        // "0.00".
        Activity wallet = launch(new Intent(app, MeWalletActivity.class));
        waitFor("the balances", () -> "5".equals(text(wallet, R.id.tv_score)));
        assertEquals("0.00", text(wallet, R.id.tv_money));
    }

    @Test
    public void inviteFriendsSharesMyCode() {
        String code = newUser("").get("inviteCode").getAsString();
        // The friend gets the test phone's digits from index 4 behind a "1779" prefix, so the
        // number stays 11 digits long.
        String friend = "1779" + phone.substring(4);
        post("regsiter/sms", "userPhone", friend);
        post("regsiter/sub", "userPhone", friend, "mobileCode", ShopServer.lastCode(friend), "password", "123456", "inviteCode", code);
        Activity invite = open(R.id.tv_recommend, MeRecommendActivity.class);
        waitFor("my code", () -> text(invite, R.id.tv_code).length() > 0);
        // Read once the code is shown; the friend registered with the code counts as one invitee.
        assertEquals("1", text(invite, R.id.tv_invite_num));
        click(invite.findViewById(R.id.tv_invite));
        waitFor("the share", () -> "分享成功".equals(lastToast()));
    }

    @Test
    public void readingAMessageMarksItRead() {
        newUser("");
        Activity messages = open(R.id.iv_message, MessageActivity.class);
        // A fresh user's system messages include the welcome message, and opening it leads to the
        // detail screen.
        tapRow(messages, R.id.recycler, "欢迎来到宇宙集市");
        Activity detail = next(MessageDetailActivity.class);
        waitFor("the message", () -> text(detail, R.id.tv_content).contains("优惠券"));
        // The first system message on the server should now have msgStatus "1", which it gets only
        // from being opened.
        JsonObject first = post("message/system", "token", token).getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("1", first.get("msgStatus").getAsString());
    }

    @Test
    public void openingAShopStartsWithItsType() {
        newUser("");
        Activity join = open(R.id.tv_shop, MeJoinActivity.class);
        // The contact text appears once the join data has loaded, and with it the list of shop
        // types.
        waitFor("the contacts", () -> byText(screen(join), "yzjs_join01") != null);
        tapRow(join, R.id.recycler_type, "个人店");
        // Picking a type replaces the description with that type's text.
        assertEquals("个人身份即可开店，保证金低。", text(join, R.id.tv_detail));
        click(join.findViewById(R.id.tv_join));
        Intent apply = started(MejoinShopActivity.class);
        // The form opens on the picked type, index 0, and receives the whole list of four shop
        // types as a serializable extra.
        assertEquals(0, apply.getIntExtra("selectCurrent", -1));
        assertEquals(4, ((java.util.List<?>) apply.getSerializableExtra("shopTypeData")).size());
    }

    @Test
    public void faqAndBusinessSchoolShowTheirAnswers() {
        newUser("");
        Activity faq = open(R.id.tv_problem, MeQuestionTypeActivity.class);
        // Before any tap, the first question type is selected and its questions are listed.
        waitFor("the first type's questions", () -> byText(screen(faq), "如何申请退款？") != null);
        tapRow(faq, R.id.recycler_type, "物流问题");
        tapRow(faq, R.id.recycler, "多久发货？");
        waitFor("the answer", () -> byText(screen(faq), "48小时") != null);
        // Closes the answer dialog before moving on to the business school screen.
        click(byText(screen(faq), "知道了"));

        Activity school = launch(new Intent(app, MeBusinessSchoolActivity.class));
        tapRow(school, R.id.recycler, "三步开好你的店");
        Activity article = next(BusinessSchoolInfoActivity.class);
        waitFor("the article", () -> text(article, R.id.tv_content).contains("提交入驻申请"));
    }

    @Test
    public void aShoppingCardIsAddedByItsPassword() {
        newUser("");
        Activity cards = open(R.id.tv_my_card, MyShopCardActivity.class);
        click(cards.findViewById(R.id.layout_add));
        Activity add = next(AddShopCardActivity.class);
        type(add.findViewById(R.id.et_card_pwd), "WRONG");
        click(add.findViewById(R.id.tv_submit));
        // A wrong password is refused with a toast, and the screen stays open.
        waitFor("the refusal", () -> "购物卡密码错误".equals(lastToast()));
        // A card password seeded on the server; once it is accepted, the add screen closes.
        type(add.findViewById(R.id.et_card_pwd), "YZCARD-0002");
        click(add.findViewById(R.id.tv_submit));
        waitFor("the card", () -> add.isFinishing());
        JsonObject card = post("User/shopcard", "token", token).getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        // The new card is the first in the user's list, with 50 remaining on it.
        assertEquals("50", card.get("surplus_money").getAsString());
    }
}
