package com.fz.sdk.fanli

import android.view.View

import com.caltetro.sdk.http.Callback
import com.caltetro.sdk.http.Request
import com.caltetro.sdk.http.Response
import com.caltetro.sdk.utils.GsonUtils
import com.caltetro.sdk.utils.LogUtils

/**
 * Callback of FanLiActivity's rebate list request. The first daily task (taskType 1) goes to
 * dayAdapter and the first cumulative task (taskType 2) to leiJiAdapter, each with its recharge
 * reached so far; the countdown runs to the activity's endTime. A failed request, a code other
 * than 1 or no task marks the rebate load as failed (-1) for showNoData.
 */
fun initDataCallback(activity: FanLiActivity): Callback = object : Callback() {
    override fun onFailure(request: Request, e: Exception) {
        LogUtils.e("获取返利数据失败，" + e.message)
        activity.fanliLoadState = -1
        activity.showNoData()
    }

    override fun onResponse(response: Response) {
        val rep = GsonUtils.fromJson(response.responseContent, FanLiRep::class.java)
        val tasks = rep?.data?.rebateTaskDtoList
        if (rep == null || rep.code != 1 || tasks.isNullOrEmpty()) {
            LogUtils.e("获取返利数据失败，" + rep?.msg)
            activity.fanliLoadState = -1
            activity.showNoData()
            return
        }
        val dayTask = tasks.firstOrNull { it.taskType == 1 }
        val leiJiTask = tasks.firstOrNull { it.taskType == 2 }
        if (dayTask != null) {
            activity.dayAdapter.setArgs(dayTask, dayTask.rechargeAmount)
            activity.dayAdapter.setNewData(dayTask.rebateGiftDtoList)
        }
        if (leiJiTask != null) {
            activity.leiJiAdapter.setArgs(leiJiTask, leiJiTask.rechargeAmount)
            activity.leiJiAdapter.setNewData(leiJiTask.rebateGiftDtoList)
        }
        activity.llDayAct?.visibility = if (dayTask != null) View.VISIBLE else View.GONE
        activity.llLejiAct?.visibility = if (leiJiTask != null) View.VISIBLE else View.GONE
        activity.llAllAct?.visibility = View.VISIBLE
        activity.fanliLoadState = 1
        activity.startTimeTask(rep.data.endTime)
    }
}
