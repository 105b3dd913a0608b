/*
 * Shows a rebate screen for the current account and role: a list of daily gift tasks, a list of
 * cumulative gift tasks, a red-packet withdrawal panel, two banners of randomly generated winner
 * lines and a countdown to the activity's end. onCreate builds the views and then starts two
 * independent loads. initData fetches the task lists for chosenDate and hands the response to
 * initDataCallback. initRedPacketData fetches the red-packet state into redPacketData. Gift clicks
 * go through applyGift, which reloads the lists on success, and the withdraw button goes through
 * withdrawRedPacket, which reloads the red packet. initView must run before either load, because
 * it creates the lateinit adapters and the view fields those loads use.
 */
package com.fz.sdk.fanli

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fz.sdk.R
import com.fz.sdk.common.config.FzRoleInfo
import com.fz.sdk.common.config.Global
import com.fz.sdk.common.config.UrlConst
import com.fz.sdk.common.http.HttpUtils
import com.fz.sdk.common.http.RequestUtil
import com.fz.sdk.common.utils.RequestJasonFactory
import com.fz.sdk.common.utils.ToastUtil
import com.fz.sdk.common.views.VerticalMarqueeLayout
import com.fz.sdk.databinding.HtsdFanliActivityBinding
import com.fz.sdk.dialog.TipDialog
import com.fz.sdk.login.utils.AccountHelper
import com.caltetro.sdk.http.Callback
import com.caltetro.sdk.http.Request
import com.caltetro.sdk.http.Response
import com.caltetro.sdk.http.ResultCallBack
import com.caltetro.sdk.utils.GsonUtils
import com.caltetro.sdk.utils.LogUtils

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class FanLiActivity : AppCompatActivity() {
    private var dayRecyclerView: RecyclerView? = null
    private var leiji_RecyclerView: RecyclerView? = null
    lateinit var dayAdapter: FanLiAdapter
    lateinit var leiJiAdapter: FanLiAdapter
    private var tvInit: TextView? = null
    private var ivBack: ImageView? = null
    private var fyNotData: FrameLayout? = null
    var llAllAct: LinearLayout? = null
    var llDayAct: LinearLayout? = null
    var llLejiAct: LinearLayout? = null
    private var tvRule: TextView? = null
    private var tvActTime: TextView? = null
    private var tvAccount: TextView? = null
    private var tvRoleId: TextView? = null
    private var tvRoleName: TextView? = null
    var dateChooser: Button? = null
    /**
     * Date sent with both the rebate query and gift applications, formatted as yyyy-MM-dd; it
     * starts as today and the refresh button resets it to today.
     */
    var chosenDate: String = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
    private var countDownTimer: CountDownTimer? = null
    private lateinit var binding: HtsdFanliActivityBinding
    private val roleInfo = FzRoleInfo.getData()

    /**
     * Load states: 0 means not finished, 1 means the red packet loaded, and -1 means the load
     * failed. showNoData needs both states at -1 before it shows the empty view.
     */
    var fanliLoadState = 0
    private var redPacketLoadState = 0
    private val account = AccountHelper.getLastAccount(this)
    private var redPacketData: RedPacketData? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, FanLiActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Three-digit prefixes for the masked numbers built in getTelDesc.
         */
        private val telFirst =
            "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        /**
         * Returns a uniform integer from start to end inclusive: random() is below 1, so getNum(0,
         * 18) gives at most 18.999, which truncates to 18.
         */
        private fun getNum(start: Int, end: Int): Int {
            return (Math.random() * (end - start + 1) + start).toInt()
        }

        // 随机生成手机号
        private fun getTelDesc(type: Int): String {
            val index = getNum(0, telFirst.size - 1)
            val first = telFirst[index]
            // Adds 10000 and drops the leading digit to get exactly four zero-padded digits: 5
            // becomes 10005, which becomes "0005", and 9100 becomes 19100, which becomes "9100".
            val second = (getNum(1, 9100) + 10000).toString().substring(1)
            // Whole-yuan amount from 1 to 10, used only in the withdrawal wording (type other than
            // 0).
            val third = getNum(1, 10).toString()
            return if (type == 0) {
                String.format("恭喜玩家[%s]成功领取礼包！", "$first****$second")
            } else {
                String.format("恭喜玩家[%s]成功提现%s元！", "$first****$second", third)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE) //隐藏默认标题栏

        binding = HtsdFanliActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

        // Both states are cleared before the two loads start, so a stale -1 cannot make showNoData
        // show the empty view early.
        fanliLoadState = 0
        redPacketLoadState = 0

        initRedPacketData()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRule.setOnClickListener { showRuleDialog() }
        // Refresh resets the date to today and both load states, then reloads the task lists and
        // the red packet.
        binding.tvInit.setOnClickListener {
            chosenDate = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
            fanliLoadState = 0
            redPacketLoadState = 0
            initData()
            initRedPacketData()
        }
        binding.tvRule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线

        // These view fields are looked up alongside the binding because initData, startTimeTask
        // and showNoData read them through the fields.
        tvInit = findViewById(R.id.tv_init)
        ivBack = findViewById(R.id.iv_back)
        tvAccount = findViewById(R.id.tv_account)
        tvRoleId = findViewById(R.id.tv_role_id)
        tvRoleName = findViewById(R.id.tv_role_name)
        tvRule = findViewById(R.id.tv_rule)
        tvActTime = findViewById(R.id.tv_act_time)
        llAllAct = findViewById(R.id.ll_all_act)
        llDayAct = findViewById(R.id.ll_day_act)
        llLejiAct = findViewById(R.id.ll_leji_act)
        fyNotData = findViewById(R.id.fy_not_data)
        dayRecyclerView = findViewById(R.id.day_listview)
        leiji_RecyclerView = findViewById(R.id.leiji_listview)
        dateChooser = findViewById(R.id.bt_choose_date)

        dayAdapter = FanLiAdapter(this)
        leiJiAdapter = FanLiAdapter(this)

        // Nested scrolling is turned off on both lists, which leaves scrolling to any scrolling
        // parent.
        dayRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
        dayRecyclerView!!.setNestedScrollingEnabled(false)
        dayRecyclerView!!.setAdapter(dayAdapter)

        leiji_RecyclerView!!.setLayoutManager(LinearLayoutManager(this))
        leiji_RecyclerView!!.setNestedScrollingEnabled(false)
        leiji_RecyclerView!!.setAdapter(leiJiAdapter)

        // Falls back to accountCode when phone is null, empty, or the literal text "null".
        var phone = account!!.phone
        if (phone.isNullOrEmpty() || "null" == phone) {
            phone = account!!.accountCode
        }

        tvAccount!!.text = String.format("账号：%s", phone)
        tvRoleId!!.text = String.format("角色UID：%s", roleInfo.roleId)
        tvRoleName!!.text = String.format("角色名：%s", roleInfo.roleName)

        setMarqueeData()
        // The task comes from the adapter's item, and the clicked gift supplies giftId. Types 1
        // and 3 ask for confirmation first; any other type applies at once.
        dayAdapter.setOnItemClickListener { _, data ->
            val dayTask = dayAdapter.item
            val rewardType: Int = dayTask.rewardType
            //rewardType：1-自然日只选择一次、3-终生只选择一次
            if (rewardType == 1 || rewardType == 3) {
                val dialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(
                        if (dayTask.rewardType == 1)
                            "自然日内全部礼包仅限选择一份领取"
                        else
                            "单个角色终生仅限选择一份领取，无法重复领取"
                    )
                    .setNegativeButton(
                        "取消"
                    ) { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
                    .setPositiveButton(
                        "确定"
                    ) { dialogInterface: DialogInterface, i: Int ->
                        applyGift(
                            dayTask.taskId,
                            data.giftId
                        )
                        // Dismisses only after applyGift has sent its request; "取消" dismisses
                        // without sending.
                        dialogInterface.dismiss()
                    }
                    .create()
                dialog.show()
            } else {
                applyGift(dayTask.taskId, data.giftId)
            }
        }

        // Same flow as the daily list, applied to cumulative tasks.
        leiJiAdapter.setOnItemClickListener { _, data ->
            val leijiActWork = leiJiAdapter.item
            val rewardType: Int = leijiActWork.rewardType
            //rewardType：1-自然日只选择一次、3-终生只选择一次
            if (rewardType == 1 || rewardType == 3) {
                val dialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage(
                        if (leijiActWork.rewardType == 1)
                            "自然日内全部礼包仅限选择一份领取"
                        else
                            "单个角色终生仅限选择一份领取，无法重复领取"
                    )
                    .setNegativeButton("取消", { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() })
                    .setPositiveButton(
                        "确定"
                    ) { dialogInterface: DialogInterface, i: Int ->
                        applyGift(
                            leijiActWork.taskId,
                            data.giftId
                        )
                        dialogInterface.dismiss()
                    }
                    .create()
                dialog.show()
            } else {
                applyGift(leijiActWork.taskId, data.giftId)
            }
        }
    }

    /**
     * Posts chosenDate, the task id and the gift id as JSON with the token header. The server
     * reply uses code 1 for success, which triggers a reload of the lists. Any other code shows
     * the server's msg. An unparsable body is only printed.
     */
    private fun applyGift(actId: Int, giftId: Int) {
        val jasonRequest = RequestJasonFactory.getInstance(this)
            .getGiftApplyJson(chosenDate, actId, giftId).toString()
        HttpUtils.post(
            this,
            UrlConst.getGiftApplyUrl(),
            RequestUtil.getInstance().tokenHeader,
            jasonRequest,
            object : Callback() {
                override fun onFailure(request: Request, e: Exception) {
                    // Transport failures show the exception's message as a toast.
                    Toast.makeText(this@FanLiActivity, e.message, Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(response: Response) {
                    val str = response.responseContent
                    try {
                        val json = JSONObject(str)
                        val code = json.optInt("code", 0)
                        val msg = json.optString("msg", "")
                        if (code == 1) {
                            Toast.makeText(this@FanLiActivity, "申请成功！", Toast.LENGTH_SHORT).show()
                            initData()
                        } else {
                            Toast.makeText(this@FanLiActivity, msg, Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fills the rule URL template with the cached openId and the game package id. A dialog appears
     * only when code is 1 and data has a "content" key; otherwise nothing is shown.
     */
    private fun showRuleDialog() {
        var url = UrlConst.getFanliRuleText()
        val openId = AccountHelper.getOpenIdFromCache(this)
        url = String.format(url, openId, Global.getGamePackageId())
        HttpUtils.get(
            this, url, RequestUtil.getInstance().tokenHeader,
            object : Callback() {
                override fun onFailure(request: Request, e: Exception) {
                    // Failures are only logged, so a tap on the rules link can silently do
                    // nothing.
                    LogUtils.e("获取返利规则失败，" + e.message)
                }

                override fun onResponse(response: Response) {
                    val str = response.responseContent
                    try {
                        val jsonobj = JSONObject(str)
                        val code: Int = jsonobj.optInt("code", 0)
                        if (code == 1) {
                            val data = jsonobj.optJSONObject("data")
                            if (data != null && data.has("content")) {
                                TipDialog()
                                    .setArguments(this@FanLiActivity)
                                    .setContent(
                                        data.optString("title"),
                                        data.optString("content"),
                                        true
                                    )
                                    .show(fragmentManager, TipDialog.TAG)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * endTime is an absolute epoch time in milliseconds, because the timer length is endTime minus
     * now. A value of 0 or less shows zero and returns without touching any running timer.
     */
    fun startTimeTask(endTime: Long) {
        if (endTime <= 0) {
            tvActTime!!.text = "活动剩余时间：0"
            return
        }
        // Cancels any earlier timer so two timers cannot both write the label or both trigger a
        // reload.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        countDownTimer =
            object : CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Recomputes from the clock in whole seconds instead of using
                    // millisUntilFinished, so ticks stay aligned with endTime.
                    val remainTime = endTime / 1000 - System.currentTimeMillis() / 1000
                    tvActTime!!.text = getTimeText(remainTime)
                }

                override fun onFinish() {
                    // When the activity period ends, the lists are fetched again.
                    initData()
                }
            }.start()
    }

    /**
     * Hides the activity section and the empty view and clears both adapters before the request,
     * so old rows are not shown for a new date. The URL template takes openId, game package id,
     * role id and chosenDate in that order.
     */
    fun initData() {
        llAllAct!!.visibility = View.GONE
        fyNotData!!.visibility = View.GONE
        dayAdapter.cleanData()
        leiJiAdapter.cleanData()
        runOnUiThread {
            var url = UrlConst.getRebateUrl()
            url = String.format(
                url, account!!.openId, Global.getGamePackageId(),
                roleInfo.roleId, chosenDate
            )
            HttpUtils.get(this@FanLiActivity, url, RequestUtil.getInstance().tokenHeader, initDataCallback(this@FanLiActivity))
        }
    }

    private fun initRedPacketData() {
        // Starts hidden; only onData can make it visible.
        binding.redpacketComponent.visibility = View.GONE // 默认隐藏，有数据再展示
        RequestUtil.getInstance()
            .getRedPacketData(this, object : ResultCallBack() {
                override fun onError(reason: String?, errorCode: Int, httpErrorCode: Int) {
                    super.onError(reason, errorCode, httpErrorCode)
                    LogUtils.e("无法获取转端红包数据, $reason")

                    binding.redpacketComponent.visibility = View.GONE
                    // Marks the red packet as failed so showNoData can show the empty view if the
                    // rebate load has also failed.
                    redPacketLoadState = -1
                    showNoData()
                }

                override fun onData(result: String?) {
                    // An empty result or one that Gson cannot map returns early, leaving the panel
                    // hidden and redPacketLoadState unchanged.
                    if (result == null || result.isEmpty()) return

                    redPacketData = GsonUtils.fromJson(result, RedPacketData::class.java)
                    if (redPacketData == null) return

                    val data = redPacketData!!
                    if (data.turnType != 0) binding.redpacketComponent.visibility = View.VISIBLE

                    // amount is divided by 100.0 for display, so 150 shows as ￥1.5.
                    binding.arkTvRepacketAmount.text = "￥" + data.amount / 100.0

                    // Success is recorded before the optional WeChat fields are copied into
                    // Global.
                    redPacketLoadState = 1

                    // Only a non-empty name or bind code overwrites the global value, so a
                    // previously known one is kept.
                    if (data.wxMpName != null && data.wxMpName!!.isNotEmpty()) {
                        Global.wxPublicAccountName = data.wxMpName
                    }
                    if (!data.wxBindCode.isNullOrEmpty()) Global.wxBindCode = data.wxBindCode

                    runOnUiThread {
                        // turnReward 0 means not yet claimed: the button reads "领取" with the
                        // active color and background. Any other value shows "已领取" with the
                        // finished style.
                        binding.arkBtWithdraw.text = if (redPacketData!!.turnReward == 0) "领取" else "已领取"
                        binding.arkBtWithdraw.setTextColor(
                            if (redPacketData!!.turnReward == 0)
                                resources.getColor(R.color.ark_withdraw_button)
                            else
                                resources.getColor(R.color.ark_withdraw_finish_button)
                        )
                        binding.arkBtWithdraw.background =
                            AppCompatResources.getDrawable(
                                this@FanLiActivity,
                                if (redPacketData!!.turnReward == 0)
                                    R.drawable.ark_withdraw_background
                                else
                                    R.drawable.ark_withdraw_finish_background
                            )
                        // An unclaimed reward either opens the binding dialog or withdraws. A
                        // claimed one only shows the check-your-account hint when newMch is set,
                        // and otherwise does nothing.
                        binding.arkBtWithdraw.setOnClickListener {
                            if (redPacketData!!.turnReward == 0) {
                                // bindState 0: WeChat is not bound yet, which the withdrawal needs.
                                if (redPacketData!!.bindState == 0) BindWechatDialog.newInstance().show(fragmentManager, BindWechatDialog.TAG)
                                else withdrawRedPacket()
                            } else {
                                if (redPacketData!!.newMch) {
                                    ToastUtil.showShortT(
                                        this@FanLiActivity,
                                        "如未到账，请前往公众号《${Global.wxPublicAccountName}》确认收款"
                                    )
                                }
                            }
                        }
                        // turnType 0 overrides everything above: the button and panel are hidden
                        // and the amount is reset, matching the earlier check that only makes the
                        // panel visible for other turnType values.
                        if (redPacketData!!.turnType == 0) {
                            binding.arkBtWithdraw.visibility = View.GONE
                            binding.arkTvRepacketAmount.text = "￥0.0"
                            binding.redpacketComponent.visibility = View.GONE
                        }
                    }
                }


            })
    }

    /**
     * Sends the role id, name and level. Failure shows the reason. Success re-fetches the red
     * packet so the button takes its state from the server's new turnReward.
     */
    private fun withdrawRedPacket() {
        RequestUtil.getInstance().withdrawRedPacket(
            this,
            roleInfo.roleId,
            roleInfo.roleName,
            roleInfo.roleLevel,
            object : ResultCallBack() {
                override fun onError(reason: String?, errorCode: Int, httpErrorCode: Int) {
                    super.onError(reason, errorCode, httpErrorCode)
                    ToastUtil.showShortT(this@FanLiActivity, "提现失败，$reason")
                }

                override fun onSuccess() {
                    // The receipt hint names Global.wxPublicAccountName, which onData fills only
                    // from a non-empty wxMpName.
                    if (redPacketData!!.newMch)
                        ToastUtil.showShortT(
                            this@FanLiActivity,
                            "提现已受理！请前往公众号《${Global.wxPublicAccountName}》确认收款"
                        )

                    runOnUiThread {
                        initRedPacketData() // 刷新红包数据
                    }
                }
            }
        )
    }

    fun showNoData() { // 当 返利数据获取失败 & 专享数据获取也失败 时，展示
        // Shows the empty view only when both loads have failed; a single failure leaves the other
        // section as it is.
        if (fanliLoadState == -1 && redPacketLoadState == -1)
            fyNotData?.visibility = View.VISIBLE
    }

    /**
     * Splits seconds into days, hours, minutes and seconds, padding each part below 10 with a
     * zero. For example, 90061 becomes 1501 minutes and 1 second, then 25 hours and 1 minute, then
     * 1 day and 1 hour, giving "01天01时01分01秒". Day counts of 10 or more print unpadded.
     */
    private fun getTimeText(timesRemain: Long): String {
        var time = timesRemain.toInt()
        var mins = 0
        var hours = 0
        var days = 0
        if (time >= 60) {
            mins = time / 60
            time = time % 60
        }
        if (mins >= 60) {
            hours = mins / 60
            mins = mins % 60
        }
        if (hours >= 24) {
            days = hours / 24
            hours = hours % 24
        }
        val dayStr = if (days < 10) "0$days" else "" + days
        val secondStr = if (time < 10) "0$time" else "" + time
        val minuteStr = if (mins < 10) "0$mins" else "" + mins
        val hourStr = if (hours < 10) "0$hours" else "" + hours
        return String.format("%s天%s时%s分%s秒", dayStr, hourStr, minuteStr, secondStr)
    }

    /**
     * 设置中奖信息的垂直滚动播放、
     */
    private fun setMarqueeData() {
        // Builds 20 entries for each banner: gift lines for marqueeRoot and cash-withdrawal lines
        // for marqueeRootRedpacket.
        val view0List: MutableList<View> = ArrayList()
        val view1List: MutableList<View> = ArrayList()
        for (i in 0..19) {
            view0List.add(inflateView(binding.marqueeRoot, getTelDesc(0)))
            view1List.add(inflateView(binding.marqueeRootRedpacket, getTelDesc(1)))
        }
        binding.marqueeRootRedpacket.viewList = view1List
        binding.marqueeRoot.viewList = view0List
    }

    private fun inflateView(marqueeRoot: VerticalMarqueeLayout, desc: String): View {
        // Inflated against the marquee for its layout params but not attached; the marquee
        // receives the views through viewList.
        val view = layoutInflater.inflate(R.layout.htsd_marquee_item, marqueeRoot, false)
        val textView = view.findViewById<TextView>(R.id.marquee_name)
        textView!!.text = desc
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so onTick and onFinish do not touch views or start requests after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    // 固定字体缩放为1，不跟随系统字体设置
    override fun getResources(): Resources {
        // Runs on every resource lookup; updateConfiguration is only called when the scale differs
        // from 1, so later calls just return.
        val res = super.getResources()
        if (res != null && res.configuration.fontScale != 1f) { //非默认值
            val newConfig = res.configuration
            newConfig.fontScale = 1f  //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }
}
