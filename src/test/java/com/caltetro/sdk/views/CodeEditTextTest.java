/*
 * Checks that CodeEditText's listener gets the current text together with a completeness flag:
 * five digits report false, six report true, and appending a seventh adds no further entry.
 */
package com.caltetro.sdk.views;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodeEditTextTest {

    @Test
    public void reportsTheCodeAndWhetherItIsComplete() {
        CodeEditText edit = new CodeEditText(RuntimeEnvironment.getApplication(), null);
        List<String> seen = new ArrayList<>();
        edit.setOnTextChangeListener((text, isComplete) -> seen.add(text + ":" + isComplete));
        edit.setText("12345");
        edit.append("6");
        edit.append("7");
        assertEquals("[12345:false, 123456:true]", seen.toString());
    }
}
