/*
 * Shows two pages of LiveRecomFragment (created with 1 and 2) in a ViewPager kept in step with two
 * radio buttons, and controls a live-stream entry button through server checks. Without a cached
 * login, creation only opens LoginActivity; otherwise it builds the pager and calls isLive(1), a
 * quiet check that only sets the button's visibility, and showing the fragment again repeats it.
 * Tapping the button needs real-name status "1", then isLive(0) chains to getLiveSet and a rules
 * dialog. In that dialog, confirming needs the shared isSelect flag and leads to checkRule, which
 * asks for camera and microphone permissions before opening LivePlanActivity.
 */
package com.dy.yzjs.ui.live;

import android.Manifest;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.ViewPagerAdapter;
import com.dy.yzjs.ui.live.activity.LivePlanActivity;
import com.dy.yzjs.ui.live.fragment.LiveRecomFragment;
import com.dy.yzjs.ui.me.activity.RealNameActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.base.BaseWebViewActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PermissionInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */
public class LiveFragment extends BaseFragment implements ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.radio_recomnd)
    RadioButton radioRecomnd;
    @BindView(R.id.radio_care)
    RadioButton radioCare;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_live)
    ImageView imgLive;


    /**
     * Index 0 holds LiveRecomFragment.getInstance(1) and index 1 holds getInstance(2);
     * onPageSelected and onCheckedChanged map these same two positions to the two radio buttons.
     */
    private List<Fragment> listPages;

    /**
     * Agreement flag for the rules dialog. It starts true, so confirm works until the agree icon
     * is tapped off. Because it is a field, a cleared agreement carries over when the dialog is
     * closed and opened again.
     */
    boolean isSelect = true;


    @Override
    protected void onViewReallyCreated(View v) {
        // With no cached login, the adapter and both listeners are never set here; a later
        // onHiddenChanged reaches isLive, which routes to login again.
        if (AppDiskCache.getLogin() == null) {
            startAct(getFragment(), LoginActivity.class);
        } else {
            listPages = new ArrayList<>();
            listPages.add(LiveRecomFragment.getInstance(1));
            listPages.add(LiveRecomFragment.getInstance(2));
            vp.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), listPages));
            // The fragment is its own page listener, so a swipe checks the radio button for the
            // new page.
            vp.addOnPageChangeListener(this);

            radioRecomnd.setOnCheckedChangeListener(this);
            radioCare.setOnCheckedChangeListener(this);

            // Type 1 uses the schedulers overload without an activity. On a non-success status it
            // only adjusts imgLive and never toasts.
            isLive(1);
        }


    }


    @Override
    protected int intiLayout() {
        return R.layout.fragment_live;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers work; on hiding, nothing runs beyond the super call.
        if (!hidden) {
            initToolBar(false);
            //刷新
            isLive(1);
        }

    }

    @OnClick(R.id.iv_live)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_live) {
            //验证是否实名认证
            if (!TextUtils.equals(AppDiskCache.getLogin().realnameStatus, "1")) {
                startAct(getFragment(), RealNameActivity.class);
                return;
            }
            // Type 0 goes on to getLiveSet only on status "9999"; any other status is toasted.
            isLive(0);
        }
    }

    //检查直播权限

    private void checkRule() {
        // CAMERA and RECORD_AUDIO are requested together; ok() opens the live plan screen, while
        // error() only shows a toast and starts nothing.
        BaseToolsUtil.askPermissions(getActivity(), new PermissionInterface() {
            @Override
            public void ok() {

                startAct(getFragment(), LivePlanActivity.class);
            }

            @Override
            public void error() {
                showToast("缺少直播必要的摄像头，麦克风权限", 2);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    //直播声明
    private void showLiveDialog(String liveSet) {
        // The dialog is centred with 20dp left and right padding; every listener is wired in the
        // child-view callback before show().
        DialogUtils.getInstance().with(getActivity()).setlayoutPosition(Gravity.CENTER)  //设置布局的属性（例如设置它在底部或者中间显示）
                .setlayoutPading(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0)
                .setlayoutId(R.layout.dialog_live_rule)  //设置要显示的布局id
                .setOnChildViewclickListener((dialogView, p) -> {
                    dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        // While isSelect is false, confirm only toasts and the dialog stays open;
                        // otherwise the permission request starts and the dialog is dismissed.
                        if (!isSelect) {
                            showToast("您未同意直播说明", 2);
                            return;
                        }
                        checkRule();
                        DialogUtils.dismiss();
                    });


                    ImageView ivAgree = dialogView.findViewById(R.id.iv_agree);
                    // The icon is taken from isSelect when the dialog opens, so an agreement
                    // cleared earlier still shows as unselected.
                    ivAgree.setImageResource(isSelect ? R.mipmap.ic_xieyixz : R.mipmap.ic_xieyiwxz);
                    ivAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips isSelect and swaps to the matching icon, so the icon always
                            // reflects the flag that confirm checks.
                            if (isSelect) {
                                ivAgree.setImageResource(R.mipmap.ic_xieyiwxz);
                                isSelect = false;

                            } else {
                                isSelect = true;
                                ivAgree.setImageResource(R.mipmap.ic_xieyixz);
                            }
                        }
                    });


                    TextView tvAgree = dialogView.findViewById(R.id.tv_agree);
                    tvAgree.setOnClickListener(v -> {
                        // Fetches the agreement text and opens it in a web page; the rules dialog
                        // is left open underneath.
                        getHelp();
                    });

                    dialogView.findViewById(R.id.tv_close).setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });


                    TextView tv = dialogView.findViewById(R.id.tv_content);
                    tv.setText(liveSet);
                    // Scrolling movement lets long live_set text scroll inside the TextView
                    // instead of being cut off.
                    tv.setMovementMethod(ScrollingMovementMethod.getInstance());

                }).show().setCancelable(true);
    }


    //直播协议说明

    final void getHelp() {
        // Uses the cached token; on "9999" the info.messages value, turned into a string by the
        // concatenation, becomes the web page body, and other statuses toast the server message.
        HttpFactory.getInstance().getLiveAgree(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(
                        new HttpObserver<>(
                                data -> {
                                    if (TextUtils.equals("9999", data.status)) {
                                        BaseWebViewData d = new BaseWebViewData();
                                        d.title = "直播说明";
                                        d.content = "" + data.info.messages;
                                        startAct(this, BaseWebViewActivity.class, d); //跳转直播说明页面
                                    } else {
                                        showToast(data.message, 2);
                                    }
                                },
                                e -> showToast(e.getMessage(), 2)));

    }


    //是否可以直播
    public void isLive(int type) {
        if (AppDiskCache.getLogin() == null) { //用户是否登录
            startAct(getFragment(), LoginActivity.class);
        } else {
            // The type chooses the schedulers overload; both paths are tied to this fragment's
            // lifecycle through HttpObserver.life.
            HttpFactory.getInstance().isLive(AppDiskCache.getLogin().token)
                    .compose(type == 1 ? HttpObserver.schedulers() : HttpObserver.schedulers(getActivity()))
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<>(
                            data -> {

                                // "9999" shows the button for both types. Otherwise type 1 hides
                                // it only for "8888" and shows it for any other status, while type
                                // 0 toasts and leaves visibility alone. Example: a refresh that
                                // gets "8888" sets GONE, but a tap that gets "8888" only shows the
                                // message.
                                if (TextUtils.equals("9999", data.getStatus())) { // 9999 是成功
                                    imgLive.setVisibility(View.VISIBLE);
                                    if (type == 0) {
                                        getLiveSet();
                                    }
                                } else {
                                    if (type == 1) {
                                        if (TextUtils.equals("8888", data.getStatus())) {
                                            imgLive.setVisibility(View.GONE);
                                        } else { // 其他状态显示直播按钮
                                            imgLive.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        showToast(data.getMessage(), 2);
                                    }

                                }

                            },
                            e -> showToast(e.getMessage(), 2)

                    ));
        }


    }


    //获取直播说明
    public void getLiveSet() {
        // Requests the listing with arguments 1 and 1 and uses only info.live_set from a "9999"
        // reply as the dialog text.
        HttpFactory.getInstance().getLiveListing(AppDiskCache.getLogin().token, 1, 1)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (TextUtils.equals(data.status, "9999")) {
                                showLiveDialog(data.info.live_set);
                            } else {
                                showToast(data.message, 2);
                            }
                        },
                        e -> showToast(e.getMessage(), 2)

                ));
    }


    /**
     * 滑动监听
     */

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        // Checking a radio button here re-enters onCheckedChanged, which calls setCurrentItem on
        // the page that is already current.
        switch (i) {
            case 0:
                radioRecomnd.setChecked(true);
                break;
            case 1:
                radioCare.setChecked(true);
                break;


        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button being unchecked also fires this callback; returning early lets only the newly
        // checked button move the pager.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.radio_recomnd:
                vp.setCurrentItem(0);
                break;
            case R.id.radio_care:
                vp.setCurrentItem(1);
                break;

        }
    }


}
