/*
 * Declares the waiting-dialog and view-stack operations that a host activity implements.
 */
package com.caltetro.sdk.views;

import android.view.View;

public interface IActivityManager {
    void showWaitingDialog();

    void cancelWaitingDialog();

    void pushViewToStack(View view);

    void popViewFromStackWithUpdatedContent();

    void clearStackPop(View view);

    void popViewFromStack();

}
