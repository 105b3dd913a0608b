package com.dorratia.cdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's settings that the fusion layer reads at the application's start. */
@RunWith(RobolectricTestRunner.class)
public class ManifestMetaDataUtilTest {

    @Test
    public void readsTheGameSettingsAndDefaultsWhenAbsent() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("example-sn-key", ManifestMetaDataUtil.getMetaDataInApplicaiton(context, "snKeyPath"));
        assertEquals(1001, ManifestMetaDataUtil.getMetaIntegerInApplication(context, "htGameId"));
        assertEquals("", ManifestMetaDataUtil.getMetaDataInApplicaiton(context, "no_such_key"));
        assertEquals(0, ManifestMetaDataUtil.getMetaIntegerInApplication(context, "no_such_key"));
    }
}
