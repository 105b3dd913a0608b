/*
 * Shows a non-cancelable tip whose only button ends the app process through System.exit(0). The
 * text can be given before or after the view exists: setContent caches it until initView applies
 * it, or writes it straight to the TextView once that view is there.
 */
package com.fz.sdk.login.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.dialog.BaseDialog;

public class RealNameTipDialog extends BaseDialog
{
	public static final String TAG = "RealNameTipDialog";

	private Activity activity;

	private String content = null;
	private TextView htsd_tv_content;
	private View confirmBt;

	public RealNameTipDialog()
	{

	}

	public RealNameTipDialog setArguments(Activity activity){
		this.activity = activity;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.htsd_dialog_tip, container);
		initView(view);
		return view;
	}

	private void initView(View view)
	{
		htsd_tv_content = view.findViewById(R.id.htsd_tv_content);
		// A null cached content leaves the layout's own text in place.
		if(content != null){
			htsd_tv_content.setText(content);
		}
		confirmBt = view.findViewById(R.id.confirmBt);
		confirmBt.setOnClickListener((v)->{
			// System.exit ends the process at once, with no dismiss or callback first.
			System.exit(0);
		});
	}

	public RealNameTipDialog setContent(String tip){
		if(htsd_tv_content == null){
			content = tip;
		}else{
			htsd_tv_content.setText(tip);
		}
		return this;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if(getDialog() != null){
			getDialog().setCancelable(false);
		}
	}
}
