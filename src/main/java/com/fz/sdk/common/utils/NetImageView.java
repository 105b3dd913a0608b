package com.fz.sdk.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fz.sdk.common.http.HttpUtils;
import com.caltetro.sdk.http.ImageCallback;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.MainThreadUtils;

/**
 * An ImageView that shows a picture downloaded from a URL.
 */
public class NetImageView extends ImageView {

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Downloads on the HTTP pool and sets the bitmap on the UI thread; a failed download leaves the
     * view as it was.
     */
    public void setImageURL(String url) {
        HttpUtils.loadImage(url, new ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                MainThreadUtils.runOnUiThread(() -> setImageBitmap(bitmap));
            }

            @Override
            public void onFailure(String errorMsg) {
                LogUtils.d("图片资源加载失败，" + errorMsg);
            }
        });
    }
}
