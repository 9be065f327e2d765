/*
 * WebViewClient that keeps link navigations inside the same WebView.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bradenor.dalbetro.activity.NewNewsFeedTextActivity;

public class NewsFeedWebViewClient extends WebViewClient {

    public NewsFeedWebViewClient(NewNewsFeedTextActivity activity) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true marks it as handled, so no other app is asked to
        // open it.
        view.loadUrl(url);
        return true;
    }
}
