/*
 * Shows a paged two-column grid of welfare goods, lets the user open a goods detail page, and
 * offers a share poster and a description dialog. initView wires the list, and getGoods loads
 * whichever page the shared page counter names. Pull-to-refresh resets that counter and load-more
 * advances it. Sharing requires a login. The share dialog stores its poster layout in layoutShare,
 * which the share, QQ and save actions later turn into a bitmap.
 */
package com.dy.yzjs.ui.home.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.home.adapter.NewWelfareAdapter;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.QRCodeUtils;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.SmartRefreshUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class NewWelfareActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.recycler_List)
    RecyclerView recyclerList;
    @BindView(R.id.smart_list)
    SmartRefreshLayout smartList;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Adapter backing the grid. getGoods feeds it through SmartRefreshUtils, and the item-click
     * handler reads goods ids from its data.
     */
    private NewWelfareAdapter mGoodsListAdapter;
    /**
     * Page number sent to getNewWelfareGoods. It starts at 1, onRefresh sets it back to 1, and
     * onLoadMore raises it by one before each request.
     */
    private int page = 1;
    /**
     * Poster container inside the share dialog, assigned each time the dialog content is built. It
     * stays null until the share dialog has been opened, so the share and save actions only work
     * from within that dialog.
     */
    LinearLayout layoutShare;

    @Override
    public int intiLayout() {
        return R.layout.activity_new_welfare;
    }

    @Override
    public void initView() {
        initToolBar(false);
        smartList.setOnRefreshLoadMoreListener(this);
        // Two columns, so each row holds two goods items.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerList.setLayoutManager(manager);
        mGoodsListAdapter = new NewWelfareAdapter(R.layout.item_new_welfare_goods);
        recyclerList.setAdapter(mGoodsListAdapter);
        // The detail screen receives the goods id in the title field of BaseWebViewData, with
        // content fixed to "0" and an empty orderUid.
        mGoodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseWebViewData data = new BaseWebViewData();
            data.title = mGoodsListAdapter.getData().get(position).goodsId;
            data.content = "0";
            data.orderUid = "";
            startAct(getAty(), BoutiqueShopDetailActivity.class, data);
        });
        // Loads page 1 as soon as the screen is set up, without waiting for a pull gesture.
        getGoods();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getGoods() {
        HttpFactory.getInstance().getNewWelfareGoods(String.valueOf(page))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        goods -> {
                            // Results are handed to the list only when status equals "9999". Any
                            // other status is dropped silently, and the list keeps what it had.
                            if (goods.status.equals("9999")) {
                                // SmartRefreshUtils receives the current page, the next page
                                // number and the returned list, together with the adapter and
                                // refresh layout. It decides whether to replace or append the data
                                // and how to finish the refresh or load-more state.
                                SmartRefreshUtils.loadMore(mGoodsListAdapter, page, page + 1, goods.info, smartList);
                            } else {
                                smartList.finishRefresh();
                                smartList.finishLoadMore();
                            }
                        },
                        throwable -> {
                            // Request failures show the throwable's message as a toast. A failed
                            // load-more moves the page counter back so the page is requested again.
                            if (page > 1) {
                                page--;
                            }
                            smartList.finishRefresh();
                            smartList.finishLoadMore();
                            showToast(throwable.getMessage(), 2);
                        }));

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is advanced before the request, so getGoods asks for the next page. For
        // example, after page 1 has loaded, a pull-up requests page 2.
        page++;
        getGoods();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 lets the refresh reload from the start.
        page = 1;
        getGoods();
    }

    @OnClick({R.id.tv_back, R.id.iv_share, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_share:
                // The share dialog reads userName, userAvatar, ID and sysCode from the login
                // record. Users who are not logged in are therefore sent to LoginActivity and
                // never reach share().
                if (AppDiskCache.getLogin() == null) {
                    showToast("请您先登录~", 5);
                    startAct(getAty(), LoginActivity.class);
                } else {
                    share();
                }
                break;
            case R.id.tv_desc:
                showDesc();
                break;
        }
    }

    private void share() {
        // Builds a bottom-anchored share dialog. All views are looked up and wired inside the
        // child-view callback, once the layout has been inflated.
        DialogUtils.getInstance()
                .with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_new_people_share)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, o) -> {
                        TextView tvName = v.findViewById(R.id.tv_name);
                        // Appending "" turns a null userName into the text "null" rather than
                        // passing null to setText.
                        tvName.setText(AppDiskCache.getLogin().userName + "");
                        RoundedImageView ivHead = v.findViewById(R.id.iv_head);
                        Glide.with(getAty()).load(AppDiskCache.getLogin().userAvatar).error(R.mipmap.ic_launcher).into(ivHead);
                        ImageView ivBg = v.findViewById(R.id.iv_bg);
                        TextView tvPrice = v.findViewById(R.id.tv_price);
                        TextView tvDesc = v.findViewById(R.id.tv_content);
                        ImageView ivCode = v.findViewById(R.id.iv_code);
                        ImageView ivClose = v.findViewById(R.id.iv_close);
                        TextView tvWeChatFriend = v.findViewById(R.id.tv_we_chat_friend);
                        TextView tvWeChat = v.findViewById(R.id.tv_we_chat_circle);
                        TextView tvQq = v.findViewById(R.id.tv_qq);
                        TextView tvV = v.findViewById(R.id.tv_sina);
                        TextView tvSave = v.findViewById(R.id.tv_save);
                        TextView tvLink = v.findViewById(R.id.tv_link);
                        TextView tvOldPrice = v.findViewById(R.id.tv_good_oldprice);
                        // Strikes through the old price so it reads as the pre-discount value.
                        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies a link whose tail is the Base64Utils encoding of a fixed
                                // string. The same text is also written to the log.
                                ThirdTools.copyLabel(getAty(), "https://app.mall.example/wares-" + Base64Utils.encrypt(("0" + "-0-0").getBytes()));
                                LogUtils.e("https://app.mall.example/wares-" + Base64Utils.encrypt(("0" + "-0-0").getBytes()));
                            }
                        });
                        layoutShare = v.findViewById(R.id.layout_share);
                        QRCodeUtils qrCodeUtils = new QRCodeUtils();
                        // The QR code content includes the logged-in user's ID and sysCode, so
                        // each poster is tied to the user who shares it.
                        String cont = "https://app.mall.example/home/goods/newPeopleArea?orderUid=" + AppDiskCache.getLogin().ID + "&sysCode=" + AppDiskCache.getLogin().sysCode;
                        LogUtils.e(cont);
                        qrCodeUtils.createImage2(getAty(), cont, ivCode);
                        ivClose.setOnClickListener(v1 -> {
                            DialogUtils.dismiss();
                        });
                        tvWeChatFriend.setOnClickListener(v1 -> {
                            // The bitmap is rendered from layoutShare at click time. It therefore
                            // captures the name, avatar and QR code already placed in the poster.
                            ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(layoutShare));
                            DialogUtils.dismiss();
                        });
                        tvWeChat.setOnClickListener(v1 -> {
                            ThirdTools.share(getAty(), SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(layoutShare));
                            DialogUtils.dismiss();
                        });
                        tvQq.setOnClickListener(v1 -> {
                            // QQ sharing goes through qqShare, which asks for storage permissions
                            // first. The WeChat options above skip that step.
                            qqShare(ImageUtils.view2Bitmap(layoutShare));
                            DialogUtils.dismiss();
                        });
                        tvV.setOnClickListener(v1 -> {
                            showToast("新浪", 4);
                            DialogUtils.dismiss();
                        });
                        tvSave.setOnClickListener(v1 -> {
                            // Saving leaves the dialog open, unlike the share options, so the user
                            // can still share after saving.
                            savePic();
                        });
                })
                .show();
    }

    /**
     * 保存分享图片到本地
     */
    private void savePic() {
        //动态申请读写存储卡权限
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            // Runs once both storage permissions are granted. It renders layoutShare and writes it
            // as newwelfare.png, and a toast reports whether ThirdTools.saveImg returned true.
            @Override
            public void ok() {
                //保存成功
                if (ThirdTools.saveImg(ImageUtils.view2Bitmap(layoutShare), "newwelfare.png", getAty())) {
                    showToast("保存成功", 1);
                } else {
                    showToast("保存失败", 2);
                }
            }

            @Override
            public void error() {
                // Runs when the storage permissions are refused. Nothing is saved, and the user is
                // told to enable the permission in system settings.
                showToast("您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！", 4);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shares the given poster bitmap to QQ only after the read and write storage permissions are
     * granted. If they are refused, a toast is shown and nothing is shared.
     */
    private void qqShare(Bitmap bitmap) {
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                ThirdTools.share(getAty(), SHARE_MEDIA.QQ, bitmap);
            }

            @Override
            public void error() {
                showToast("您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows the description in a centred dialog. The setCancelable(false) applied to what show()
     * returns stops the back key from closing it, so the close icon is the way out.
     */
    private void showDesc() {
        DialogUtils.getInstance()
                .with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.layout_new_welfare_desc)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, o) -> {
                        ImageView ivClose = v.findViewById(R.id.iv_close);
                        ivClose.setOnClickListener(v1 -> {
                            DialogUtils.dismiss();
                        });
                })
                .show()
                .setCancelable(false);
    }
}
