/*
 * Shows a bonus-draw screen: a row of single-character cells, a list of the user's bonus records,
 * a bonus total and a vertical marquee of other users' awards. initView first fills both
 * RecyclerViews with fixed sample rows and then requests bonus data. The response callback
 * rewrites those same list objects in place, notifies the adapters, sets the text views and starts
 * the marquee. The rule icon opens a non-cancelable description dialog, and the wallet button
 * opens MeWalletActivity.
 */
package com.dy.yzjs.ui.choujiang.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.RecycleViewAdapter;
import app.auto.runner.base.intf.ListBuilder;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.activity.MeWalletActivity;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.xiaosu.DataSetAdapter;
import com.xiaosu.VerticalRollingTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import widget.TextUtil;

public class ChoujiangActivity extends BaseActivity {

    /**
     * my_bonus reads the view with id right, and marquee reads the view with id txtright.
     */
    @BindView(R.id.last_total)
    TextView last_total;
    @BindView(R.id.right)
    TextView my_bonus;
    @BindView(R.id.txtright)
    VerticalRollingTextView marquee;

    @Override
    public int intiLayout() {
        return R.layout.activity_choujiang;
    }

    /**
     * Both lists are handed to their adapters in initView and are later cleared and refilled, so
     * the response works on these same list objects.
     */
    RecyclerView recyclerView;
    private RecyclerView recyclerView2;
    List list;
    List list2;

    @Override
    public void initView() {


        findViewById(R.id.rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDesc();
            }
        });
        findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(getAty(),MeWalletActivity.class);
            }
        });

        // Placeholder cells shown until the response arrives: four maps keyed choujiang_txt, with
        // the values 2, 8, 8 and 8.
        recyclerView=findViewById(R.id.choujiang_num);
        list= ListBuilder.build()
                .addMapBuilderData("choujiang_txt","2")
                .addMapBuilderData("choujiang_txt","8")
                .addMapBuilderData("choujiang_txt","8")
                .addMapBuilderData("choujiang_txt","8")
                .get();
        RecycleViewAdapter.build(getAty())
                .setListviewItemLayoutId(R.layout.item_recycle_choujiang)
                .setViewIds(R.id.choujiang_txt)
                .setObjectFields("choujiang_txt")
                .setItemDataSrc(list)
                .adapt(recyclerView)
                .linear(true)
                .get();

        // Two sample rows; jiangli fills the left view of item_jiangli and riqi fills the right
        // view.
        recyclerView2=findViewById(R.id.recycle2);
        list2=ListBuilder.build()
                .newMapBuilder().add("jiangli","+888").add("riqi","2012-12-01").getListHolder()
                .newMapBuilder().add("jiangli","+8888").add("riqi","2012-12-02").getListHolder()
                .get();
        RecycleViewAdapter.build(getAty())
                .setListviewItemLayoutId(R.layout.item_jiangli)
                .setViewIds(R.id.left,R.id.right)
                .setObjectFields("jiangli","riqi")
                .setItemDataSrc(list2)
                .adapt(recyclerView2)
                .linear(false)
                .get();

        // The request is sent with an empty parameter map and tied to this activity through
        // HttpObserver.life. Both the success callback and the error callback dismiss the loading
        // dialog first.
        HttpFactory.getInstance().bonus(new ConcurrentHashMap<>())
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(beans -> {
                    dismissLoadingDialog();
                    // Only status 9999 fills the screen; any other status just shows the server
                    // message as a toast.
                    if ("9999".equals(beans.status)) {
                        last_total.setText(beans.info.last_total);

                        // Splits total into characters, for example 1288 into 1, 2, 8 and 8, and
                        // wraps each one as a choujiang_txt map in builder.
                        char[] strs=beans.info.total.toCharArray();
                        ListBuilder builder=ListBuilder.build();
                        for (char str : strs) {
                            builder.addMapBuilderData("choujiang_txt",str+"");
                        }

                        // The cell list is emptied and refilled with the seven characters of
                        // 本次活动已结束 ("this event has ended"), one per entry, and then the adapter is
                        // notified.
                        list.clear();
                        list.add("本");
                        list.add("次");
                        list.add("活");
                        list.add("动");
                        list.add("已");
                        list.add("结");
                        list.add("束");

                        recyclerView.getAdapter().notifyDataSetChanged();


                        // Each record becomes one row: for money 50, jiangli is +50 and riqi is
                        // the record's create_time. builder2 is reassigned to whatever
                        // getListHolder returns, so the next record chains from it.
                        ListBuilder builder2=ListBuilder.build();
                        for (Map<String, String> my_record : beans.info.my_record_list) {
                            String create_time=my_record.get("create_time");
                            String money=my_record.get("money");
                            builder2=builder2.newMapBuilder().add("jiangli","+"+money).add("riqi",create_time).getListHolder();
                        }
                        // list2 is refilled in place, so the adapter built in initView only needs
                        // to be notified, not rebuilt.
                        list2.clear();
                        list2.addAll(builder2.get());
                        recyclerView2.getAdapter().notifyDataSetChanged();

                        TextUtil.build(getAty())
                                .recv(my_bonus.getId())
                                .setText(beans.info.my_bonus);



                        // One marquee line per record is built as trueName, a space, userPhone,
                        // 获得分红奖, money and two trailing spaces; A, 123 and 10 give "A 123 获得分红奖10
                        // ".
                        List<CharSequence> marqueeLines = new ArrayList<>();
                        for (Map<String, String> record_info : beans.info.record_list) {
                            String str = record_info.get("trueName") + " " + record_info.get("userPhone") + " 获得分红奖" + record_info.get("money") + "  ";
                            marqueeLines.add(str);
                        }
                        marquee.setDataSetAdapter(new DataSetAdapter<CharSequence>(marqueeLines) {
                            @Override
                            protected String text(CharSequence charSequence) {
                                return charSequence.toString();
                            }
                        });
                        marquee.run();

                    } else {
                        showToast(beans.message, 2);
                    }
                }, throwable -> {
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * A centered dialog with no padding; because setCancelable(false) is set, only the iv_close
     * image inside the layout dismisses it.
     */
    private void showDesc() {
        DialogUtils.getInstance()
                .with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutId(R.layout.layout_jiangjinrule_desc)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((childView, position) -> {
                    ImageView close = childView.findViewById(R.id.iv_close);
                    close.setOnClickListener(v -> {
                        DialogUtils.dismiss();
                    });
                })
                .show()
                .setCancelable(false);
    }
}
