/*
 * Shows one square post and lets the viewer like it, comment on it, delete it, copy its text or
 * follow its link. initView reads the BaseWebViewData passed in the intent, whose title and
 * content go to the info request. getData loads the post into the shared info field, and setData
 * rebuilds the comment and like tabs and fills the header views. Likes, comments and
 * pull-to-refresh all end in another getData call, so setData runs many times, and tabIndex
 * carries the selected tab across those rebuilds. A failed load closes the screen.
 */
package com.dy.yzjs.ui.chat.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.enity.SquareDetailData;
import com.dy.yzjs.ui.chat.fragment.SquareCommentFragment;
import com.dy.yzjs.ui.chat.fragment.SquareGoodFragment;
import com.dy.yzjs.ui.custom.PicturesLayout;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.live.activity.CustomEditTextBottomPopup;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.utils.TimeTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.Base64Utils;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, page-change and thumbnail-click listener; info is null until the first
 * successful load, and every click handler below reads it.
 */
public class SquareDetailActivity extends BaseActivity implements OnRefreshListener, ViewPager.OnPageChangeListener, PicturesLayout.Callback {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_video)
    RelativeLayout layoutVideo;
    @BindView(R.id.picture_layout)
    PicturesLayout picturesLayout;
    @BindView(R.id.jz_video)
    JzvdStd jzvdStd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.layout_good)
    LinearLayout layoutGood;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.tv_link)
    TextView tvLink;


    private TabLayoutVPAdapter viewPagerAdapter;
    /**
     * Intent payload; title is sent to both info and assClick, content is the second info
     * argument, and the whole object is handed to the comment fragment.
     */
    private BaseWebViewData viewData;
    /**
     * Page last reported by onPageScrolled; setData reselects it after building a new adapter, so
     * a refresh keeps the user on the same tab.
     */
    private int tabIndex = 0;
    private ArrayList<Fragment> fragments;
    /**
     * Post from the latest successful load; each getData replaces it, and only the like toggle
     * changes it in place.
     */
    private SquareDetailData.InfoBean info;

    @Override
    public int intiLayout() {
        return R.layout.activity_square_detail;
    }

    @Override
    public void initView() {
        // getIntentData must yield a BaseWebViewData here; any other type fails the cast, and
        // getData reads it straight away.
        viewData = (BaseWebViewData) getIntentData();
        // Only pull-down refresh is used; the page has nothing to load in pages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        viewPager.addOnPageChangeListener(this);
        picturesLayout.setCallback(this);
        getData();
    }

    /**
     * Reloads the post with the stored login token and the intent's title and content. The refresh
     * spinner stops on every outcome. A status of "9999" stores info and redraws through setData;
     * any other status or a network error shows the message and closes the activity, so a failed
     * pull-to-refresh also leaves the screen.
     */
    public void getData() {
        //关闭所有正在播放的视频
        Jzvd.releaseAllVideos();
        HttpFactory.getInstance().info(AppDiskCache.getLogin().token, viewData.title, viewData.content)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refreshLayout.finishRefresh();
                    if (TextUtils.equals("9999", data.status)) {
                        info = data.info;
                        setData();
                    } else {
                        showToast(data.getMessage(), 2);
                        finish();
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    showToast(e.getMessage(), 2);
                    finish();
                }));
    }

    /**
     * Builds new fragments and a new adapter on every call, so the tab titles take the latest
     * counts; e.g. 12 comments and 3 likes give the titles "评论 12" and "点赞 3".
     */
    private void setData() {
        fragments = new ArrayList<>();
        // The flag is true when the viewer's userId equals the post author's ass_uid; the same
        // test decides whether tvDelete shows below.
        fragments.add(SquareCommentFragment.newInstance(TextUtils.equals(info.userId, info.ass_uid), viewData));
        fragments.add(SquareGoodFragment.newInstance(info.ass_id));
        viewPagerAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, new String[]{"评论 " + info.ass_comment, "点赞 " + info.ass_click});
        //给 ViewPager 设置适配器
        viewPager.setAdapter(viewPagerAdapter);
        //切换页面
        viewPager.setCurrentItem(tabIndex);
        // Linking the tabs after the adapter is set lets TabLayout take its titles from that
        // adapter.
        tabLayout.setupWithViewPager(viewPager);

        Glide.with(this).load(info.userPhoto).error(R.mipmap.default_head).circleCrop().into(imgHead);
        tvName.setText(info.userName);
        tvTime.setText(TimeTools.getFriendCircleTime(info.ass_add_time));
        tvContent.setText(ThirdTools.getDecoding(info.ass_content) + "");
        tvLink.setText(info.ass_share_url + "");
        // Link and content rows are hidden when empty; the content test runs getDecoding a second
        // time rather than reusing the shown text.
        tvLink.setVisibility(TextUtils.isEmpty(info.ass_share_url) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(TextUtils.isEmpty(ThirdTools.getDecoding(info.ass_content)) ? View.GONE : View.VISIBLE);
        // An is_click of "0" means not yet liked; any other value, null included, shows the liked
        // icon, label and colour.
        ivGood.setImageResource(TextUtils.equals(info.is_click, "0") ? R.mipmap.icon_goodpic : R.mipmap.icon_goodpics);
        tvGood.setText(TextUtils.equals(info.is_click, "0") ? "点赞" : "已赞");
        tvGood.setTextColor(ContextCompat.getColor(this, TextUtils.equals(info.is_click, "0") ? R.color.font_ff33 : R.color.main_color));
        tvDelete.setVisibility(TextUtils.equals(info.userId, info.ass_uid) ? View.VISIBLE : View.GONE);

        // Visibility is set from ass_type before the switch, so any type other than "2" or "5",
        // null included, hides both media areas.
        picturesLayout.setVisibility(TextUtils.equals(info.ass_type, "2") ? View.VISIBLE : View.GONE);
        layoutVideo.setVisibility(TextUtils.equals(info.ass_type, "5") ? View.VISIBLE : View.GONE);
        //类型：2=图片，5=视频
        switch (info.ass_type == null ? "" : info.ass_type) {
            case "1":
                break;
            case "2":
                picturesLayout.set(info.ass_image);
                break;
            case "5":
                // Leaves any fullscreen playback before the player is set up with the new data.
                jzvdStd.autoQuitFullscreen();
                // 全屏与普通状态都固定为竖屏
                Jzvd.FULLSCREEN_ORIENTATION = 1;
                Jzvd.NORMAL_ORIENTATION = 1;

                ThirdTools.setVideoImg(layoutVideo, jzvdStd, info.ass_video_hw, info.ass_video, info.ass_video_image);
                break;

        }

    }

    @OnLongClick(R.id.layout_content)
    void longClick() {
        String text = tvContent.getText().toString();
        if (TextUtils.isEmpty(text))
            return;
        ThirdTools.copyLabel(getAty(), text);
    }

    @OnClick({R.id.tv_link, R.id.iv_head, R.id.layout_comment, R.id.layout_good, R.id.tv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Opens the author's friend-circle page, keyed by ass_uid.
                startAct(getAty(), FriendCircleDetailActivity.class, info.ass_uid);
                break;
            case R.id.layout_good:
                assClick();
                break;
            case R.id.layout_comment:
                showPopInputComment();
                break;
            case R.id.tv_link:
                jumpPage(info);
                break;
            case R.id.tv_delete:
                showDeleteDialog(info.ass_id);
                break;
        }
    }

    /**
     * Links that start with the in-app wares prefix open a product screen. Any other non-empty
     * link goes to whichever app handles ACTION_VIEW for it, with a toast when no app does.
     */
    private void jumpPage(SquareDetailData.InfoBean info) {
        if (TextUtils.isEmpty(info.ass_share_url))
            return;
        if (TextUtils.indexOf(info.ass_share_url, "http://app.mall.example/wares-") > -1) {
            // The part after the prefix goes through getDecoding and is split on "-". The first
            // field becomes the product title, the second picks the screen, and the optional third
            // is the suffix for the boutique route.
            String decoding = ThirdTools.getDecoding(info.ass_share_url.replace("http://app.mall.example/wares-", ""));
            String[] groups = decoding.split("-");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < groups.length; i++) {
                strings.add(groups[i]);
            }
            // Fewer than two fields cannot be routed; e.g. a decoded "123" stops here.
            if (strings.size() < 2)
                return;
            // Padding to three fields lets get(2) below work; e.g. "123-1" becomes [123, 1, ""]
            // and opens the boutique screen with content "3-". Java's split drops trailing empty
            // strings, so "123-1-" also yields two fields.
            if (strings.size() == 2) {
                strings.add("");
            }
            // A second field of "2" opens the seckill screen with only the first field, so "123-2"
            // gives title "123". Any other value, such as in "123-1-7", opens the boutique screen
            // with title "123" and content "3-7".
            if (TextUtils.equals(strings.get(1), "2")) {
                startAct(getAty(), SecondKillDetailActivity.class, new BaseWebViewData(strings.get(0), ""));
            } else {
                BaseWebViewData viewData = new BaseWebViewData();
                viewData.title = strings.get(0);
                viewData.content = "3-" + strings.get(2);
                startAct(getAty(), BoutiqueShopDetailActivity.class, viewData);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(info.ass_share_url);
            intent.setData(content_url);
            try {
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the URI; the message is shown as a toast instead.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(e.getMessage(), 2);
            }
        }
    }

    /**
     * Shows the prompt layout centred with side padding and relabels its title, message and
     * confirm button. Cancel only dismisses; confirm dismisses and then starts deleteInfo with the
     * id captured here.
     */
    private void showDeleteDialog(String id) {
        DialogUtils.getInstance().with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((v, positions) -> {
                    TextView title = v.findViewById(R.id.prompt_title);
                    TextView content = v.findViewById(R.id.prompt_content);
                    TextView cancel = v.findViewById(R.id.prompt_cancel);
                    TextView sure = v.findViewById(R.id.prompt_sure);
                    sure.setText("删除");
                    title.setText("提示");
                    content.setText("确认删除吗？");
                    cancel.setOnClickListener(l -> {
                        DialogUtils.dismiss();
                    });
                    sure.setOnClickListener(l -> {
                        DialogUtils.dismiss();
                        deleteInfo(id);
                    });

                }).show();
    }

    /**
     * On status "9999" the activity finishes with RESULT_OK and an "ass_id" extra holding the
     * deleted id, so the screen that opened it can tell which post went. Any other status or error
     * is only toasted, and the screen stays.
     */
    private void deleteInfo(String id) {
        HttpFactory.getInstance().delInfo(AppDiskCache.getLogin().token, id)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        showToast(data.message, 5);
                        setResult(Activity.RESULT_OK, new Intent().putExtra("ass_id", id));
                        finish();
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 5);
                }));
    }


    /**
     * The popup opens with the soft keyboard up; blank input is dropped before any request.
     */
    private void showPopInputComment() {
        CustomEditTextBottomPopup comment = new CustomEditTextBottomPopup(getAty(), str -> {
            if (TextUtils.isEmpty(str))
                return;
            subComment(str);
        }, "评论");
        new XPopup.Builder(getAty()).autoOpenSoftInput(true).asCustom(comment).show();
    }

    private void subComment(String str) {
        // Sends the post's ass_id and the comment's bytes run through Base64Utils.encrypt. On
        // success getData rebuilds the tabs, so the new comment count appears.
        HttpFactory.getInstance().subComment(AppDiskCache.getLogin().token, info.ass_id, Base64Utils.encrypt(str.getBytes()))
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        showToast(data.message, 5);
                        getData();
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 5);
                }));
    }


    /**
     * Toggles the like on the server using viewData.title. On success it flips is_click locally
     * and updates the icon and label at once; getData then reloads the post, and setData redraws
     * them along with the colour and like count.
     */
    private void assClick() {
        HttpFactory.getInstance().assClick(AppDiskCache.getLogin().token, viewData.title)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        showToast(data.message, 5);
                        info.is_click = TextUtils.equals(info.is_click, "0") ? "1" : "0";
                        ivGood.setImageResource(TextUtils.equals(info.is_click, "0") ? R.mipmap.icon_goodpic : R.mipmap.icon_goodpics);
                        tvGood.setText(TextUtils.equals(info.is_click, "0") ? "点赞" : "已赞");
                        getData();
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    showToast(e.getMessage(), 5);
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground; getData does the same before each
        // reload.
        Jzvd.releaseAllVideos();
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(getAty());
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player took the back press, such as by leaving
        // fullscreen; only otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Records the page while scrolling rather than on selection; onPageSelected is empty, so
        // tabIndex holds the last position the pager reported.
        tabIndex = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onThumbPictureClick(ImageView imageContent, SparseArray<ImageView> thumbs, List<String> imageUrls) {
        // The gallery receives the tapped ImageView's id and the full URL list under the "Data"
        // extra.
        PhotoGalleryData data = new PhotoGalleryData(imageContent.getId(), imageUrls);
        Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
        intent.putExtra("Data", data);
        startActivity(intent);
    }
}
