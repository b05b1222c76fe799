/*
 * Wraps a set of account-related HTTP calls (open-account check, account opening, wallet balance,
 * account info, bound cards, token fetch, merchant registry) and routes menu labels between them
 * and the related screens. Every method casts the context to BaseActivity or Activity, so an
 * instance must be used from such an activity. Results come back through FunCallback, and request
 * errors and statuses other than "9999" mostly become toasts. test(Object, FunCallback) is the
 * dispatcher: it matches label text and chains steps, each started from the previous response's
 * callback, for example account info, then bound cards, then the withdrawal screen.
 */
package com.dy.yzjs.pay;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ShareAlert;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.bean.ApplyAccountBean;
import com.dy.yzjs.pay.bean.GetAccountInfoBean;
import com.dy.yzjs.pay.bean.GetYsTokenBean;
import com.dy.yzjs.pay.bean.MerchantRegistryBean;
import com.dy.yzjs.pay.bean.UserBindingCardListBean;
import com.dy.yzjs.pay.bean.WalletBalanceBean;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity2;
import com.dy.yzjs.pay.ui.activity.ChangePone3Activity;
import com.dy.yzjs.pay.ui.activity.MeBankListActivity;
import com.dy.yzjs.pay.ui.activity.OpenAccountActivity;
import com.dy.yzjs.pay.ui.activity.RealNameActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.AndroidInstance;
import com.example.mybase.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Each request is composed with HttpObserver.schedulers and bound with HttpObserver.life to the
 * context's BaseActivity, so getContext() must return a BaseActivity or every call fails with a
 * ClassCastException.
 */
public class PayUtil extends AndroidInstance {
    /**
     * Cache key shared between getToken, which writes the fetched token under it, and any reader
     * of AppDiskCache.
     */
    public final static String YSTOKEN = "ystoken";


    /***
     * 验证是否开户
     */
    public void checkopenAccount(FunCallback callback1) {
        // Uses getUser rather than getAccountInfo, and reads is_ys_open from its info. Only a
        // "9999" response is acted on; any other status silently does nothing.
        HttpFactory.getInstance().getUser()
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(((BaseActivity) getContext())))
                .subscribe(new HttpObserver<>(data -> {
                    //  is_ys_open 为 1：已开户
                    if (data.status.equals("9999")) {
                        // A null flag counts as not opened, so the null check must come first to
                        // avoid a NullPointerException on equals. Only the exact string "1" lets
                        // the caller continue.
                        if (data.info.is_ys_open == null || !data.info.is_ys_open.equals("1")) {
                            // The prompt dialog is built from R.layout.dialog_prompt, and its
                            // texts are filled in inside the child-view callback, because the
                            // views exist only once the layout is inflated.
                            DialogUtils.getInstance()
                                    .with(getContext())
                                    .setlayoutPosition(Gravity.CENTER)
                                    .setlayoutPading(60, 0, 60, 0)
                                    .setlayoutAnimaType(1)
                                    .setlayoutId(R.layout.dialog_prompt)
                                    .setOnChildViewclickListener((v, vi) -> {
                                        TextView prompt_title = (TextView) v.findViewById(R.id.prompt_title);
                                        TextView prompt_content = (TextView) v.findViewById(R.id.prompt_content);
                                        TextView prompt_cancel = (TextView) v.findViewById(R.id.prompt_cancel);
                                        TextView prompt_sure = (TextView) v.findViewById(R.id.prompt_sure);

                                        prompt_cancel.setText("再想想");
                                        prompt_sure.setText("马上去");
                                        prompt_title.setText("提示：");
                                        prompt_content.setText("您还未开户，是否去开户？");
                                        prompt_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                        prompt_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                                        // Cancelling just closes the dialog; callback1 is never
                                        // called on this path, so the caller's flow stops here.
                                        prompt_cancel.setOnClickListener(view1 -> DialogUtils.dismiss());
                                        prompt_sure.setOnClickListener(view12 -> {
                                            // The dialog is dismissed before the activity starts,
                                            // so it does not stay attached to the old screen.
                                            DialogUtils.dismiss();
                                            ((BaseActivity)getContext()).startAct(((Activity) getContext()), OpenAccountActivity.class);
                                        });

                                    }).show();
                        }else {
                            // Both arguments are null, so a callback can only learn that the
                            // account is open, not any account data.
                            callback1.onCallback(null ,null);
                        }
                    }
                }, e -> {
                    ((BaseActivity) getContext()).showToast(e.getMessage(),2);

                }));
    }

    /***
     * 开户
     */
    public void openAccount(FunCallback callback1) {
        // Sends an empty parameter map; the caller's callback1 is never invoked, whatever the
        // outcome.
        HttpFactory.getInstance().applyAccount((Map<String, Object>) MapBuilder.build().get())
                .compose(HttpObserver.schedulers((BaseActivity) getContext()))
                .as(HttpObserver.life(((BaseActivity) getContext())))
                .subscribe(new HttpObserver<ApplyAccountBean>(bean -> {
                            if (bean.status.equals("9999")) {
                            } else {
                                ((BaseActivity) getContext()).showToast(bean.message,2);
                            }
                        }, e -> {
                            ((BaseActivity) getContext()).showToast(e.getMessage(),2);
                        }
                ));
    }


    /**
     * 钱包查询
     */
    public void walletbalance() {
        // Takes no callback; the result is only shown to the user.
        HttpFactory.getInstance().walletBalance((Map<String, Object>) MapBuilder.build().get())
                .compose(HttpObserver.schedulers((BaseActivity) getContext()))
                .as(HttpObserver.life(((BaseActivity) getContext())))
                .subscribe(new HttpObserver<WalletBalanceBean>(bean -> {
                            if (bean.status.equals("9999")) {
                                // Shows the toString() of the info object in a ShareAlert, so what
                                // the user sees depends entirely on that bean's toString.
                                ShareAlert.shareAlert((BaseActivity) getContext(), bean.getInfo().toString());
                            } else {
                                ((BaseActivity) getContext()).showToast(bean.message,2);
                            }
                        }, e -> {
                            ((BaseActivity) getContext()).showToast(e.getMessage(),2);
                        }
                ));
    }


    /**
     * 用户查询 实名认证，手机号
     */
    public void queryUser(FunCallback callback1) {
        // Serves as the lookup behind the real-name, user-query and bind-card branches of test.
        HttpFactory.getInstance().getAccountInfo((Map<String, Object>) MapBuilder.build().get())
                .compose(HttpObserver.schedulers((BaseActivity) getContext()))
                .as(HttpObserver.life(((BaseActivity) getContext())))
                .subscribe(new HttpObserver<GetAccountInfoBean>(bean -> {
                            // The callback runs before the status check and gets the bean whatever
                            // its status. Callers therefore inspect bean.message themselves, and
                            // on a bad status the user sees both the callback's effect and the
                            // toast.
                            if (callback1 != null) {
                                callback1.onCallback(bean, null);
                            }
                            if (!bean.status.equals("9999")) {

                                ((BaseActivity) getContext()).showToast(bean.message,2);
                            }

                        }, e -> {

                            ((BaseActivity) getContext()).showToast(e.getMessage(),2);
                        }
                ));
    }

    /**
     * Private; reached only through the "银行卡查询" branch of test.
     */
    private void queryCards(FunCallback callback1) {
        HttpFactory.getInstance().userBindingCardList((Map<String, Object>) MapBuilder.build().get())
                .compose(HttpObserver.schedulers((BaseActivity) getContext()))
                .as(HttpObserver.life(((BaseActivity) getContext())))
                .subscribe(new HttpObserver<UserBindingCardListBean>(bean -> {
                            // As in queryUser, the callback sees every response, including ones
                            // with a bad status; the "银行卡查询" branch decides on bean.info alone.
                            if (callback1 != null) {
                                callback1.onCallback(bean, null);
                            }
                            if (bean.status.equals("9999")) {
                                List<UserBindingCardListBean.InfoBean> cardlist = bean.info;

                            }else {

                                ((BaseActivity) getContext()).showToast(bean.message,2);
                            }
                        }, e -> {

                            ((BaseActivity) getContext()).showToast(e.getMessage(),2);
                        }
                ));
    }


    /*****
     * 获取token
     ***/
    public void getToken(FunCallback callback1) {
        // Sends the login token from AppDiskCache.getLogin() and dereferences it directly, so a
        // login entry must exist before this is called.
        HttpFactory.getInstance().getYsToken((Map<String, Object>) MapBuilder.build().add("token",AppDiskCache.getLogin().token).get())
                .compose(HttpObserver.schedulers((BaseActivity) getContext()))
                .as(HttpObserver.life(((BaseActivity) getContext())))
                .subscribe(new HttpObserver<GetYsTokenBean>(bean -> {
                            // The callback may be null; the "token" branch of test passes null.
                            if (callback1 != null) {
                                callback1.onCallback(bean, null);
                            }
                            if (bean.status.equals("9999")) {
                                // Caches the value only when it is non-null, so an earlier cached
                                // token is kept if the response has none.
                                if (bean.getInfo().getToken() != null) {
                                    AppDiskCache.setValue(PayUtil.YSTOKEN,bean.getInfo().getToken());
                                    ((BaseActivity) getContext()).showToast(bean.getInfo().getToken().toString(),2);
                                }
                            }else {

                                ((BaseActivity) getContext()).showToast(bean.message,2);
                            }

                        }, e -> {

                            ((BaseActivity) getContext()).showToast(e.getMessage(),2);
                        }
                ));
    }

    /**
     * 商户进件
     **/
    public void merchantRegistry(Map map) {
        // The caller's map is merged into a fresh MapBuilder and sent as the request body.
        HttpFactory.getInstance().merchantRegistry((Map<String, Object>) MapBuilder.build().addMap(map).get())
                .compose(HttpObserver.schedulers((BaseActivity) getContext()))
                .as(HttpObserver.life(((BaseActivity) getContext())))
                .subscribe(new HttpObserver<MerchantRegistryBean>(bean -> {
                            // Both branches toast bean.message; only the status decides which
                            // branch runs.
                            if (bean.status.equals("9999")) {
                                ((BaseActivity) getContext()).showToast(bean.message.toString(),2);
                            }else {
                                ((BaseActivity) getContext()).showToast(bean.message,2);
                            }

                        }, e -> {

                            ((BaseActivity) getContext()).showToast(e.getMessage(),2);
                        }
                ));
    }


    /********************************************内部跳转事件******************************/
    public void test() {
        // Shows a two-item list with its search field disabled; the chosen label goes to
        // test(Object), which matches it by substring.
        ShareAlert.get(ShareAlert.class, getContext()).setListsearchEditEnabled(false).listAlert(new ArrayList<>(Arrays.asList(
                "token",
                "商户进件")),
                new FunCallback() {
                    @Override
                    public void onCallback(Object type, Object type2) {
                        super.onCallback(type, type2);
                        // Forwards the selected item as the dispatch key; test calls toString() on
                        // it.
                        test(type);
                    }
                });
    }


    /**
     * Passes no callback, so in the "实名" branch a user who already has a certificate number gets
     * no further action.
     */
    public void test(Object type) {
        // Delegates with a null callback; callback1 is used only by the "实名" branch.
        test(type,null);
    }

    /**
     * Labels are matched with contains, in this order, and the first hit wins. A label holding
     * both "实名" and "手机" goes to the real-name branch, and an unmatched label does nothing.
     */
    public void test(Object type,FunCallback callback1) {
        // type must be non-null, since toString() is called on it before any branch.
        if (type.toString().contains("开户")) {

        } else if (type.toString().contains("实名")) {
            // An error message containing "不合法的用户编号" sends the user to RealNameActivity. Otherwise
            // an empty certificate number also leads there, and a non-empty one continues to
            // callback1.
            queryUser(new FunCallback() {
                @Override
                public void onCallback(Object type, Object type2) {
                    super.onCallback(type, type2);
                    // The cast relies on queryUser always passing its GetAccountInfoBean as the
                    // first argument.
                    GetAccountInfoBean bean = ((GetAccountInfoBean) type);
                    if (bean.message.contains("不合法的用户编号")) {
                        ((BaseActivity) getContext()).startAct(((Activity) getContext()), RealNameActivity.class);

                    } else {
                        // A response without info stops here, since queryUser has already shown
                        // its message; a missing certificate number counts as empty.
                        if (bean.getInfo() == null) {
                            return;
                        }
                        if (bean.getInfo().getCertificateNo() == null || bean.getInfo().getCertificateNo().isEmpty()) {
                            ((BaseActivity) getContext()).startAct(((Activity) getContext()), RealNameActivity.class);
                        }else {
                            if (callback1!=null){
                                callback1.onCallback(null,null);
                            }
                        }
                    }
                }
            });


        } else if (type.toString().contains("手机")) {
            ((BaseActivity) getContext()).startAct(((Activity) getContext()), ChangePone3Activity.class);

        } else if (type.toString().contains("用户查询")) {
            // First step of the user-query chain, for example: a valid user with a mobile number
            // leads to test("银行卡查询"), then queryCards, and with bound cards to funCash and
            // CashWithdrawalActivity2.
            queryUser(new FunCallback() {
                @Override
                public void onCallback(Object type, Object type2) {
                    super.onCallback(type, type2);
                    GetAccountInfoBean bean = (GetAccountInfoBean) type;
                    if (bean.message.contains("不合法的用户编号")) {
                        ((BaseActivity) getContext()).startAct(((Activity) getContext()), RealNameActivity.class);

                    } else {
                        if (bean.getInfo() == null) {
                            return;
                        }
                        // An empty mobile number sends the user to ChangePone3Activity before any
                        // card lookup.
                        if (bean.getInfo().getMobile().isEmpty()) {
                            ((BaseActivity) getContext()).startAct(((Activity) getContext()), ChangePone3Activity.class);

                        } else {
                            // Re-enters the dispatcher through the one-argument overload, so
                            // callback1 is not carried into the card step.
                            test("银行卡查询");
                        }
                    }
                }
            });


        } else if (type.toString().contains("银行卡查询")) {
            // Decides purely on whether bean.info is null, so a response with a bad status and no
            // info also opens MeBankListActivity.
            queryCards(new FunCallback() {
                @Override
                public void onCallback(Object type, Object type2) {
                    super.onCallback(type, type2);
                    // A null info opens the card list screen; a non-null list, even an empty one,
                    // goes to the withdrawal screen.
                    if (((UserBindingCardListBean) type).info == null) {
                        ((BaseActivity) getContext()).startAct(((Activity) getContext()), MeBankListActivity.class);

                    } else {
                        // Reuses the shared funCash handler instead of starting the withdrawal
                        // screen inline.
                        funCash.onCallback(null, null);
                    }
                }
            });

        } else if (type.toString().contains("绑银行卡")) {
            // Same account checks as the user-query branch, but the final step opens
            // MeBankListActivity directly instead of querying cards.
            queryUser(new FunCallback() {
                @Override
                public void onCallback(Object type, Object type2) {
                    super.onCallback(type, type2);
                    GetAccountInfoBean bean = (GetAccountInfoBean) type;
                    if (bean.message.contains("不合法的用户编号")) {
                        ((BaseActivity) getContext()).startAct(((Activity) getContext()), RealNameActivity.class);

                    } else {
                        if (bean.getInfo() == null) {
                            return;
                        }
                        if (bean.getInfo().getMobile().isEmpty()) {
                            ((BaseActivity) getContext()).startAct(((Activity) getContext()), ChangePone3Activity.class);

                        } else {
                            ((BaseActivity) getContext()).startAct(((Activity) getContext()), MeBankListActivity.class);

                        }
                    }
                }
            });


        } else if (type.toString().contains("钱包查询")) {
            // Ignores callback1; the balance is only displayed.
            walletbalance();
        } else if (type.toString().contains("提现")) {
            ((BaseActivity) getContext()).startAct(((Activity) getContext()), CashWithdrawalActivity2.class);
        } else if (type.toString().contains("token")) {
            // Passes no callback, so the only visible result is the toast or the cached token.
            getToken(null);
        } else if (type.toString().contains("商户进件")) {
            // Sends a null map into merchantRegistry, which hands it to MapBuilder.addMap.
            merchantRegistry(null);
        }
    }

    /**
     * Shared handler that ignores both arguments and opens CashWithdrawalActivity2; it is reached
     * from the "银行卡查询" branch once cards exist.
     */
    FunCallback funCash = new FunCallback() {
        @Override
        public void onCallback(Object type, Object type2) {
            super.onCallback(type, type2);
            ((BaseActivity) getContext()).startAct(((Activity) getContext()), CashWithdrawalActivity2.class);

        }
    };

    @Override
    public AndroidInstance use(Object type, Object... tags) {
        return null;
    }
}
