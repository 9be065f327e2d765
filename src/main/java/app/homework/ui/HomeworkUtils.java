package app.homework.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import app.gdx.helpers.ViewHelper;
import app.core.PermissionUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

import okhttp3.ResponseBody;

public class HomeworkUtils {
    public static String pendingHtml = "";

    public static int resolveSubjectId(int subjectId) {
        ViewHelper.logInt("jsonArray subId", subjectId);
        int resolvedId = 0;
        if(subjectId == 2) {
            resolvedId = 2;
        }
        else if(subjectId == 1) {
            resolvedId = 1;
        }

        return resolvedId;
    }

    public static boolean alwaysConsume(View view) {
        return true;
    }

    public static void downloadWithProgress(Activity activity, String url, String fileName, int position) {
        if(PermissionUtil.checkStoragePermission(activity)) {
            try {
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("Please wait downloading");
                dialog.setCancelable(false);
                dialog.show();
                HTTPRequestGenerator.getClient().create(HTTPRequestCommunicator.class).downloadFileWithDynamicUrlSync(url).enqueue(new HomeWorkDownloadCallback(activity, fileName, position, dialog));
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadHtmlIntoWebView(Context context, final String html, WebView webView) {
        writeMathJaxPage(context, Html.fromHtml(html).toString().replaceAll("\u0000", "").replaceAll("&nbsp;", ""), 8081, "index_homework");
        webView.setWebViewClient(new ResourceInterceptingWebViewClient("127.0.0.1", 8081));

        webView.setOnLongClickListener(HomeworkUtils::alwaysConsume);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(-1);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setPadding(0, 0, 0, 0);
        webView.requestFocus();
        webView.getSettings().setDomStorageEnabled(true);
        StringBuilder url = new StringBuilder();
        url.append("http://");
        url.append("127.0.0.1");
        url.append(":");
        url.append(8081);
        url.append("/");
        url.append("index_homework");
        url.append(".html");
        webView.loadUrl(url.toString());
    }

    public static String writeMathJaxPage(Context context, String body, int port, String pageName) {
        try {
            String content = body;
            if(body.contains("<img")) {
                if(body.contains("src=")) {
                    content = wrapImageTags(body);
                }
            }

            String page = buildHtmlPage(content, port);
            if(page.contains("http://www.w3.org/1998/Math/MathML")) {
                page = page.replace("http://www.w3.org/1998/Math/MathML", "http://www.w3.org/TR/MathML3/");
            }

            StringBuilder fileName = new StringBuilder();
            fileName.append(pageName);
            fileName.append(".html");
            writeCacheFile(context, page, "/MathJax", fileName.toString());
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String wrapImageTags(String html) {
        try {
            String[] parts = html.split("<img");
            String result = "";

            for(int index = 0; index < parts.length; ++index) {
                // Strip an HTML comment from this part
                if(parts[index].contains("<!--") && parts[index].contains("-->")) {
                    String beforeComment = parts[index].split("<!--")[0];
                    String afterComment = "";

                    try {
                        afterComment = parts[index].split("-->")[1];
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }

                    StringBuilder stripped = new StringBuilder();
                    stripped.append(beforeComment);
                    stripped.append(" ");
                    stripped.append(afterComment);
                    parts[index] = stripped.toString();
                }

                if(parts[index].contains("src=")) {
                    if(index > 1) {
                        String[] srcParts = parts[index].split("src=", 2);
                        StringBuilder builder = new StringBuilder();
                        builder.append(result);
                        builder.append(" <img onClick=\"OnImageSelection(this.src)\" border=\"1\" ");
                        builder.append(srcParts[0]);
                        builder.append(" src=");
                        builder.append(srcParts[1]);
                        result = builder.toString();
                    }
                    else {
                        String[] srcParts = parts[index].split("src=", 2);
                        StringBuilder builder = new StringBuilder();
                        builder.append(result);
                        builder.append(srcParts[0]);
                        builder.append(" src=");
                        builder.append(srcParts[1]);
                        result = builder.toString();
                    }
                }
                else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(result);
                    builder.append(parts[index]);
                    builder.append("<img onClick=\"OnImageSelection(this.src)\" border=\"1\" ");
                    result = builder.toString();
                }
            }

            html = result;
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return html;
    }

    public static String buildHtmlPage(String body, int port) {
        String page = ViewHelper.newBuilderWithString(ViewHelper.concatHtmlParts("<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n<meta charset=\"UTF-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">\n<style>\n body { background:#f9f9f9; padding:0; margin:0; box-sizing:border-box;}\n.ppContainer{ background-color:#ffffff; border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px;width:100%; float:left;}\n.ppHead{cursor: pointer;padding:15px;font-size:14px;font-weight:bold;}\n.ppHead p{margin:0;}\n.hide{ display:none;}\n.explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n.explainationContent{border: 1px solid #1b4e0c;padding: 15px;width:100%; box-sizing: border-box;}\n.explaination h3{margin:0 0 10px 0;}\n.explaination p{margin-top: 0; color: #7a0852; font-size: 15px; line-height: 20px;}\n.attempt{margin-top: 15px;}\n.attempt a{border-radius: 28px; border: 1px solid #bc83a8; display: inline-block; color: #c1bbbb; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}.align-right{text-align:right}\n.align-center{text-align:center}\n.navBar{ margin-top:30px;}\n.navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n.disabled{pointer-events: none; opacity: .6;}\n@media(max-width:480px){\n.ppContent .options li{padding-left:60px;}\n.ppContent .options li .indexen{left: 20px;}    \n#TG0{font-family:Arial;font-size:14px;}</style>\n<script type=\"text/javascript\" src=\"http://127.0.0.1:", port, "/MathJax/MathJax.js\">\nMathJax.Hub.Config({\n\tshowMathMenu: false\n\t\n});</script>\n<script src=\"http://127.0.0.1:", port, "/MathJax/jquery.js\"></script>\n<script>\n$(document).ready(function(){\n\n\n$('#TG00, #TG0, #TG1, #TG2').find('*').each(function( index, element ) {\n  \n   $(element).removeAttr(\"class\");\n   $(element).removeAttr(\"style\");\n });\n});\n$(document).ready(function(){\n $( \"img\" ).each(function( index ) {\n  var maxWidth = 200; // Max width for the image\n  var maxHeight = 200;    // Max height for the image\n   $(this).attr(\"width\", maxWidth);\n   $(this).attr(\"height\", maxWidth);\n });\n});</script>\n<script>\n$(document).ready(function(){\n$(\".ppHead\") });\n</script>\n</head>\n<body><div class=\"ppHead\"><div id=TG0>"), body, "</div></div>\n</body></html>\n");
        ViewHelper.logString("str html ", page);
        return page;
    }

    public static void writeCacheFile(Context context, String content, String folder, String fileName) {
        StringBuilder directory = new StringBuilder();
        directory.append(context.getFilesDir().toString());
        directory.append("/msdata/CBSE");
        directory.append(folder);
        File file = new File(directory.toString(), fileName);
        if(file.exists()) {
            file.delete();
        }

        try {
            file.createNewFile();
            FileOutputStream output = new FileOutputStream(file, true);
            output.write(content.getBytes());
            output.flush();
            output.close();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static int subjectToId(String subjectName) {
        return subjectName.equals("Science")?4:(subjectName.equals("Maths")?3:0);
    }

    public static String idToSubject(int subjectId) {
        return subjectId == 3?"Maths":(subjectId == 4?"Science":"");
    }

    public static void setFileTypeIcon(ImageView imageView, String fileName) {
        String extension = fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "";
        if(extension.equals(".pdf")) {
            imageView.setImageResource(R.drawable.pdf_download);
        }
        else if(extension.equals(".txt")) {
            imageView.setImageResource(R.drawable.text_fields);
        }
        else if(!extension.equals(".png") && !extension.equals(".jpeg") && !extension.equals(".jpg")) {
            if(extension.equals(".gif")) {
                imageView.setImageResource(R.drawable.gif_download);
            }
            else if(!extension.equals(".html") && !extension.equals(".htm")) {
                if(extension.equals(".mp4")) {
                    imageView.setImageResource(R.drawable.mp4_video);
                }
            }
            else {
                imageView.setImageResource(R.drawable.web_page);
            }
        }
        else {
            imageView.setImageResource(R.drawable.image_download);
        }
    }

    public static void saveResponseToDownloads(Context context, ResponseBody body, String fileName, int position) {
        File downloadsDir = Environment.getExternalStoragePublicDirectory("Download");
        if(!downloadsDir.exists()) {
            downloadsDir.mkdirs();
        }

        StringBuilder randomName = new StringBuilder();
        randomName.append("Homework");
        randomName.append(new Random().nextInt(10000));
        randomName.append(fileName.lastIndexOf(".") >= 0 ? fileName.substring(fileName.lastIndexOf(".")) : "");
        File outputFile = new File(downloadsDir, fileName);
        if(outputFile.exists()) {
            // a file of that name is already in Downloads: keep it and save under the random name
            outputFile = new File(downloadsDir, randomName.toString());
        }

        try (ResponseBody source = body;
             InputStream input = source.byteStream();
             FileOutputStream output = new FileOutputStream(outputFile)) {
            byte[] buffer = new byte[4096];
            body.contentLength();
            while(true) {
                int read = input.read(buffer);
                if(read == -1) {
                    output.flush();
                    output.close();
                    return;
                }

                output.write(buffer, 0, read);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
