/*
 * Result callback for functionObject, with a data string or a failure message.
 */
package com.dorratia.cdk;

public interface FunctionCall {
    void onSuccess(String data);

    void onFailure(String msg);
}
