/*
 * Shows a non-cancelable dialog that guides the user to bind WeChat through a public account,
 * using the account name and bind code read from Global when the dialog is built. onCreateView
 * inflates the layout and wires the copy buttons, a button that launches WeChat, and tip text with
 * highlighted parts. The callback from setOnDismissListener runs only on the header close button.
 */
package com.fz.sdk.fanli

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fz.sdk.R
import com.fz.sdk.common.config.Global
import com.fz.sdk.common.utils.ToastUtil
import com.fz.sdk.databinding.HtsdDialogBindWechatBinding
import com.fz.sdk.dialog.BaseDialog
import com.dorratia.cdk.util.SDKTools

class BindWechatDialog : BaseDialog() {

    private lateinit var binding: HtsdDialogBindWechatBinding

    /**
     * These are read once at construction, so later changes to Global do not show. Empty values
     * become placeholder text, and that placeholder is also what gets copied and highlighted.
     */
    private var publicAccountName = Global.wxPublicAccountName.ifEmpty { "未获取到公众号名称" }
    private var bindCode = Global.wxBindCode.ifEmpty { "未获取到绑定码" }

    private var onDismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back-press and outside-touch dismissal are off, so the close and go buttons are the only
        // ways out.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HtsdDialogBindWechatBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkBindWechatBtGo.setOnClickListener {
            // This closes the dialog without calling onDismissListener. If the launch intent is
            // null because WeChat is missing or has no launcher, a toast is shown instead.
            dialog?.dismiss()
            // 获取微信包名
            val wxPackageName = "com.tencent.mm"
            val launchIntent = activity!!.packageManager.getLaunchIntentForPackage(wxPackageName)
            if (launchIntent != null) {
                activity!!.startActivity(launchIntent)
            } else {
                ToastUtil.showShortT(activity, "未检测微信安装，请手动打开")
            }
        }
        binding.arkBindWechatBtNameCopy.setOnClickListener {
            SDKTools.copyToClipBoard(activity, publicAccountName)
            ToastUtil.showShortT(activity, "已复制到剪贴板")
        }
        binding.arkBindWechatBtCodeCopy.setOnClickListener {
            SDKTools.copyToClipBoard(activity, bindCode)
            ToastUtil.showShortT(activity, "已复制到剪贴板")
        }
        binding.arkBindWechatTvPublicName.text = "公众号： $publicAccountName"
        binding.arkBindWechatTvBindCode.text = "绑定码： $bindCode"

        // The offsets are counted against bindWechatTip. The name starts at index 9 and "绑定微信"
        // starts at 39 plus the name length. With a 5-character name the spans are 9–14 and 44–48,
        // so any edit to the template must shift these numbers.
        val tip = String.format(bindWechatTip, publicAccountName)
        val ssb = SpannableStringBuilder()
        ssb.append(tip)
        // Two span instances are needed because setting the same instance again would move it
        // instead of adding a second highlight.
        val copyColor = ForegroundColorSpan(resources.getColor(R.color.ark_bind_copy_color))
        val copyColor2 = ForegroundColorSpan(resources.getColor(R.color.ark_bind_copy_color))
        // 高亮公众号名称
        ssb.setSpan(copyColor, 9, 9 + publicAccountName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 高亮第二条中的“绑定微信”
        ssb.setSpan(
            copyColor2,
            39 + publicAccountName.length,
            43 + publicAccountName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.arkBindWechatTvTip.text = ssb

        binding.arkHeadTvClose.setOnClickListener {
            dialog!!.dismiss()
            onDismissListener?.invoke()
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnDismissListener(listener: (() -> Unit)) {
        onDismissListener = listener
    }

    companion object {
        const val TAG = "BindWechatDialog"
        private const val bindWechatTip =
            "1.复制公众号名“%s”，前往微信搜索并关注; \n" +
                    "2.点击公众号菜单栏自助服务处“绑定微信”输入绑定码进行验证即可完成绑定; \n" +
                    "3.所有前置条件完成后返回游戏，即可发起提现; \n" +
                    "4.红包将通过公众号发放，取关公众号将导致发送失败; \n" +
                    "5.为避免财产损失，请勿将绑定码和手机验证码 告知他人; \n" +
                    "6.如遇绑定问题请及时联系在线客服。"

        fun newInstance(): BindWechatDialog {
            return BindWechatDialog()
        }
    }
}
