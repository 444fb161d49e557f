/*
 * Opens the web page named by the intent's "url" extra in a full-screen WebView with JavaScript
 * enabled.
 */
package com.galvotor.barfiangasht.Service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galvotor.barfiangasht.R;

/**
 * Shows a service's optimized route: the page at the "url" extra, inside the app.
 */
public class RoutingWebViewActivity extends AppCompatActivity {
    WebView webViewRouting;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routing_webview);
        webViewRouting = findViewById(R.id.webViewRouting);
        webViewRouting.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the pages the view navigates to inside this WebView instead
        // of handing them to a browser app.
        webViewRouting.setWebViewClient(new WebViewClient());
        webViewRouting.loadUrl(getIntent().getStringExtra("url"));
    }
}
