/*
 * Shows and edits the settings of one chat group; the group's IM id arrives as the activity's
 * intent data. On each resume it reads the group details and the user's own group card from the
 * Tencent IM SDK, and it decides whether the logged-in user owns the group. It then maps the IM id
 * to a server-side group id and loads the member grid from the app server. The ownership flag and
 * the server id are shared state that most later actions read. Owners may change the avatar and
 * name, open member management and dissolve the group, while others can quit. An avatar change
 * runs through image picking, upload to the server, and then writing the returned URL into the IM
 * group profile.
 */
package com.dy.yzjs.ui.chat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.GroupMemberListAdapter;
import com.dy.yzjs.ui.chat.enity.AddFriendDetailData;
import com.dy.yzjs.ui.chat.enity.GroupMemberListData;
import com.dy.yzjs.ui.chat.enity.SetGroupImgData;
import com.dy.yzjs.ui.chat.enity.TransfromGroupIdData;
import com.dy.yzjs.ui.me.activity.MeInfoActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AppManager;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MyLogger;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 群资料
 */
@SuppressWarnings("ALL")
public class GroupInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_head)
    ImageView imgHead;
    @BindView(R.id.iv_switch_top)
    ImageView imgTop;
    @BindView(R.id.iv_guide_1)
    ImageView imgGuide1;
    @BindView(R.id.iv_guide_2)
    ImageView imgGuide2;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_group_number)
    TextView tvGroupNumber;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the member rows. For owners, the last two rows are placeholder entries, and
     * onItemClick relies on their positions.
     */
    private GroupMemberListAdapter listAdapter;
    /**
     * Stays false until getGroupInfo succeeds, so taps before then are handled as for a non-owner.
     * It is set inside the IM callback before transFormGroup runs, and getGroupMember depends on
     * that order.
     */
    private boolean isGroupOwner;
    /**
     * Server-side group id from transFormGroup, separate from the IM id in the intent data. It
     * stays null until that call succeeds, and it is sent with the member, name, nickname, avatar
     * and dissolve requests.
     */
    private String groupId;

    @Override
    public int intiLayout() {
        return R.layout.activity_group_info;
    }

    @Override
    public void initView() {
        listAdapter = new GroupMemberListAdapter(R.layout.item_group_detail_member);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView refreshes the name, nickname, member count and
        // members after returning from the edit and member screens.
        detailData();
    }

    private void detailData() {
        // The pin state is read from the local conversation manager, not fetched from the server.
        boolean topConversation = ConversationManagerKit.getInstance().isTopConversation((String) getIntentData());
        imgTop.setImageResource(topConversation ? R.mipmap.btn_open : R.mipmap.btn_close);
        List<String> list = new ArrayList<>();
        // getGroupInfo takes a list, so the single IM id is wrapped; the loop below therefore
        // handles at most the one requested group.
        list.add((String) getIntentData());
        TIMGroupManager.getInstance().getGroupInfo(list, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onError(int i, String s) {
                showToast("获取群资料失败", 5);
                // Without group info, ownership can't be determined, so the screen closes.
                finish();
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> timGroupDetailInfoResults) {
                for (TIMGroupDetailInfoResult info : timGroupDetailInfoResults) {
                    String groupOwner = info.getGroupOwner();
                    // Ownership compares the group owner's IM id with the ImId of the stored
                    // login.
                    isGroupOwner = TextUtils.equals(groupOwner, AppDiskCache.getLogin().ImId);
                    listAdapter.setGroupOwer(isGroupOwner);
                    tvDelete.setText(isGroupOwner ? "解散该群" : "删除并退出");
                    imgGuide1.setVisibility(isGroupOwner ? View.VISIBLE : View.GONE);
                    imgGuide2.setVisibility(isGroupOwner ? View.VISIBLE : View.GONE);
                    String groupName = info.getGroupName();
                    tvGroupName.setText(groupName);
                    long memberNum = info.getMemberNum();
                    tvGroupNumber.setText(memberNum + "人");
                    String faceUrl = info.getFaceUrl();
                    Glide.with(getAty()).load(faceUrl).error(R.mipmap.icon_groupchat).circleCrop().into(imgHead);
                }
                // Called after the loop has set isGroupOwner, so the member list built later knows
                // whether to append the placeholder rows. If the result list were empty, the
                // server lookup would still run with the flag unchanged.
                transFormGroup();


            }
        });
        // Runs alongside getGroupInfo. Its failure only shows a toast and leaves the screen open.
        TIMGroupManager.getInstance().getSelfInfo((String) getIntentData(), new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int i, String s) {
                showToast("获取资料失败", 5);
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                tvNickName.setText(timGroupSelfInfo.getNameCard());

            }
        });

    }

    private void transFormGroup() {
        HttpFactory.getInstance().transformGroup(AppDiskCache.getLogin().token, (String) getIntentData()).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<TransfromGroupIdData>(data -> {
            // "9999" is the success status checked on each server reply in this class. Here any
            // other status shows the server's message instead.
            if (TextUtils.equals(data.status, "9999")) {
                // Member loading is chained here because listingGroupUser needs the server id,
                // which exists only from this point.
                groupId = data.info.groupsId;
                getGroupMember();
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 2);
        }));
    }

    private void getGroupMember() {
        HttpFactory.getInstance().listingGroupUser(AppDiskCache.getLogin().token, groupId).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<GroupMemberListData>(data -> {
            if (TextUtils.equals(data.status, "9999")) {
                if (isGroupOwner) {
                    // Owners see at most eight members plus the two placeholder rows. With 5
                    // members the grid gets 5 + 2 = 7 rows; with 12 it gets the first 8 plus 2, so
                    // 10.
                    if (data.info.userList.size() <= 8) {
                        // The placeholders are appended to the response list itself, which is then
                        // handed to the adapter.
                        data.info.userList.addAll(getAddData());
                        listAdapter.setNewData(data.info.userList);

                    } else {
                        List<GroupMemberListData.InfoBean.UserListBean> list = new ArrayList<>();
                        for (int i = 0; i < 8; i++) {
                            list.add(data.info.userList.get(i));
                        }
                        list.addAll(getAddData());
                        listAdapter.setNewData(list);
                    }
                } else {
                    // Non-owners get the full list with no placeholders, so every row is a real
                    // member with no cap on count.
                    listAdapter.setNewData(data.info.userList);
                }

            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 2);
        }));
    }

    /**
     * Builds the two owner-only placeholder rows, marked only by userId "+" and then "-". This
     * order fixes which action onItemClick opens for the second-to-last and last positions.
     */
    private List<GroupMemberListData.InfoBean.UserListBean> getAddData() {
        List<GroupMemberListData.InfoBean.UserListBean> list = new ArrayList<>();
        GroupMemberListData.InfoBean.UserListBean bean = new GroupMemberListData.InfoBean.UserListBean();
        bean.userId = "+";
        list.add(bean);
        GroupMemberListData.InfoBean.UserListBean bean1 = new GroupMemberListData.InfoBean.UserListBean();
        bean1.userId = "-";
        list.add(bean1);
        return list;
    }

    /**
     * Taps on the avatar and group name return early for non-owners. The nickname, member list,
     * pin switch and delete button work for everyone.
     */
    @OnClick({R.id.iv_head, R.id.tv_delete, R.id.tv_group_name, R.id.layout_memeber, R.id.tv_nick_name, R.id.iv_switch_top})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                if (!isGroupOwner) return;
                // The picker dialog opens only after camera and storage permissions are granted;
                // refusal just shows a toast.
                BaseToolsUtil.askPermissions(this, new PermissionInterface() {
                    @Override
                    public void ok() {
                        choosePhoto();

                    }

                    @Override
                    public void error() {
                        showToast("我们需要摄像头及存储读写权限", 2);

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_switch_top:
                // The icon is set from a re-read of the pin state rather than from !b, so it shows
                // what the manager reports after the change.
                boolean b = ConversationManagerKit.getInstance().isTopConversation((String) getIntentData());
                ConversationManagerKit.getInstance().setConversationTop((String) getIntentData(), !b);
                boolean b1 = ConversationManagerKit.getInstance().isTopConversation((String) getIntentData());
                imgTop.setImageResource(b1 ? R.mipmap.btn_open : R.mipmap.btn_close);
                break;
            case R.id.layout_memeber:
                BaseWebViewData data = new BaseWebViewData();
                // The member screen receives the server id in title and the IM id in content of a
                // BaseWebViewData, used here only to carry the two strings.
                data.title = groupId;
                data.content = (String) getIntentData();
                startAct(getAty(), GroupMemberActivity.class, data);
                break;
            case R.id.tv_delete:
                showDialog();
                break;
            case R.id.tv_group_name:
                if (!isGroupOwner) return;
                Map<String, String> names = new HashMap<>();
                names.put("id", groupId);
                names.put("groupId", (String) getIntentData());
                // The displayed name is passed along with both ids. The name shown here is
                // refreshed through onResume when the user comes back.
                names.put("name", tvGroupName.getText().toString());
                startAct(getAty(), SetGroupNameActivity.class, names);
                break;
            case R.id.tv_nick_name:
                HashMap<String, String> maps = new HashMap<>();
                maps.put("id", groupId);
                maps.put("groupId", (String) getIntentData());
                // Same keys as the group-name map, but with the user's displayed group card; this
                // path is open to non-owners too.
                maps.put("name", tvNickName.getText().toString());
                startAct(getAty(), SetGroupNickActivity.class, maps);
                break;


        }
    }

    /**
     * Centered confirmation dialog whose wording and final action both follow isGroupOwner.
     */
    private void showDialog() {
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.CENTER).setlayoutPading(60, 0, 60, 0)//x轴适配
                .setlayoutAnimaType(1).setlayoutId(R.layout.dialog_prompt).setOnChildViewclickListener((view, i) -> {
            TextView tvTitle = view.findViewById(R.id.prompt_title);
            TextView tvContent = view.findViewById(R.id.prompt_content);
            TextView tvCancle = view.findViewById(R.id.prompt_cancel);
            TextView tvSure = view.findViewById(R.id.prompt_sure);
            tvTitle.setText("提示");
            // The text is chosen when the dialog is built, from the ownership known at that
            // moment.
            tvContent.setText(isGroupOwner ? "确认解散该群？" : "确认删除并退出？");
            tvCancle.setOnClickListener(v -> {
                DialogUtils.dismiss();
            });
            tvSure.setOnClickListener(v -> {
                // The dialog is dismissed before deleteGroup starts, so it is gone whatever the
                // request returns.
                DialogUtils.dismiss();
                deleteGroup();
            });
        }).show();
    }

    private void deleteGroup() {
        // Owners dissolve the group through the app server using the server id; members leave
        // through the IM SDK using the IM id.
        if (isGroupOwner) {
            HttpFactory.getInstance().delGroup(AppDiskCache.getLogin().token, groupId).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData>(data -> {
                showToast(data.message, 5);
                if (TextUtils.equals(data.status, "9999")) {
                    // On a 9999 status, ChatActivity is finished through AppManager and then
                    // finishActivity() is called with no class. Any other status only shows the
                    // message toasted above.
                    AppManager.getAppManager().finishActivity(ChatActivity.class);
                    AppManager.getAppManager().finishActivity();
                }
            }, e -> {
                showToast(e.getMessage(), 5);
            }));
        } else {
            // A failed quit only shows a toast and leaves the screen open.
            TIMGroupManager.getInstance().quitGroup((String) getIntentData(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    showToast("退出群组失败", 5);
                }

                @Override
                public void onSuccess() {
                    AppManager.getAppManager().finishActivity(ChatActivity.class);
                    AppManager.getAppManager().finishActivity();
                }
            });

        }
    }

    @SuppressLint("WrongConstant")
    public void choosePhoto() {
        // Bottom dialog offering album, camera or cancel. Each button dismisses the dialog before
        // acting, and the two pick buttons call getPhoto with false or true.
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.BOTTOM).setlayoutPading(30, 0, 30, 60)//x轴适配
                .setlayoutAnimaType(0).setlayoutId(R.layout.dialog_choose_photo).setlayoutPading(0, 0, 0, 0).setOnChildViewclickListener((view, i) -> {
            TextView tvAlbum = view.findViewById(R.id.dialog_choose_album);
            TextView tvCamera = view.findViewById(R.id.dialog_choose_camera);
            TextView tvCancel = view.findViewById(R.id.dialog_choose_cancel);
            tvAlbum.setOnClickListener(v -> {
                DialogUtils.dismiss();
                getPhoto(false);
            });
            tvCamera.setOnClickListener(v -> {
                DialogUtils.dismiss();
                getPhoto(true);
            });
            tvCancel.setOnClickListener(v -> {
                DialogUtils.dismiss();
            });
        }).show();
    }

    /**
     * 选择本地图片
     *
     * @param frompaizhao true：拍照 false：本地相册
     */
    public void getPhoto(boolean frompaizhao) {
        if (frompaizhao) {
            // The camera and album paths share request code CHOOSE_REQUEST, which onActivityResult
            // checks. Both crop to a 1:1 square and compress.
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).theme(R.style.picture_default_style).maxSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)
                    .enableCrop(true)// 是否裁剪
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .compress(true).withAspectRatio(1, 1).glideOverride(400, 400).hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                    .rotateEnabled(false)// 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // Gallery branch: a single image, with the in-grid camera button hidden by
            // isCamera(false). Otherwise it uses the same crop, compression and request code as
            // the camera branch.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(R.style.picture_default_style).maxSelectNum(1)// 最大图片选择数量
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .imageSpanCount(4)// 每行显示个数
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(false) // 是否可播放音频
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)
                    .enableCrop(true)// 是否裁剪
                    .compress(true).withAspectRatio(1, 1).glideOverride(400, 400).hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                    .rotateEnabled(false)// 裁剪是否可旋转图片
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled pickers and other request codes are ignored, so nothing is uploaded.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            getPicPath(intent);
        }

    }

    private void getPicPath(Intent intent) {
        // maxSelectNum(1) limits the pick to one image, so only the first entry is used. The
        // compressed path is taken when the item reports compression, else the cropped one.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
        // An empty selection list leaves the path unused and skips the upload.
        String compressPath = "";
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            if (media.isCompressed()) {
                compressPath = media.getCompressPath();
                MyLogger.dLog().e("图片路径 0 == " + compressPath);
            } else {
                compressPath = media.isCut() ? media.getCutPath() : media.getPath();
            }
            // A null path also skips the upload, so upPath always receives a non-null path.
            if (compressPath != null) {
                upPath(compressPath);
            }
        }


    }

    private void upPath(String compressPath) {
        // Without a stored login there is no token, so the upload is skipped.
        if (AppDiskCache.getLogin() == null) return;
        File file = new File(compressPath);
        // The multipart form carries the token, the server group id and the image file labelled
        // image/jpeg. The token and groupId are also passed as separate arguments to
        // setGroupImage.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", AppDiskCache.getLogin().token).addFormDataPart("groupsId", groupId).addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        HttpFactory.getInstance().setGroupImage(AppDiskCache.getLogin().token, groupId, requestBody).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<SetGroupImgData>(data -> {
            if (data.status.equals("9999")) {
                showToast(data.message, 5);
                // On success, data.info holds the uploaded image URL, which is then written to the
                // IM group profile.
                saveIM(data.info);
            } else {
                showToast(data.message, 5);
            }
        }, e -> {
            showToast(e.getMessage(), 5);
        }));

    }

    private void saveIM(String url) {
        // The modify parameter targets the IM group from the intent data, and only its face URL is
        // set.
        TIMGroupManager.ModifyGroupInfoParam param = new TIMGroupManager.ModifyGroupInfoParam((String) getIntentData());
        param.setFaceUrl(url);
        TIMGroupManager.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                showToast("修改群头像失败", 5);
            }

            @Override
            public void onSuccess() {
                // The header image is redrawn only after the IM update succeeds. If the server
                // upload succeeds but this call fails, the old image stays and an error toast is
                // shown.
                Glide.with(getAty()).load(url).circleCrop().error(R.mipmap.default_head).into(imgHead);
                showToast("修改群头像成功", 5);

            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only owners have placeholder rows, so the checks against the end of the list are made
        // only in this branch.
        if (isGroupOwner) {
            // The last row is the "-" placeholder from getAddData and opens member management with
            // type "0"; the second-to-last is "+" with type "1". With 10 rows, positions 9 and 8
            // hit these two cases.
            if (position == listAdapter.getData().size() - 1) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "0");
                map.put("id", groupId);
                map.put("groupId", (String) getIntentData());
                startAct(getAty(), GroupMemberManagerActivity.class, map);
            } else if (position == listAdapter.getData().size() - 2) {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "1");
                map.put("id", groupId);
                map.put("groupId", (String) getIntentData());
                startAct(getAty(), GroupMemberManagerActivity.class, map);
            } else {
                // An ifZ of "1" marks the row as the current user, who is sent to their own
                // profile screen.
                if (TextUtils.equals(listAdapter.getData().get(position).ifZ, "1")) {
                    startAct(getAty(), MeInfoActivity.class);

                } else {
                    // The member's userId is MD5-hashed before the lookup, and the same hash is
                    // passed to whichever screen opens next.
                    String md5 = listAdapter.getData().get(position).userId;
                    HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(md5)).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<AddFriendDetailData>(data -> {
                        if (TextUtils.equals(data.status, "9999")) {
                            // An isF of "1" opens the friend detail screen; any other value opens
                            // the add-friend screen.
                            if (TextUtils.equals(data.info.isF, "1")) {
                                startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(md5));
                            } else {
                                startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(md5));
                            }

                        } else showToast(data.message, 2);
                    }, e -> showToast(e.getMessage(), 2)));

                }
            }

        } else {
            // Same member handling as the owner branch, without position checks, since a non-owner
            // list has no placeholders.
            if (TextUtils.equals(listAdapter.getData().get(position).ifZ, "1")) {
                startAct(getAty(), MeInfoActivity.class);

            } else {

                String md5 = listAdapter.getData().get(position).userId;
                HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(md5)).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<AddFriendDetailData>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        if (TextUtils.equals(data.info.isF, "1")) {
                            startAct(getAty(), FriendDetailActivity.class, BaseToolsUtil.MD5(md5));
                        } else {
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(md5));
                        }

                    } else showToast(data.message, 2);
                }, e -> showToast(e.getMessage(), 2)));

            }
        }
    }
}
