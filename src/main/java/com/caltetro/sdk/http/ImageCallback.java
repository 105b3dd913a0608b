/*
 * Receives the result of an image download: either a Bitmap or an error message.
 */
package com.caltetro.sdk.http;

import android.graphics.Bitmap;

public interface ImageCallback {
	
	public void onSuccess(Bitmap bitmap);

	public void onFailure(String errorMsg);
}
