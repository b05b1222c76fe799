/*
 * Shows a logged-in user's task page: a seven-day check-in strip, a score balance and several
 * reward tasks, each with a status button. initView styles the buttons and calls getIndex, which
 * fetches the task summary and rewrites the labels. Each successful sign-in or claim request calls
 * getIndex again, and so does every return through onActivityResult. The button texts written in
 * getIndex also act as state: onViewClicked compares the current text to decide whether a tap
 * claims a reward, opens another screen or does nothing. The strings in both places must therefore
 * stay identical.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.entity.SignData;
import com.dy.yzjs.ui.me.entity.TaskIndexData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;

import java.text.SimpleDateFormat;

public class MeMissionActivity extends BaseActivity {

    @BindView(R.id.iv_day_1)
    ImageView mIvDay1;
    @BindView(R.id.iv_day_2)
    ImageView mIvDay2;
    @BindView(R.id.iv_day_3)
    ImageView mIvDay3;
    @BindView(R.id.iv_day_4)
    ImageView mIvDay4;
    @BindView(R.id.iv_day_5)
    ImageView mIvDay5;
    @BindView(R.id.iv_day_6)
    ImageView mIvDay6;
    @BindView(R.id.iv_day_7)
    ImageView mIvDay7;
    @BindView(R.id.tv_pig_money)
    TextView mTvPigMoney;
    @BindView(R.id.tv_pig_money_shopping)
    TextView mTvPigMoneyShopping;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_invite_money)
    TextView mTvInviteMoney;
    @BindView(R.id.tv_collection_money)
    TextView mTvCollectionMoney;
    @BindView(R.id.tv_add_car_money)
    TextView mTvAddCarMoney;
    @BindView(R.id.tv_share_money)
    TextView mTvShareMoney;
    @BindView(R.id.tv_invite_remark)
    TextView mTvInviteRemark;
    @BindView(R.id.tv_collection_remark)
    TextView mTvCollectionRemark;
    @BindView(R.id.tv_add_car_remark)
    TextView mTvAddCarRemark;
    @BindView(R.id.tv_share_remark)
    TextView mTvShareRemark;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    /**
     * Day circles for the check-in strip; getIndex fills each with the pigMoney of the matching
     * sign_days entry, and inits or the inline day-seven code picks its background and text color.
     */
    @BindView(R.id.tv_day_1_num)
    TextView mTvDay1Num;
    @BindView(R.id.tv_day_2_num)
    TextView mTvDay2Num;
    @BindView(R.id.tv_day_3_num)
    TextView mTvDay3Num;
    @BindView(R.id.tv_day_4_num)
    TextView mTvDay4Num;
    @BindView(R.id.tv_day_5_num)
    TextView mTvDay5Num;
    @BindView(R.id.tv_day_6_num)
    TextView mTvDay6Num;
    @BindView(R.id.tv_day_7_num)
    TextView mTvDay7Num;
    @BindView(R.id.tv_invite_status)
    TextView mTvInviteStatus;
    @BindView(R.id.tv_share_status)
    TextView mTvShareStatus;
    /**
     * Six connectors, one for each of days one to six, colored by inits from that day's status;
     * day seven has none.
     */
    @BindView(R.id.view_1)
    View mView1;
    @BindView(R.id.view_2)
    View mView2;
    @BindView(R.id.view_3)
    View mView3;
    @BindView(R.id.view_4)
    View mView4;
    @BindView(R.id.view_5)
    View mView5;
    @BindView(R.id.view_6)
    View mView6;
    /**
     * Day labels that show the last five characters of each sign_days entry's date.
     */
    @BindView(R.id.tv_day_1)
    TextView mTvDay1;
    @BindView(R.id.tv_day_2)
    TextView mTvDay2;
    @BindView(R.id.tv_day_3)
    TextView mTvDay3;
    @BindView(R.id.tv_day_4)
    TextView mTvDay4;
    @BindView(R.id.tv_day_5)
    TextView mTvDay5;
    @BindView(R.id.tv_day_6)
    TextView mTvDay6;
    @BindView(R.id.tv_day_7)
    TextView mTvDay7;
    @BindView(R.id.tv_collection_status)
    TextView mTvCollectionStatus;
    @BindView(R.id.tv_add_car_status)
    TextView mTvAddCarStatus;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_mission;
    }

    @Override
    public void initView() {
        initToolBar(false);
        // These main-color fills apply before any data arrives, so the buttons keep this style if
        // getIndex returns early or fails; getIndex later restyles only the sign button and the
        // task buttons, never the invite button.
        DrawableUtil.setTextSolidTheme(mTvSign, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
        DrawableUtil.setTextSolidTheme(mTvInviteStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
        DrawableUtil.setTextSolidTheme(mTvShareStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
        getIndex();
    }

    private void getIndex() {
        // Without a stored login there is no token, so no request is made and every label keeps
        // its layout default.
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance()
                .getTaskIndex(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((TaskIndexData data) -> {
                    // Only status "9999" counts as success; any other status shows the server
                    // message with toast type 2, the same as a network error, and leaves the page
                    // unchanged.
                    if (data.status.equals("9999")) {
                        // Today is formatted as yyyy-MM-dd in the device's default time zone and
                        // compared to signDate by exact string equality, so signDate must use the
                        // same pattern for the signed state to show.
                        String today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                        if (data.info.signDate.equals(today)) {
                            // onViewClicked reads this text back: only 立即签到 triggers getSign, so
                            // the signed label makes the button do nothing.
                            mTvSign.setText("已签到");
                            DrawableUtil.setTextSolidTheme(mTvSign, 1, 100, ContextCompat.getColor(getAty(), R.color._fff3e8));
                            mTvSign.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
                        } else {
                            mTvSign.setText("立即签到");
                            DrawableUtil.setTextSolidTheme(mTvSign, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                            mTvSign.setTextColor(ContextCompat.getColor(getAty(), R.color.white));
                        }

                        mTvPigMoney.setText("宇宙币" + data.info.userScore);


                        mTvTime.setText(data.info.signDays);
                        mTvInviteMoney.setText("宇宙币 +" + data.info.inviteScore);

                        mTvCollectionMoney.setText("宇宙币 +" + data.info.collectScore);


                        mTvAddCarMoney.setText("宇宙币 +" + data.info.addCartScore);

                        mTvShareMoney.setText("宇宙币 +" + data.info.shareAppScore);

                        // Progress is shown as done/total straight from the server strings, for
                        // example hasCollectNum "2" and collectNum "3" give 完成进度 2/3.
                        mTvCollectionRemark.setText("完成进度 " + data.info.hasCollectNum + "/" + data.info.collectNum);
                        mTvAddCarRemark.setText("完成进度 " + data.info.hasAddCartNum + "/" + data.info.addCartNum);
                        mTvShareRemark.setText("完成进度 " + data.info.hasShareAppNum + "/" + data.info.shareAppNum);

                        // When hasCollectScore is "0", the button depends on the counts, compared
                        // as strings: "3" against "3" gives 领取 (claim) and "2" against "3" gives
                        // 去完成. Any other hasCollectScore value gives 已领取, which onViewClicked
                        // ignores.
                        if (data.info.hasCollectScore.equals("0")) {
                            if (data.info.hasCollectNum.equals(data.info.collectNum)) {
                                mTvCollectionStatus.setText("领取");
                                DrawableUtil.setTextSolidTheme(mTvCollectionStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                            } else {
                                mTvCollectionStatus.setText("去完成");
                                DrawableUtil.setTextSolidTheme(mTvCollectionStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                            }

                            // Both unclaimed states use white text on the main-color fill; the
                            // claimed state below uses the inverse, main-color text on the light
                            // fill.
                            mTvCollectionStatus.setTextColor(ContextCompat.getColor(this, R.color.white));

                        } else {
                            mTvCollectionStatus.setText("已领取");
                            DrawableUtil.setTextSolidTheme(mTvCollectionStatus, 1, 100, ContextCompat.getColor(getAty(), R.color._fff3e8));
                            mTvCollectionStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                        }

                        // Same three-way rule as the collection button, applied to the add-cart
                        // fields.
                        if (data.info.hasAddCartScore.equals("0")) {
                            if (data.info.hasAddCartNum.equals(data.info.addCartNum)) {
                                mTvAddCarStatus.setText("领取");
                                DrawableUtil.setTextSolidTheme(mTvAddCarStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                            } else {
                                mTvAddCarStatus.setText("去完成");
                                DrawableUtil.setTextSolidTheme(mTvAddCarStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                            }

                            mTvAddCarStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
                        } else {
                            mTvAddCarStatus.setText("已领取");
                            DrawableUtil.setTextSolidTheme(mTvAddCarStatus, 1, 100, ContextCompat.getColor(getAty(), R.color._fff3e8));
                            mTvAddCarStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                        }

                        // Same three-way rule again, applied to the share fields.
                        if (data.info.hasShareAppScore.equals("0")) {
                            if (data.info.hasShareAppNum.equals(data.info.shareAppNum)) {
                                mTvShareStatus.setText("领取");
                                DrawableUtil.setTextSolidTheme(mTvShareStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                            } else {
                                mTvShareStatus.setText("去完成");
                                DrawableUtil.setTextSolidTheme(mTvShareStatus, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                            }

                            mTvShareStatus.setTextColor(ContextCompat.getColor(this, R.color.white));
                        } else {
                            mTvShareStatus.setText("已领取");
                            DrawableUtil.setTextSolidTheme(mTvShareStatus, 1, 100, ContextCompat.getColor(getAty(), R.color._fff3e8));
                            mTvShareStatus.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                        }


                        // The strip is filled only when exactly seven entries arrive, index 0 for
                        // day one through index 6 for day seven. A null list or a list of another
                        // size leaves the circles and labels as they were.
                        if (data.info.sign_days != null && data.info.sign_days.size() == 7) {
                            mTvDay1Num.setText(data.info.sign_days.get(0).pigMoney);
                            mTvDay2Num.setText(data.info.sign_days.get(1).pigMoney);
                            mTvDay3Num.setText(data.info.sign_days.get(2).pigMoney);
                            mTvDay4Num.setText(data.info.sign_days.get(3).pigMoney);
                            mTvDay5Num.setText(data.info.sign_days.get(4).pigMoney);
                            mTvDay6Num.setText(data.info.sign_days.get(5).pigMoney);
                            mTvDay7Num.setText(data.info.sign_days.get(6).pigMoney);
                            // inits sets the date label, circle style and connector color for days
                            // one to six.
                            inits(mTvDay1Num, data.info.sign_days.get(0).status, mView1, mTvDay1,
                                    data.info.sign_days.get(0).date);
                            inits(mTvDay2Num, data.info.sign_days.get(1).status, mView2, mTvDay2,
                                    data.info.sign_days.get(1).date);
                            inits(mTvDay3Num, data.info.sign_days.get(2).status, mView3, mTvDay3,
                                    data.info.sign_days.get(2).date);
                            inits(mTvDay4Num, data.info.sign_days.get(3).status, mView4, mTvDay4,
                                    data.info.sign_days.get(3).date);
                            inits(mTvDay5Num, data.info.sign_days.get(4).status, mView5, mTvDay5,
                                    data.info.sign_days.get(4).date);
                            inits(mTvDay6Num, data.info.sign_days.get(5).status, mView6, mTvDay6,
                                    data.info.sign_days.get(5).date);

                            // Day seven has no connector view, so its label and circle are set
                            // inline with the same rules as inits; the last five characters of a
                            // yyyy-MM-dd string are its MM-dd part.
                            mTvDay7.setText(data.info.sign_days.get(6).date.substring(data.info.sign_days.get(6).date.length() - 5));

                            // Status "1" gives the filled circle with white text; any other status
                            // gives the light circle with main-color text.
                            if (data.info.sign_days.get(6).status.equals("1")) {
                                mTvDay7Num.setBackground(getAty().getResources().getDrawable(R.drawable.shape_e07a3e_circular));
                                mTvDay7Num.setTextColor(ContextCompat.getColor(getAty(), R.color.color_white));

                            } else {
                                mTvDay7Num.setBackground(getAty().getResources().getDrawable(R.drawable.shape_fee7da_circular));
                                mTvDay7Num.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));

                            }
                        }

                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    // A failed request shows the exception message and leaves the page as it was.
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Styles one day of the check-in strip. The label gets the last five characters of date, so
     * date must be at least five characters long or substring throws
     * StringIndexOutOfBoundsException. Status "1" gives a filled circle with white text and a
     * main-color connector; any other value gives the light circle, main-color text and a
     * font_ff66 connector.
     */
    private void inits(TextView mTvDay1Num, String status, View mView1, TextView mTvDay, String date) {
        mTvDay.setText(date.substring(date.length() - 5));
        if (status.equals("1")) {
            mTvDay1Num.setBackground(getAty().getResources().getDrawable(R.drawable.shape_e07a3e_circular));
            mView1.setBackgroundColor(ContextCompat.getColor(getAty(), R.color.main_color));
            mTvDay1Num.setTextColor(ContextCompat.getColor(getAty(), R.color.color_white));

        } else {
            mTvDay1Num.setBackground(getAty().getResources().getDrawable(R.drawable.shape_fee7da_circular));
            mView1.setBackgroundColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
            mTvDay1Num.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
        }
    }

    @OnClick({R.id.tv_pig_money_shopping, R.id.tv_share_status, R.id.tv_invite_status, R.id.tv_sign, R.id.tv_sign_in_bill, R.id.tv_add_car_status, R.id.tv_collection_status})
    public void onViewClicked(View view) {
        // Each case acts on the label getIndex last wrote, so a tap between a claim and the reload
        // that follows it still sees the old text.
        switch (view.getId()) {
            case R.id.tv_pig_money_shopping:
                startAct(this, MePigMoneyActivity.class);
                break;
            case R.id.tv_share_status:
                // 领取 claims the share reward, 去完成 opens MeRecommendActivity with request code 101,
                // and 已领取 falls through with no action.
                if (mTvShareStatus.getText().equals("领取")) {
                    getTaskShare();
                } else if (mTvShareStatus.getText().equals("去完成")) {
                    startAct(getAty(), MeRecommendActivity.class,null, 101);
                }

                break;
            case R.id.tv_invite_status:
                // getIndex never writes this label, so whether the tap opens MeRecommendActivity
                // depends on the text the layout gives it.
                if (mTvInviteStatus.getText().equals("去完成")) {
                    startAct(getAty(), MeRecommendActivity.class);
                }

                break;
            case R.id.tv_sign:
                // Only the unsigned label sends a request, which keeps a second tap after a
                // successful sign-in from sending another one.
                if (mTvSign.getText().equals("立即签到")) {
                    getSign();
                }

                break;
            case R.id.tv_sign_in_bill:
                startAct(this, CheckRecordActivity.class);
                break;
            case R.id.tv_collection_status:
                // 领取 claims the collection reward, while 去完成 closes this screen with RESULT_OK
                // instead of opening a page, so the caller must react to that result.
                if (mTvCollectionStatus.getText().equals("领取")) {
                    getTaskCollect();
                } else if (mTvCollectionStatus.getText().equals("去完成")) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case R.id.tv_add_car_status:
                // Same pattern as the collection button: claim on 领取, close with RESULT_OK on 去完成,
                // nothing on 已领取.
                if (mTvAddCarStatus.getText().equals("领取")) {
                    getTaskCart();
                } else if (mTvAddCarStatus.getText().equals("去完成")) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Sends the sign-in request. On success it shows the reward dialog with the returned score and
     * then reloads, which turns the button to 已签到.
     */
    private void getSign() {
        HttpFactory.getInstance()
                .getSign(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((SignData data) -> {
                    if (data.status.equals("9999")) {
                        showSign(data.info.score);
                        getIndex();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Shows dialog_sign. The child-view callback looks up tv_score and tv_ok inside the view it
     * receives, writes the score into the first and makes the second close the dialog through the
     * static DialogUtils.dismiss.
     */
    private void showSign(String score) {
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(17)
                .setlayoutPading(53, 0, 53, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_sign)
                .setOnChildViewclickListener((View view, int index) -> {

                    TextView mtvs = view.findViewById(R.id.tv_score);
                    mtvs.setText(score);
                    TextView mtv = view.findViewById(R.id.tv_ok);
                    DrawableUtil.setTextSolidTheme(mtv, 1, 100, ContextCompat.getColor(getAty(), R.color.main_color));
                    mtv.setOnClickListener((View v) -> {
                        DialogUtils.dismiss();

                    });
                })
                .show();


    }

    /**
     * Claims the add-to-cart reward. On success it shows the server message with toast type 1 and
     * reloads, and getIndex then picks the new label from hasAddCartScore; failures show toast
     * type 2 and leave the button as it was.
     */
    private void getTaskCart() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance()
                .getTaskCart(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((BaseData data) -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        getIndex();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Claims the share task reward, then reloads so the button turns to "已领取".
     */
    private void getTaskShare() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance()
                .getTaskShare(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((BaseData data) -> {
                    // Success and failure are handled exactly as in getTaskCart.
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        getIndex();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Claims the collection reward with the same flow as getTaskCart; the reload lets
     * hasCollectScore decide whether the button now reads 已领取.
     */
    private void getTaskCollect() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }

        HttpFactory.getInstance()
                .getTaskCollect(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((BaseData data) -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        getIndex();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request code and result code, including a cancelled return, so
        // progress made on the screen opened with code 101 appears when the user comes back.
        getIndex();
    }
}
