/*
 * Shows a payment QR code under the product name and waits for the payment result. newInstance
 * stores the name and URL in the arguments, and onCreate reads them back. initView draws the title
 * and a QR bitmap from the URL and wires the close and other-payment views. onViewCreated starts a
 * pay query with PayActivity.payOrderParams; on success it reports to payResultCallBack, clears
 * it, dismisses the dialog and finishes the activity. onDismiss cancels the query and reports
 * failure to any callback still set.
 */
package com.fz.sdk.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.sdk.IPayCallback;
import com.fz.sdk.R;
import com.fz.sdk.SimplePayCallback;
import com.fz.sdk.common.utils.QrCodeUtil;
import com.fz.sdk.pay.PayActivity;
import com.fz.sdk.pay.utils.PayQueryThread;

public class QRCodePayDialog extends BaseDialog {

    public static String TAG = "QRCodeDialog";
    private String productName;
    private String qrcodeUrl;
    /**
     * Optional; runs before the dialog closes when the other-payment view is tapped.
     */
    private View.OnClickListener otherWayClickListener = null;

    /**
     * Stays set until a success result clears it; while it is set, dismissing the dialog reports
     * failure to it.
     */
    private SimplePayCallback payResultCallBack = null;


    public static QRCodePayDialog newInstance(String productName, String url) {
        QRCodePayDialog dialog = new QRCodePayDialog();
        Bundle args = new Bundle();
        args.putString("productName", productName);
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }


    public void setOtherPayClickListener(View.OnClickListener otherWayClickListener) {
        this.otherWayClickListener = otherWayClickListener;
    }

    public void setPayResultCallBack(SimplePayCallback payResultCallBack) {
        this.payResultCallBack = payResultCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys default to an empty string.
            productName = bundle.getString("productName", "");
            qrcodeUrl = bundle.getString("url", "");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.htsd_dialog_qrcode, container);
        initView(v);
        return v;
    }

    private void initView(View v) {
        TextView title = v.findViewById(R.id.dialog_qrcode_title);
        ImageView close = v.findViewById(R.id.dialog_qrcode_close);
        TextView otherView = v.findViewById(R.id.dialog_qrcode_other);
        ImageView qrcodeImg = v.findViewById(R.id.dialog_qrcode_img);

        close.setOnClickListener(view -> {
            // Closing this way also runs onDismiss, which reports failure if no success arrived.
            getDialog().dismiss();
        });

        otherView.setOnClickListener(view -> {
            if (otherWayClickListener != null) {
                otherWayClickListener.onClick(view);
            }
            // The external listener runs first, then the dismiss, which triggers onDismiss's
            // failure report if the callback is still set.
            dismiss();
        });
        title.setText(productName);
        // The bitmap encodes qrcodeUrl as read in onCreate.
        qrcodeImg.setImageBitmap(QrCodeUtil.generateQRCode(qrcodeUrl));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The query uses the order parameters held statically on PayActivity, not any value passed
        // to this dialog.
        PayQueryThread.payQuery(getActivity(), PayActivity.payOrderParams, "", true, new IPayCallback() {
            @Override
            public void onSuccess(String data) {
                // Only a success with a callback still set has any effect; fail and cancel results
                // are ignored here and leave the dialog open.
                if (payResultCallBack != null) {
                    payResultCallBack.onSuccess(null);
                    // Cleared before the dismiss below, so the onDismiss it triggers does not also
                    // report failure.
                    payResultCallBack = null;
                    getDialog().dismiss();
                    getActivity().finish();
                }

            }

            @Override
            public void onFail(String data) {


            }

            @Override
            public void onPayCancel(String data) {

            }
        });
    }



    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the pay query started in onViewCreated, whichever way the dialog closes.
        PayQueryThread.cancelCheckPay();
        if (payResultCallBack != null) {
            // Reached when the dialog closes with the callback still set, for example through the
            // close icon or the other-payment view.
            payResultCallBack.onFailure("支付失败");
        }

    }
}
