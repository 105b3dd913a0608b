package com.fz.sdk.fanli

/**
 * Immutable red-packet record with generated equality, copy and component functions.
 */
data class RedPacketData(
    val amount: Int,
    // 绑定码
    val wxBindCode: String,
    val bindState: Int,
    // 微信公众号名称
    val wxMpName: String,
    val turnReward: Int,
    val turnType: Int,
    val newMch: Boolean
)
