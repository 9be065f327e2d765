package app.homework.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client for an .html attachment opened from the remarks thread: closes the adapter's loading
 * dialog once the page is done.
 */
public class HtmlWebViewClient extends WebViewClient {
    public final HomeworkChatAdapter adapter;

    public HtmlWebViewClient(HomeworkChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (adapter.loadingDialog != null) {
            adapter.loadingDialog.dismiss();
        }
        super.onPageFinished(view, url);
    }
}
