/*
 * Bottom sheet that offers to share or save an image drawn from the View passed in. Each button
 * turns that view into a bitmap at click time with ImageUtils.view2Bitmap, so the image matches
 * what the view shows at that moment. WeChat friend and moments shares go straight to
 * ThirdTools.share. QQ share and saving first ask for external storage read and write permissions.
 * Every button except cancel closes the sheet after starting its action.
 */
package com.dy.yzjs.ui.chat.view;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.PermissionInterface;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ChatSharePopup extends BottomPopupView {

  BaseActivity activity;
  /**
   * The view whose drawing is shared or saved; this popup only reads it and never changes it.
   */
  View code;

  public ChatSharePopup(BaseActivity activity, View code) {
    super(activity);
    this.activity = activity;
    this.code = code;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    TextView tvClean = findViewById(R.id.tv_clean);
    TextView tvWeChatFriend = findViewById(R.id.tv_we_chat_friend);
    TextView tvWeChatCircle = findViewById(R.id.tv_we_chat_circle);
    TextView tvQq = findViewById(R.id.tv_qq);
    TextView tvSave = findViewById(R.id.tv_save);
    tvSave.setVisibility(View.VISIBLE);

    tvClean.setOnClickListener(view -> {
      dismiss();
    });

    tvWeChatFriend.setOnClickListener(v -> {
      ThirdTools.share(activity, SHARE_MEDIA.WEIXIN, ImageUtils.view2Bitmap(code));
      dismiss();
    });

    tvSave.setOnClickListener(v -> {
      savePic(code);
      dismiss();
    });

    tvWeChatCircle.setOnClickListener(v -> {
      ThirdTools.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, ImageUtils.view2Bitmap(code));
      dismiss();
    });

    tvQq.setOnClickListener(v -> {
      BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
        @Override
        public void ok() {
          ThirdTools.share(activity, SHARE_MEDIA.QQ, ImageUtils.view2Bitmap(code));
        }

        @Override
        public void error() {
          activity.showToast("您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
        }
      }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
      // The sheet is dismissed right after the permission request, so the permission result and
      // the QQ share arrive after the sheet has started closing.
      dismiss();
    });

  }

  private void savePic(View layoutShare) {
    BaseToolsUtil.askPermissions(activity, new PermissionInterface() {
      @Override
      public void ok() {
        // The file name is the logged-in user's phone followed by "code.png", so each account
        // saves under its own name and saving again uses the same name.
        if (ThirdTools.saveImg(ImageUtils.view2Bitmap(layoutShare), AppDiskCache.getLogin().phone + "code.png", activity)) {
          activity.showToast("保存成功", 1);
        } else {
          activity.showToast("保存失败", 2);
        }
      }

      @Override
      public void error() {
        activity.showToast("您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！", 4);
      }
    }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
  }

  @Override
  protected void onShow() {
    super.onShow();
  }

  @Override
  protected void onDismiss() {
    super.onDismiss();
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.dialog_bottom_share;
  }

}
