package app.feed.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Custom WebViewClient for handling URL loading in the science solved question fragment.
 */
public class ScienceWebViewClient extends WebViewClient {
    public ScienceWebViewClient(SolvedQuestionScienceFragment fragment) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String path) {
        webView.loadUrl(path); // Load the URL in the current WebView
        return true; // Indicate that the URL has already been handled by this client
    }
}
