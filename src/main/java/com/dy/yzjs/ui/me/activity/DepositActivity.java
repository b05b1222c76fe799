/*
 * Shows a deposit summary and two lists of deposit records, and reloads both from the server each
 * time the screen resumes. onResume calls getUserMoney, which fills the summary text views from
 * the cash info. It then calls docashList, which fetches up to 100 records and splits them by
 * status into a pending list and a list of all other records. initView builds both adapters once,
 * over the same list objects that docashList clears and refills. The push button opens the
 * withdrawal screen, and the description icon opens a dialog that shows the detail text from the
 * last list response.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity;
import com.dy.yzjs.ui.me.adapter.DepositAdapter;
import com.dy.yzjs.ui.me.entity.CashInfoData;
import com.dy.yzjs.ui.me.entity.DepositListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.MsStringUtils;

import java.util.ArrayList;
import java.util.List;

public class DepositActivity extends BaseActivity {

    @BindView(R.id.tv_bonus_money)
    TextView mTvBonusMoney;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_recommend_money)
    TextView mTvRecommendMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_user_money)
    TextView tvUserMoney;
    @BindView(R.id.ll_examine)
    LinearLayout llExamine;
    @BindView(R.id.ll_examined)
    LinearLayout llExamined;
    @BindView(R.id.recycler_examine)
    RecyclerView recyclerExamine;

    @BindView(R.id.recycler_examined)
    RecyclerView recyclerExamined;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;
    /**
     * Holds the last cash info returned with status 9999; it is read only inside the same
     * callback.
     */
    private CashInfoData.InfoBean info;
    DepositAdapter depositAdapter;
    DepositAdapter depositedAdapter;
    /**
     * Holds records whose statusX is "1"; it backs depositAdapter and is cleared on every list
     * refresh.
     */
    List<DepositListData.InfoBean.DataBean.ListBean> listBeans=new ArrayList<>();
    /**
     * Holds every record whose statusX is not "1"; it backs depositedAdapter.
     */
    List<DepositListData.InfoBean.DataBean.ListBean> listBeansPass=new ArrayList<>();
    /**
     * Holds the last successful list response; showDesc reads its detail, so it stays null until
     * docashList has succeeded once.
     */
    DepositListData depositListData;
    @Override
    public void initView() {
        initToolBar(false);
        DrawableUtil.setTextSolidTheme(mTvPush, 1, 6,  ContextCompat.getColor(getAty(), R.color.color_ff4C08));

        // Both adapters wrap the field lists directly, so docashList can refill those lists in
        // place.
        depositAdapter = new DepositAdapter(R.layout.item_user_deposit, listBeans);
        depositedAdapter = new DepositAdapter(R.layout.item_user_deposit, listBeansPass);

        recyclerExamine.setLayoutManager(new LinearLayoutManager(this));
        recyclerExamined.setLayoutManager(new LinearLayoutManager(this));
        recyclerExamine.setAdapter(depositAdapter);
        recyclerExamined.setAdapter(depositedAdapter);
        // Nested scrolling is off so both lists move with the enclosing layout instead of
        // scrolling on their own.
        recyclerExamine.setNestedScrollingEnabled(false);
        recyclerExamined.setNestedScrollingEnabled(false);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_deposit_center;
    }
    @Override
    public void onResume() {
        // Data reloads on every resume, so returning from the withdrawal screen shows updated
        // amounts.
        super.onResume();
        getUserMoney();
        docashList();
    }
    private void getUserMoney() {
        // With no cached login the request is skipped, and the summary views keep whatever text
        // they already had.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getCashInfo()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only status "9999" counts as success; any other status shows the server
                    // message as a toast.
                    if (data.status.equals("9999")) {
                        info = data.info;
                        tvTotal.setText("" + info.bond_money);
                        tvPeople.setText("" + info.user_number);
                        mTvBonusMoney.setText("" + info.get_money);
                        // The remaining amount is bond_money minus get_money, both parsed from
                        // strings; for example, a bond of 500 and 120 received gives 380, passed
                        // through formatDouble.
                        tvMoney.setText("" + MsStringUtils.formatDouble(MsStringUtils.str2double(info.bond_money)-MsStringUtils.str2double(info.get_money)));
                        mTvRecommendMoney.setText("" + info.lose_money);
                        // Only this balance is shown with a yen sign.
                        tvUserMoney.setText("¥" + info.also_money);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    private void docashList() {
        // Requests page 1 with a page size of 100, so only the first 100 records can appear.
        HttpFactory.getInstance().docashList(1, 100)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(depositListData -> {
                    if (depositListData.status.equals("9999")) {
                        this.depositListData=depositListData;
                        // Clearing both lists first stops repeated resumes from duplicating rows.
                        listBeans.clear();
                        listBeansPass.clear();
                        if(this.depositListData.info.data.list!=null&&this.depositListData.info.data.list.size()>0) {
                       for(int i=0;i<this.depositListData.info.data.list.size();i++){
                           DepositListData.InfoBean.DataBean.ListBean listBean=this.depositListData.info.data.list.get(i);
                           // Status "1" goes to the pending list; every other value goes to the
                           // second list.
                           if(listBean.statusX.equals("1")){
                               listBeans.add(listBean);
                           }else{
                               listBeansPass.add(listBean);
                           }
                       }

                            // Each group is passed to its adapter; its section is visible only
                            // when the group has records.
                            ivNodata.setVisibility(View.GONE);
                            depositAdapter.setNewData(listBeans);
                            llExamine.setVisibility(listBeans.size()>0 ? View.VISIBLE : View.GONE);
                            depositedAdapter.setNewData(listBeansPass);
                            llExamined.setVisibility(listBeansPass.size()>0 ? View.VISIBLE : View.GONE);
                        }else{
                            // When there are no records at all, the no-data image is shown and
                            // both sections are hidden.
                            ivNodata.setVisibility(View.VISIBLE);
                            llExamine.setVisibility(View.GONE);
                            llExamined.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(depositListData.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @OnClick({R.id.tv_push, R.id.iv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_push://提现
               // Opens the withdrawal screen with request code 101; the refresh after returning
               // comes from onResume.
               startAct(getAty(),CashWithdrawalActivity.class,null,101);
                break;
            case R.id.iv_desc:
                showDesc();
            default:
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so only the close icon dismisses it; its text comes from the
     * detail field of the last list response.
     */
    private void showDesc() {
        if (depositListData == null) {
            return;
        }
        DialogUtils.getInstance().with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutId(R.layout.layout_deposit_desc)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, onClickListener) -> {
                    ImageView closeView = v.findViewById(R.id.iv_close);
                    TextView descView = v.findViewById(R.id.tv_desc);
                    descView.setText(depositListData.info.detail);
                    closeView.setOnClickListener(view -> DialogUtils.dismiss());
                })
                .show().setCancelable(false);

    }
}
