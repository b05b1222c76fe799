/*
 * Bottom sheet for sharing a live room to WeChat chat, WeChat Moments, QQ or an in-app friend
 * list, or for saving a share poster to storage. The constructor copies the room's fields into a
 * LiveShareData and keeps the share link. onCreate then builds an off-screen poster view and wires
 * each button. Third-party shares go through ThirdTools.shareLive with the shared umShareListener,
 * which toasts the outcome. Every button except save closes the sheet at once; save closes it only
 * after permission is granted and the write is attempted.
 */
package com.dy.yzjs.ui.live.window;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.ShareFriendListActivity;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.DayTaskUtil;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.bean.LiveShareData;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopup extends BottomPopupView {

	BaseActivity activity;
	LiveShareData liveShareData;
	String inviteUrl;
	/**
	 * Room id and star level are turned into text by concatenating an empty string before being
	 * stored.
	 */
	public SharePopup(BaseActivity context, LiveData data) {
		super(context);
		this.activity = context;
		liveShareData=new LiveShareData();
		liveShareData.live_background=data.bg;
		liveShareData.live_head=data.logo;
		liveShareData.liveId=data.liveId;
		liveShareData.shopId=data.roomId+"";
		liveShareData.shopName=data.title;
		liveShareData.star_level=data.starLevel+"";
		inviteUrl = data.share_link;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		// Builds the poster before any button can be tapped, so savePic normally finds viewShare
		// set.
		getSharePic();
		TextView clean = findViewById(R.id.tv_clean);
		TextView wechatFriend = findViewById(R.id.tv_we_chat_friend);
		TextView wechatCirle = findViewById(R.id.tv_we_chat_circle);
		TextView qq = findViewById(R.id.tv_qq);
		TextView sixin = findViewById(R.id.tv_sixin);
		TextView save = findViewById(R.id.tv_save);
		save.setOnClickListener(view -> {
			savePic();
		});
		clean.setOnClickListener(view -> {
			dismiss();
		});
		wechatFriend.setOnClickListener(view -> {
			ThirdTools.shareLive(activity, SHARE_MEDIA.WEIXIN,liveShareData.shopName, liveShareData.live_head,inviteUrl, umShareListener);
			dismiss();
		});
		wechatCirle.setOnClickListener(view -> {
			ThirdTools.shareLive(activity, SHARE_MEDIA.WEIXIN_CIRCLE,liveShareData.shopName, liveShareData.live_head,inviteUrl, umShareListener);
			dismiss();
		});
		qq.setOnClickListener(view -> {
			// QQ sharing is gated on both storage permissions; on refusal a long toast says the
			// permission must be enabled in settings.
			BaseToolsUtil.askPermissions(activity, new PermissionInterface() {

				@Override
				public void ok() {
					ThirdTools.shareLive(activity, SHARE_MEDIA.QQ,liveShareData.shopName, liveShareData.live_head,inviteUrl, umShareListener);
				}

				@Override
				public void error() {
					activity.showToast("您禁止了存储权限，无法正常使用QQ分享，请到手机权限设置处进行修改！", 4);
				}
			}, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			dismiss();
		});
		sixin.setOnClickListener(view -> {

			// Private-message sharing passes the whole LiveShareData to the friend picker rather
			// than the share link.
			activity.startAct(activity,ShareFriendListActivity.class,liveShareData);
			dismiss();
		});
	}
	/**
	 * Renders the off-screen poster only after storage permission is granted, and returns early if
	 * the poster view was never inflated.
	 */
	private void savePic() {
		if (viewShare == null) {
			return;
		}
		BaseToolsUtil.askPermissions(activity, new PermissionInterface() {

			@Override
			public void ok() {
				// The file name is a fixed prefix plus the live id, so saving the same room twice
				// produces the same name.
				if (ThirdTools.saveImg(createBitmap(viewShare), "直播分享"+liveShareData.liveId + ".png", getContext())) {
					ToastUtils.show(getContext(),"保存成功", 1);
				} else {
					ToastUtils.show(getContext(),"保存失败", 2);
				}
				dismiss();
			}

			@Override
			public void error() {
              ToastUtils.show(getContext(),"您禁止了存储权限，无法正常使用保存功能，请到手机权限设置处进行修改！", 4);
			}
		}, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

	}
	// Lays the view out at its fixed size and draws it onto a white bitmap
	public Bitmap createBitmap(View view) {
		// EXACTLY specs require real pixel sizes in the layout params, which getSharePic sets;
		// MATCH_PARENT or WRAP_CONTENT values would not give the intended size here.
		view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
		// Layout must run before getWidth and getHeight, because the view was never attached and
		// would otherwise report zero.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap loadBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(loadBitmap);
		// Fills white first so that transparent parts of the layout come out white in the saved
		// PNG.
		c.drawColor(Color.WHITE);
		view.draw(c);
		return loadBitmap;
	}
	/**
	 * Inflates the poster without a parent and sizes it in code, because createBitmap measures it
	 * from these params. Images load asynchronously, so a saved bitmap holds only what has arrived
	 * by then.
	 */
	private View getSharePic() {
		viewShare = LayoutInflater.from(getContext()).inflate(R.layout.live_share_save, null, false);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.width = ScreenUtils.getScreenWidth();
		// Keeps a 375:603 aspect ratio; e.g. width 1080 at density 3 gives 1080 * 1809 / 1125 =
		// 1736 after integer division.
		params.height = params.width * ConvertUtils.dp2px(603) / ConvertUtils.dp2px(375);
		viewShare.setLayoutParams(params);
		ImageView imgBg = viewShare.findViewById(R.id.iv_bg);
		ImageView ivHead = viewShare.findViewById(R.id.iv_head);
		ImageView ivCode = viewShare.findViewById(R.id.iv_code);
		TextView title = viewShare.findViewById(R.id.tv_title);
		// The background is set through a SimpleTarget bitmap callback instead of into(imgBg).
		Glide.with(getContext()).asBitmap().load(liveShareData.live_background).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(Bitmap resource,
					Transition<? super Bitmap> transition) {
				imgBg.setImageBitmap(resource);
			}
		});
		Glide.with(getContext()).load(liveShareData.live_head).into(ivHead);
		// The QR code comes from the logged-in user's cached profile, not from the live room.
		Glide.with(getContext()).load(AppDiskCache.getLogin().qrcodeImage).into(ivCode);
		title.setText(liveShareData.shopName + "");
		return viewShare;
	}
	private View viewShare;
	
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
		return R.layout.dialog_live_share;
	}

	/**
	 * Shared by every ThirdTools.shareLive call in this popup; it toasts each outcome.
	 */
	UMShareListener umShareListener = new UMShareListener() {

		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastUtils.show(activity, "分享成功",1);
			// A successful share is also reported to DayTaskUtil with code 3.
			DayTaskUtil.getIndex(activity, 3);
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// The throwable may be null, so it is logged only when present; the failure toast
			// shows either way.
			if (t != null) {
				LogUtils.d("throw", "throw:" + t.getMessage());
			}

			ToastUtils.show(activity, "分享失败", 2);
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastUtils.show(activity, "分享取消", 4);
		}
	};
}
