/*
 * Shows a web page in a landscape-locked WebView, taking the address from the "url" string extra
 * of the Intent that started the activity. Links followed inside the page stay in the same view.
 */
package com.zenrovan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Show extends Activity{
    private WebView webv;
    String siteUrl = "https://sample-site.example/spela";

    /**
     * Returning true marks each navigation as handled here after loading it into the same WebView,
     * so links do not leave for another app.
     */
    private class myBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            view.loadUrl(url);
            return true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        String mUrl = intent.getStringExtra("url");
        webv = findViewById(R.id.webv);
        webv.setWebViewClient(new myBrowser());
        webv.getSettings().setLoadsImagesAutomatically(true);
        webv.getSettings().setJavaScriptEnabled(true);
        webv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webv.loadUrl(mUrl);
    }
}
