package com.fz.sdk.pay;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.sdk.FzPayParams;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.SimplePayCallback;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.analytics.EventPurchaseOrder;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.databinding.HtsdPayActivityBinding;
import com.fz.sdk.dialog.QRCodePayDialog;
import com.fz.sdk.pay.dao.PayQueryRep;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.SPHelper;

import org.json.JSONObject;

/**
 * 支付页面
 * Shows the product and amount, the pay methods the pay switch offers (WeChat, Alipay), the pay
 * button and the close button. Paying runs the minor-spend check (skipped for a known adult),
 * creates the order on the chosen method's QR code endpoint and shows QRCodePayDialog, which polls
 * the order state.
 * The game hears exactly one of onSuccess, onFail or onPayCancel for each pay call.
 */
public class PayActivity extends AppCompatActivity {

    /**
     * Written by FzSdkManager.pay before the start; read here and by QRCodePayDialog.
     */
    public static FzPayParams payOrderParams;
    public static IPayCallback payCallback;

    private HtsdPayActivityBinding binding;
    /**
     * The chosen method's order endpoint; null while no method is offered.
     */
    private String orderUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HtsdPayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.productNameTv.setText(payOrderParams.getProductName());
        // amount is in fen, e.g. 600 shows "￥6.0".
        binding.productAmountTv.setText("￥" + payOrderParams.getAmount() / 100.0);

        binding.weiXinPalCl.setOnClickListener(v -> chooseWxPay(true));
        binding.wxpayCb.setOnClickListener(v -> chooseWxPay(true));
        binding.alipayPlayCl.setOnClickListener(v -> chooseWxPay(false));
        binding.alipayCb.setOnClickListener(v -> chooseWxPay(false));
        binding.payButton.setOnClickListener(v -> pay());
        binding.deleteIv.setOnClickListener(v -> cancel());

        chooseWxPay(true);
        getPayType();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void chooseWxPay(boolean wxPay) {
        binding.wxpayCb.setChecked(wxPay);
        binding.alipayCb.setChecked(!wxPay);
        orderUrl = wxPay ? UrlConst.getWxQrCodeUrl() : UrlConst.getAliQrCodeUrl();
    }

    /**
     * Both methods stay offered unless the pay switch answers. Its data names the methods, found
     * by substring as in the login switch: "wxPay,aliPay" offers both.
     */
    private void getPayType() {
        String json = RequestJasonFactory.getInstance(this).getPayTypeRequestJSON().toString();
        HttpUtils.post(this, UrlConst.getPayTypeUrl(), json, new ResultCallBack() {
            @Override
            public void onData(String data) {
                boolean wxPay = data != null && data.contains("wxPay");
                boolean aliPay = data != null && data.contains("aliPay");
                binding.weiXinPalCl.setVisibility(wxPay ? View.VISIBLE : View.GONE);
                binding.alipayPlayCl.setVisibility(aliPay ? View.VISIBLE : View.GONE);
                if (wxPay || aliPay) {
                    // Keeps the player's choice when it is still offered.
                    chooseWxPay(wxPay && (!aliPay || binding.wxpayCb.isChecked()));
                } else {
                    orderUrl = null;
                }
            }
        });
    }

    /**
     * 防沉迷支付校验
     * Only a known adult skips it: an unknown age (<= 0, not verified) or a minor's age goes to
     * the server with the amount, and the server decides.
     */
    private void pay() {
        if (orderUrl == null) {
            return;
        }
        int age = (int) SPHelper.getInstance(this).getSp(SPField.DORRATIA_AGE, 0);
        if (age >= 18) {
            createOrder();
            return;
        }
        String json = RequestJasonFactory.getInstance(this)
                .getPayCheckRequestJSON(String.valueOf(age), String.valueOf(payOrderParams.getAmount())).toString();
        HttpUtils.post(this, UrlConst.getPayCheckUrl(), RequestUtil.getInstance().getTokenHeader(), json, new ResultCallBack() {
            @Override
            public void onSuccess() {
                createOrder();
            }

            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
                fail(msg);
            }
        });
    }

    private void createOrder() {
        // The player may have closed the page while a request was on its way.
        if (isFinishing()) {
            return;
        }
        String json = RequestJasonFactory.getInstance(this).getPayOrderJSON(payOrderParams).toString();
        HttpUtils.post(this, orderUrl, RequestUtil.getInstance().getTokenHeader(), json, new ResultCallBack() {
            @Override
            public void onData(JSONObject data) {
                showQrCode(data.optString("qrcodeUrl"));
            }

            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
                fail(msg);
            }
        });
    }

    private void showQrCode(String url) {
        if (isFinishing()) {
            return;
        }
        final QRCodePayDialog dialog = QRCodePayDialog.newInstance(payOrderParams.getProductName(), url);
        dialog.setPayResultCallBack(new SimplePayCallback() {
            @Override
            public void onSuccess(PayQueryRep payQuery) {
                // The dialog finishes this activity itself.
                purchase(true, null);
                payCallback.onSuccess("支付成功");
            }

            @Override
            public void onFailure(String msg) {
                fail(msg);
            }
        });
        // Choosing another method closes the dialog without a result and keeps this page open.
        dialog.setOtherPayClickListener(v -> dialog.setPayResultCallBack(null));
        dialog.show(getFragmentManager(), QRCodePayDialog.TAG);
    }

    private void fail(String msg) {
        if (isFinishing()) {
            return;
        }
        ToastUtil.showShortT(this, msg);
        purchase(false, msg);
        payCallback.onFail(msg);
        finish();
    }

    /** The end of a pay, for the attribution report. */
    private void purchase(boolean paid, String reason) {
        String channel = binding.wxpayCb.isChecked() ? "wxPay" : "aliPay";
        DorratiaAnalyticsSDK.getInstance().onPurchase(this, new EventPurchaseOrder(payOrderParams, channel), paid, reason);
    }

    private void cancel() {
        payCallback.onPayCancel("取消支付");
        finish();
    }
}
