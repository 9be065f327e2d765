/*
 * Shows one news-feed item named by the intent's "url", "description" and "targetActionlist"
 * extras. A PDF is shown in the WebView through an online document viewer, HTML is loaded
 * directly, and anything else is printed as text with the web area hidden; the description becomes
 * the toolbar title.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.ResourceUtil;
import app.listeners.NewsFeedWebViewClient;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class NewNewsFeedTextActivity extends AppCompatActivity {
    public TextView textView;
    public WebView webView;
    public LinearLayout webLayout;
    public LinearLayout textLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_news_feed_text);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webLayout = (LinearLayout) findViewById(R.id.linearLayWebView);
        textLayout = (LinearLayout) findViewById(R.id.linearLayTextView);
        textView = (TextView) findViewById(R.id.text_key);
        webView = (WebView) findViewById(R.id.webview);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras and a "targetActionlist" value, because both are
        // dereferenced without checks.
        String url = (String) extras.get("url");
        String description = (String) extras.get("description");
        String targetAction = (String) extras.get("targetActionlist");
        if (targetAction.equals("Pdftext")) {
            textLayout.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ResourceUtil.resetTextZoom(webView);
            // The PDF address is appended to an embedded online viewer, which renders the document
            // as a web page.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);

        } else if (targetAction.equals("HtmlText")) {
            textLayout.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            ResourceUtil.resetTextZoom(webView);
            webView.loadUrl(url);
        } else {
            webLayout.setVisibility(View.GONE);
            textView.setText(url);

        }
        webView.setWebViewClient(new NewsFeedWebViewClient(this));
        getSupportActionBar().setTitle(description);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled, so only Up does anything.
        return true;
    }
}
