package com.fz.sdk.pay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fz.sdk.FzPayParams;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.dao.Result;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.pay.dao.PayQueryRep;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.utils.JsonUtil;
import com.caltetro.sdk.utils.LogUtils;

/**
 * Polls the order state on the main thread: one query every INTERVAL ms, each sent only after
 * the previous answer. Only one poll runs at a time; a new payQuery or cancelCheckPay ends the
 * running one, and an answer still on its way for an ended poll is dropped.
 */
public class PayQueryThread {

    private static final String TAG = "PayQueryThread";
    private static final long INTERVAL = 3000;

    private static Handler handler;
    private static Object currentPoll;

    /**
     * Callbacks arrive on the UI thread: onSuccess(the answer's text) once the order is paid,
     * onPayCancel(msg) once it is closed, and both end the poll. A failed query or an unpaid
     * answer gives onFail(msg); with loop true the poll then goes on, otherwise it ends.
     *
     * @param orderNo the platform's order number where the caller has one. The query body
     *                (getPayQueryRequestJSON) names the order by params' gameOrderNo, so it is not
     *                sent; QRCodePayDialog passes "".
     * @param loop    true: query again after every answer that is not final
     */
    public static void payQuery(final Activity activity, final FzPayParams params, String orderNo,
                                final boolean loop, final IPayCallback callback) {
        cancelCheckPay();
        final Object poll = new Object();
        currentPoll = poll;
        handler = new Handler(Looper.getMainLooper());
        final String json = RequestJasonFactory.getInstance(activity).getPayQueryRequestJSON(params).toString();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Runnable query = this;
                HttpUtils.post(activity, UrlConst.getPayQueryUrl(), RequestUtil.getInstance().getTokenHeader(), json, new Callback() {
                    @Override
                    public void onFailure(Request request, Exception e) {
                        if (currentPoll == poll) {
                            notPaid(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Response response) {
                        if (currentPoll != poll) {
                            return;
                        }
                        PayQueryRep rep = JsonUtil.parseJSonObjectNotShortName(PayQueryRep.class, response.responseContent);
                        if (rep == null || rep.resultCode != Result.SUCCESS_CODE) {
                            notPaid(rep == null ? "" : rep.msg);
                        } else if (rep.getOrderState() == PayQueryRep.STATE_PAID) {
                            currentPoll = null;
                            callback.onSuccess(response.responseContent);
                        } else if (rep.getOrderState() == PayQueryRep.STATE_CLOSED) {
                            currentPoll = null;
                            callback.onPayCancel(rep.msg);
                        } else {
                            notPaid(rep.msg);
                        }
                    }

                    private void notPaid(String msg) {
                        LogUtils.d(TAG + " order not paid: " + msg);
                        if (loop) {
                            handler.postDelayed(query, INTERVAL);
                        } else {
                            currentPoll = null;
                        }
                        callback.onFail(msg);
                    }
                });
            }
        }, INTERVAL);
    }

    /**
     * Ends the running poll, if any.
     */
    public static void cancelCheckPay() {
        currentPoll = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
