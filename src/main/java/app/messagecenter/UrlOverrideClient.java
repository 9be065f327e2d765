/*
 * WebViewClient that keeps every navigation inside the same WebView: both overrides load the
 * requested URL themselves and return true, the request form on API 24 and later, the string form
 * on earlier versions.
 */
package app.messagecenter;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlOverrideClient extends WebViewClient {

    public UrlOverrideClient(MessageAdapter owner) {
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String newString="Build.VERSION_CODES.N:"+request.getUrl().toString();
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String newUrl="deprecation url:"+url;

        view.loadUrl(url);
        return true;
    }
}
