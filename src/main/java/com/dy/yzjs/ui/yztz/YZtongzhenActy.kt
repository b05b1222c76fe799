/*
 * Shows four animated counters filled from a single statistics request, plays a frame animation
 * and offers two actions: opening YuzhoutzBillActivity and showing a description dialog. Control
 * starts in initView. It binds the views, sends the request, and on success the callback posts
 * counter updates to the main looper. The animation drawable is loaded on a worker thread and then
 * handed back to the main thread.
 */
package com.dy.yzjs.ui.yztz

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import butterknife.BindView

import com.dy.yzjs.R
import com.dy.yzjs.common.HttpFactory
import com.dy.yzjs.ui.live.data.YztzData
import com.dy.yzjs.ui.me.activity.YuzhoutzBillActivity
import com.dy.yzjs.widget.CountNumberView
import com.example.mybase.base.BaseActivity
import com.example.mybase.http.HttpErrorListener
import com.example.mybase.http.HttpObserver
import com.example.mybase.http.HttpSuccessListener
import com.example.mybase.utils.DialogUtils
import com.uber.autodispose.ObservableSubscribeProxy

import io.reactivex.ObservableConverter

import java.util.concurrent.ConcurrentHashMap

class YZtongzhenActy : BaseActivity() {

    @BindView(R.id.yztz_illus)
    lateinit var yztz_illus: ImageView

    @BindView(R.id.leiji_ranshao)
    lateinit var leiji_ranshao: CountNumberView

    @BindView(R.id.leiji_fangfa)
    lateinit var leiji_fangfa: CountNumberView

    @BindView(R.id.today_ranshao)
    lateinit var today_ranshao: CountNumberView

    @BindView(R.id.today_fangfa)
    lateinit var today_fangfa: CountNumberView

    override fun initView() {
        // Assigning the lateinit fields here ensures they are set before the success callback
        // reads them.
        yztz_illus = findViewById(R.id.yztz_illus)
        leiji_ranshao = findViewById(R.id.leiji_ranshao)
        leiji_fangfa = findViewById(R.id.leiji_fangfa)
        today_ranshao = findViewById(R.id.today_ranshao)
        today_fangfa = findViewById(R.id.today_fangfa)
        // The request carries an empty parameter map, and the `as` conversion ties the
        // subscription's lifetime to this LifecycleOwner through HttpObserver.life.
        HttpFactory.getInstance()
            .yzpermit_statistics(ConcurrentHashMap<String, String>())
            .compose(HttpObserver.schedulers(aty))
            .`as`<ObservableSubscribeProxy<YztzData>>(HttpObserver.life<Any>(this as LifecycleOwner) as ObservableConverter<YztzData, ObservableSubscribeProxy<YztzData>>)
            .subscribe(HttpObserver(object : HttpSuccessListener<YztzData> {
                override fun success(yztzData: YztzData) {
                    // status "9999" marks a successful request
                    if (yztzData.status == "9999") {
                        // Empty fields become "0" so that animFloat always receives numeric text;
                        // for example, a plus_money of "" is animated as "0".
                        val plus_money = if (yztzData.info.plus_money.isEmpty()) "0" else yztzData.info.plus_money
                        val reduce_money = if (yztzData.info.reduce_money.isEmpty()) "0" else yztzData.info.reduce_money
                        val all_plus_money =
                            if (yztzData.info.all_plus_money.isEmpty()) "0" else yztzData.info.all_plus_money
                        val all_reduce_money =
                            if (yztzData.info.all_reduce_money.isEmpty()) "0" else yztzData.info.all_reduce_money
                        // With a zero delay, the message is queued on the main looper, so the four
                        // animations start on the UI thread after the current message finishes.
                        Handler(Looper.getMainLooper(), Handler.Callback {
                            today_fangfa.animFloat("" + plus_money)
                            today_ranshao.animFloat("" + reduce_money)
                            leiji_fangfa.animFloat("" + all_plus_money)
                            leiji_ranshao.animFloat("" + all_reduce_money)
                            false
                        }).sendEmptyMessageDelayed(0, 0)
                    }
                }

            }, object : HttpErrorListener {
                // Errors are ignored, so the counters keep whatever they showed before.
                override fun error(e: Throwable) {}
            }))
        object : Thread() {
            override fun run() {
                super.run()
                // The drawable is loaded on this worker thread, but it is attached and started
                // only inside the main-looper callback below.
                val gifanimd = getDrawable(R.drawable.yztz_gif) as AnimationDrawable
                Handler(Looper.getMainLooper(), Handler.Callback {
                    findViewById<ImageView>(R.id.gifview).setImageDrawable(gifanimd)
                    gifanimd.start()
                    false
                }).sendEmptyMessage(0)
            }
        }.start()

        // Tapping the button opens YuzhoutzBillActivity from this activity.
        findViewById<View>(R.id.woyaoduihuan).setOnClickListener {
            startAct(
                aty,
                YuzhoutzBillActivity::class.java
            )
        }
        findViewById<View>(R.id.yztz_illus).setOnClickListener { showDesc() }
    }

    /**
     * Builds a centred dialog from layout_yztz_desc with no padding, and setCancelable(false) is
     * applied to the result of show(). Of the code shown here, only the iv_close click calls
     * DialogUtils.dismiss().
     */
    fun showDesc() {
        DialogUtils.getInstance().with(aty)
            .setlayoutPosition(Gravity.CENTER)
            .setlayoutId(R.layout.layout_yztz_desc)
            .setlayoutPading(0, 0, 0, 0)
            .setOnChildViewclickListener(object : DialogUtils.ViewInterface {
                override fun getChildView(view: View, layoutResId: Int) {
                    view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                        DialogUtils.dismiss()
                    }
                }
            }).show()
            .setCancelable(false)
    }

    /**
     * Returns the layout resource for this screen.
     */
    override fun intiLayout(): Int {
        return R.layout.yztongchen
    }
}
