/*
 * Receives the outcome of RefreshTokenUtil.refreshToken: onSuccess after the new tokens are
 * stored, onFailure otherwise.
 */
package com.fz.sdk.common.utils;

public interface RefreshTokenCallback {
    void onSuccess();
    void onFailure();
}
