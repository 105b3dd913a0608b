package com.caltetro.sdk.utils;

import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public class ViewUtils {

    private static final int COUNT_DOWN_SECONDS = 60;

    /**
     * Disables the send-code button and counts down the seconds on it, then restores its text.
     */
    public static void startCountDown(final Button button, final String restoreText) {
        button.setEnabled(false);
        new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(restoreText);
                button.setEnabled(true);
            }
        }.start();
    }

    /**
     * Toggles the password between shown and hidden, with the matching icon; the cursor stays at
     * the end.
     */
    public static void setShowPassword(EditText editText, ImageView icon, int openIconRes, int closeIconRes) {
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (hidden) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            icon.setImageResource(openIconRes);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            icon.setImageResource(closeIconRes);
        }
        editText.setSelection(editText.getText().length());
    }
}
