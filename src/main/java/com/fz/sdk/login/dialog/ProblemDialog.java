/*
 * Offers a help menu with four items. Back closes it, two items open PrivacyWebActivity, and the
 * service item opens either a service web page or, when no service URL is set, the QR-code
 * CustomerServiceDialog. The host activity comes in through setArguments and is used on every
 * navigation path.
 */
package com.fz.sdk.login.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.dialog.BaseDialog;
import com.caltetro.sdk.views.BaseActivity;

public class ProblemDialog extends BaseDialog implements View.OnClickListener
{
	public static final String TAG = "ProblemDialog";

	private BaseActivity activity;

	private ImageView ivBack;
	private TextView tvPrivacy;
	private TextView tvUser;
	private TextView tvService;

	public ProblemDialog()
	{

	}

	public ProblemDialog setArguments(BaseActivity activity){
		this.activity = activity;
		return this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		if (activity == null) {
			// Recreated by the system (after a rotation, say): the field is gone, the host is not.
			activity = (BaseActivity) getActivity();
		}
		View view = inflater.inflate(R.layout.htsd_has_problem, container);
		initView(view);
		return view;
	}

	protected void initView(View view)
	{
		ivBack = view.findViewById(R.id.htsd_iv_problem_back);
		ivBack.setOnClickListener(this);

		tvPrivacy = view.findViewById(R.id.htsd_tv_problem_privacy_agreement);
		tvPrivacy.setOnClickListener(this);

		tvUser = view.findViewById(R.id.htsd_tv_problem_user_agreement);
		tvUser.setOnClickListener(this);

		tvService = view.findViewById(R.id.htsd_tv_problem_customer_service);
		tvService.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if(id == R.id.htsd_iv_problem_back){
			dismiss();
		}else if(id == R.id.htsd_tv_problem_privacy_agreement){
			// Each item passes its own int to PrivacyWebActivity.start: 0 and 1 here, and 2 for
			// the service item below.
			PrivacyWebActivity.start(activity, 0);
		}else if(id == R.id.htsd_tv_problem_user_agreement){
			PrivacyWebActivity.start(activity, 1);
		}else if(id == R.id.htsd_tv_problem_customer_service){
			// A null or empty serviceUrl falls back to the QR dialog. That dialog is shown through
			// the host activity's framework fragment manager under CustomerServiceDialog.TAG. The
			// activity is non-null here because onCreateView fills it in.
			if(Global.serviceUrl != null && !Global.serviceUrl.isEmpty()){
				PrivacyWebActivity.start(activity, 2);
			}else{
				new CustomerServiceDialog().setArguments(activity).show(activity.getFragmentManager(), CustomerServiceDialog.TAG);
			}
		}
	}
}
