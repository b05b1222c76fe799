/*
 * Small popup attached to an anchor view that shows one welfare total entry. It fills the entry's
 * name and value into custom_live_welfare_popup when created. The entry and the x and y values are
 * supplied through the constructor.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.welfare.entity.WelfareMapData;
import com.lxj.xpopup.core.AttachPopupView;

public class WelfarePopup extends AttachPopupView {
	  private int x,y;
	  private WelfareMapData.InfoBean.TotalBean bean;
	public WelfarePopup(Context context,WelfareMapData.InfoBean.TotalBean bean,int x,int y) {
		super(context);
		this.bean=bean;
		this.x=x;
		this.y=y;
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		TextView name = findViewById(R.id.tv_name);
		TextView value = findViewById(R.id.tv_value);
		// bean must be non-null, because its fields are read directly when the popup is created.
		name.setText(bean.name);
		value.setText(bean.value);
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
		return R.layout.custom_live_welfare_popup;
	}


}
