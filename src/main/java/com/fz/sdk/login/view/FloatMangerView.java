/*
 * Builds the floating-menu panel for the logged-in account inside FloatMangerActivity. It wires
 * one click listener to each menu entry, hides entries that the server switches or the game state
 * rule out, and shows the last saved account's name. A click opens another view through
 * activity.pushViewToStack, launches a web page or activity, or, for switching account, clears the
 * saved login and logs out through the SDK callback. The account is read once when the view is
 * built, and every phone and account-code check in onClick uses that copy. Global.allSwitch,
 * Global.isEnterGame and Global.serviceUrl are shared state read when the view is built or
 * clicked.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.fanli.FanLiActivity;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.CustomerServiceDialog;
import com.fz.sdk.login.floatview.FloatingViewManager;
import com.fz.sdk.login.utils.AccountHelper;
import com.caltetro.sdk.views.BaseView;

public class FloatMangerView extends BaseView implements View.OnClickListener {


    /**
     * Owning activity, used to finish the panel, push sub-views and start other screens.
     */
    private final FloatMangerActivity activity;
    private ImageView picIv;

    private ImageView backIv;
    private ImageView realNameStateTv;
    private TextView accountNameTv;
    private TextView changePasswordTv;
    private TextView giftCollectTV;
    private TextView bindPhoneTv;
    private TextView serviceTv;
    private TextView rewardTv;
    private TextView userAgreementTv;
    private TextView privacyTv;
    private TextView changeAccountTv;
    private TextView unsubscribeTv;

    /**
     * Snapshot of the last saved account, taken in the constructor, and it may be null. When it is
     * null the name label keeps its layout text and the click branches take their no-phone path.
     */
    private LoginRep account;

    public FloatMangerView(FloatMangerActivity activity) {
        super(activity, R.layout.htsd_floatmanger_view);
        this.activity = activity;
        // initView runs only after both fields are assigned, because it reads activity and
        // account.
        account = AccountHelper.getLastAccount(activity);
        initView(activity);
    }

    @Override
    protected void initView(Context context) {
        picIv = findViewById(R.id.htsd_iv_float_pic);
        // The background bitmap from Global replaces the layout image only when one is available.
        if (Global.getImageBackground(activity) != null) {
            picIv.setImageBitmap(Global.getImageBackground(activity));
        }

        backIv = findViewById(R.id.htsd_iv_float_close);
        backIv.setOnClickListener(this);

        realNameStateTv = findViewById(R.id.htsd_tv_float_realname);

        realNameStateTv.setOnClickListener(this);

        accountNameTv = findViewById(R.id.htsd_tv_float_account);

        changePasswordTv = findViewById(R.id.htsd_tv_float_change_password);
        changePasswordTv.setOnClickListener(this);

        giftCollectTV = findViewById(R.id.htsd_tv_float_gift);
        giftCollectTV.setOnClickListener(this);

        bindPhoneTv = findViewById(R.id.htsd_tv_float_bind_phone);
        bindPhoneTv.setOnClickListener(this);


        serviceTv = findViewById(R.id.htsd_tv_float_service);
        serviceTv.setOnClickListener(this);

        rewardTv = findViewById(R.id.htsd_tv_float_reward);
        rewardTv.setOnClickListener(this);

        userAgreementTv = findViewById(R.id.htsd_tv_float_user_agreement);
        userAgreementTv.setOnClickListener(this);
        // setFlags replaces the paint's whole flag set, so each of these four links ends up with
        // exactly underline plus anti-aliasing.
        userAgreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        privacyTv = findViewById(R.id.htsd_tv_float_privacy);
        privacyTv.setOnClickListener(this);
        privacyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        changeAccountTv = findViewById(R.id.htsd_tv_float_change_account);
        changeAccountTv.setOnClickListener(this);
        changeAccountTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        unsubscribeTv = findViewById(R.id.htsd_tv_float_unsubscribe);
        unsubscribeTv.setOnClickListener(this);
        unsubscribeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // An entry is hidden when its key is missing from the suspension switch string. If
        // allSwitch or that string is null, every entry but gifts and rebate (below) stays visible.
        // The match is a plain substring test, so a key also counts when it appears inside a longer
        // word.
        if (Global.allSwitch != null) {

            if (Global.allSwitch.getSuspensionSwitchs() != null) {
                String floatAllSwitch = Global.allSwitch.getSuspensionSwitchs();
                if (!floatAllSwitch.contains("customerService")) {
                    serviceTv.setVisibility(GONE);
                }

                if (!floatAllSwitch.contains("privacyProtocol")) {
                    privacyTv.setVisibility(GONE);
                }
                if (!floatAllSwitch.contains("userProtocol")) {
                    userAgreementTv.setVisibility(GONE);
                }
                if (!floatAllSwitch.contains("destroyAccount")) {
                    unsubscribeTv.setVisibility(GONE);
                }
                if (!floatAllSwitch.contains("switchingAccount")) {
                    changeAccountTv.setVisibility(GONE);
                }
                if (!floatAllSwitch.contains("changePassword")) {
                    changePasswordTv.setVisibility(GONE);
                }

                if (!floatAllSwitch.contains("bindPhone")) {
                    bindPhoneTv.setVisibility(GONE);
                }
                if (!floatAllSwitch.contains("giftCenter")) {
                    giftCollectTV.setVisibility(GONE);
                }
                if (!floatAllSwitch.contains("rebateApply")) {
                    rewardTv.setVisibility(GONE);
                }
            }
        }
        // Gift and rebate entries also need Global.isEnterGame, whatever the switches say: both read
        // the reported role (a gift claim sends its area and role ids).
        if (!Global.isEnterGame) {
            giftCollectTV.setVisibility(GONE);
            rewardTv.setVisibility(GONE);
        }

        if (account != null) {
            // An account code counts as missing when it is null, empty or the literal text "null",
            // and the phone is shown instead. For example, a code of "null" with a stored phone
            // displays the phone.
            accountNameTv.setText(account.getAccountCode() != null && !account.getAccountCode().isEmpty() && !account.getAccountCode().equals("null") ? account.getAccountCode() : account.getPhone());
        }

    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.htsd_iv_float_close) {
            // Close ends the whole panel activity rather than popping a single view.
            activity.finish();
        } else if (vid == R.id.htsd_tv_float_change_password) {//修改密码
            // Phone-only accounts have no password to change
            if (account != null && (account.getPhone() != null && !account.getPhone().isEmpty() && !account.getPhone().equals("null"))
                    && (account.getAccountCode() == null || account.getAccountCode().isEmpty() || account.getAccountCode().equals("null"))) {
                ToastUtil.showShortT(activity, R.string.htsd_no_need_change_password);
                return;
            }
            // Reached only when the phone-only case above did not return. With a phone, the reset
            // goes through phone verification. Without one, including a null account, the
            // bind-phone view opens with the extra true argument, unlike the plain bind-phone
            // entry below.
            if (account != null && account.getPhone() != null && !account.getPhone().isEmpty() && !account.getPhone().equals("null")) {
                FindPasswordVerifyView findPasswordView = new FindPasswordVerifyView(activity, account.getPhone());
                activity.pushViewToStack(findPasswordView);
            } else {
                AccountBindPhoneView accountBindPhoneView = new AccountBindPhoneView(activity, true);
                activity.pushViewToStack(accountBindPhoneView);
            }
        } else if (vid == R.id.htsd_tv_float_gift) { //礼包领取
            GiftView giftView = new GiftView(activity);
            activity.pushViewToStack(giftView);
        } else if (vid == R.id.htsd_tv_float_bind_phone) { //手机绑定
            // A stored phone, by the same null, empty or "null" test, leads to the change-phone
            // tip instead of binding a new number.
            if (account != null && account.getPhone() != null && !account.getPhone().isEmpty() && !account.getPhone().equals("null")) {
                ChangePhoneTipView changePhoneTipView = new ChangePhoneTipView(activity, account.getPhone());
                activity.pushViewToStack(changePhoneTipView);
            } else {
                AccountBindPhoneView accountBindPhoneView = new AccountBindPhoneView(activity);
                activity.pushViewToStack(accountBindPhoneView);
            }
        } else if (vid == R.id.htsd_tv_float_service) {
            // Customer service falls back in order: the web page when serviceUrl is non-empty,
            // else the QR-code dialog when serviceQrCode exists, else a toast saying no contact is
            // configured.
            if (Global.serviceUrl != null && !Global.serviceUrl.isEmpty()) {
                // The int selects the page PrivacyWebActivity shows: this view passes 0 for
                // privacy, 1 for the user agreement and 2 for customer service.
                PrivacyWebActivity.start(activity, 2);
            } else {
                if (Global.serviceQrCode != null) {
                    CustomerServiceDialog customerServiceDialog = new CustomerServiceDialog().setArguments(activity);
                    customerServiceDialog.show(activity.getFragmentManager(), CustomerServiceDialog.TAG);
                } else {
                    ToastUtil.showShortT(activity, "未配置客服联系方式");
                }
            }

        } else if (vid == R.id.htsd_tv_float_user_agreement) {
            PrivacyWebActivity.start(activity, 1);

        } else if (vid == R.id.htsd_tv_float_change_account) {
            // Switching account sets the switch flag. It clears switchAccountPhoneLogin only for
            // accounts with a real account code, so phone-only accounts leave it as it was. It
            // then wipes the cached login, removes the floating button, reports logout to the game
            // and closes the panel.
            Global.isSwitchAccount = true;
            if (account != null && account.getAccountCode() != null && !account.getAccountCode().isEmpty() && !account.getAccountCode().equals("null")) {
                Global.switchAccountPhoneLogin = false;
            }
            AccountHelper.clearCache(activity);
            FloatingViewManager.getFloatingViewManager().remove();
            FzSdkManager.callback.logout();
            activity.finish();
        } else if (vid == R.id.htsd_tv_float_unsubscribe) {
            RemoveAccountTipView removeAccountTipView = new RemoveAccountTipView(activity);
            activity.pushViewToStack(removeAccountTipView);
        } else if (vid == R.id.htsd_tv_float_privacy) {
            PrivacyWebActivity.start(activity, 0);
        } else if (vid == R.id.htsd_tv_float_reward) {
            // Rebate opens its own activity instead of a stacked view, so this panel stays open
            // beneath it.
            Intent intent = new Intent(activity, FanLiActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onBack() {
        // Back is handed to the activity's own back handling rather than handled here.
        activity.onBackPressed();
    }
}
