/*
 * Runs a feedback form where the user types content and contact details and attaches up to four
 * photos in a four-column grid. Each photo is uploaded as soon as it is picked, and its server
 * path is cached against its local path in hmServerPath. Submitting builds the request map from
 * the text fields and those cached paths. If an attached photo has no server path yet, that photo
 * is uploaded again and submission stops until the user taps submit once more. A successful reply
 * closes the screen.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.SelectImageAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BCPhotoUtils;
import com.example.mybase.utils.BaseToolsUtil;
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

/**
 * @Description 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;


    private SelectImageAdapter mAdapter;
    /**
     * Local photo paths in display order, followed by the "-1" add-tile placeholder while fewer
     * than four photos are attached; the grid adapter is fed this list.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Maps a local photo path to the path an upload returned; entries are added only on a "9999"
     * upload reply, so a missing key means that photo has not uploaded yet.
     */
    private HashMap<String,String> hmServerPath=new HashMap<String,String>();

    /**
     * Request parameters for the submit call, reused across attempts; ConcurrentHashMap throws on
     * null values, so every value put here must be non-null.
     */
    private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

    @Override
    public void initView() {
        mAdapter = new SelectImageAdapter(R.layout.item_select_image_layout);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(mAdapter);
        // Seeds the grid with only the placeholder, so an empty form shows just the add tile.
        mList.add("-1");
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Tapping the placeholder asks for camera and storage permissions and, once they are
            // granted, opens the picker; the chosen photo is handled in onActivityResult.
            if (mAdapter.getData().get(position).equals("-1")) {

                BaseToolsUtil.askPermissions(this, new PermissionInterface() {
                    @Override
                    public void ok() {
                        BCPhotoUtils.initRectangle(getAty(), 1);
                    }

                    @Override
                    public void error() {
                        showToast("我们需要摄像头及存储读写权限", 2);
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {

                // Works on a local copy that shadows the field, so dropping the placeholder for
                // the gallery leaves the adapter's data untouched.
                List<String> mList = new ArrayList<>();
                mList.addAll(mAdapter.getData());
                // The placeholder, when present, is last, so removing it keeps position pointing
                // at the same photo in the copy.
                if (mList.get(mList.size() - 1).equals("-1")) {
                    mList.remove(mList.size() - 1);
                }
                PhotoGalleryData data = new PhotoGalleryData(false, position, mList);
                Intent intent = new Intent(getAty(), PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }
        });

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_feed_back;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        feedBackCommit();
    }

    private void feedBackCommit() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        // Clears parameters left from an earlier attempt before rebuilding them.
        map.clear();
        map.put("token", AppDiskCache.getLogin().token);
        map.put("content", mEtContent.getText().toString().trim());
        map.put("contact", mEtContact.getText().toString().trim());

        // Image keys use 1-based list positions. With [a.jpg, b.jpg, "-1"] and both paths cached,
        // the map gets image1 and image2, and the placeholder is skipped.
        for (int i = 0; i < mList.size(); i++) {
            if (hmServerPath.containsKey(mList.get(i))) {
                map.put("image" + (i + 1), hmServerPath.get(mList.get(i)));
            } else {
                if (!mList.get(i).endsWith("-1")) {
                    showToast("第" + (i + 1) + "张图片未上传成功，请重试！", 2);
                    // Retries only the first photo found without a server path and returns, so
                    // commitDo is not reached on this tap; the user must submit again after the
                    // upload finishes.
                    upImg(mList.get(i), i);
                    return;
                }
            }
        }
        commitDo();
    }
    /**
     * Uploads one local file as a multipart part named "image" with type image/jpeg; index is used
     * only to give the 1-based photo number in messages.
     */
    private void upImg(String imgPath, int index) {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        File file = new File(imgPath);
        MultipartBody multipartBody = new MultipartBody.Builder()//
                .setType(MultipartBody.FORM)//
                .addFormDataPart( "image",//
                        file.getName(),//
                        RequestBody.create(MediaType.parse("image/jpeg"), file))//
                .build();
        showLoadingDialog();
        HttpFactory.getInstance()
                .upLoadImg(AppDiskCache.getLogin().token, multipartBody)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            dismissLoadingDialog();
                            // "9999" is the success status that every reply handler here checks;
                            // only then is the returned path cached for the next submit.
                            if (data.status.equals("9999")) {
                                hmServerPath.put(imgPath, data.getInfo().getImage());
                            } else {
                                showToast("第" + (index + 1) + "张图片上传失败！" + data.message, 2);
                            }
                        }, e -> {
                    dismissLoadingDialog();
                    showToast("第" + (index + 1) + "张图片上传失败！" + e.getMessage(), 2);
                }));
    }

    /**
     * Sends the prepared map. On "9999" it shows the server's message and closes the screen;
     * otherwise the message is shown and the form stays open for another try.
     */
    private void commitDo() {
        showLoadingDialog();
        HttpFactory.getInstance().feedBack(map)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        finish();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path= selectList.get(0).getCompressPath();
                // Replaces the trailing placeholder, which is present whenever the add tile could
                // be tapped.
                mList.remove(mList.size() - 1);
                mList.add(path);
                // The index is taken before the placeholder is re-added, so it is the new photo's
                // position. After a second photo the list is [p1, p2], giving index 1 and messages
                // that name photo 2.
                upImg(path,mList.size()-1);
                // The placeholder returns only while there are fewer than four photos, which caps
                // the grid at four.
                if (mList.size() != 4) {
                    mList.add("-1");
                }
                mAdapter.setNewData(mList);
            }
        }
    }
}
