/*
 * Converts a user-entered whole number of permits into score, using a balance and a ratio read
 * from AppDiskCache. initView wires a text watcher that caps the input at the balance and shows
 * ratio × amount live, a fill-all button, and a confirm button that checks the range before
 * opening a prompt dialog. Confirming that dialog calls duihuan, which submits the permit count
 * through HttpFactory.exchangeScore and closes the screen on a matching status. The ratio must
 * parse as an Int and the balance as a Float, or the listeners throw.
 */
package com.dy.yzjs.ui.home.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import app.auto.runner.base.utility.ToastUtil

import com.dy.yzjs.R
import com.dy.yzjs.common.BaseData
import com.dy.yzjs.common.HttpFactory
import com.dy.yzjs.utils.AppDiskCache
import com.example.mybase.base.BaseActivity
import com.example.mybase.http.HttpErrorListener
import com.example.mybase.http.HttpObserver
import com.example.mybase.http.HttpSuccessListener
import com.example.mybase.utils.DialogUtils

/**
 * 兑换通证页面
 * */
class DuihuanTZActy : BaseActivity() {
    override fun intiLayout(): Int {
        return R.layout.duihuantz
    }

    override fun initView() {
        // permitBalance holds the raw cached balance here and is reassigned further down to its
        // integer part as a string.
        var permitBalance = AppDiskCache.getValue("permit_money")
        //先获取比
        val ratio=AppDiskCache.getValue("permitExchangeScore")
        // rawPermitBalance keeps the raw string, so the watcher parses and truncates it on every
        // change, e.g. "12.7" becomes 12.
        var rawPermitBalance=permitBalance
        //EditText增加输入监听
        findViewById<TextView>(R.id.edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The confirm button gets its active background and white text only while the
                // field has content.
                if (s.length > 0) {
                    findViewById<TextView>(R.id.sureduihuan).setBackgroundResource(R.drawable.ad_bg)
                    findViewById<TextView>(R.id.sureduihuan).setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    findViewById<TextView>(R.id.sureduihuan).setBackgroundResource(R.drawable.ad_duihuan_tz_bg)
                    findViewById<TextView>(R.id.sureduihuan).setTextColor(Color.parseColor("#96979C"))
                }
                if (s.toString().isEmpty()) findViewById<TextView>(R.id.txt2).setText((java.lang.Float.parseFloat("0").toInt() * Integer.parseInt(ratio)).toString()+"" + " 集市币")
                else {
                    // Typed text is parsed as a Float and truncated, so "3.9" counts as 3.
                    var num = java.lang.Float.parseFloat(s.toString()).toInt()

                    // If the balance is 12 and the user types 20, the field is rewritten to "12";
                    // that setText fires afterTextChanged again, where 12 is not greater than 12,
                    // so it does not loop.
                    if (num > java.lang.Float.parseFloat(rawPermitBalance).toInt()) {
                        num = java.lang.Float.parseFloat(rawPermitBalance).toInt()
                        findViewById<TextView>(R.id.edit).setText(java.lang.Float.parseFloat(rawPermitBalance).toInt().toString() + "")
                        // The rewrite would otherwise leave the cursor at the start, so it is
                        // moved to the end.
                        findViewById<EditText>(R.id.edit).setSelection(findViewById<EditText>(R.id.edit).getText().length)
                    }
                    // With a ratio of 10 and num 5 the label reads 50.
                    findViewById<TextView>(R.id.txt2).setText((Integer.parseInt(ratio) * num).toString() + " 集市币")
                }
            }
        })
        //输入框获取焦点时才显示光标
      findViewById<TextView>(R.id.edit).setOnFocusChangeListener { v, hasFocus ->
          findViewById<EditText>(R.id.edit).setCursorVisible(hasFocus) }

        //不能是带小数点的
        permitBalance = java.lang.Float.parseFloat(permitBalance).toInt().toString() + ""
        //监听点击全部
        findViewById<TextView>(R.id.quanbu).setOnClickListener { v ->
            if (permitBalance == "0") return@setOnClickListener
          // Setting the whole balance goes through the watcher, which updates the converted label.
          findViewById<TextView>(R.id.edit).setText(permitBalance)

        }
        findViewById<TextView>(R.id.txt3).setText("${permitBalance}通证")
        findViewById<TextView>(R.id.txt2).setText("0 集市币")
        // finalNum is a fixed integer string for the range check in the click handler.
        val finalNum = permitBalance
        findViewById<TextView>(R.id.sureduihuan).setOnClickListener { v ->
            val inputText = findViewById<TextView>(R.id.edit).getText()
            if (inputText.toString().length > 0) {
                val permitCount = java.lang.Float.parseFloat(inputText.toString()).toInt()
                // Amounts of zero or less, or above the balance, stop with a toast and open no
                // dialog.
                if (permitCount <= 0 || permitCount > Integer.parseInt(finalNum)) {
                    ToastUtil.live(this).toast("通证数值需在有效范围")
                    return@setOnClickListener
                }
                // For input 5 and ratio 10 this passes "5" as the permit count and "50" as the
                // shown score.
                showPromptDialog(permitCount.toString(), (Integer.parseInt(ratio) * permitCount).toString()+"")
            }
        }
    }

    /**
     * Builds a centered dialog from dialog_prompt; getChildView fills the texts, cancel only
     * dismisses, and confirm dismisses and then submits tz, the permit count rather than the
     * score.
     */
    private fun showPromptDialog(tz: String, num: String) {
        DialogUtils.getInstance().with(this).setlayoutPosition(Gravity.CENTER).setlayoutPading(60, 0, 60, 0).setlayoutAnimaType(1).setlayoutId(R.layout.dialog_prompt).setOnChildViewclickListener(object :
            DialogUtils.ViewInterface {
            override fun getChildView(view: View, layoutResId: Int) {
                val prompt_title = view.findViewById<View>(R.id.prompt_title) as TextView
                val prompt_content = view.findViewById<View>(R.id.prompt_content) as TextView
                val prompt_cancel = view.findViewById<View>(R.id.prompt_cancel) as TextView
                val prompt_sure = view.findViewById<View>(R.id.prompt_sure) as TextView
                prompt_title.text = "提示"
                prompt_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                prompt_content.text = "确认兑换" + num + "集市币?"
                prompt_cancel.text = "再想想"
                prompt_sure.text = "确认"
                prompt_cancel.setOnClickListener { v -> DialogUtils.dismiss() }
                prompt_sure.setOnClickListener { v ->
                    DialogUtils.dismiss()
                    duihuan(tz)
                }
            }
        }).show()
    }

    fun duihuan(num: String) {
        // The request is bound to this activity's lifecycle through HttpObserver.life, so the
        // subscription ends with the screen.
        HttpFactory.getInstance().exchangeScore(num).compose(HttpObserver.schedulers(getAty())).`as`(HttpObserver.life(this as LifecycleOwner)).subscribe(HttpObserver<BaseData<*>>(object :
            HttpSuccessListener<BaseData<*>> {
            override fun success(data: BaseData<*>) {
                // Any other status leaves the screen open with no message.
                if (data.status == "9999") {
                    showToast(data.message, 0)
                    findViewById<TextView>(R.id.edit).setText("")
                   finish()

                }
            }
        }, object : HttpErrorListener {
            // Request errors show a short toast.
            override fun error(e: Throwable) {
                showToast("兑换失败", 0)
            }
        }))
    }
}
