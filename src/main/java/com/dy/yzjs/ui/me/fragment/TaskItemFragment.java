/*
 * Shows one group of tasks in the task center and routes the user to the screen that completes a
 * chosen task. The type argument fixes the group: 1 new-user, 2 daily, 3 weekly. It sets the
 * header text and decides which TaskInfoData list setInfoData loads. The fragment calls
 * TaskCenterActivity.setData once its view is ready and whenever it becomes hidden; setInfoData is
 * how lists reach the adapter. Button taps are dispatched on the task's sclass code.
 */
package com.dy.yzjs.ui.me.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.activity.LivePlanActivity;
import com.dy.yzjs.ui.me.activity.MeRecommendActivity;
import com.dy.yzjs.ui.me.activity.TaskCenterActivity;
import com.dy.yzjs.ui.me.adapter.TaskItemAdapter;
import com.dy.yzjs.ui.me.entity.TaskInfoData;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.PermissionInterface;

import org.greenrobot.eventbus.EventBus;

public class TaskItemFragment extends BaseFragment {

    RecyclerView recyclerItem;
    TextView tvType;
    private int type;
    private TaskItemAdapter itemAdapter;

    /**
     * Stores the task group in the arguments bundle under "type", so it survives fragment
     * recreation. onViewReallyCreated reads it back from there.
     */
    public static TaskItemFragment newInstance(int type) {
        TaskItemFragment fragment = new TaskItemFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding triggers setData; becoming visible again does nothing here.
        if (hidden) {
            ((TaskCenterActivity) getActivity()).setData();
        }
    }

    @Override
    protected void onViewReallyCreated(View view) {

        initView(view);
        // The arguments must hold type, which newInstance sets. A value outside 1 to 3 leaves the
        // header text unchanged.
        type = getArguments().getInt("type");
        tvType = (TextView) view.findViewById(R.id.tv_type);
        switch (type) {
            case 1:
                tvType.setText("新手任务");
                break;
            case 2:
                tvType.setText("每日任务");
                break;
            case 3:
                tvType.setText("周任务成就");
                break;

        }

        // A one-column grid lays the tasks out as a plain vertical list.
        recyclerItem.setLayoutManager(new GridLayoutManager(getContext(), 1));
        itemAdapter = new TaskItemAdapter(R.layout.item_task);
        itemAdapter.setEnableLoadMore(false);
        // Only tv_sub taps arrive here, and TaskItemAdapter registers tv_sub only for tasks whose
        // complete count is below conditions.
        itemAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_sub:
                    // sclass 5 or 8 goes through checkRule. Codes 2, 3, 4, 6, 7 and 9 post
                    // VIDEO_GO and close the activity, and 1 opens MeRecommendActivity. Any other
                    // code does nothing.
                    if (itemAdapter.getData().get(position).sclass == 5
                            || itemAdapter.getData().get(position).sclass == 8) {
                        // 发展店铺  首单店铺返现
                        checkRule();
                    } else if (itemAdapter.getData().get(position).sclass == 2
                            || itemAdapter.getData().get(position).sclass == 3
                            || itemAdapter.getData().get(position).sclass == 4
                            || itemAdapter.getData().get(position).sclass == 6
                            || itemAdapter.getData().get(position).sclass == 7
                            || itemAdapter.getData().get(position).sclass == 9) {
                        // 直播 直播间 微来  注册会员 充值猪色币  首单会员返现
                        EventBus.getDefault().post(new BaseEventData<>(Flag.Event.VIDEO_GO));
                        // The activity closes right after the event is posted, so the user leaves
                        // the task center.
                        getActivity().finish();

                    } else if (itemAdapter.getData().get(position).sclass == 1) {
                        // 发展市级经理
                        startAct(this, MeRecommendActivity.class);
                    }
                    break;
            }
        });

        recyclerItem.setAdapter(itemAdapter);
        // setInfoData keeps the data but fills no list while itemAdapter is null. For that reason
        // setData is called on the activity only after the adapter is attached.
        itemAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerItem);
        ((TaskCenterActivity) getActivity()).setData();
    }

    private void initView(View view) {
        recyclerItem = (RecyclerView) view.findViewById(R.id.recycler);
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_task;
    }

    TaskInfoData infoData;

    /**
     * Stores the data and overrides type with dataType, then loads the matching list into the
     * adapter: 1 newX, 2 day, 3 week. Before the view exists, itemAdapter is null and nothing is
     * shown. Any other dataType keeps the current list.
     */
    public void setInfoData(TaskInfoData infoData, int dataType) {
        this.infoData = infoData;
        this.type = dataType;
        if (null == this.infoData || null == itemAdapter) return;
        switch (dataType) {
            case 1:
                itemAdapter.setNewData(infoData.info.newX);
                break;
            case 2:
                itemAdapter.setNewData(infoData.info.day);
                break;
            case 3:
                itemAdapter.setNewData(infoData.info.week);
                break;
        }
    }


    /**
     * Asks for camera and record-audio permission. If both are granted, it opens LivePlanActivity
     * through startAct with the extra argument 1; otherwise it shows a toast naming the missing
     * permissions.
     */
    private void checkRule() {

        BaseToolsUtil.askPermissions(getActivity(), new PermissionInterface() {
            @Override
            public void ok() {
                startAct(TaskItemFragment.this.getFragment(), LivePlanActivity.class, 1);
            }

            @Override
            public void error() {
                showToast("缺少直播必要的摄像头，麦克风权限", 2);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

    }
}
