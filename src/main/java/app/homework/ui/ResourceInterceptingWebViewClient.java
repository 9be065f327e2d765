/*
 * WebView client that reroutes some resource loads for homework pages. The request-based override
 * sends image paths containing ":8081" to the quiz storage URL. It swaps a W3C-namespace path for
 * the MathJax script, and fetches CDN or fixed-host script requests by file name from the
 * configured server. The string-based override serves image names from local files and maps other
 * ":8081" URLs onto storage. Errors and unmatched URLs fall back to default loading, and the base
 * request override itself delegates to the string override.
 */
package app.homework.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.network.tasks.QuizApiUrls;
import app.network.urls.UserApiUrls;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class ResourceInterceptingWebViewClient extends WebViewClient {
    /**
     * The request override uses both host and port to rebuild CDN script URLs; the string override
     * uses only the host, with port 8081.
     */
    public final String serverHost;
    public final int serverPort;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ViewHelper.log("ONPAGEFINISHED:::::::::", url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        URLConnection con;
        String encodedPath = request.getUrl().getEncodedPath();
        // Every intercepted path, matched or not, is written here, so pendingHtml holds the most
        // recently requested path.
        HomeworkUtils.pendingHtml = encodedPath;
        // Extensions are matched as substrings anywhere in the path, so "/a.png/x" also counts as
        // an image.
        if (encodedPath.contains(".gif")
                || encodedPath.contains(".png")
                || encodedPath.contains(".jpg")
                || encodedPath.contains(".jpeg")

        ) {
            try {
                String toUrl = request.getUrl().toString();
                int point = toUrl.indexOf(":8081");
                if (point < 0) {
                    return super.shouldInterceptRequest(view, request);
                }
                String exact = toUrl.substring(point + 5).replace("%22", "");
                con = new URL(QuizApiUrls.storageUrl + exact).openConnection();
                // The content type and the "encoding" header come from the storage connection; if
                // opening its stream throws IOException, the request falls through to default
                // loading.
                return new WebResourceResponse(con.getContentType(), con.getHeaderField("encoding"), con.getInputStream());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (request.getUrl().getEncodedPath().contains("www.w3.org/1998")) {
            try {
                con = new URL("https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=MML_HTMLorMML").openConnection();
                return new WebResourceResponse(con.getContentType(), con.getHeaderField("encoding"), con.getInputStream());
            } catch (MalformedURLException e2) {
                e2.printStackTrace();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } else if (request.getUrl().toString().contains("cdn.mathjax.org")
                || request.getUrl().toString().contains("cdnjs.cloudflare.com")
                || request.getUrl().toString().contains("http://192.168.164.130")) {
            try {
                int lastSlash = encodedPath.lastIndexOf("/");
                con = new URL(UserApiUrls.protocol + serverHost + ":" + serverPort + encodedPath.substring(lastSlash, encodedPath.length())).openConnection();
                return new WebResourceResponse(con.getContentType(), con.getHeaderField("encoding"), con.getInputStream());
            } catch (MalformedURLException e22) {
                e22.printStackTrace();
            } catch (IOException e32) {
                e32.printStackTrace();
            }
        }
        // The base WebViewClient passes this request on to the string overload below, so every
        // fall-through here is examined again there.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String inputUrl) {
        URLConnection con;
        if (inputUrl.contains(".gif")
                || inputUrl.contains(".png")
                || inputUrl.contains(".jpg")
                || inputUrl.contains(".jpeg")
                || inputUrl.contains(".gif")) {
            try {
                String[] parts = inputUrl.split("/");
                inputUrl = parts[parts.length - 1];
                inputUrl = inputUrl.replace("file://", "");
                // The checks run in the order .png, .jpg, .gif, .jpeg, so a name containing
                // several extensions gets the first matching MIME type. A missing file throws
                // FileNotFoundException, which is caught below, and default loading is used.
                if (inputUrl.contains(".png")) {
                    return new WebResourceResponse("image/png", "UTF-8", new FileInputStream(inputUrl));
                }
                if (inputUrl.contains(".jpg")) {
                    return new WebResourceResponse("image/jpeg", "UTF-8", new FileInputStream(inputUrl));
                }
                if (inputUrl.contains(".gif")) {
                    return new WebResourceResponse("image/gif", "UTF-8", new FileInputStream(inputUrl));
                }
                if (inputUrl.contains(".jpeg")) {
                    return new WebResourceResponse("image/jpeg", "UTF-8", new FileInputStream(inputUrl));
                }
                if (inputUrl.contains(".gif")) {
                    return new WebResourceResponse("image/gif", "UTF-8", new FileInputStream(inputUrl));
                }
                if (inputUrl.contains("cdn.mathjax.org")) {
                    try {
                        URLConnection con2;
                        // ResourceUtil.isOnline chooses between the public MathJax script and the
                        // copy served from serverHost on port 8081.
                        if (ResourceUtil.isOnline()) {
                            con2 = new URL("https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=MML_HTMLorMML").openConnection();
                            return new WebResourceResponse(con2.getContentType(), con2.getHeaderField("encoding"), con2.getInputStream());
                        }
                        con2 = new URL(UserApiUrls.protocol + serverHost + ":8081/MathJax.js?config=MML_HTMLorMML").openConnection();
                        return new WebResourceResponse(con2.getContentType(), con2.getHeaderField("encoding"), con2.getInputStream());
                    } catch (MalformedURLException e2) {
                        e2.printStackTrace();
                    } catch (IOException e22) {
                        e22.printStackTrace();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else {
            try {
                int point = inputUrl.indexOf(":8081");
                if (point < 0) {
                    return super.shouldInterceptRequest(view, inputUrl);
                }
                con = new URL(QuizApiUrls.storageUrl + inputUrl.substring(point + 5)).openConnection();
                return new WebResourceResponse(con.getContentType(), con.getHeaderField("encoding"), con.getInputStream());
            } catch (MalformedURLException e4) {
                e4.printStackTrace();
            } catch (IOException e5) {
                e5.printStackTrace();
            }
        }
        // Reached after any caught exception, or when an image name matches no extension branch.
        return super.shouldInterceptRequest(view, inputUrl);
    }

    public ResourceInterceptingWebViewClient(String serverHost2, int serverPort2) {
        this.serverHost = serverHost2;
        this.serverPort = serverPort2;
    }
}
