/*
 * Lets an analytics step resume or halt a pending login.
 */
package com.fz.sdk.analytics;

public interface ILoginRequestIntercept {

    void continueLogin();

    void stopLogin();

}
