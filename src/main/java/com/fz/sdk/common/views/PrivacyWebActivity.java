package com.fz.sdk.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fz.sdk.common.config.Global;
import com.fz.sdk.databinding.HtsdPrivacyWebActivityBinding;

/**
 * Shows a web page (the agreements, customer service, announcement links) with a title bar and a
 * close button.
 */
public class PrivacyWebActivity extends Activity {
    private static final String URL = "url";

    /**
     * type 0 privacy policy, 1 user agreement, 2 (or any other) customer service, each from the
     * URL Global holds now.
     */
    public static void start(Context context, int type) {
        start(context, type == 0 ? Global.privacyAgreementUrl : type == 1 ? Global.userAgreementUrl : Global.serviceUrl);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        intent.putExtra(URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HtsdPrivacyWebActivityBinding binding = HtsdPrivacyWebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.htsdClose.setOnClickListener(v -> finish());

        WebView webView = binding.htsdWv;
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page; the title bar shows the page's own title.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.htsdTitle.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
