/*
 * Shows a consent dialog that cannot be cancelled and routes the user by their choice. A checkbox
 * decides which of the confirm and cancel buttons is visible. Confirm stores the "first"
 * preference and calls next(); cancel finishes the host Activity. The two agreement links open
 * WebViewActivity with a BaseWebViewData whose content is a page URL.
 */
package soldaria.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.auto.AndroidInstance;
import app.auto.runner.base.SPrefUtil;

import com.aliang.auto.R;

import soldaria.util.DialogUtils;

public class PrivacyHelper extends AndroidInstance {
    /**
     * Address of the privacy-policy page opened by tv_yinsi; serve is the user-agreement page
     * opened by tv_xieyi.
     */
    private static final String privacy = "https://zhidao.baidu.com/question/1178048806211553699.html";
    private static final String serve = "http://app.example/ys.html";

    /**
     * Builds the dialog through the DialogUtils chain and wires every child view in getChildView.
     * It then turns off cancelling on what show() returns.
     */
    public void showDescOppo() {
        DialogUtils.getInstance().with(getContext()).setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(1).setlayoutId(R.layout.layout_yinsi_oppo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener(new DialogUtils.ViewInterface() {
                    @Override
                    public void getChildView(View vv, int pos) {
                        // These ids must exist in layout_yinsi_oppo; a missing one makes
                        // findViewById return null, and the listener setup below then throws.
                        TextView tv_xieyi = vv.findViewById(R.id.tv_xieyi);
                        TextView tv_yinsi = vv.findViewById(R.id.tv_yinsi);

                        TextView tv_cancal = vv.findViewById(R.id.tv_cancal);
                        TextView tv_sure = vv.findViewById(R.id.tv_sure);

                        TextView agree_txt = vv.findViewById(R.id.agree_txt);
                        CheckBox agree = vv.findViewById(R.id.agree);

                        // Exactly one of confirm and cancel is visible: checked shows tv_sure,
                        // unchecked shows tv_cancal. The listener fires only on changes, so the
                        // starting visibility comes from the layout.
                        agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                if (isChecked) {
                                    tv_sure.setVisibility(View.VISIBLE);
                                    tv_cancal.setVisibility(View.GONE);
                                } else {
                                    tv_sure.setVisibility(View.GONE);
                                    tv_cancal.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                        agree_txt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // performClick toggles the box as a real tap would, which triggers
                                // the listener above and swaps the buttons.
                                agree.performClick();
                            }
                        });

                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Consent is saved as the string "true" under the key "first", so
                                // code that reads that preference must compare strings, not
                                // booleans.
                                DialogUtils.dismiss();
                                SPrefUtil.putValue("first", "true");
                                next();
                            }
                        });

                        tv_cancal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining closes the dialog and ends the host Activity.
                                DialogUtils.dismiss();
                                finish();
                            }
                        });

                        tv_xieyi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A fresh BaseWebViewData is built for each tap; it carries a URL
                                // in content, not HTML, and sets largeSize for WebViewActivity.
                                BaseWebViewData mBaseWebViewData = new BaseWebViewData();
                                mBaseWebViewData.title = "用户协议";
                                mBaseWebViewData.largeSize = true;
                                mBaseWebViewData.content = serve;
                                startAct(getContext(), WebViewActivity.class, mBaseWebViewData);
                            }
                        });
                        tv_yinsi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseWebViewData mBaseWebViewData = new BaseWebViewData();
                                mBaseWebViewData.title = "隐私协议";
                                mBaseWebViewData.largeSize = true;
                                mBaseWebViewData.content = privacy;
                                startAct(getContext(), WebViewActivity.class, mBaseWebViewData);
                            }
                        });
                    }
                }).show().setCancelable(false);
    }

    /**
     * Launches cls explicitly; when bund is null it is left out, so the activity finds no "Data"
     * extra.
     */
    private void startAct(Context context, Class<WebViewActivity> cls, BaseWebViewData bund) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bund != null)
            intent.putExtra("Data", bund);
        context.startActivity(intent);
    }

    /**
     * Throws ClassCastException when the context is not an Activity.
     */
    private void finish() {
        ((Activity) getContext()).finish();
    }

    private void next() {

    }

    /**
     * Returns null, not this, so a caller chaining on use() gets nothing to chain on.
     */
    @Override
    public AndroidInstance use(Object view, Object... params) {
        return null;
    }

}
