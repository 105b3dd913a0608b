/*
 * Shows the customer-service QR code from Global.serviceQrCode when one is loaded, otherwise
 * whatever image the layout provides, with a back icon that dismisses the dialog.
 */
package com.fz.sdk.login.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.dialog.BaseDialog;

public class CustomerServiceDialog extends BaseDialog implements View.OnClickListener
{
	public static final String TAG = "CustomerServiceDialog";

	private Activity activity;

	private ImageView qrcodeIv;
	private ImageView backIv;

	public CustomerServiceDialog()
	{

	}

	/**
	 * A chainable setter that returns this for use with show. The activity is kept only in this
	 * field, not in the fragment's arguments Bundle, so it does not survive recreation.
	 */
	public CustomerServiceDialog setArguments(Activity activity){
		this.activity = activity;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.htsd_customer_service, container);
		initView(view);
		return view;
	}

	protected void initView(View view)
	{
		qrcodeIv = view.findViewById(R.id.htsd_iv_customer_service_qrcode);
		qrcodeIv.setOnClickListener(this);

		if(Global.serviceQrCode != null){
			qrcodeIv.setImageBitmap(Global.serviceQrCode);
		}

		backIv = view.findViewById(R.id.htsd_iv_customer_service_back);
		backIv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Both image views send clicks here, but only the back icon's id has a branch; a tap on
		// the QR code matches nothing.
		int id = v.getId();
		if(id == R.id.htsd_iv_customer_service_back){
			dismiss();
		}
	}
}
