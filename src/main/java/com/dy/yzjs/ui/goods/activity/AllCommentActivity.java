/*
 * Shows a product's reviews in two tabs, all and with pictures, each a GoodsCommentFragment
 * created for the goods id read from the intent. The radio group switches tabs by hiding both
 * fragments, then adding the chosen one to the shared container if it is not already added, and
 * showing it. Each fragment is built at most once and reused afterwards. updateData writes the
 * review counts into the tab labels.
 */
package com.dy.yzjs.ui.goods.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CustomRatingBar;
import com.dy.yzjs.ui.goods.entity.GoodsAppraisesData;
import com.dy.yzjs.ui.goods.fragment.GoodsCommentFragment;
import com.example.mybase.base.BaseActivity;

/**
 * 所有评论
 */
public class AllCommentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rating_bar)
    CustomRatingBar ratingBar;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.radio_all)
    RadioButton radioAll;
    @BindView(R.id.radio_pic)
    RadioButton radioPic;

    /**
     * Created the first time their tab is chosen, then kept and reused on later switches.
     */
    private GoodsCommentFragment allCommentFragment = null;
    private GoodsCommentFragment picCommentFragment = null;

    private String goodsId;

    @Override
    public int intiLayout() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void initView() {
        // The intent data must be a String, or the cast throws ClassCastException.
        goodsId = (String) getIntentData();
        // The all tab is shown directly. The listener is attached afterwards, so only later tab
        // changes reach switchFragment.
        switchFragment(0);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_all:
                switchFragment(0);
                break;
            case R.id.radio_pic:
                switchFragment(1);
                break;
        }
    }

    /**
     * Puts totals into the labels: sum 12 and picNum 3 give "全部(12)" and "有图(3)".
     */
    public void updateData(GoodsAppraisesData.InfoBean data) {
        radioAll.setText("全部(" + data.sum + ")");
        radioPic.setText("有图(" + data.picNum + ")");
    }

    private void switchFragment(int index) {
        // Both fragments are hidden before the chosen one is shown, so only one is visible in the
        // shared container.
        hideFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 0:
                if (allCommentFragment == null) {
                    allCommentFragment = GoodsCommentFragment.newInstance(0, goodsId);
                }
                // The isAdded check stops a reused fragment from being added to the container a
                // second time.
                if (!allCommentFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_comment, allCommentFragment);
                }
                fragmentTransaction.show(allCommentFragment).commit();
                break;
            case 1:
                if (picCommentFragment == null) {
                    picCommentFragment = GoodsCommentFragment.newInstance(1, goodsId);
                }
                if (!picCommentFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_comment, picCommentFragment);
                }
                fragmentTransaction.show(picCommentFragment).commit();
                break;

        }
    }

    /**
     * Each existing fragment is hidden in its own committed transaction, separate from the show
     * transaction.
     */
    private void hideFragment() {
        if (allCommentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(allCommentFragment).commit();
        }
        if (picCommentFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(picCommentFragment).commit();
        }

    }
}
