/*
 * Runs the complaint form for one order, whose id arrives as the intent data. The user picks a
 * reason from a bottom dialog, types a contact name, phone and text, and attaches up to four
 * images. Each image is uploaded as soon as it is picked, and its server path is stored in
 * hmServerPath under its local path. On submit, checkCommit checks the fields in order, fills the
 * shared request map and joins the uploaded paths with commas. If an image has no server path yet,
 * it uploads that image again and stops. Otherwise commitComplaint sends the map and closes the
 * screen on success.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.common.ReasonData;
import com.dy.yzjs.common.adapter.ComplaintAdapter;
import com.dy.yzjs.ui.me.adapter.SelectImageAdapter;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BCPhotoUtils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.item_evalution_num)
    TextView itemEvalutionNum;
    @BindView(R.id.tv_complaint_reason)
    TextView tvComplaintReason;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_complaint_content)
    EditText etComplaintContent;
    @BindView(R.id.tv_complaint_commit)
    TextView tvComplaintCommit;
    @BindView(R.id.rc_img_update)
    RecyclerView rcImgUpdate;
    private ComplaintAdapter complaintAdapter;

    /**
     * Reasons shown in the dialog. The list is empty until getCancleReason fills it, and the
     * dialog adapter works on this same instance, so selection flags set on its items stay between
     * dialog openings.
     */
    private List<ReasonData.InfoBean.ComplaintBean> complaintBeanList = new ArrayList<>();
    /**
     * Index of the chosen reason in complaintBeanList, or -1 when none is chosen. Both the
     * dialog's confirm button and checkCommit refuse to continue while it is negative.
     */
    private int complaintP = -1;
    private SelectImageAdapter mAdapter;
    private String orderId;
    /**
     * Local paths of picked images in pick order, ending with a "-1" placeholder that acts as the
     * add cell while there are fewer than four images. The adapter is given this same list.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView() {
        // Without intent data nothing is set up: orderId stays null and the image grid has no
        // adapter.
        if (getIntentData() == null){
            return;
        }
        orderId = (String) mIntentData;
        mAdapter = new SelectImageAdapter(R.layout.item_select_image_layout);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rcImgUpdate.setLayoutManager(manager);
        rcImgUpdate.setAdapter(mAdapter);
        // The grid starts with only the placeholder cell, so the first tap opens the picker.
        mList.add("-1");
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (mAdapter.getData().get(i).equals("-1")) {
                BaseToolsUtil.askPermissions(this, new PermissionInterface() {
                    @Override
                    public void ok() {
                        // The picked image comes back through onActivityResult with
                        // PictureConfig.CHOOSE_REQUEST.
                        BCPhotoUtils.initRectangle(getAty(), 1);
                    }

                    @Override
                    public void error() {
                        showToast("我们需要摄像头及存储读写权限", 2);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                //预览
                List<String> list = new ArrayList<>();
                // Copies the data so that dropping the trailing placeholder does not change the
                // adapter's list. Position i stays valid because the placeholder is always last.
                list.addAll(mAdapter.getData());
                if (list.get(list.size() - 1).equals("-1")) {
                    list.remove(list.size() - 1);
                }
                PhotoGalleryData data = new PhotoGalleryData(false, i, list);
                Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.tv_complaint_commit, R.id.tv_complaint_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complaint_commit:
                checkCommit();
                break;
            case R.id.tv_complaint_reason:
                showCancleDialog();
                break;
        }
    }

    /**
     * Reuses the cancel-order dialog layout with a new title. Each opening creates a fresh
     * ComplaintAdapter over complaintBeanList. The reasons are fetched only when that list is
     * still empty.
     */
    private void showCancleDialog() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(0, 0, 0, 0)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_cancel_order)
                .setOnChildViewclickListener((view, layoutId) -> {
                    TextView tvClose = view.findViewById(R.id.tv_cancel_close);
                    TextView tvConfirm = view.findViewById(R.id.tv_cancel_confirm);
                    tvClose.setText("请选择投诉原因");
                    RecyclerView rv = view.findViewById(R.id.rv_cancle_cause);
                    rv.setAdapter(complaintAdapter = new ComplaintAdapter(R.layout.item_cancleorder_cause, complaintBeanList));
                    complaintAdapter.setOnItemClickListener((adapter1, view1, i1) -> {
                        // Clears the flag on the previous choice so that only one row is marked.
                        // For example, choosing row 2 and then row 0 sets row 2 to false and row 0
                        // to true, and leaves complaintP at 0.
                        if (complaintP >= 0) {
                            complaintBeanList.get(complaintP).setSelected(false);
                        }
                        complaintBeanList.get(i1).setSelected(true);
                        complaintAdapter.setNewData(complaintBeanList);
                        complaintP = i1;
                    });
                    DrawableUtil.setTextSolidTheme(tvConfirm, 0, 3, ContextCompat.getColor(getAty(), R.color.main_color));
                    tvClose.setOnClickListener(v -> DialogUtils.dismiss());
                    tvConfirm.setOnClickListener(v -> {
                        if (complaintP < 0) {
                            showToast("请选择投诉原因！", 1);
                            return;
                        }
                        tvComplaintReason.setText(complaintBeanList.get(complaintP).getDataName());
                        DialogUtils.dismiss();
                    });
                    // Runs after complaintAdapter is assigned above, because getCancleReason
                    // pushes its result into that adapter.
                    if (complaintBeanList.size() < 1) {
                        getCancleReason();
                    }
                }).show();
    }

    /**
     * Loads the reason list and replaces the contents of complaintBeanList in place. Status "9999"
     * counts as success; any other status shows the server message.
     */
    private void getCancleReason() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        this.showLoadingDialog();
        HttpFactory.getInstance().orderReason().
                compose(HttpObserver.schedulers()).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<ReasonData>(data -> {
                    this.dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        complaintBeanList.clear();
                        complaintBeanList.addAll(data.getInfo().getComplaint());
                        complaintAdapter.setNewData(complaintBeanList);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    this.dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Stops without a message when logged out. The map is cleared first so that keys from an
     * earlier failed attempt are not sent again. The checks run in this order: reason, name,
     * phone. Content may be empty.
     */
    private void checkCommit() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        map.clear();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("orderId", orderId);
        if (complaintP < 0) {
            showToast("请选择投诉类型！", 1);
            return;
        }
        map.put("complainType", complaintBeanList.get(complaintP).getDataVal());
        String userName = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)){
            showToast("请填写联系人信息！", 1);
            return;
        }
        map.put("complainName", userName);
        String userPhone = etUserPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)){
            showToast("请填写联系人电话！", 1);
            return;
        }
        map.put("complainPhone", userPhone);
        map.put("complainContent", etComplaintContent.getText().toString().trim());
        String picUrls = "";
        // For example, with mList ["/a.jpg", "/b.jpg", "-1"] and both paths uploaded as p1 and p2,
        // picUrls becomes "p1,p2". If "/b.jpg" is missing from hmServerPath, the user sees a toast
        // for image 2, it is uploaded again, and nothing is sent until submit is tapped again.
        for (int i = 0; i < mList.size(); i++) {
            if (hmServerPath.containsKey(mList.get(i))) {
                if (TextUtils.isEmpty(picUrls)) {
                    picUrls = picUrls + hmServerPath.get(mList.get(i));
                } else {
                    picUrls = picUrls + ",";
                    picUrls = picUrls + hmServerPath.get(mList.get(i));
                }
            } else if (!mList.get(i).endsWith("-1")) {
                showToast("第" + (i + 1) + "张图片未上传成功，请重试！", 2);
                upImg(mList.get(i), i);
                return;
            }
        }
        map.put("complainAnnex", picUrls);
        commitComplaint();

    }


    /**
     * Maps a local image path to the path the server returned for it. Entries are added only after
     * an upload succeeds.
     */
    private HashMap<String, String> hmServerPath = new HashMap<>();
    /**
     * Request parameters for the complaint. They are rebuilt from scratch on each submit in
     * checkCommit.
     */
    private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

    /**
     * Sends the file as a multipart form part named "image" with type image/jpeg. p is the image's
     * index and is used only to show a 1-based number in failure toasts.
     */
    private void upImg(String url, int p) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        File file = new File(url);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), fileBody)
                .build();
        this.showLoadingDialog();
        HttpFactory.getInstance().upLoadImg(AppDiskCache.getLogin().token, body).
                compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData<ImgUpData>>(data -> {
                    this.dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // Once this entry exists, checkCommit uses the server path instead of
                        // uploading the image again.
                        hmServerPath.put(url, data.getInfo().getImage());
                    } else {
                        this.dismissLoadingDialog();
                        showToast("第" + (p + 1) + "张图片上传失败！" + data.message, 2);
                    }
                }, e -> {
                    this.dismissLoadingDialog();
                    showToast("第" + (p + 1) + "张图片上传失败！" + e.getMessage(), 2);
                }));
    }

    /**
     * Sends the map that checkCommit built. On status "9999" it shows the message and finishes the
     * activity; otherwise the form stays open so it can be sent again.
     */
    private void commitComplaint() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            return;
        }
        this.showLoadingDialog();
        HttpFactory.getInstance().orderComplain(map).
                compose(HttpObserver.schedulers()).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<BaseData>(data -> {
                    this.dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    this.dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * Puts the picked image in place of the placeholder, starts its upload, and adds the
     * placeholder back unless four images are now present. For example, ["a", "-1"] becomes ["a",
     * "b"], b is uploaded at index 1, and the list ends as ["a", "b", "-1"]. From ["a", "b", "c",
     * "-1"] it ends as ["a", "b", "c", "d"] with no add cell.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectMedias = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, and its compressed path is the one stored
                // and uploaded.
                String compressPath = selectMedias.get(0).getCompressPath();
                mList.remove(mList.size() - 1);
                mList.add(compressPath);
                upImg(compressPath, mList.size() - 1);
                if (mList.size() != 4) {
                    mList.add("-1");
                }
                //图片选择结果回调
                mAdapter.setNewData(mList);
            }
        }
    }
}
