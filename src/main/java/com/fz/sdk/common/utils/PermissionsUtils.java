/*
 * Runs one runtime permission request at a time through a process-wide singleton and reports the
 * outcome to a single IPermissionsResult listener. The caller first calls requestPermissions. It
 * either answers at once (devices below Android 6.0, phone state on Android 10 and later, a
 * permission already granted, or phone state already asked once), or it shows a PermissionTip
 * explanation and fires the system prompt. The hosting Activity must then forward its own
 * onRequestPermissionsResult here, which dismisses the tip and tells the stored listener pass or
 * forbid. The listener and the tip are shared instance fields, so a second request made before the
 * first answer replaces both.
 */
package com.fz.sdk.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fz.sdk.dialog.PermissionTip;
import com.caltetro.sdk.utils.SPHelper;

import java.util.Objects;

public class PermissionsUtils {
    /**
     * Tags every prompt this class fires; onRequestPermissionsResult ignores callbacks with any
     * other code, so other requests from the same Activity pass through untouched.
     */
    private final int mRequestCode = 10221;//权限请求码
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PermissionsUtils permissionsUtils;

    AlertDialog mPermissionDialog;//系统权限管理页面的dialog
    private PermissionTip permissionDialog;
    /**
     * Slot 0 is the phone state permission and slot 1 the storage permission; requestPermissions
     * compares the caller's string against these slots to pick the tip text and apply the
     * phone-only rules.
     */
    private static final String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private PermissionsUtils() {
    }

    public static PermissionsUtils getInstance() {
        if (permissionsUtils == null) {
            synchronized (PermissionsUtils.class) {
                if (permissionsUtils == null) {
                    permissionsUtils = new PermissionsUtils();
                }
            }
        }
        return permissionsUtils;
    }


    private IPermissionsResult mPermissionsResult;

    public interface IPermissionsResult {
        void passPermissions();

        void forbidPermissions();
    }

    public void requestPermissions(final Activity activity, String permission, IPermissionsResult permissionsResult) { //权限请求
        // The listener is stored before any early return, so each path here either calls it at
        // once or leaves the call to onRequestPermissionsResult.
        mPermissionsResult = permissionsResult;
        //Android 10 及以上不申请电话权限，直接回调拒绝
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Objects.equals(permission, permissions[0])) {
            if (mPermissionsResult != null) {
                mPermissionsResult.forbidPermissions();
            }
            return;
        }
        // Only the phone permission reads the persisted flag; for any other permission
        // hasRequested stays false, so a denied storage permission is prompted again on every
        // call.
        Boolean hasRequested = false;
        if (Objects.equals(permission, permissions[0])) {
            hasRequested = (Boolean) SPHelper.getInstance(activity).getSp("has_request_permission", false);
        }

        // Below Android 6.0 permissions are granted at install time, so success is reported
        // without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (mPermissionsResult != null) {
                mPermissionsResult.passPermissions();
            }
            return;
        }
        Log.d("permission", "------ 权限申请开始 ------");
        Log.d("permission", "------ 检查权限 ------");

        // Prompts only when the permission is missing and, for phone state, has never been asked;
        // a phone permission that was asked and denied takes the else branch, so passPermissions
        // from there does not guarantee the permission is held.
        if (!hasRequested && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            Log.d("permission", "------开始请求权限 ------");
            // A permission matching neither slot gets no tip dialog but is still requested below.
            if(permission.equals(permissions[0])){
                permissionDialog = PermissionTip.newInstance(PermissionTip.CONTENT_READ_PHONE_STATE);
                permissionDialog.show(activity.getFragmentManager(), PermissionTip.TAG);
            }
            if(permission.equals(permissions[1])){
                permissionDialog = PermissionTip.newInstance(PermissionTip.CONTENT_WRITE_EXTERNAL_STORAGE);
                permissionDialog.show(activity.getFragmentManager(), PermissionTip.TAG);
            }

            // Written before the system prompt, whatever the answer, and only for the phone
            // permission, the one whose path reads it: a storage request must not mark it asked.
            if (permission.equals(permissions[0])) {
                SPHelper.getInstance(activity).put("has_request_permission", true);
            }
            // Requests a single permission, and the answer arrives asynchronously through the
            // Activity, which must hand it to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, mRequestCode);
        } else {    //已有权限或已申请过则直接回调通过
            if (mPermissionsResult != null) {
                mPermissionsResult.passPermissions();
            }
        }

    }

    //权限回调
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Only the first entry of grantResults is read, which fits the one-element arrays
        // requestPermissions sends. A null or empty array returns here, leaving the tip showing
        // and the listener uncalled.
        if (mRequestCode != requestCode) return;

        if (grantResults == null||grantResults.length==0) return;
        if(permissionDialog!=null){
            permissionDialog.dismiss();
            permissionDialog=null;
        }

        Log.e("permission", "------ 权限申请回调结果 ------");
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("permission", "------ 权限申请通过 ------");
            if (mPermissionsResult != null) mPermissionsResult.passPermissions();
        } else {
            Log.e("permission", "------ 权限申请拒绝 ------");
            if (mPermissionsResult != null) mPermissionsResult.forbidPermissions();
        }
    }

    /**
     * 显示系统权限管理对话框
     */
    private void showSystemPermissionsSettingDialog(Activity context) {
        final String mPackName = context.getPackageName();
        // Built once and reused while the field is non-null; both buttons clear it through
        // cancelPermissionDialog, so the next call builds a fresh dialog bound to the Activity
        // passed then.
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(context).setMessage("电话权限或者存储权限已禁用，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            // Opens this app's details page in system settings through a package:
                            // URI, then finishes the calling Activity.
                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            context.finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            // Cancel reports refusal to the listener stored by the most recent
                            // requestPermissions call.
                            mPermissionsResult.forbidPermissions();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    //关闭系统权限管理对话框
    private void cancelPermissionDialog() {
        // Cancels and drops the cached dialog so the next show rebuilds it; does nothing when none
        // is cached.
        if (mPermissionDialog != null) {
            mPermissionDialog.cancel();
            mPermissionDialog = null;
        }
    }
}
