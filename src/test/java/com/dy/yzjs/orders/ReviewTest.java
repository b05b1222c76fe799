/*
 * Covers the review of one received order and where that review then shows up. The server ships
 * the demo buyer's order, and the test marks it received. The order is opened from the to-review
 * tab, and its form is submitted in steps so that each check fires in turn: first the missing
 * goods rating, then the missing shop ratings. A rating, text and one picked photo are added along
 * the way. The saved review is then checked both on the My Reviews screen and in the appraises/my
 * reply.
 */
package com.dy.yzjs.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.MeEvaluatedActivity;
import com.dy.yzjs.ui.me.activity.MeOrderActivity;
import com.dy.yzjs.ui.me.activity.OrderEvaluationActivity;
import com.google.gson.JsonObject;
import com.xl.ratingbar.MyRatingBar;

import org.junit.Test;

/** The me area's reviews: reviewing a received order with a photo, and my reviews. */
public class ReviewTest extends OrdersTestBase {

    @Test
    public void receivedOrderIsReviewedWithAPhotoAndListedInMyReviews() {
        demoUser();
        String id = shippedOrder("2", "1202", "SF7002");
        // Receiving the order on the server moves it to the to-review state, so it shows on tab 4.
        post("order/receive", "token", token, "orderId", id);
        Activity orders = launch(MeOrderActivity.class, 4);
        View row = page(orders, 4, 1).getChildAt(0);
        assertEquals("待评价", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        click(row.findViewById(R.id.tv_btn_2));

        Activity review = next(OrderEvaluationActivity.class);
        RecyclerView goods = review.findViewById(R.id.rv_evalution_recy);
        // Goods rows bind after the screen opens, so the test waits until the first row has its
        // rating bar.
        waitFor("the goods", () -> goods.getChildCount() >= 1 && goods.getChildAt(0).findViewById(R.id.item_evalution_bar) != null);
        View item = goods.getChildAt(0);
        click(review.findViewById(R.id.tv_evalution_commit));
        // Submitting with no rating must stop at the first goods row's rating check.
        assertEquals("您的第1个商品没有进行评分！", lastToast());
        ((MyRatingBar) item.findViewById(R.id.item_evalution_bar)).setRating(4);
        type(item.findViewById(R.id.et_evaluaiton_info), "豆沙色很显白");
        RecyclerView photos = item.findViewById(R.id.rc_evaluation_img);
        // The add-photo slot is an image still loading (no height yet): give the grid the height the image would.
        photos.getLayoutParams().height = 200;
        // requestLayout makes the new height take effect, so the grid can lay out its add-photo
        // child before the wait.
        photos.requestLayout();
        waitFor("the photo slot", () -> photos.getChildCount() == 1);
        // photo() grants the permissions, taps the slot, answers the picker with a small temp PNG
        // and waits until the upload dialog closes.
        photo(review, photos.getChildAt(0));
        click(review.findViewById(R.id.tv_evalution_commit));
        assertEquals("请对店铺的服务态度进行评分！", lastToast());
        // The service and delivery-time bars sit at list position 1. The list is scrolled there
        // and idled so they are bound before they are looked up.
        goods.scrollToPosition(1);
        idle();
        ((MyRatingBar) review.findViewById(R.id.bar_evalution_service)).setRating(5);
        ((MyRatingBar) review.findViewById(R.id.bar_evalution_time)).setRating(3);
        click(review.findViewById(R.id.tv_evalution_commit));
        waitFor("the review", review::isFinishing);
        assertEquals("评价成功", lastToast());
        // isAppraise turns to 1 once the review is saved.
        assertEquals("1", order(id).get("isAppraise").getAsString());

        Activity mine = launch(new Intent(app, MeEvaluatedActivity.class));
        View first = list(mine, 1).getChildAt(0);
        assertEquals("豆沙色很显白", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("丝绒哑光口红", ((TextView) first.findViewById(R.id.tv_goods_name)).getText().toString());
        assertTrue(first.findViewById(R.id.iv_image_eva_1).isShown());
        JsonObject saved = post("appraises/my", "token", token, "page", "1").getAsJsonObject("info").getAsJsonArray("data").get(0).getAsJsonObject();
        // The rating of 4 set on the bar comes back from the server as the string "4.0".
        assertEquals("4.0", saved.get("goodsScore").getAsString());
        // The stored image is the uploaded file's server path: upload/, a word-character name,
        // then .png.
        assertTrue(saved.get("images").getAsString().matches("upload/\\w+\\.png"));
    }
}
