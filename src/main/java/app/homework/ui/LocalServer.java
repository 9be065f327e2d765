package app.homework.ui;

import android.content.Context;

import app.network.tasks.QuizHtmlBuilder;

import com.bradenor.dalbetro.util.Quiz.NanoHTTPServer;

import java.io.File;
import java.io.IOException;

/**
 * Serves the homework pages and MathJax to the screen's WebView from files/msdata/CBSE. Pages that
 * HomeworkUtils writes lie under /MathJax, so /index_homework.html is answered from there.
 */
public class LocalServer extends NanoHTTPServer {
    public final Context context;

    public LocalServer(Context context, String host, int port) {
        super(host, port);
        this.context = context;
    }

    @Override
    public Response serve(Session session) {
        String uri = ((HttpSession) session).uri;
        String baseDir = context.getFilesDir().toString() + "/msdata/CBSE";
        if (!uri.startsWith("/MathJax/") && !new File(baseDir, uri).isFile()) {
            uri = "/MathJax" + uri;
        }
        return newResponse(isWithinBase(baseDir, uri) ? QuizHtmlBuilder.readTextFile(baseDir, uri) : "");
    }

    /** A uri that resolves outside the base directory is not read. */
    private boolean isWithinBase(String baseDir, String uri) {
        try {
            String basePath = new File(baseDir).getCanonicalPath();
            String targetPath = new File(baseDir, uri).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
