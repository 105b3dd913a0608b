package com.fz.sdk.fanli

import android.app.Activity
import android.app.Dialog

import com.fz.sdk.R
import com.fz.sdk.common.config.SPField
import com.fz.sdk.databinding.HtsdDialogNewRedPacketBinding
import com.caltetro.sdk.utils.SPHelper

/**
 * The new-user red-packet popup after the login role report (Global.queryTurnClientRedPacket).
 * It shows once on a device (SPField.NEW_USER_DIALOG); "get" opens the rebate centre, whose
 * red-packet block withdraws the packet.
 */
object NewUserPacketDialog {

    fun show(activity: Activity, amount: Int) {
        val sp = SPHelper.getInstance(activity)
        if (sp.getSp(SPField.NEW_USER_DIALOG, false) as Boolean) return
        sp.put(SPField.NEW_USER_DIALOG, true)

        val binding = HtsdDialogNewRedPacketBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, R.style.ark_dialog)
        dialog.setContentView(binding.root)
        // amount is in fen, e.g. 250 shows "￥2.5".
        binding.arkRedPacketDialogTvTitle.text = "恭喜获得新人红包￥" + amount / 100.0
        binding.arkRedPacketDialogIvClose.setOnClickListener { dialog.dismiss() }
        binding.arkRedPacketDialogTvGet.setOnClickListener {
            dialog.dismiss()
            FanLiActivity.start(activity)
        }
        dialog.show()
    }
}
