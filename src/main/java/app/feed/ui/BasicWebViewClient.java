/*
 * WebView client that keeps default link handling; the screen passed to its constructor is not
 * stored.
 */
package app.feed.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BasicWebViewClient extends WebViewClient{

    public BasicWebViewClient(ScreenFragment screen) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        return super.shouldOverrideUrlLoading(view, url);
    }
}
