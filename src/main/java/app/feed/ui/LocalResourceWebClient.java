/*
 * Intercepts a WebView's png, jpg and jpeg requests and serves them from local files. It builds
 * each path through ResourceHelper from the host fragment's subject id, zero-padded lesson number,
 * source type and lesson id. Paths that contain a ".." segment, that match no image type or that
 * fail to open fall through to the default WebViewClient handling. Link navigation is kept in the
 * same WebView.
 */
package app.feed.ui;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.ResourceHelper;

import java.io.FileInputStream;

public class LocalResourceWebClient extends WebViewClient {
    public final SolvedQuestionMathsFragment host;

    public LocalResourceWebClient(SolvedQuestionMathsFragment host) {
        this.host = host;
    }

    // serves lesson images from local storage
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // The extension check uses the still-encoded path, while the ".." check decodes it first.
        String ENCODED_PATH = request.getUrl().getEncodedPath();
        String path = "ENCODED_PATH:::::" + ENCODED_PATH;
        if ((ENCODED_PATH.contains(".png") || ENCODED_PATH.contains(".jpg") || ENCODED_PATH.contains(".jpeg"))
                && !hasParentSegment(ENCODED_PATH)) {
            try {
                String imageName = ENCODED_PATH;

                String lesNo;
                // Lesson numbers below 10 get a leading zero, so 7 becomes "07" and 12 stays "12".
                if (SolvedQuestionMathsFragment.getLesNo(host) < 10) {
                    lesNo = "0" + SolvedQuestionMathsFragment.getLesNo(host);
                } else {
                    lesNo = "" + SolvedQuestionMathsFragment.getLesNo(host);
                }

                String IMAGE_PATH = ResourceHelper.buildResourcePath(
                        host.getActivity(),
                        String.valueOf(SolvedQuestionMathsFragment.getSubjectId(host)),
                        lesNo,
                        SolvedQuestionMathsFragment.getSourceType(host),
                        imageName,
                        SolvedQuestionMathsFragment.getLessonId(host)
                );
                String image_path = "IMAGE_PATH:::::" + IMAGE_PATH;
                FileInputStream fileIn;
                IMAGE_PATH = IMAGE_PATH.replace("file://", "");
                // The MIME type is chosen by the first extension found in the built path. ".jpeg"
                // does not contain ".jpg", so it reaches its own branch. A path with none of the
                // three extensions falls through to the default handling.
                if (IMAGE_PATH.contains(".png")) {
                    fileIn = new FileInputStream(IMAGE_PATH);
                    return new WebResourceResponse("image/png", "UTF-8", fileIn);
                } else if (IMAGE_PATH.contains(".jpg")) {
                    fileIn = new FileInputStream(IMAGE_PATH);
                    return new WebResourceResponse("image/jpeg", "UTF-8", fileIn);
                } else if (IMAGE_PATH.contains(".jpeg")) {
                    fileIn = new FileInputStream(IMAGE_PATH);
                    return new WebResourceResponse("image/jpeg", "UTF-8", fileIn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.shouldInterceptRequest(webView, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Returns true when any path segment is exactly "..". Percent-escapes are decoded first, and
     * both slash kinds act as separators, so "/img/%2E%2E/a.png" decodes to "/img/../a.png" and
     * returns true.
     */
    private static boolean hasParentSegment(String encodedPath) {
        String decoded = Uri.decode(encodedPath);
        for (String segment : decoded.split("[/\\\\]")) {
            if (segment.equals("..")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded into this same WebView, and returning true marks the navigation as
        // handled here.
        view.loadUrl(url);
        return true;
    }
}
