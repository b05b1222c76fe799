/*
 * Binds a user row in a follow list: avatar, nickname, fan count, ID, and a follow-state button.
 * Clicks on the button and the avatar go to the owner's listener. `setType` chooses how each
 * item's `status` maps to the button's label and style.
 */
package com.dy.yzjs.ui.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.data.FollowListData;
import com.dy.yzjs.utils.ViewUtils;

public class FollowAdapter extends BaseQuickAdapter<FollowListData.InfoBean.ListBean, BaseViewHolder> {
    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }
    /**
     * This field is 0 until `setType` is called. Only values 1 and 2 change the button.
     */
    int type;
    public void setType(int type){
        this.type=type;
    }
    @Override
    protected void convert(BaseViewHolder helper, FollowListData.InfoBean.ListBean item) {

        Glide.with(mContext)
                .load(item.userPhoto)
                .error(R.mipmap.default_head)
                .into((ImageView) helper.getView(R.id.iv_user));

        helper.setText(R.id.tv_nick, ""+item.userName)
                .setText(R.id.tv_content, "粉丝："+ViewUtils.getText2(item.fansNum))
                .setText(R.id.tv_time, "ID号："+item.UID);
        TextView tv_action = helper.getView(R.id.tv_action);
        helper.addOnClickListener(R.id.tv_action)
                .addOnClickListener(R.id.iv_user)
        ;
       // With type 2, status 2 shows "互相关注" (mutual follow), status 1 shows "取消关注" (unfollow), and
       // both use the muted background. Any other status shows "关注" (follow) with the normal
       // background. With type 1, only status 2 is treated differently, and status 1 reads "关注".
       // For any other type the button keeps its inflated or previously bound look.
       if(type==2){
           if(item.status==2){
               tv_action.setText("互相关注");
               tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4_no));
           }else  if(item.status==1){
               tv_action.setText("取消关注");
               tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4_no));
           }else {
               tv_action.setText("关注");
               tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4));
           }
       }else  if(type==1){
           if(item.status==2){
               tv_action.setText("互相关注");
               tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4_no));
           }else  if(item.status==1){
               tv_action.setText("关注");
               tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4));
           }else {
               tv_action.setText("关注");
               tv_action.setBackground(mContext.getDrawable(R.drawable.shape_bg_btn_4));
           }

       }
    }
}
