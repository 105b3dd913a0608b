/*
 * Launches SplashHtActivity on a fresh state and checks its agreement gate. The first launch shows
 * a dialog whose content holds two clickable links, each opening WebViewHtActivity with its page
 * URL. Agreeing starts the package's .GAME action and finishes the splash. A later launch shows no
 * new dialog and goes straight to the game, so the agreement is remembered across launches.
 */
package com.dorratia.cdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorratia.cdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.Sdk;

/** The launcher's agreement gate (exit is System.exit: never clicked here). */
@RunWith(RobolectricTestRunner.class)
public class SplashHtActivityTest {

    @Test
    public void firstStartAsksForTheAgreementAndAgreeingOpensTheGameFromThenOn() {
        Sdk.reset();
        SplashHtActivity splash = Robolectric.buildActivity(SplashHtActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.ht_tv_content);
        Spanned tip = (Spanned) text.getText();
        // The spans come back in text order: user agreement first, then privacy policy.
        ClickableSpan[] links = tip.getSpans(0, tip.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] urls = {"https://www.example.com/user-agreement.html", "https://www.example.com/privacy-policy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            assertEquals(WebViewHtActivity.class.getName(),
                    shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
            // peekNextStartedActivity leaves the Intent queued, and getNextStartedActivity
            // consumes it, so the next link's Intent is the one checked on the next pass.
            assertEquals(urls[i], shadowOf(splash).getNextStartedActivity().getStringExtra("url"));
        }

        dialog.findViewById(R.id.ht_bt_agree).performClick();
        assertEquals(splash.getPackageName() + ".GAME", shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());

        SplashHtActivity again = Robolectric.buildActivity(SplashHtActivity.class).setup().get();
        // The latest dialog is still the first one, so the second launch opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(again.getPackageName() + ".GAME", shadowOf(again).getNextStartedActivity().getAction());
        assertTrue(again.isFinishing());
    }
}
