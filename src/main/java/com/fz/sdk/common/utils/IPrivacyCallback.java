/*
 * Callback for a user's answer, with one method per outcome.
 */
package com.fz.sdk.common.utils;

public interface IPrivacyCallback {
    void onAgree();

    void onRefuse();
}
