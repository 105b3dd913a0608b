/*
 * Builds each server endpoint by appending a fixed path to the mutable base url. The base comes
 * from the JVM system property sdk.server.url when it is set. Otherwise it is the production or
 * development host chosen by setReleaseUrl, which Global.initData calls once isTest is known.
 * Getters concatenate at call time, so a URL fetched before setReleaseUrl keeps the old base.
 * Getters that embed Global.getGamePackageId() reflect the ID loaded at that moment.
 */
package com.fz.sdk.common.config;

public class UrlConst {
    /**
     * Points at production until setReleaseUrl runs.
     */
    public static String url = System.getProperty("sdk.server.url", "https://api.gamesdk.example");

    private static final String DEV_URL = "https://api-dev.gamesdk.example";
    private static final String PROD_URL = "https://api.gamesdk.example";

    /**
     * The system property wins in both branches, so while it is set the flag has no effect.
     */
    public static void setReleaseUrl(boolean isRelease) {
        if (isRelease) {
            url = System.getProperty("sdk.server.url", PROD_URL);
        } else {
            url = System.getProperty("sdk.server.url", DEV_URL);
        }
    }
    /**
     * 图形验证码的路径
     */
    public static String getCaptchaImageUrl() {
        return url + "/sdk/captcha/image";
    }
    /**
     * 发送短信验证码到手机的路径
     */
    public static String getPhoneCodeUrl() {
        return url + "/sdk/captcha/sendPhoneSms";
    }
    /**
     * 手机登录的路径
     */
    public static String getPhoneLoginUrl() {
        return url + "/sdk/loginPhone/phone";
    }

    /**
     * 换绑时验证短信验证码的路径
     */
    public static String getPhoneCodeVerifyUrl() {
        return url + "/sdk/user/changeBindPhone/verify";
    }

    /**
     * token登录的路径
     */
    public static String getAutoLoginUrl() {
        return url + "/sdk/login/token";
    }

    /**
     * 实名认证
     */
    public static String getRealNameUrl() {
        return url + "/sdk/realName/check";
    }

    /**
     * 支付类型
     */
    public static String getPayTypeUrl() {
        // Example: with package ID 12 the result is the base followed by /sdk/switchs/pay/12; an
        // unread ID ends the path in -1 instead.
        return url + "/sdk/switchs/pay/" + Global.getGamePackageId();
    }

    /**
     * 微信支付的路径
     */
    public static String getPayWxUrl() {
        return url + "/sdk/pay/create/wxPay/h5Weixin";
    }

    /**
     * 支付宝支付的路径
     */
    public static String getPayAlipayUrl() {
        return url + "/sdk/pay/create/aliPay/h5";
    }

    /**
     * 微信支付二维码
     */
    public static String getWxQrCodeUrl() {
        return url + "/sdk/pay/create/wxPay/jsapiQrcode";
    }

    /**
     * 阿里支付二维码
     */
    public static String getAliQrCodeUrl() {
        return url + "/sdk/pay/create/aliPay/native";
    }


    /**
     * 订单状态查询
     */
    public static String getPayQueryUrl() {
        return url + "/sdk/pay/ext/orderState";
    }


    /**
     * 刷新token
     */
    public static String getRefreshTokenUrl() {
        return url + "/sdk/token/refreshToken";
    }

    /**
     * 行为反馈
     */
    public static String getFeedbackUrl() {
        return url + "/info/feedback";
    }

    /**
     * 注销账号
     */
    public static String getRemoveAccountUrl() {
        return url + "/sdk/user/destroy";
    }

    /**
     * 激活上报地址
     */
    public static String getAnalyticsReportAddressUrl() {
        return url + "/sdk/report/active";
    }

    /**
     * 创建账号的接口地址
     */
    public static String getCreateAccountAddressUrl() {
        return url + "/sdk/loginAccount/create/account";
    }

    /**
     * 快速登录的接口地址
     */
    public static String getFastLoginUrl() {
        return url + "/sdk/loginAccount/create/fastAccount";
    }

    /**
     * 账号密码登录的接口地址
     */
    public static String getUserLoginUrl() {
        return url + "/sdk/login/account";
    }

    /**
     * 修改密码的接口地址
     */
    public static String getUserChangePswAddressUrl() {
        return url + "/sdk/user/modifyPassword";
    }

    /**
     * 绑定手机的接口地址
     */
    public static String getBindPhoneAddressUrl() {
        return url + "/sdk/user/bindPhone";
    }

    /**
     * 换绑手机的接口地址
     */
    public static String getChangeBindPhoneUrl() {
        return url + "/sdk/user/changeBindPhone";
    }

    /**
     * 支付检验的接口地址
     */
    public static String getPayCheckUrl() {
        return url + "/sdk/indulge/payCheck";
    }

    /**
     * 公告的接口地址
     */
    public static String getNoticeUrl(String openId) {
        // The package ID and openId follow the question mark, separated by a slash; ID 12 with
        // openId abc gives the base plus /sdk/notice/popup/get?12/abc.
        return url + "/sdk/notice/popup/get?" + Global.getGamePackageId() + "/" + openId;
    }

    /**
     * 返利申请列表
     */
    public static String getRebateUrl() {
        // This returns a format template, so callers must fill the four %s slots in the order
        // openId, gamePackageId, roleId, rebateDate, for example with String.format.
        return url + "/sdk/rebate/apply/list?openId=%s&gamePackageId=%s&roleId=%s&rebateDate=%s";
    }

    /**
     * 返利申请
     */
    public static String getGiftApplyUrl() {
        return url + "/sdk/rebate/apply/add/";
    }

    /**
     * 切换登录方式
     */
    public static String getLoginSwitch() {
        return url + "/sdk/switchs/login/" + Global.getGamePackageId();
    }

    /*
    * 查询绑定手机号
    * */
    public static String getQueryPhoneUrl() {
        return url + "/sdk/user/queryPhone/";
    }

    /**
     * 检测是否绑定手机,校验手机号、修改旧手机、新手机
     */
    public static String getCheckPhoneUrl(boolean isEdit) {
        // isEdit true selects the modify path used when replacing a bound phone; false gives the
        // plain check path.
        if (isEdit) {
            return url + "/sdk/user/checkPhone/modify/";
        }
        return url + "/sdk/user/checkPhone/";
    }

    /**
     * 未设置密码，首次设置密码地址
     */
    public static String getSetPassword() {
        return url + "/sdk/user/setPassword/";
    }

    /**
     * 总开关
     */
    public static String getQueryAll() {
        // Global.getTotalInitData requests this URL. The ID at call time, which is the test ID in
        // test mode, decides whose switches and pictures are fetched.
        return url + "/sdk/switchsPicture/" + Global.getGamePackageId();
    }

    /**
     * 客服信息查询
     */
    public static String getService() {
        return url + "/sdk/customer/" + Global.getGamePackageId();
    }

    /**
     * 协议地址
     */
    public static String getProtocol() {
        return url + "/sdk/protocol/" + Global.getGamePackageId();
    }

    /**
     * 上报数据
     */
    public static String getRoleReportUrl(String secondUrl) {
        // secondUrl is appended as is after /sdk/report/, so it must already be a valid path
        // segment.
        return url + "/sdk/report/" + secondUrl;
    }

    /**
     * 查询更新
     */
    public static String getQueryUpdate() {
        return url + "/sdk/version/android/";
    }

    /**
     * 查询转端红包接口
     */
    public static String getTurnRedPacket() {
        return url + "/sdk/turn/red/query";
    }

    /**
     * 查询转端红包数据接口
     */
    public static String getTurnRedPacketData() {
        return url + "/sdk/turn/me";
    }


    /**
     * 提现
     */
    public static String withdrawTurnRedPacket() {
        return url + "/sdk/turn/red/withdraw";
    }

    public static String getMediaReportResultUrl() {
        return url + "/sdk/reportRecord/logs";
    }

    /**
     * Like getRebateUrl, this is a template whose two %s slots take openId and then gamePackageId.
     */
    public static String getFanliRuleText() {
        return url + "/sdk/rebate/apply/notice?openId=%s&gamePackageId=%s";
    }

    /**
     * 礼包码
     */
    public static String getGifts() {
        return url + "/sdk/gifts/";
    }
}
