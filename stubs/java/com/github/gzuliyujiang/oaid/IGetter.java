/*
 * Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid.IGetter), which no registry here
 * serves. Only what com.dorratia.cdk.util.ThirdOaidManager implements.
 */
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
