/*
 * Shows the account and password made by one-click registration and, on the first "enter game"
 * tap, saves an image of them to the photo gallery before finishing registration. The constructor
 * copies the code and password out of the LoginRep for initView and saveToCamera. The
 * hasRequestPermission flag limits the storage permission request and the image save to the first
 * tap; each later tap calls oneClickRegisterFinished directly.
 */
package com.fz.sdk.login.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.process.Login;
import com.caltetro.sdk.views.BaseView;

import java.util.UUID;

public class OneKeyLoginView extends BaseView {
    //右上角删除按钮
    private ImageView deleteIv;
    //进入游戏按钮
    private Button togameBt;
    //用户账号文本框
    private TextView usernameTv;
    //密码文本框
    private TextView passwordTv;
    //用户账号
    private String account;
    //密码
    private String password;
    private LoginActivity loginActivity;
    /**
     * Set before the request goes out, so a second tap never asks again, whatever the user
     * answered.
     */
    private boolean hasRequestPermission = false;
    //账号实体
    private LoginRep loginRep;

    public OneKeyLoginView(LoginActivity loginActivity, LoginRep loginRep) {
        super(loginActivity, R.layout.htsd_onekeylogin_view);
        this.loginActivity = loginActivity;
        this.loginRep = loginRep;

        account = loginRep.getAccountCode();
        password = loginRep.getAccountPassword();
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {
        deleteIv = findViewById(R.id.deleteIv);
        deleteIv.setOnClickListener(this);

        togameBt = findViewById(R.id.togameBt);
        togameBt.setOnClickListener(this);

        usernameTv = findViewById(R.id.loginusernameEt);
        passwordTv = findViewById(R.id.loginpasswordEt);

        usernameTv.setText(account);
        passwordTv.setText(password);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.togameBt) {

            //第一次请求权限
            if (!hasRequestPermission) {
                hasRequestPermission = true;
                PermissionsUtils.getInstance().
                        requestPermissions(loginActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionsUtils.IPermissionsResult() {
                                    @Override
                                    public void passPermissions() {
                                        try {
                                            saveToCamera();
                                        } catch (Exception e) {
                                            ToastUtil.showShortT(loginActivity, "保存截图至相册失败，请手动截图并保存至相册");
                                            return;
                                        }
                                        Login.getInstance().oneClickRegisterFinished(loginActivity, loginRep);
                                    }

                                    @Override
                                    public void forbidPermissions() {
                                        //不给予权限时候的处理
                                        ToastUtil.showShortT(loginActivity, "您已禁止访问存储权限，请手动截图并保存至相册");
                                    }
                                });

            } else {
                Login.getInstance().oneClickRegisterFinished(loginActivity, loginRep);

            }


        } else if (id == R.id.deleteIv) {//删除
            // The close icon pops this view off the activity's stack.
            loginActivity.popViewFromStackWithUpdatedContent();

        }
    }

    @Override
    public void onBack() {
        // Delegates to the activity's own back handling instead of popping this view.
        loginActivity.onBackPressed();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * view转Bitmap
     */
    public static Bitmap view2Bitmap(View view) {
        // A null view yields null.
        if (view == null) {
            return null;
        }
        // Saved so that the caching flags can be put back at the end, which leaves the view's
        // settings as the caller had them.
        boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        // A view that was never laid out, such as a freshly inflated one, has no cache. It is
        // measured with UNSPECIFIED specs so it takes its natural size, laid out at the origin,
        // and then cached.
        if (drawingCache == null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
        } else {
            // createBitmap copies the cache, and the copy has to be made before
            // destroyDrawingCache releases that cache below.
            bitmap = Bitmap.createBitmap(drawingCache);
        }
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        return bitmap;
    }

    /**
     * 把账号信息界面保存到相册
     */
    public void saveToCamera() {

        // A fresh, detached copy of this layout is inflated and filled, so the image comes from it
        // rather than from the on-screen view. After this, the two text fields point at the copy's
        // views.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.htsd_onekeylogin_view, null, false);
        usernameTv = inflate.findViewById(R.id.loginusernameEt);
        passwordTv = inflate.findViewById(R.id.loginpasswordEt);
        usernameTv.setText(account);
        passwordTv.setText(password);
        // The visible-password input type shows the password as plain characters in the saved
        // image.
        passwordTv.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        // 把一个View转换成图片
        Bitmap bitmap = view2Bitmap(inflate);
        // The image gets a random name and an empty description. insertImage returns the new
        // image's URI string, which the scanner broadcast below uses.
        String imageUrl = MediaStore.Images.Media.insertImage(loginActivity.getContentResolver(), bitmap, UUID.randomUUID() + ".png", "");

        // 保存图片之后发送广播通知更新数据库
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl));
        loginActivity.sendBroadcast(intent);
        // The bitmap is recycled once the media store has it, which frees its pixels.
        bitmap.recycle();
    }

}
