/*
 * Shows a non-cancelable dialog with three parts: a contact prompt with the service account name
 * from Global highlighted, a button that opens Global.dxServiceUrl, and a back icon that closes
 * it. Callers create it with newInstance, may register a close callback, then call show(activity).
 * The callback runs after the dialog is dismissed.
 */
package com.fz.sdk.login.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.dialog.BaseDialog;

public class ContactServiceDialog extends BaseDialog
{
	private OnCloseClickListener closeClick = null;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		if(getDialog() != null){
			// With cancel turned off, the back key and taps outside do not close the dialog. The
			// back icon's handler, which also fires closeClick, is the in-dialog way out.
			getDialog().setCancelable(false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.htsd_contact_service, container, false);
		initView(view);
		return view;
	}

	private void initView(View view)
	{
		view.findViewById(R.id.ark_contact_service_iv_back).setOnClickListener((v)->{
			getDialog().dismiss();
			if(closeClick != null){
				closeClick.onClick();
			}
		});
		String tips = getString(R.string.htsd_contact_service);
		// The string resource is used as a format pattern, with the account name as its argument.
		String format = String.format(tips,Global.dxServiceWxName);
		TextView tvContent = view.findViewById(R.id.ark_contact_service_tv_content);
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(format);
		ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.ark_text_red));
		// Finds the name inside the formatted text so it can be colored. For the text "Contact abc
		// today" and the name "abc", index is 8 and the span covers 8 to 11. If the name is not
		// found, the span starts at 0 instead.
		int index = format.indexOf(Global.dxServiceWxName);
		if(index < 0){
			index = 0;
		}
		ssb.setSpan(fcs,index,index + Global.dxServiceWxName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvContent.setMovementMethod(LinkMovementMethod.getInstance());
		tvContent.setText(ssb);

		view.findViewById(R.id.ark_contact_service_bt_contact).setOnClickListener((v)->{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Global.dxServiceUrl));
			startActivity(intent);
		});
	}

	public void show(Activity activity)
	{
		show(activity.getFragmentManager(),"ContactServiceDialog");
	}

	public void setCloseClickCallback(OnCloseClickListener clickListener){
		closeClick = clickListener;
	}

	public interface OnCloseClickListener {
		void onClick();
	}

	public static ContactServiceDialog newInstance()
	{
		return new ContactServiceDialog();
	}
}
