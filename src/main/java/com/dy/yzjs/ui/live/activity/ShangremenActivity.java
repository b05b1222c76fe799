/*
 * Lets the user pick how many people to promote a video to, shows the coin cost, and submits the
 * purchase. The video is passed in as intent data; buyHit with an empty map fills the grid with
 * preset counts, and a final custom entry is always appended. Taps on the grid or a confirmed
 * custom amount go through setPay, which writes the coin cost into left2. The same left2 text is
 * later read by the confirm button and sent by purchase, so left2 is the shared state between
 * picking and paying. On a coin shortage, the user can open the recharge popup instead.
 */
package com.dy.yzjs.ui.live.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ToastUtil;

import base.recycleview.RecycleViewUtil;
import base.recycleview.RecyclerItemClickListener;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.data.FlowData;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.window.CurrencyPopup;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ShangremenActivity extends BaseActivity {
    /**
     * Index of the highlighted grid cell. -1 means nothing is selected, so every cell binds with
     * the plain style until the first tap.
     */
    private int selectedpos = -1;
    /**
     * Grid rows in display order. The custom entry is always last, and the click handler and
     * custom dialog find it by datas.size()-1.
     */
    List<FlowData> datas=new ArrayList<>();
    RecyclerView.Adapter recycleadapter;
    VideoDetailData videoDetailData;
    private CurrencyPopup currencyPopup;

    @Override
    public int intiLayout() {
        return R.layout.activity_shangremen;
    }

    @Override
    public void initView() {
        init();
        // An empty parameter map fetches the option list from the same buyHit endpoint that
        // purchase later calls with video_id and user_score.
        HttpFactory.getInstance().buyHit(new ConcurrentHashMap<>()).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            if (data.status.equals("9999")) {
                for (String s : data.info) {
                    datas.add(new FlowData(s));
                }
                // Appended after the server options so the custom cell is always the final
                // position. It is added only on status 9999, so the grid stays empty otherwise.
                datas.add(new FlowData("自定义"));
                recycleadapter.notifyDataSetChanged();
            }
        }, e -> {
        }));
    }
    private void init() {
        // Must run before anything else here, because the cover, the title and the later purchase
        // request all read videoDetailData.
        videoDetailData = (VideoDetailData) getIntentData();
        Glide.with(getAty()).load(videoDetailData.coverURL).into((ImageView) findViewById(R.id.img));
        ((TextView)findViewById(R.id.title)).setText(videoDetailData.title);
        RecyclerView recycle = (RecyclerView) findViewById(R.id.recycleview);
        recycle.setLayoutManager(new GridLayoutManager(this,3));
        recycle.addItemDecoration(new RecycleViewUtil.SpacesItemDecoration(8));
        recycle.setAdapter(recycleadapter=new RecyclerView.Adapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rect,null));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                String txt = datas.get(position).txt;
                // Preset values get the people suffix, e.g. "100" shows as "100人+". The bare
                // custom label is shown unchanged. A confirmed custom value such as "自定义:250" does
                // not equal the bare label, so it gets the suffix as well.
                String s = !txt.equals("自定义") ? txt+"人+" : txt;
                ((TextView)(holder.itemView.findViewById(R.id.txt))).setText(s);
                // Highlighting is decided purely from selectedpos at bind time, which is why the
                // click handler calls notifyDataSetChanged after moving the selection.
                if(selectedpos==position){
                    ((RelativeLayout)(holder.itemView.findViewById(R.id.rect))).setBackgroundResource(R.drawable.rect_solid_read);
                    ((TextView)(holder.itemView.findViewById(R.id.txt))).setTextColor(Color.parseColor("#CB4769"));
                }else{
                    ((RelativeLayout)(holder.itemView.findViewById(R.id.rect))).setBackgroundResource(R.drawable.rect_solid);
                    ((TextView)(holder.itemView.findViewById(R.id.txt))).setTextColor(getColor(R.color.black));
                }
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                View v;
                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    v=itemView;
                }
                public View getV() {
                    return v;
                }

            }
        });
        recycle.addOnItemTouchListener(new RecyclerItemClickListener(getAty(), new RecyclerItemClickListener.OnItemClickListener() {
            View focus;
            @Override
            public void onItemClick(View view, int position) {
                // The cost is taken from the cell's displayed text, not from datas. setPay
                // therefore has to strip the display suffix and custom prefixes.
                selectedpos=position;
                String s1 =((TextView)(view.findViewById(R.id.txt))).getText().toString();
                setPay(s1);
                recycleadapter.notifyDataSetChanged();
                // For the last cell, setPay first runs on its current text. That text is the bare
                // label, giving cost 0, or a previous custom value. The dialog then lets the user
                // replace it.
                if(position==datas.size()-1){
                    DialogUtils.getInstance().with(getAty()).setlayoutPosition(Gravity.CENTER).setlayoutPading(60,0,60,0).setlayoutAnimaType(1).setlayoutId(R.layout.dialog_custom)
                            .setOnChildViewclickListener(new DialogUtils.ViewInterface() {
                                @Override
                                public void getChildView(View view, int layoutResId) {
                                    TextView tvok = view.findViewById(R.id.tv_ok);
                                    View iv_close = view.findViewById(R.id.iv_close);
                                    EditText text = view.findViewById(R.id.et_pass);
                                    text.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // The OK button is enabled only while the field has
                                            // text, so the click handler below never receives an
                                            // empty string.
                                            if(!s.toString().isEmpty()){
                                                tvok.setEnabled(true);
                                                tvok.setBackgroundColor(Color.parseColor("#FD3D5B"));
                                            }else{
                                                tvok.setEnabled(false);
                                                tvok.setBackgroundColor(Color.parseColor("#F29AA9"));
                                            }
                                        }
                                    });
                                    iv_close.setOnClickListener(v1 -> {
                                        DialogUtils.dismiss();
                                    });
                                    tvok.setOnClickListener(v1 -> {
                                        Integer integer = Integer.parseInt(text.getText().toString());
                                        // Accepts multiples of 50 from 50 to 500000. For example,
                                        // 250 passes and gives a cost of 25, while 120 or 40
                                        // shakes the bottom view and shows a toast.
                                        if(integer%50==0&&integer>=50&&integer<=500000){
                                            // The entered value replaces the custom row in place,
                                            // as "自定义:" plus the number. The list size and
                                            // positions stay the same, and the custom entry
                                            // remains last.
                                            datas.set(datas.size()-1,new FlowData("自定义:"+text.getText().toString()));
                                            recycleadapter.notifyDataSetChanged();
                                            DialogUtils.dismiss();
                                            // Reads back the row just stored, so setPay receives
                                            // the prefixed form. For input 250, it gets "自定义:250"
                                            // and sets left2 to 25.
                                            FlowData flowData = datas.get(datas.size() - 1);
                                            setPay(flowData.txt);
                                        }else {
                                            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                                            findViewById(R.id.bottom).startAnimation(shake);
                                            Toast.makeText(getAty(), "必须为50的整数倍", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }).show();
                }
            }
        }));
        findViewById(R.id.right1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = findViewById(R.id.left2);
                // A cost of "0" covers both no selection yet and the bare custom cell, and blocks
                // the payment dialog in either case.
                if(textView.getText().toString().equals("0")){
                    ToastUtil.live(getAty()).toast("请选择您希望推荐的人数");
                }else {
                    showPromptDialog(((TextView) findViewById(R.id.left2)).getText().toString());
                }

            }
        });
    }

    /**
     * Asks the user to confirm spending the given coin amount. Only the confirm button leads to
     * purchase, and the dialog is dismissed first.
     */
    private void showPromptDialog(String text) {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1).setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((childview, layoutResId) -> {
                    TextView title = (TextView) childview.findViewById(R.id.prompt_title);
                    TextView content = (TextView) childview.findViewById(R.id.prompt_content);
                    TextView cancel = (TextView) childview.findViewById(R.id.prompt_cancel);
                    TextView sure = (TextView) childview.findViewById(R.id.prompt_sure);
                    title.setText("支付确认");
                    content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    content.setText("本次订单花费" + text + "集市币，确认支付?");
                    cancel.setText("再想想");
                    sure.setText("确认");
                    cancel.setOnClickListener(view -> {
                        DialogUtils.dismiss();
                    });
                    sure.setOnClickListener(view -> {
                        DialogUtils.dismiss();
                        purchase();
                    });
                }).show();
    }

    /**
     * 充值提示
     */
    private void showDialogCoinLack() {
        // Uses the same prompt layout as the payment dialog but hides the title. Confirming
        // dismisses the dialog and opens the recharge popup.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1).setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((childview, layoutResId) -> {
                    TextView title = (TextView) childview.findViewById(R.id.prompt_title);
                    TextView content = (TextView) childview.findViewById(R.id.prompt_content);
                    TextView cancel = (TextView) childview.findViewById(R.id.prompt_cancel);
                    TextView sure = (TextView) childview.findViewById(R.id.prompt_sure);
                    title.setVisibility(View.GONE);
                    content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    content.setText("本次支付集市币不足，是否需要充值？");
                    cancel.setText("暂不需要");
                    sure.setText("充值");
                    cancel.setOnClickListener(view -> {
                        DialogUtils.dismiss();
                    });
                    sure.setOnClickListener(view -> {
                        DialogUtils.dismiss();
                        recharge();
                    });
                }).show();
    }

    private void recharge() {
        // The popup is built once and reused on later shortages, so onResume can refresh the same
        // instance. Its callback opens CashierDeskLiveActivity with the bean it provides.
        if (null == currencyPopup) {
            currencyPopup = (CurrencyPopup) new XPopup.Builder(getAty())
                    .autoOpenSoftInput(true).asCustom(new CurrencyPopup(getAty(), this, bean -> {
                        startAct(getAty(), CashierDeskLiveActivity.class, bean);
                    }));
            currencyPopup.setAutoDismiss(false);
        }
        currencyPopup.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the coin balance only when the popup exists and is currently up, so the popup
        // is not created or touched otherwise.
        if (currencyPopup != null && (currencyPopup.isShown() || currencyPopup.isShow())) {
            currencyPopup.updateCoins();
        }
    }

    private void purchase() {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        map.put("video_id", "" + videoDetailData.id);
        // user_score is the coin cost shown in left2, not the people count. For 100 people the
        // request sends "10".
        map.put("user_score", ((TextView)findViewById(R.id.left2)).getText().toString());
        HttpFactory.getInstance().buyHit(map).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(getAty())).subscribe(new HttpObserver<>(data -> {
            // On status 9999, the code shows the server message or a default text, broadcasts
            // refresh_shortvideo and closes the screen.
            if (data.status.equals("9999")) {
                showToast(data.message.isEmpty() ? "购买成功" : data.message, 2);
                BroadcastBuilder.build().sendAction("refresh_shortvideo", getAty(), MapBuilder.build(), BroadcastBuilder.Starttype.broadcast);
                finish();
            } else if (data.status.equals("1008")) {
                // Only the exact message "集市币不足" under status 1008 leads to the recharge prompt.
                // Any other 1008 message is just shown as a toast.
                if (data.message.equals("集市币不足")) {
                    showDialogCoinLack();
                }else {
                    showToast(data.message, 2);
                }
            } else {
                showToast(data.message, 2);
            }
        }, e -> {
        }));
    }

    // The cost in coins is a tenth of the selected number of people
    private void setPay(String peopleText) {
        // The order of the replacements matters. "自定义:" must be removed before "自定义", otherwise
        // "自定义:250" would leave ":250" and fail to parse.
        peopleText = peopleText.replace("人+","");
        peopleText = peopleText.replace("自定义:","");
        peopleText = peopleText.replace("自定义","");
        // An empty string remains only for the bare custom label. It is mapped to "0" so the parse
        // gives a zero cost instead of failing.
        peopleText = peopleText.isEmpty() ? "0" : peopleText;
        Integer people = Integer.parseInt(peopleText);
        // Integer division drops the remainder, e.g. "100人+" becomes 10. Custom values are
        // multiples of 50, so 50 gives 5 and 500000 gives 50000.
        Integer pay = people/10;
        ((TextView)findViewById(R.id.left2)).setText(""+pay);
    }
}
