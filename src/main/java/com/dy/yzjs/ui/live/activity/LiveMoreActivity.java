/*
 * Hosts a LiveRecomFragment in live_content. The String from getIntentData is turned into a number
 * for the fragment, and the screen is titled 直播 when that value is "1".
 */
package com.dy.yzjs.ui.live.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.fragment.LiveRecomFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.MsStringUtils;

public class LiveMoreActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.live_content)
    FrameLayout liveContent;

    @Override
    public int intiLayout() {
        return R.layout.activity_video_live;
    }

    @Override
    public void initView() {
        initToolBar(false);
        String data = (String) getIntentData();
        // Other values keep the layout's own title text. The string reaches the fragment only
        // after str2int converts it.
        if (data.equals("1")) {
            tvTitle.setText("直播");
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.live_content, LiveRecomFragment.getInstance(MsStringUtils.str2int(data)))
                .commitAllowingStateLoss();
    }

    /**
     * The back text simply closes this screen.
     */
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
