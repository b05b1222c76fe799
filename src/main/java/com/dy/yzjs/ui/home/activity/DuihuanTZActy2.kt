/*
 * Runs a screen for converting a cached token balance at a fixed rate of 7 and submitting it with
 * an address. Two text watchers keep the confirm button styled as enabled only while both the
 * amount and address fields are non-empty. The amount watcher also caps input at the cached
 * balance and updates the converted preview. The confirm button checks the range and opens a
 * prompt dialog, and only that dialog's confirm action calls duihuan, which sends the request and
 * closes the screen on status 9999.
 */
package com.dy.yzjs.ui.home.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView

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

import kotlinx.android.synthetic.main.duihuantz2.*

class DuihuanTZActy2 : BaseActivity() {
    override fun intiLayout(): Int {
        return R.layout.duihuantz2
    }

    override fun initView() {
        // The cached value is read once here; useable_score keeps this raw string even after
        // perfectPermitMoney is truncated below, but both are compared only after
        // toFloat().toInt(), so they give the same limit.
        var perfectPermitMoney = AppDiskCache.getValue("permit_money")
        var useable_score = perfectPermitMoney


        edt_address.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // Each watcher checks the other field as well, so the button style is right
                // whichever field changed last.
                if (s.length > 0 && edit.text.toString() != "") {
                    sureduihuan.setBackgroundResource(R.drawable.ad_bg)
                    sureduihuan.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    sureduihuan.setBackgroundResource(R.drawable.ad_duihuan_tz_bg)
                    sureduihuan.setTextColor(Color.parseColor("#96979C"))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })


        edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                if (s.length > 0 && edt_address.text.toString() != "") {
                    sureduihuan.setBackgroundResource(R.drawable.ad_bg)
                    sureduihuan.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    sureduihuan.setBackgroundResource(R.drawable.ad_duihuan_tz_bg)
                    sureduihuan.setTextColor(Color.parseColor("#96979C"))
                }
                // With an empty field the preview shows 0f / 7.0, which prints as "0.0" followed
                // by the unit label.
                if (s.toString().length == 0) {
                    txt2.setText((("0".toFloat() / "7".toDouble()).toString()) + " 泰达币")
                    return
                }
                var text: String = s.toString()

                var num: Int = text.toFloat().toInt()
                // Input above the balance is clamped: with a cached "150.5", typing 200 sets the
                // field to "150". That setText runs this watcher again with 150, which is not
                // above the limit, so it does not recurse further.
                if (num > useable_score.toFloat().toInt()) {
                    num = useable_score.toFloat().toInt()
                    edit.setText(useable_score.toFloat().toInt().toString() + "")
                    // Puts the cursor at the end, since setText otherwise moves it to the start.
                    edit.setSelection(edit.getText().length)
                }
                // Example: 20 gives 20/7 = 2.857142857142857, whose string is longer than 6
                // characters, so the preview shows "2.8571".
                val endNum: Double = (num.toFloat()).toDouble()
                // converted at a rate of 7, shown with at most 6 characters
                if (((endNum / "7".toDouble()).toString()).length > 6) txt2.setText(((endNum / "7".toDouble()).toString()).substring(0, 6) + " 泰达币") else
                    txt2.setText((endNum / "7".toDouble()).toString() + " 泰达币")

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // The cursor shows only while the amount field has focus.
        edit!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> edit!!.isCursorVisible = hasFocus }

        // Drops the fractional part as a string, e.g. "150.5" becomes "150". The button and submit
        // checks below use this truncated value.
        perfectPermitMoney = (perfectPermitMoney.toFloat()).toInt().toString() + ""

        quanbu.setOnClickListener(View.OnClickListener {
            // With a zero balance the fill-all button does nothing.
            if (perfectPermitMoney == "0") {
                return@OnClickListener
            }
            edit.setText(perfectPermitMoney)
        })

        // The balance label and the initial preview are set after the listeners are attached.
        txt3.setText(perfectPermitMoney + "通证")
        txt2.setText("0 泰达币")

        sureduihuan.setOnClickListener(View.OnClickListener {
            val number: String = edit.text.toString()
            val address: String = edt_address.text.toString()

            if (number!!.length > 0 && address!!.length > 0) {
                val num: Int = number.toFloat().toInt()
                // Accepted amounts run from 1 up to the truncated balance inclusive.
                if (num <= 0 || num > perfectPermitMoney.toInt()) {
                    ToastUtil.live(this).toast("通证数值需在有效范围")
                    return@OnClickListener
                }
                val tz: String = num.toString()
                val address: String = edt_address.getText().toString()
                // Uses the same 6-character cut as the preview, so the dialog shows the figure the
                // user already saw.
                if (((tz.toDouble() / "7".toDouble()).toString()).length > 6)
                    showPromptDialog(tz, ((tz.toDouble() / "7".toDouble()).toString()).substring(0, 6), address)
                else showPromptDialog(tz, ((tz.toDouble() / "7".toDouble()).toString()), address)
            }
        })

    }

    // Num is only displayed in the dialog, while Tz and Address are what duihuan sends.
    private fun showPromptDialog(Tz: String, Num: String, Address: String) {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER).setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener(object : DialogUtils.ViewInterface {
                    override fun getChildView(view: View, layoutRes: Int) {
                        val prompt_title = view.findViewById<TextView>(R.id.prompt_title)
                        val prompt_content = view.findViewById<TextView>(R.id.prompt_content)
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text size is 17dp.
                        prompt_content.setTextSize(1, 17f)
                        val prompt_cancel = view.findViewById<TextView>(R.id.prompt_cancel)
                        val prompt_sure = view.findViewById<TextView>(R.id.prompt_sure)
                        prompt_title.setText("提示")
                        prompt_content.setText("确认兑换" + Num + "泰达币?")
                        prompt_cancel.setText("再想想")
                        prompt_sure.setText("确认")
                        prompt_cancel.setOnClickListener(View.OnClickListener {
                            DialogUtils.dismiss()
                        })
                        prompt_sure.setOnClickListener(View.OnClickListener {
                            // The dialog is dismissed before the request starts, so a second tap
                            // cannot send it twice from the same dialog.
                            DialogUtils.dismiss()
                            duihuan(Tz, Address)
                        })
                    }
                }).show()

    }

    // The request is bound to this activity's lifecycle through HttpObserver.life. Request errors
    // show a short toast and leave the screen unchanged.
    fun duihuan(num: String, address: String) {

        HttpFactory.getInstance().changeCoin(num, address)
                .compose(HttpObserver.schedulers(getAty()))
                .`as` (HttpObserver.life(this))
                .subscribe(
                        HttpObserver(HttpSuccessListener<BaseData<*>> { data ->
                            if (data.status == "9999")
                            {
                                showToast(data.message,0)
                                // Clearing both fields fires the watchers, which reset the button
                                // style and preview before finish closes the screen.
                                edit!!.setText("")
                                edt_address!!.setText("")
                                finish()
                            }else if (data.status == "1001"){
                                // On status 1001 only the server message is shown, and the entered
                                // values stay in place for another attempt.
                                showToast(data.message,0)
                            }
                        }, HttpErrorListener { showToast("兑换失败", 0) }))

    }

}
