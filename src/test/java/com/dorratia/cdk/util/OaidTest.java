package com.dorratia.cdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.caltetro.sdk.utils.SPHelper;
import com.dorratia.cdk.DorratiaOpenSDK;
import com.fz.sdk.common.utils.DevUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/** The device's OAID as the game's init looks it up, stores it and sends it with activation. */
@RunWith(RobolectricTestRunner.class)
public class OaidTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Sdk.reset();
        File apk = File.createTempFile("cert", ".zip");
        apk.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
            out.putNextEntry(new ZipEntry("assets/com.fz.sdk.example.cert.pem"));
            out.write("-----BEGIN CERTIFICATE-----\n-----END CERTIFICATE-----\n".getBytes());
        }
        // The game ships an MSA certificate in its assets (one the MSA component does not accept).
        RuntimeEnvironment.getApplication().getAssets().addAssetPath(apk.getPath());
    }

    private String report(String path) {
        synchronized (server.reports) {
            return server.reports.stream().filter(r -> r.startsWith(path + " ")).findFirst().orElse(null);
        }
    }

    @Test
    public void noOaidFromMsaNorTheFallbackIsStoredEmptyAndActivationStillGoesOut() {
        Activity game = Sdk.game();
        SPHelper.getInstance(game).put("privacy_is_agree", true);
        DorratiaOpenSDK.getInstance().init(game, null);
        MainLooper.idleUntil(() -> report("/upload/activate") != null && report("/sdk/report/active") != null);

        // The MSA component was asked first (the certificate is there) and found none.
        assertTrue(ShadowLog.getLogsForTag("ht_oaid").stream().anyMatch(l -> l.msg.equals("官方组件获取到oaid为")));
        Map<String, ?> stored = game.getSharedPreferences("htsd_sdk", 0).getAll();
        // Only the fallback library's answer is stored when empty; the MSA path stores an OAID only.
        assertEquals("", stored.get("HTSD_OAID"));
        assertEquals("", OaidUnion.oaid);
        assertTrue(report("/upload/activate").contains("\"oaid\":\"\""));
        // The FZ side asks the MSA component alone and stores its empty answer.
        assertEquals("", stored.get("dorratia_oaid"));
        assertEquals("", DevUtil.getOaid(game));
        assertTrue(report("/sdk/report/active").contains("\"oaid\":\"\""));
    }

    @Test
    public void aStoredOaidIsReusedWithoutAskingAgain() {
        Activity game = Sdk.game();
        SPHelper.getInstance(game).put("HTSD_OAID", "cached-oaid");
        OaidUnion.getInstance().getOaid(game);
        MainLooper.idleUntil(() -> report("/upload/activate") != null);
        assertEquals("cached-oaid", OaidUnion.oaid);
        assertTrue(report("/upload/activate").contains("\"oaid\":\"cached-oaid\""));
    }
}
