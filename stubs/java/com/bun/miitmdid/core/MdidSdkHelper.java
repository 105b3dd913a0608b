/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.core.MdidSdkHelper), which no registry here serves.
 * Only what com.dorratia.cdk.util.OAIDHelper and com.fz.sdk.common.utils.OAIDHelper use.
 * There is no MSA identifier service on this device: InitSdk answers with its error codes and
 * never calls the listener, so no OAID is ever reported.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {
    private static boolean certInit = false;

    /** Accepts the certificate when the PEM text parses as an X.509 certificate. */
    public static boolean InitCert(Context context, String cert) {
        try {
            CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8)));
            certInit = true;
        } catch (Exception e) {
            certInit = false;
        }
        return certInit;
    }

    /** Nothing here waits on a service, so there is nothing to time out. */
    public static void setGlobalTimeout(long timeoutMs) {
    }

    /**
     * 1008616 (cert not init or check not pass) without an accepted certificate, otherwise
     * 1008612 (device not supported).
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return certInit ? 1008612 : 1008616;
    }
}
