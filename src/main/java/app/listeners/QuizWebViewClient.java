/*
 * WebView client for quiz pages that animates page changes and reroutes resource requests. When a
 * page finishes loading under a new index, onPageFinished records it as current, plays the exit
 * animation with QuizAnimationEndListener, and posts QuizPageRevealTask 600 ms later. Both
 * shouldInterceptRequest overloads do two things for images. In offline, downloaded or test mode
 * they serve the image from the device's lesson folder. Otherwise they fetch it from the storage
 * server when the URL names port 8081. The request overload also sends MathJax script requests to
 * the public CDN or to the quiz server. Anything unmatched, or any branch that fails, falls back
 * to the default WebViewClient handling.
 */
package app.listeners;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.network.tasks.QuizApiUrls;
import app.network.urls.UserApiUrls;
import app.core.ResourceHelper;

import com.bradenor.dalbetro.activity.QuizQuestionaireActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class QuizWebViewClient extends WebViewClient {
    /**
     * Read directly by QuizAnimationEndListener and QuizPageRevealTask, which reach the activity
     * through this client.
     */
    public final QuizQuestionaireActivity activity;
    /**
     * Index of the page this client loads. It is compared with the activity's current page when
     * loading finishes.
     */
    public final int pageIndex;

    public QuizWebViewClient(QuizQuestionaireActivity quizQuestionaireActivity, int i) {

        this.activity = quizQuestionaireActivity;
        this.pageIndex = i;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        ViewHelper.logMessage("ONPAGEFINISHED:::::::::", url);
        // When this index is already current, the transition is skipped, so a repeated finish for
        // the same page does not replay it.
        if (QuizQuestionaireActivity.getCurrentPage(this.activity) != this.pageIndex) {
            // Set before the animation starts, so a second onPageFinished for this index takes the
            // skip path above.
            QuizQuestionaireActivity.setCurrentPage(this.activity, this.pageIndex);
            Animation mAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.ctl);
            QuizQuestionaireActivity.getQuestionView(this.activity).startAnimation(mAnimation);

            // When the animation ends, the listener hides the question and cover views. The reveal
            // task posted below shows the question again.
            mAnimation.setAnimationListener(new QuizAnimationEndListener(this));

            // new Handler() binds to the looper of the thread running onPageFinished. After 600
            // ms, QuizPageRevealTask slides the question back in.
            new Handler().postDelayed(new QuizPageRevealTask(this), 600);
        }
    }

    // Serves quiz images from local files when the content is stored on the device,
    // otherwise proxies images and MathJax from the remote servers.
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The encoded path is also kept on the activity, where the url-string overload below reads
        // it. Requests come in concurrently, so this call works on its own copy.
        String path = QuizQuestionaireActivity.setResourcePath(this.activity, request.getUrl().getEncodedPath());
        URL url;
        // The extension is matched by substring, not suffix, so any path containing ".png"
        // anywhere takes this branch.
        if (path.contains(".gif") || path.contains(".png") || path.contains(".jpg") || path.contains(".jpeg")) {
            // In any of the three local modes the image comes from the device. Otherwise only URLs
            // naming port 8081 are fetched remotely, and the rest fall through to the default.
            if (QuizQuestionaireActivity.isOfflineMode(this.activity) || QuizQuestionaireActivity.isDownloadedContent(this.activity) || QuizQuestionaireActivity.isTestMode(this.activity)) {
                try {
                    String[] segments = path.split("/");
                    // Only the last path segment is kept, e.g. "/q/12/fig1.png" gives "fig1.png".
                    // That name goes to buildLessonPath with the chapter id, lesson folder and
                    // lesson id.
                    path = segments[segments.length - 1];
                    path = ResourceHelper.buildLessonPath(this.activity, String.valueOf(QuizQuestionaireActivity.getChapterId(this.activity)), String.valueOf(QuizQuestionaireActivity.getLessonFolder(this.activity)), path, QuizQuestionaireActivity.getLessonId(this.activity));
                    // Removing the file scheme leaves a plain filesystem path that FileInputStream
                    // can open.
                    path = path.replace("file://", "");
                    // The rebuilt path is tested as png, jpg, jpeg, then gif. A missing file
                    // throws, is logged, and the request falls back to the default at the end.
                    if (path.contains(".png")) {
                        return new WebResourceResponse("image/png", "UTF-8", new FileInputStream(path));
                    } else if (path.contains(".jpg")) {
                        return new WebResourceResponse("image/jpeg", "UTF-8", new FileInputStream(path));
                    } else if (path.contains(".jpeg")) {
                        return new WebResourceResponse("image/jpeg", "UTF-8", new FileInputStream(path));
                    } else if (path.contains(".gif")) {
                        return new WebResourceResponse("image/gif", "UTF-8", new FileInputStream(path));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else if (request.getUrl().toString().contains(":8081")) {
                try {
                    // Everything after ":8081" is appended to QuizApiUrls.storageUrl with encoded
                    // quotes (%22) removed. For example, "host:8081/img/a.png" becomes storageUrl
                    // + "/img/a.png".
                    url = new URL(QuizApiUrls.storageUrl + request.getUrl().toString().substring(request.getUrl().toString().indexOf(":8081") + 5).replace("%22", ""));
                    URLConnection c = url.openConnection();
                    // Content type and the "encoding" header are taken from the connection. Its
                    // input stream is handed to the WebView as the body.
                    return new WebResourceResponse(c.getContentType(), c.getHeaderField("encoding"), c.getInputStream());
                } catch (MalformedURLException e3) {
                    e3.printStackTrace();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        } else if (request.getUrl().getEncodedPath().contains("www.w3.org/1998")) {
            // Unlike the image branch, test mode alone does not select this local-mode path.
            if (QuizQuestionaireActivity.isOfflineMode(this.activity) || QuizQuestionaireActivity.isDownloadedContent(this.activity)) {
                try {
                    // The CDN is used when ResourceUtil.isOnline reports a connection. Otherwise
                    // the script comes from the quiz server host on port 8081 under /MathJax/.
                    if (ResourceUtil.isOnline()) {
                        url = new URL("https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=MML_HTMLorMML");
                    } else {
                        url = new URL(UserApiUrls.protocol + QuizQuestionaireActivity.getServerHost(this.activity) + ":8081/MathJax/MathJax.js?config=MML_HTMLorMML");
                    }
                    URLConnection c = url.openConnection();
                    return new WebResourceResponse(c.getContentType(), c.getHeaderField("encoding"), c.getInputStream());
                } catch (MalformedURLException e5) {
                    e5.printStackTrace();
                } catch (IOException e6) {
                    e6.printStackTrace();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            } else {
                try {
                    // Outside offline and downloaded mode, the script always comes from the CDN.
                    url = new URL("https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=MML_HTMLorMML");
                    URLConnection c = url.openConnection();
                    return new WebResourceResponse(c.getContentType(), c.getHeaderField("encoding"), c.getInputStream());
                } catch (MalformedURLException e9) {
                    e9.printStackTrace();
                } catch (IOException e10) {
                    e10.printStackTrace();
                }
            }
        } else if (request.getUrl().toString().contains("cdn.mathjax.org") || request.getUrl().toString().contains("cdnjs.cloudflare.com") || request.getUrl().toString().contains("http://192.168.164.130")) {
            try {
                // Reads the encoded path, so the query is dropped and the leading slash kept:
                // "/lib/x/MathJax.js" gives "/MathJax.js".
                String filePath = path.substring(path.lastIndexOf("/"), path.length());
                // Host and port both come from the activity, so the same file name is served by
                // whichever quiz server the activity points at.
                URL mUrl = new URL(UserApiUrls.protocol + QuizQuestionaireActivity.getServerHost(this.activity) + ":" + QuizQuestionaireActivity.getServerPort(this.activity) + filePath);
                URLConnection urlConnection = mUrl.openConnection();
                return new WebResourceResponse(urlConnection.getContentType(), urlConnection.getHeaderField("encoding"), urlConnection.getInputStream());
            } catch (MalformedURLException e11) {
                e11.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Reached when no branch matched or a branch threw; the request goes to the default
        // WebViewClient handling.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Uses the same image rules on a plain URL string, with one extra trigger. If the path
        // last stored by the request overload contains ".gif", the URL counts as an image even
        // without an extension.
        if (url.contains(".gif") || url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg") || QuizQuestionaireActivity.getResourcePath(this.activity).contains(".gif")) {

            // The local modes are the same three as in the request overload.
            if (QuizQuestionaireActivity.isOfflineMode(this.activity) || QuizQuestionaireActivity.isDownloadedContent(this.activity) || QuizQuestionaireActivity.isTestMode(this.activity)) {
                try {
                    String[] segments = url.split("/");
                    // Keeps only the last segment, as in the request overload, before rebuilding
                    // the lesson file path.
                    url = segments[segments.length - 1];
                    url = ResourceHelper.buildLessonPath(this.activity, String.valueOf(QuizQuestionaireActivity.getChapterId(this.activity)), String.valueOf(QuizQuestionaireActivity.getLessonFolder(this.activity)), url, QuizQuestionaireActivity.getLessonId(this.activity));
                    url = url.replace("file://", "");
                    if (url.contains(".png")) {
                        return new WebResourceResponse("image/png", "UTF-8", new FileInputStream(url));
                    } else if (url.contains(".jpg")) {
                        return new WebResourceResponse("image/jpeg", "UTF-8", new FileInputStream(url));
                    } else if (url.contains(".gif")) {
                        return new WebResourceResponse("image/gif", "UTF-8", new FileInputStream(url));
                    } else if (url.contains(".jpeg")) {
                        return new WebResourceResponse("image/jpeg", "UTF-8", new FileInputStream(url));
                    } else if (QuizQuestionaireActivity.getResourcePath(this.activity).contains(".gif")) {
                        // Reached when the rebuilt path has no image extension but the stored path
                        // names a gif; the file is served as a gif.
                        return new WebResourceResponse("image/gif", "UTF-8", new FileInputStream(url));
                    } else if (url.contains("cdn.mathjax.org")) {
                        // This test runs on the rebuilt file path, not on the URL the WebView
                        // asked for.
                        try {
                            URL myURL;
                            if (ResourceUtil.isOnline()) {
                                myURL = new URL("https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=MML_HTMLorMML");
                            } else {
                                // The offline fallback asks for MathJax.js at the server root on
                                // port 8081, unlike the /MathJax/ folder used by the request
                                // overload.
                                myURL = new URL(UserApiUrls.protocol + QuizQuestionaireActivity.getServerHost(this.activity) + ":8081/MathJax.js?config=MML_HTMLorMML");
                            }
                            URLConnection myURLConnection = myURL.openConnection();
                            return new WebResourceResponse(myURLConnection.getContentType(), myURLConnection.getHeaderField("encoding"), myURLConnection.getInputStream());
                        } catch (MalformedURLException e2) {
                            e2.printStackTrace();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (url.contains(":8081")) {
                URL url2 = null;
                try {
                    // The part after ":8081" is appended to storageUrl; this overload does not
                    // strip %22.
                    url2 = new URL(QuizApiUrls.storageUrl + url.substring(url.indexOf(":8081") + 5));
                    URLConnection myURLConnection = url2.openConnection();
                    return new WebResourceResponse(myURLConnection.getContentType(), myURLConnection.getHeaderField("encoding"), myURLConnection.getInputStream());
                } catch (MalformedURLException e4) {
                    e4.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Unmatched or failed requests get the default WebViewClient handling.
        return super.shouldInterceptRequest(view, url);
    }
}
