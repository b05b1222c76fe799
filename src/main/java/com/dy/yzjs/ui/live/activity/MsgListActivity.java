/*
 * Fetches the message counts first and builds the tab pages and their titles only when that
 * request answers, so the pager stays empty until then. A reply with another status, or an error,
 * still builds the tabs, using an empty InfoBean so that no counts show. A search opens a separate
 * page in its own container and hides the pager. The back key closes that page before it closes
 * the screen.
 */
package com.dy.yzjs.ui.live.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.data.VideoMsgData;
import com.dy.yzjs.ui.live.fragment.MessageFragment;
import com.dy.yzjs.ui.live.fragment.MessageVideoFragment;
import com.dy.yzjs.ui.live.fragment.MessageVideoSearchFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频消息中心（个人主页 iv_msg_total 打开）：私信、评论、赞、回复四个标签，
 * 标题带未读数（getMessage）；顶部搜索用户，结果在 MessageVideoSearchFragment 里显示。
 */
public class MsgListActivity extends BaseActivity {

    private EditText etSearch;
    private ViewPager viewPager;
    /**
     * Container for the search page; whether it is visible decides if back closes the search or
     * the activity.
     */
    private View flSearch;
    /**
     * Created on the first search and reused for every later one.
     */
    private MessageVideoSearchFragment searchFragment;

    @Override
    public int intiLayout() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void initView() {
        etSearch = findViewById(R.id.et_search);
        viewPager = findViewById(R.id.view_pager);
        flSearch = findViewById(R.id.fl_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        getMessage();
    }

    private void getMessage() {
        HttpFactory.getInstance().getMessage()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<VideoMsgData>(data -> {
                    // Any status other than 9999 falls back to an empty InfoBean, so the titles
                    // get no counts but the tabs still appear.
                    VideoMsgData.InfoBean info = TextUtils.equals(data.status, "9999") ? data.info : new VideoMsgData.InfoBean();
                    initTab(info);
                }, e -> {
                    showToast(e.getMessage(), 2);
                    initTab(new VideoMsgData.InfoBean());
                }));
    }

    private void initTab(VideoMsgData.InfoBean info) {
        // The title order must match the fragment list below: index 0 is MessageFragment, and
        // indexes 1 to 3 are MessageVideoFragment with types 2, 3 and 4.
        String[] titles = {"私信", "评论" + count(info.evaNum), "赞" + count(info.giveNum), "回复" + count(info.replyNum)};
        List<Fragment> list = new ArrayList<>();
        list.add(MessageFragment.newInstance());
        list.add(MessageVideoFragment.newInstance(2));
        list.add(MessageVideoFragment.newInstance(3));
        list.add(MessageVideoFragment.newInstance(4));
        // A limit equal to the page count keeps all four pages alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(new TabLayoutVPAdapter(getSupportFragmentManager(), list, titles));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // The screen opens on the second tab, the comments page, not on private messages.
        viewPager.setCurrentItem(1);
    }

    /**
     * Returns a space plus the number, or an empty string for null, empty or "0". For example, "5"
     * gives " 5", so the title reads "评论 5", while "0" leaves just "评论".
     */
    private static String count(String num) {
        return TextUtils.isEmpty(num) || "0".equals(num) ? "" : " " + num;
    }

    private void search() {
        // The text is trimmed, so a key made only of spaces counts as empty and is refused with a
        // toast.
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索内容", 2);
            return;
        }
        if (searchFragment == null) {
            searchFragment = MessageVideoSearchFragment.newInstance();
            // commitNow adds the fragment synchronously, so searchKey below runs on a fragment
            // that is already attached.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_search, searchFragment).commitNow();
        }
        viewPager.setVisibility(View.GONE);
        flSearch.setVisibility(View.VISIBLE);
        searchFragment.searchKey(key);
    }

    @Override
    public void onBackPressed() {
        // While the search page is showing, back returns to the tabs instead of leaving the
        // activity.
        if (flSearch.getVisibility() == View.VISIBLE) {
            flSearch.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            return;
        }
        super.onBackPressed();
    }
}
