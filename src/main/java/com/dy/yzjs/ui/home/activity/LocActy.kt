/*
 * Fills a city picker from a disk-cached area JSON and keeps the user's pick in static fields.
 * initTotalCityList takes the location city from intent extras and parses the cache on a
 * background thread through setDatas, which fills hotCityList and totalCityList. It then switches
 * to the UI thread to call postInitData and close the loading dialog. The run flags stop either
 * stage from running twice. curCities loads the located city's sub-areas over HTTP once and reuses
 * them after that.
 */
package com.dy.yzjs.ui.home.activity

import app.auto.runner.base.intf.json.JsonUtil
import app.auto.runner.base.utility.pinyin.PinyinHelper

import com.dy.yzjs.common.HttpFactory
import com.dy.yzjs.ui.password.entity.RegisterAreaData
import com.example.mybase.http.HttpErrorListener
import com.example.mybase.http.HttpObserver
import com.example.mybase.http.HttpSuccessListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.spring.selectcity.activities.LocationActivity
import com.spring.selectcity.model.CityEntity

import com.dy.yzjs.utils.AppDiskCache

import android.widget.Toast
import java.util.Locale

class LocActy : LocationActivity() {

    /**
     * run guards the UI-thread stage and run2 guards the parsing stage; onDestroy clears both.
     */
    var run = false
    var run2 = false

    protected override fun onDestroy() {
        run = false
        run2 = false
        super.onDestroy()
    }


    /**
     * Does nothing, so loading is only shown through the overload that takes a tip.
     */
    protected override fun showLoadingDialog() {}


    public override fun initTotalCityList() {
        showLoadingDialog("")
        val city1 = intent.getStringExtra("city")
        val cityid1 = intent.getStringExtra("cityid")

        val city2 = intent.getStringExtra("city1")
        val cityid2 = intent.getStringExtra("cityid1")

        val city3 = intent.getStringExtra("city2")
        val cityid3 = intent.getStringExtra("cityid2")

        // The location city comes from the city2 and cityid2 extras.
        setLocationCityEntity(city3, cityid3)

        // Parse the cached area data off the UI thread, then finish initialisation on it
        Thread {
            var city_plus_cache = AppDiskCache.getValue("areas__city_plus") as String
            // run2 is set before parsing, so a later pass of this thread skips both parsing and
            // the UI stage.
            if (!run2) {
                run2 = true
                setDatas(city_plus_cache)
                runOnUiThread {

                    if (!run) {
                        run = true
                        postInitData()
                        dismissLoadingDialog()
                    }
                }
            }
        }.start()
    }

    private var loadingDialog: QMUITipDialog? = null
    protected override fun showLoadingDialog(tip: String?) {
        // An earlier dialog is closed first, so repeated calls never leave two on screen.
        if (loadingDialog != null) loadingDialog!!.dismiss()
        loadingDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("加载中...").create(false)
        if (!loadingDialog!!.isShowing()) {
            loadingDialog!!.show()
        }
    }

    protected override fun dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog!!.dismiss()
    }

    /**
     * Returns false without parsing when hot cities are already loaded, so entries are never added
     * twice. The "hot" value must be a list of maps with areaId and areaName. In "list", each
     * map's String values are skipped, and its other values are lists of maps that also carry
     * areaKey.
     */
    fun setDatas(city_plus_cache: String?): Boolean {
        if (hotCityList.size > 0) return false

        val map = JsonUtil.fromContent<Map<String?, Any?>?>(city_plus_cache)!!

        val hot = map.get("hot")!! as MutableList<*>
        var size = hot.size
        for (i in 0 ..<size) {
            var entity = CityEntity()
            entity.cityCode = (hot.get(i) as MutableMap<String, String>).get("areaId")
            entity.name = (hot.get(i) as MutableMap<String, String>).get("areaName")
            entity.pinyin = PinyinHelper.rawTransfer(entity.name)
            // The first pinyin letter is used as the grouping key, so it needs a non-empty pinyin.
            // Hot entries keep its case, while total entries are upper-cased, so "beijing" gives
            // "B".
            entity.first = entity.pinyin!!.subSequence(0, 1).toString()
            hotCityList.add(entity)
        }

        var list = map.get("list")!! as MutableList<*>
        for (k in list.indices) {
            var list1 = list.get(k)!! as MutableMap<*, *>
            for (entry in list1.entries) {
                if (entry.value is String) {
                } else {
                    var list2 = entry.value!! as MutableList<*>
                    for (l in list2.indices) {
                        var entity = CityEntity()
                        entity.cityCode = (list2.get(l) as MutableMap<String, String>).get("areaId")
                        entity.name = (list2.get(l) as MutableMap<String, String>).get("areaName")
                        entity.key = (list2.get(l) as MutableMap<String, String>).get("areaKey")
                        entity.pinyin = PinyinHelper.rawTransfer(entity.name)
                        entity.first = entity.pinyin!!.subSequence(0, 1).toString().uppercase(Locale.getDefault())
                        totalCityList.add(entity)
                    }
                }
            }
        }
        return true
    }

    public override fun curCities() {
        if (cur_CityList.size == 0) {
            // Requests the sub-areas of locationCityEntity.cityCode, bound to this activity's
            // lifecycle. curCitiesPlus runs after each entity is added.
            HttpFactory.getInstance().getAreaList(locationCityEntity.cityCode)
                .compose(HttpObserver.schedulers(this))
                .`as`(HttpObserver.life(this))
                .subscribe(HttpObserver<RegisterAreaData>(HttpSuccessListener { data ->
                    for (bean in data.info) {
                        var entity = CityEntity()
                        entity.cityCode = bean?.areaId
                        entity.name = bean?.areaName
                        entity.pinyin = PinyinHelper.rawTransfer(entity.name)
                        entity.first = entity.pinyin!!.subSequence(0, 1).toString()
                        cur_CityList.add(entity)
                        curCitiesPlus()
                    }
                }, HttpErrorListener { e ->
                    Toast.makeText(this@LocActy, "加载失败", Toast.LENGTH_SHORT).show()
                }))
        } else {
            curCitiesPlus()
        }
    }

    companion object {
        /**
         * These keep the last city chosen and stay empty until a pick is made.
         */
        var cityName: String = ""

        var cityCode: String = ""
    }

    public override fun showSetCityDialog(curCity: String?, citycode: String?) {
        // A null argument keeps the earlier value, and finishing hands control back to the caller.
        if (curCity != null) cityName = curCity
        if (citycode != null) cityCode = citycode
        finish()
    }
}
