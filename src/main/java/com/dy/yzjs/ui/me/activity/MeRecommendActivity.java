/*
 * Invite-friends screen. It fetches the invitation data using the stored login token and fills in
 * the invite code, the invite count and the total score. The response is also kept for the share
 * buttons, which send the invite link to WeChat, and a separate link opens the invitation bill
 * screen.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.entity.InviteData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.umeng.socialize.bean.SHARE_MEDIA;

//邀请好友
public class MeRecommendActivity extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_invite_num)
    TextView mTvInviteNum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    /**
     * Stays null until the invite request succeeds. The share buttons read the link and text from
     * it.
     */
    private InviteData.InfoBean infoBean;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_recommend;
    }

    @Override
    public void initView() {
        // Runs once as the screen opens, using the token of the cached login.
        HttpFactory.getInstance().getInvite(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        // Stored before the views are filled so the share handlers see the same
                        // data that is on screen.
                        infoBean = data.info;
                        mTvCode.setText(data.info.sysCode);
                        mTvInviteNum.setText(data.info.inviteNum);
                        mTvMoney.setText(data.info.userTotalScore);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @OnClick({R.id.tv_bill, R.id.iv_invite, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bill screen does not depend on the loaded data, so it opens even before the
            // request finishes.
            case R.id.tv_bill:
                startAct(this, MeRecommendBillActivity.class);
                break;
            case R.id.iv_invite:
            case R.id.tv_invite:
                // A tap before the data has loaded, or after the request failed, is ignored rather
                // than sharing empty values.
                if (infoBean == null) {
                    return;
                }
                ThirdTools.share(this, SHARE_MEDIA.WEIXIN, infoBean.inviteUrl, infoBean.inviteInfo);
                break;
        }
    }
}
