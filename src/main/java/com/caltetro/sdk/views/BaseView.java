/*
 * LinearLayout that inflates a given layout into mainView and fills itself with it. Subclasses
 * supply initView, onBack and a click handler. The constructor does not call initView.
 */
package com.caltetro.sdk.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseView extends LinearLayout implements View.OnClickListener {
    LayoutInflater inflater;
    public View mainView;

    protected abstract void initView(Context context);

    public BaseView(Context context, int layoutId) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the XML layout params of the root are dropped and have to be
        // set on the next line.
        this.mainView = this.inflater.inflate(layoutId, null);
        this.mainView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(this.mainView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getClassName() {
        return this.getClass().getSimpleName();
    }

    public abstract void onBack();
}
