/*
 * Lets the user rate each item of one order and the shop, attach photos, and submit everything in
 * one request. initView builds the list with a footer holding two shop rating bars. getDetail then
 * loads the order's goods into orderDataList and adds one empty path-to-server-name map per goods
 * to imgGoods, so the two lists share the same index. A photo picked in onActivityResult is
 * uploaded at once through upImg, which records the server name in that goods' map. checkAndUpImg
 * validates the scores, builds the form map from these lists and the footer scores, and hands it
 * to commitEvaluation.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.ImgUpData;
import com.dy.yzjs.ui.me.adapter.OrderEvalutionAdapter;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BCPhotoUtils;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.ratingbar.MyRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 订单评价 activity
 */
public class OrderEvaluationActivity extends BaseActivity {

    @BindView(R.id.rv_evalution_recy)
    RecyclerView mRvEvalutionRecy;
    @BindView(R.id.tv_evalution_commit)
    TextView mTvEvalutionCommit;

    /**
     * The footer and its two bars and labels are created in initView. The bars' listeners write
     * scoreService and scoreTime, which stay null until the user moves a bar.
     */
    private View footView;
    private MyRatingBar ratingBarService;
    private TextView tvService;
    private MyRatingBar ratingBarTime;
    private TextView tvTime;
    /**
     * getDetail replaces this list with the server's goods list. Each entry carries that goods'
     * score, text and local image paths, which the adapter edits in place.
     */
    private List<OrderInfoData.InfoBean.GoodsBean> orderDataList = new ArrayList<>();
    private OrderEvalutionAdapter mAdapter;
    private String orderId;
    private String scoreService;
    private String scoreTime;
    /**
     * Row index of the goods whose image was last tapped; onActivityResult uses it to decide which
     * row receives the picked photo.
     */
    private int imgPosition = 0;

    /**
     * Form fields for the submit request, rebuilt on each commit attempt. Per-goods keys end with
     * the goods id, e.g. goodsScore_12 and content_12.
     */
    private ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();


    /**
     * One map per goods, at the same index as orderDataList, from local file path to the image
     * name the server returned on upload. A path missing here has not been uploaded successfully.
     */
    private List<HashMap<String, String>> imgGoods = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public void initView() {

        DrawableUtil.setTextSolidTheme(mTvEvalutionCommit, 1, 5, ContextCompat.getColor(getAty(), R.color.main_color));

        // Without intent data the screen stays bare: no footer, no adapter and no detail request.
        // The data is cast to String and used as the order id.
        if (getIntentData() == null) {
            return;
        }
        orderId = (String) mIntentData;

        footView = View.inflate(this, R.layout.footer_order_evaluation, null);
        ratingBarService = footView.findViewById(R.id.bar_evalution_service);
        tvService = footView.findViewById(R.id.item_evalution_service);
        ratingBarTime = footView.findViewById(R.id.bar_evalution_time);
        tvTime = footView.findViewById(R.id.item_evalution_time);

        // The label shows the truncated whole number while the score keeps the float text, e.g.
        // rating 4.0 shows 4分 and stores "4.0".
        ratingBarService.setOnRatingChangeListener((ratingBar, rating) -> {
            tvService.setText((int) rating + "分");
            scoreService = String.valueOf(rating);
        });

        ratingBarTime.setOnRatingChangeListener((ratingBar, rating) -> {
            tvTime.setText((int) rating + "分");
            scoreTime = String.valueOf(rating);
        });

        // The third lambda argument is the goods row index. The String list that i indexes is that
        // row's image list, where "-1" marks the add-photo tile.
        mAdapter = new OrderEvalutionAdapter(R.layout.item_evalution_view, orderDataList, (adapter, i, imgPosition) -> {
            if (((String) adapter.getData().get(i)).equals("-1")) {
                // Tapping the add tile asks for camera and storage permission and then opens the
                // picker; the picker's result comes back in onActivityResult.
                BaseToolsUtil.askPermissions(OrderEvaluationActivity.this, new PermissionInterface() {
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
                // Tapping a real photo opens the gallery on a copy of the list with the trailing
                // "-1" tile dropped, so the gallery shows only photos and i still points at the
                // tapped one.
                List<String> strings = new ArrayList<>();
                strings.addAll(adapter.getData());
                if (strings.get(strings.size() - 1).equals("-1")) {
                    strings.remove(strings.size() - 1);
                }

                PhotoGalleryData data = new PhotoGalleryData(false, i, strings);
                Intent intent = new Intent(OrderEvaluationActivity.this, PhotoGalleryActivity.class);
                intent.putExtra("Data", data);
                startActivity(intent);
            }

            // Recorded after either branch, so a later picker result is attached to the row that
            // was tapped.
            this.imgPosition = imgPosition;
        });


        // The shop-level rating bars sit below all goods rows as the list footer.
        mAdapter.addFooterView(footView);
        mRvEvalutionRecy.setAdapter(mAdapter);

        getDetail();
    }


    /**
     * 按钮点击事件
     */
    @OnClick(R.id.tv_evalution_commit)
    public void onViewClicked() {
        // Submitting only validates and may start re-uploads; the request itself is sent by
        // commitEvaluation once every check passes.
        checkAndUpImg();
    }

    /**
     * 检查并且上传图片
     */
    private void checkAndUpImg() {

        //判断是否所有的都完成评价
        for (int i = 0; i < orderDataList.size(); i++) {

            // Checked first, so the first unrated goods (counted from 1) is reported before the
            // form map is touched.
            if (TextUtils.isEmpty(orderDataList.get(i).getScore())) {
                showToast("您的第" + (i + 1) + "个商品没有进行评分！", 2);
                return;
            }
        }

        // With no stored login, nothing is sent and no message is shown.
        if (AppDiskCache.getLogin() == null) return;

        // Clearing drops keys from an earlier attempt, including per-goods keys of a previous
        // goods set.
        map.clear();
        map.put("token", AppDiskCache.getLogin().token);

        map.put("orderId", orderId);
        // The shop scores stay null until the matching bar is moved, so an untouched bar stops the
        // submit here.
        if (TextUtils.isEmpty(scoreService)) {
            showToast("请对店铺的服务态度进行评分！", 1);
            return;
        }
        map.put("serviceScore", scoreService);

        if (TextUtils.isEmpty(scoreTime)) {
            showToast("请对店铺的时效服务进行评分！", 1);
            return;
        }

        map.put("timeScore", scoreTime);

        // Goods ids are joined with commas in list order, e.g. ids 12 and 34 give "12,34". The
        // result is sent as goodsId after the loop.
        String goodsIds = "";

        for (int i = 0; i < orderDataList.size(); i++) {

            if (i == 0) {
                goodsIds = orderDataList.get(i).getGoodsId();
            } else {
                goodsIds += ",";
                goodsIds += orderDataList.get(i).getGoodsId();
            }
            map.put("goodsSpecId_" + orderDataList.get(i).getGoodsId(), orderDataList.get(i).getGoodsSpecId());

            map.put("orderGoodsId_" + orderDataList.get(i).getGoodsId(), orderDataList.get(i).getId());

            if (TextUtils.isEmpty(orderDataList.get(i).getScore())) {
                showToast("您的第" + (i + 1) + "个商品没有进行评分！", 2);
                return;
            }
            map.put("goodsScore_" + orderDataList.get(i).getGoodsId(), orderDataList.get(i).getScore());

            map.put("content_" + orderDataList.get(i).getGoodsId(), orderDataList.get(i).getEvalutaionInfo());


            List<String> imgList = orderDataList.get(i).getImgPathList();

            // Same index as orderDataList, because getDetail added one map per goods.
            HashMap<String, String> hashMap = imgGoods.get(i);

            String img = "";

            // Server names of uploaded photos are joined with commas, e.g. paths a, b, -1 with a→x
            // and b→y give "x,y". The "-1" tile is skipped. The first photo with no server name is
            // uploaded again and this submit stops.
            for (int j = 0; j < imgList.size(); j++) {

                if (hashMap.containsKey(imgList.get(j))) {
                    if (TextUtils.isEmpty(img)) {
                        img += hashMap.get(imgList.get(j));
                    } else {
                        img += ",";
                        img += hashMap.get(imgList.get(j));
                    }
                } else if (!imgList.get(j).endsWith("-1")) {
                    // 图片尚未上传成功，重新上传后需再次提交
                    showToast("第" + (j + 1) + "张图片未上传成功，请重试！", 2);
                    upImg(imgList.get(j), i, j);
                    return;
                }
            }

            map.put("images_" + orderDataList.get(i).getGoodsId(), img);
        }

        map.put("goodsId", goodsIds);

        commitEvaluation();

    }


    /**
     * 提交评论内容
     */
    private void commitEvaluation() {
        showLoadingDialog();
        // Status "9999" means success: the message is shown and the screen closes. Any other
        // status keeps the screen open with the message, so the user can submit again.
        HttpFactory.getInstance().orderEvaluation(map).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData>(data -> {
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


    /**
     * 获取详情
     */
    private void getDetail() {

        if (AppDiskCache.getLogin() == null) return;

        showLoadingDialog();

        // Any status other than "9999" only dismisses the dialog, and the list stays as it was.
        HttpFactory.getInstance().getOrderInfo(AppDiskCache.getLogin().token, orderId).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData<OrderInfoData.InfoBean>>(data -> {
            dismissLoadingDialog();

            if (data.status.equals("9999")) {

                orderDataList.clear();

                // From here orderDataList is the server's list, the same one handed to the
                // adapter, so rows edited in the adapter are read back by checkAndUpImg.
                orderDataList = data.getInfo().getGoods();

                for (int i = 0; i < orderDataList.size(); i++) {
                    // Each goods gets its own index, and imgGoods gets a matching empty map, so
                    // imgGoods.get(i) lines up with row i.
                    orderDataList.get(i).setItemPosition(i);

                    imgGoods.add(new HashMap<>());
                }
                mAdapter.setNewData(orderDataList);
            }

        }, e -> {
            dismissLoadingDialog();
            showToast(e.getMessage(), 2);
        }));
    }


    /**
     * 图片上传
     * @param path
     * @param whichGoods
     * @param whichImg
     */
    private void upImg(String path, int whichGoods, int whichImg) {

        if (AppDiskCache.getLogin() == null)
            return;

        File file = new File(path);

        // A single multipart form part named image, sent as image/jpeg under the file's own name.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();

        showLoadingDialog();
        HttpFactory.getInstance().upLoadImg(
                AppDiskCache.getLogin().token,
                body
        ).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<BaseData<ImgUpData>>(data -> {
            dismissLoadingDialog();
            if (data.status.equals("9999")) {
                // On success the local path is mapped to the server's image name; checkAndUpImg
                // later looks it up by the same path string.
                imgGoods.get(whichGoods).put(path, data.getInfo().getImage());

            } else {
                // Goods and image numbers in the message are 1-based.
                showToast("第" + (whichGoods + 1) + "个商品的第" + (whichImg + 1) + "张图片上传失败！" + data.message, 2);
            }
        }, e -> {
            dismissLoadingDialog();
            showToast("第" + (whichGoods + 1) + "个商品的第" + (whichImg + 1) + "张图片上传失败！" + e.getMessage(), 2);
        }));

    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the picker's request is handled; other results are ignored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {

                //获取选择器返回的数据
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // Only the first selected item is used, through its compressed file path.
                String path = selectList.get(0).getCompressPath();
                List<String> list = orderDataList.get(imgPosition).getImgPathList();
                // Drops the trailing "-1" add tile, appends the new photo, uploads it as image
                // list.size()-1, then puts the tile back unless four photos are present. Example:
                // [a, -1] becomes [a, p, -1], while a fourth photo leaves no tile.
                list.remove(list.size() - 1);
                list.add(path);

                upImg(path, imgPosition, list.size() - 1);

                if (list.size() != 4) {
                    list.add("-1");
                }

                // Resetting the same list redraws the rows so the new photo and tile appear.
                mAdapter.setNewData(orderDataList);
            }
        }
    }
}
