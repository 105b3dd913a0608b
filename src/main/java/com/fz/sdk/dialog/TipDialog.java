/*
 * Shows a tip dialog with an optional title, an HTML-formatted body and one confirm button.
 * Callers set the content and the confirm listener before the view is created, because initView
 * reads the fields only once. onActivityCreated then applies the cancelable flag.
 */
package com.fz.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.fz.sdk.R;

public class TipDialog extends BaseDialog {
    public static final String TAG = TipDialog.class.getSimpleName();
    private String content = null;
    private Activity activity;
    private TextView htsd_tv_content, htsd_tv_title;
    private String title = null;
    /**
     * Defaults to false, so back presses and outside taps do not close the dialog unless the
     * three-argument setContent passes true.
     */
    private boolean cancelable = false;
    private View.OnClickListener confirmBtListener = null;
    private View confirmBt;

    public TipDialog setArguments(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void setConfirmBtClickListener(View.OnClickListener listener) {
        this.confirmBtListener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.htsd_dialog_tip, container);
        initView(view);
        return view;
    }

    private void initView(View view) {
        htsd_tv_content = view.findViewById(R.id.htsd_tv_content);
        htsd_tv_title = view.findViewById(R.id.htsd_tv_title);
        if (content != null) {
            htsd_tv_content.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
        }
        if (title != null) {
            htsd_tv_title.setText(title);
        }

        confirmBt = view.findViewById(R.id.confirmBt);

        // Dismisses first and only then runs the caller's listener; with no listener the button
        // just closes the dialog.
        confirmBt.setOnClickListener(v -> {
            dismiss();
            if (confirmBtListener != null) {
                confirmBtListener.onClick(v);
            }
        });
    }

    /**
     * Changes only the body; a title and cancelable flag set earlier keep their values.
     */
    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setContent(String title, String content , Boolean cancelable){
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }
    }
}
