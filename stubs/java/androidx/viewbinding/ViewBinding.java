/*
 * Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry here serves.
 * Only what the generated com.fz.sdk.databinding classes use.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
