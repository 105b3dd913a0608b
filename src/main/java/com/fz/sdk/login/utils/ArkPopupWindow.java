/*
 * Shows saved accounts in a dropdown list, with a delete control on each row. init can be called
 * again: it reuses the same adapter, ListView and PopupWindow, rebinding the data and click
 * listener each time. The width applies only when the popup is first created. Deleting a row
 * removes it from the adapter's list and from saved storage through AccountHelper. Deleting the
 * first row also notifies the delete listener. init must run before show, dismiss or isShowing,
 * since the popup is only created there.
 */
package com.fz.sdk.login.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.login.dao.LoginRep;

import java.util.ArrayList;

public class ArkPopupWindow {
	private AccountShowAdatper adapter;
	private Context context ;
	private PopupWindow popupWindow ;
	private ListView   popListView ;

	/**
	 * Chooses whether rows show the phone number (true) or the account code (false). The
	 * three-argument init keeps whatever value was set before.
	 */
	private boolean   showPhone= false;
	private ArrayList<LoginRep> acctArray;
	private PopupWindowDeleteInterface onDeleteListener	= null;
	public ArkPopupWindow(Context context)
	{
		this.context = context;
	}
	public ArkPopupWindow init(int widthPopupWindow, ArrayList<LoginRep> array, OnItemClickListener listener,  boolean phoneOrUsername) {
		showPhone = phoneOrUsername;

		return init( widthPopupWindow, array, listener) ;
	}
	public ArkPopupWindow init(int widthPopupWindow, ArrayList<LoginRep> array, OnItemClickListener listener) {

		acctArray=array;

		if(adapter==null) {
			adapter =new AccountShowAdatper(acctArray);
		}
		else {
			adapter.setAdapterObj(acctArray);
		}

		if(popListView==null) {
			popListView = new ListView(context);
		}
		popListView.setDivider(new ColorDrawable(0xffe0e0e0));
		popListView.setCacheColorHint(0xff313133);
		popListView.setOnItemClickListener( listener);
		popListView.setDividerHeight(1);
		popListView.setScrollbarFadingEnabled(true);
		popListView.setAdapter(adapter);

		if(popupWindow==null) {
			popupWindow = new PopupWindow(popListView, widthPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT,true);
		}
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The white rounded background is needed for the outside-touch dismissal to take effect on
		// a PopupWindow.
		popupWindow.setBackgroundDrawable(
				context.getResources()
				.getDrawable(R.drawable.htsd_round_white_bg));

		return this;
	}

	public interface PopupWindowDeleteInterface {
		public void onDeleteCurrentUser();
	}

	public void setDeleteListener(PopupWindowDeleteInterface delegate) {
		onDeleteListener = delegate ;
	}

	public class AccountShowAdatper  extends BaseAdapter {
		ArrayList<LoginRep> array;

		public AccountShowAdatper(ArrayList<LoginRep> array){
			this.array=array;
		}
		public void setAdapterObj(ArrayList<LoginRep> array){
			this.array=array;
		}
		@Override
		public int getCount() {
			return array.size();
		}
		@Override
		public Object getItem(int position) {
			return array.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {

			// The row text comes from this flag, so phone-only accounts shown in account-code mode
			// display empty text.
			String number = showPhone ?  array.get(index).getPhone() :  array.get(index).getAccountCode();
			String openId= array.get(index).getOpenId();
			ViewHolder holder ;
			if(convertView==null

			) {
				// The cast requires the popup to have been built with an Activity context.
				LayoutInflater inflater = ((Activity)context).getLayoutInflater();
				convertView = inflater.inflate(R.layout.htsd_account_list_item, null);
				holder =new ViewHolder();
				holder.account = convertView.findViewById(R.id.accountnameTv);
				holder.delete = convertView.findViewById(R.id.accountdeleRl);

				convertView.setTag(holder);
			}
			else {
				holder =(ViewHolder) convertView.getTag();
			}

			holder.account.setText(number);

			// The index and open id are captured at bind time, and notifyDataSetChanged below
			// rebinds the rows so later taps use the shifted positions.
			holder.delete.setOnClickListener(v -> {
				array.remove(index);
				AccountHelper.deleteAccountByOpenId(context, openId);
				// Deleting the last entry closes the popup rather than leaving an empty list open.
				if(array.size()==0) {
					dismiss();
				}
				adapter.notifyDataSetChanged();

				// the first entry is the account currently in use
				if(index == 0 && onDeleteListener != null)
					onDeleteListener.onDeleteCurrentUser();
			});

			return convertView;
		}
	}

	class ViewHolder
	{
		TextView account ;
		RelativeLayout delete;

	}

	public void show(View parentView)
	{
		popupWindow.showAsDropDown(parentView);
	}

	public void dismiss()
	{
		popupWindow.dismiss();
	}

	public boolean isShowing() {
		return popupWindow.isShowing();
	}

}
