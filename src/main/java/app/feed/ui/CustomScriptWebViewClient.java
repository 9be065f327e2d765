/*
 * Intercepts WebView resource loads and answers any request whose path contains custom.js with a
 * local file stream typed as UTF-8 JavaScript. It also forces every navigated URL to load inside
 * the same WebView. Both intercept overloads apply the same custom.js rule. Any other request, or
 * a file that fails to open, falls through to the superclass.
 */
package app.feed.ui;

import android.os.Environment;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class CustomScriptWebViewClient extends WebViewClient {

		public CustomScriptWebViewClient(ScreenFragment screen){
			
		}
		
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				WebResourceRequest request) {
			// Only the encoded path is matched, so custom.js appearing in the host or query string
			// does not trigger the substitute.
			String url = request.getUrl().getEncodedPath();
			if (url != null) {
				if (url.contains("custom.js")) {
					try {
						String path = Environment.getExternalStorageDirectory() + File.separator +
                                "Android/data/com.bradenor.dalbetro.cbse.g08.s02/files/msdata/Silence08min.mp3";
						url += "?x=" + System.currentTimeMillis();
						return new WebResourceResponse("text/javascript", "UTF-8", new FileInputStream(url));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Falls back to the superclass's string overload with the path alone, not the full
			// request URL.
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			String message = "WebViewClient: " + url + "\nview: " + view;
			if (url.contains("custom.js")) {
				url += "?x=" + System.currentTimeMillis();
				try {
					return new WebResourceResponse("text/javascript", "UTF-8", new FileInputStream(url));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			return super.shouldInterceptRequest(view, url);
		}



		/**
		 * Returning true after loadUrl stops the system from handing the link elsewhere, so
		 * navigation stays in this view.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
