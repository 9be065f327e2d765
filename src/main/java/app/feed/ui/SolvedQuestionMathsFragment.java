package app.feed.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.core.NetworkUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.network.tasks.QuizHtmlBuilder;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityMaths;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.bradenor.dalbetro.util.Quiz.NanoHTTPServer;

import java.io.File;
import java.io.IOException;

public class SolvedQuestionMathsFragment extends Fragment {

    /* Web view */
    public WebView webView;
    public View rootView;
    public MathJaxServer server;

    /* Static keys for passing arguments */
    public static String URL_KEY = "URL";
    public static String BG_COLOR_KEY = "BG_COLOR";

    public String solvedQuestionType = "SolvedQuestionType";

    /**
     * Host and port of the embedded server. port starts at 4001 and startServer raises it while
     * the address is taken, so URLs built later use the port actually bound.
     */
    public String host = "127.0.0.1";
    public int lesNo = 0;
    public int lessonId = 0;
    public int subjectId = 0;
    public int port = 4001;
    /**
     * Set by loadSolvedPage and read by MathJaxServer.serve through getPageName.
     */
    public String pageName = "";
    public String sourceType = "";

    public int currentLessonId = 0;

    public String assetsUrl = "URL_FOR_ASSETS";
    public String serverUrl = "URL_FOR_SERVER";
    public String fileUrlPrefix = "file:///";
    public String indexPath = "/index.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_solved_question_maths, container, false);

        // Arguments are optional; without them the ids stay 0 and serverUrl keeps its default.
        Bundle b = getArguments();
        if (b != null) {
            subjectId = b.getInt("SUBJECT_ID");
            serverUrl = b.getString(URL_KEY);
            lesNo = b.getInt("lesNo");
            lessonId = b.getInt("lessonId");
        }

        LessonHomeItem.loadLessons(getActivity(), subjectId);
        currentLessonId = lessonId;
        // Subject 1 is passed here whatever subjectId holds, and this runs before the NCERT and
        // EXEMPLAR paths below are read.
        ResourceUtil.setupLesson(1, lesNo, currentLessonId);
        boolean lessonDownloaded = SolvedQuestionActivityMaths.reloadRequired;

        webView = rootView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new LocalResourceWebClient(this));
        ResourceUtil.resetTextZoom(webView);

        if (b != null) {
            solvedQuestionType = b.getString("SolvedQuestionType");
        }
        String qpType = solvedQuestionType;
        int qpStatus = Prefs.getInstance(getActivity()).getDownloadStatus(currentLessonId);

        // Status 7 selects the local content. startServer runs before loadSolvedPage, because
        // loadSolvedPage builds its URLs from the bound port.
        if (qpStatus == 7) {
            this.startServer();

            // Only NCERT and EXEMPLAR load a page; other types load nothing. A null type, which
            // comes from arguments lacking the key, throws NullPointerException here.
            switch (qpType) {
                case "NCERT":
                    this.assetsUrl = this.fileUrlPrefix + ResourceUtil.getNcertPath() + indexPath;
                    sourceType = "NCERT";
                    this.loadSolvedPage(this.assetsUrl, "index_ncert", sourceType);
                    break;

                case "EXEMPLAR":
                    this.assetsUrl = this.fileUrlPrefix + ResourceUtil.getExemplarPath() + indexPath;
                    sourceType = "EXEMPLAR";
                    this.loadSolvedPage(this.assetsUrl, "index_exemplar", sourceType);
                    break;

            }
        } else {
            // When offline, nothing is loaded and the WebView stays empty.
            if (NetworkUtil.isOnline(getActivity(), true)) {
                webView.loadUrl(serverUrl);
            }
        }

        View solvedQuestionBg = rootView.findViewById(R.id.sovedQuestionBg);
        // Without arguments, or without the key, the colour is 0.
        int solvedQuestionBgCol = (b != null) ? b.getInt(BG_COLOR_KEY) : 0;
        solvedQuestionBg.setBackgroundColor(solvedQuestionBgCol);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The server started with this view stops with it; a new view starts one again.
        if (server != null) {
            server.stop();
            server = null;
        }
        super.onDestroyView();
    }

    /**
     * For grade code 07, the page is rebuilt from the lesson's own index.html and served over
     * HTTP. For other grades, the file URL passed in is loaded as it is.
     */
    public void loadSolvedPage(String path, String fileName, String sourceType) {
        if (MSConstants.getGradeCode(this.lessonId).equals("07")) {

            this.pageName = fileName;

            // Example: lesNo 3, subjectId 1 and source NCERT read
            // .../CBSE/07/01/03/NCERT/index.html; lesNo 12 gives folder 12.
            fileName = (this.lesNo < 10) ? "0" + this.lesNo : "" + this.lesNo;
            StringBuilder sb = new StringBuilder();
            sb.append("/data/data/com.bradenor.dalbetro.cbse.g08.s02/files/msdata/CBSE");
            sb.append(File.separator)
                    .append(MSConstants.getGradeCode(this.lessonId))
                    .append(File.separator)
                    .append("0")
                    .append(this.subjectId)
                    .append(File.separator)
                    .append(fileName)
                    .append(File.separator)
                    .append(sourceType)
                    .append("/index.html");

            // Point the page at the local MathJax copy served by the embedded server.
            String currentHtmlFile = QuizHtmlBuilder.readTextFile(sb.toString(), "");
            currentHtmlFile = currentHtmlFile.replace("http://cdn.mathjax.org/mathjax/latest/MathJax.js?config=MML_HTMLorMML",
                    ViewHelper.newBuilderWithString("http://127.0.0.1:").append(this.port).append("/MathJax/MathJax.js").toString());
            QuizHtmlBuilder.writeAppFile(this.getActivity(), currentHtmlFile, "/MathJax", this.pageName + ".html");
            path = "http://" + this.host + ":" + this.port + "/" + this.pageName + ".html";

            webView.loadUrl(ViewHelper.newBuilderWithString("http://").append(this.host).append(":").append(this.port)
                    .append("/").append(this.pageName).append(".html").toString());
        } else {
            webView.loadUrl(path);
        }
    }

    /**
     * On "Address already in use", the port is logged, raised by one, and startServer calls itself
     * again. Other failures are only printed.
     */
    public void startServer() {
        try {
            server = new MathJaxServer(host, port);
            server.start();
        } catch (Exception e) {
            String ee = e.toString();
            // Retry on the next port while the current one is taken.
            if (ee.contains("Address already in use")) {
                QuizHtmlBuilder.logStatusMessage(String.valueOf(this.port), sourceType, 3);
                port += 1;
                startServer();
            }
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so serve can reach the fragment's page name and activity.
     */
    public class MathJaxServer extends NanoHTTPServer {
        public MathJaxServer(String host, int port) {
            super(host, port);
        }

        @Override
        public NanoHTTPServer.Response serve(NanoHTTPServer.Session session) {
            String uri = ((NanoHTTPServer.HttpSession) session).uri;

            String str = "::::::" + uri + ":::::::" + ((NanoHTTPServer.HttpSession) session).method;

            // Requests naming the rewritten page are looked up under /MathJax, the folder
            // loadSolvedPage passed to writeAppFile.
            if (uri.contains(getPageName(SolvedQuestionMathsFragment.this))) {
                uri = ViewHelper.concatStrings("/MathJax", uri);
            }

            String baseDir = SolvedQuestionMathsFragment.this.getActivity().getFilesDir().toString() + "/msdata/CBSE";
            // Paths resolving outside baseDir get empty content. An empty result is logged and
            // still returned as the response body.
            String content = isWithinBase(baseDir, uri) ? QuizHtmlBuilder.readTextFile(baseDir, uri) : "";

            if (content.length() == 0)
                QuizHtmlBuilder.logStatusMessage(uri, "", 1);

            return NanoHTTPServer.newResponse(content);
        }

        /**
         * Canonical paths resolve . and .. segments, so "/MathJax/../../x" fails. Comparing
         * against basePath plus a separator keeps a sibling such as CBSE2 from matching as a
         * prefix.
         */
        private boolean isWithinBase(String baseDir, String uri) {
            try {
                String basePath = new File(baseDir).getCanonicalPath();
                String targetPath = new File(baseDir, uri).getCanonicalPath();
                return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
            } catch (IOException e) {
                return false;
            }
        }
    }

    public static int getLesNo(SolvedQuestionMathsFragment fragment) {
        return fragment.lesNo;
    }

    public static int getSubjectId(SolvedQuestionMathsFragment fragment) {
        return fragment.subjectId;
    }

    public static String getSourceType(SolvedQuestionMathsFragment fragment) {
        return fragment.sourceType;
    }

    public static int getLessonId(SolvedQuestionMathsFragment fragment) {
        return fragment.lessonId;
    }

    public static String getPageName(SolvedQuestionMathsFragment fragment) {
        return fragment.pageName;
    }
}
