/*
 * Shows an app update prompt whose update button opens the download link through a view intent and
 * whose close icon dismisses it. setArguments fills the fields, onCreateView restores them when
 * the dialog is recreated, initView binds them to the layout, and onClick routes both buttons by
 * view id.
 */
package com.fz.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;

/**
 * This is the version update prompt. setArguments must run before the view is created, because
 * initView reads the fields only once; it also keeps them in the arguments, for a recreated one.
 */
public class UpdateDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = UpdateDialog.class.getSimpleName();
    /**
     * Passed to Uri.parse when the update button is tapped.
     */
    String updateUrl;
    String updateContent;
    boolean isForceUpdate;
    private Activity activity;
    private TextView titleTv, contentTv;
    private ImageView closeIv;
    private Button updateBt;

    public UpdateDialog setArguments(Activity activity, String url, String content, boolean isForceUpdate) {
        this.activity = activity;
        this.updateUrl = url;
        this.updateContent = content;
        this.isForceUpdate = isForceUpdate;
        Bundle arguments = new Bundle(); // kept by the system when it recreates the dialog
        arguments.putString("url", url);
        arguments.putString("content", content);
        arguments.putBoolean("force", isForceUpdate);
        setArguments(arguments);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) { // recreated by the system: the fields come back from the arguments
            setArguments(getActivity(), getArguments().getString("url"), getArguments().getString("content"),
                    getArguments().getBoolean("force"));
        }
        View view = inflater.inflate(R.layout.htsd_version_update_dialog, container);
        initView(view);
        return view;
    }

    private void initView(View view) {
        titleTv = view.findViewById(R.id.htsd_tv_update_title);
        contentTv = view.findViewById(R.id.htsd_tv_update_content);
        // Null or empty content leaves whatever text the layout itself holds.
        if (updateContent != null && !updateContent.isEmpty()) {
            contentTv.setText(updateContent);
        }
        closeIv = view.findViewById(R.id.htsd_iv_update_close);
        closeIv.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
        // Together with the non-cancelable dialog, a forced update offers only the update button.
        if (isForceUpdate) {
            closeIv.setVisibility(View.INVISIBLE);
        }
        updateBt = view.findViewById(R.id.htsd_tv_update_update);
        updateBt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.htsd_iv_update_close) {
            dismiss();
        } else if (id == R.id.htsd_tv_update_update) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(updateUrl));
            // NEW_TASK lets the view intent start in a task of its own rather than on top of this
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            // Applied whatever isForceUpdate is: back presses and outside taps never close this
            // dialog, so for an optional update the close icon is the only way out.
            getDialog().setCancelable(false);
        }
    }
}
