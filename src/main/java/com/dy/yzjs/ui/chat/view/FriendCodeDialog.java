/*
 * Centered dialog that shows a user's avatar, sex icon, name and an add-friend QR code, with a
 * share button. The dialog is built on the first show and reused after that. Share opens a
 * ChatSharePopup around the QR ImageView and closes this dialog. Registering a Lifecycle through
 * setLifecycle closes the dialog when that owner is destroyed.
 */
package com.dy.yzjs.ui.chat.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.utils.QRCodeUtils;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.MyLogger;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

public class FriendCodeDialog implements LifecycleObserver {

  private Dialog dialog;

  private BaseActivity context;
  private MeData.InfoBean info;
  private ChatSharePopup sharePopup;

  /**
   * Returns this so the call can be chained after the constructor.
   */
  public FriendCodeDialog setLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(this);
    return this;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void destroy() {
    MyLogger.dLog().e("Lifecycle.Event：ON_DESTROY");
    FriendCodeDialog.this.dismiss();
  }

  public FriendCodeDialog(BaseActivity activity, MeData.InfoBean info) {
    this.context = activity;
    this.info = info;
  }

  public void show() {

    // Later calls only show the existing dialog again, so changes to info made after the first
    // show do not appear.
    if (dialog != null) {
      dialog.show();
      return;
    }

    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_friend_code, null);
    ImageView ivSex = contentView.findViewById(R.id.iv_sex);
    ImageView ivCode = contentView.findViewById(R.id.iv_code);
    TextView tvName = contentView.findViewById(R.id.tv_name);
    RoundedImageView rivAvatar = contentView.findViewById(R.id.riv_avatar);

    Glide.with(context)
      .load(info.userPhoto)
      .apply(new RequestOptions()
        .error(R.mipmap.default_head))
      .into(rivAvatar);
    // A userSex of "2" picks the female icon; any other value, including null, picks the male one.
    ivSex.setImageResource("2".equals(info.userSex) ? R.mipmap.icon_female : R.mipmap.icon_male);
    tvName.setText(info.userName);
    QRCodeUtils qrCodeUtils = new QRCodeUtils();
    String contentHead = "type=addFriend";
    String contentTail = ":userId=" + info.user_Id;
    // For a user_Id of 42 this yields "type=addFriend:userId=42".
    String contentStr = contentHead + contentTail;
    qrCodeUtils.createImage(context, contentStr, ivCode);

    contentView.findViewById(R.id.tv_share).setOnClickListener(v -> {
      share(ivCode);
    });

    dialog = new Dialog(context, R.style.dialog_center);
    dialog.setCancelable(true);
    dialog.setContentView(contentView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();

  }

  private void share(View view) {
    // The popup is created once and keeps the first view it was given; later shares reuse it.
    if (sharePopup == null) {
      sharePopup = (ChatSharePopup) new XPopup.Builder(context).autoOpenSoftInput(true)
        .asCustom(new ChatSharePopup(context, view));
    }
    sharePopup.show();
    dismiss();
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
