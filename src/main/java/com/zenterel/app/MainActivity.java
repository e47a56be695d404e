package com.zenterel.app;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The site's pages, its login among them, stay in the app, so their session cookies are the ones sent
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.site_url));
        TokenRegistrar.sendCurrentToken(getApplicationContext());
    }
}
