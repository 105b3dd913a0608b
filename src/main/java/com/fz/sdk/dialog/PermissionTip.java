/*
 * Shows a short explanation of why a permission is requested, chosen by a content type code given
 * at creation. newInstance stores the code in the fragment arguments and onCreate reads it back.
 * initView then sets the matching text, and onStart moves the dialog window to the top of the
 * screen.
 */
package com.fz.sdk.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.sdk.R;

public class PermissionTip extends BaseDialog {
    public static final String TAG="PermissionTip";
    private TextView htsd_tv_content;

    /**
     * Explanation texts for the phone-state and storage permissions, shown as they are in the
     * content view.
     */
    private static final String READ_PHONE_STATE_DESC="权限说明\n是否允许游戏读写您设备信息或通话的权限，获取该权限读取AndroidId，硬件序列号，imei、oaid、mac地址信息，目的是确保游戏账户安全、能正常使用游戏服务及游戏基础功能。";

    private static final String WRITE_EXTERNAL_STORAGE_DESC="权限说明\n是否允许游戏访问您设备上存储文件的权限，获得该权限目的为了实现账号使用、确保可以下载并保存内容，或者通过缓存来实现内容分享发布服务";
    /**
     * Codes accepted by newInstance; any other value leaves the content text as the layout defines
     * it.
     */
    public static final int CONTENT_READ_PHONE_STATE=1001;
    public static final int CONTENT_WRITE_EXTERNAL_STORAGE=1002;

    /**
     * Stays 0 when no arguments are set, which matches neither code.
     */
    private int contentType;


    public static PermissionTip newInstance(int contentType) {
        Bundle args = new Bundle();
        args.putInt("contentType",contentType);
        PermissionTip fragment = new PermissionTip();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Kept in the arguments so the code survives the fragment being recreated from saved
            // state.
            contentType=getArguments().getInt("contentType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.htsd_permission_tip, container,false);
        initView(v);
        return v;

    }

    protected void initView(View v) {
        htsd_tv_content =v.findViewById(R.id.htsd_tv_content);
        // Runs from onCreateView, after onCreate has read contentType.
        if (contentType==CONTENT_READ_PHONE_STATE) {
            htsd_tv_content.setText(READ_PHONE_STATE_DESC);

        }else if (contentType==CONTENT_WRITE_EXTERNAL_STORAGE) {
            htsd_tv_content.setText(WRITE_EXTERNAL_STORAGE_DESC);
        }
    }



    @Override
    public void onStart() {
        super.onStart();
        Window w = getDialog().getWindow();
        if (w != null) {
            WindowManager.LayoutParams params = w.getAttributes();
            // Only gravity is changed; width and height keep the values the window already has.
            params.gravity= Gravity.TOP;
            w.setAttributes(params);
        }
    }
}
