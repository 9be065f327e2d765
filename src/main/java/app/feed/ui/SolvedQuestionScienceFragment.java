/*
 * Shows a science lesson's solved questions in a WebView. With download status 7 in Prefs, a local
 * index.html is loaded according to SolvedQuestionType. NCERT and EXEMPLAR paths come from
 * ResourceUtil, while IN_CHAPTER and OTHERS are built from ResourceUtil.rootPath and three folders
 * cut from ResourceUtil.lessonPrefix. Any other status loads the URL argument when online, and the
 * background colour also comes from the arguments.
 */
package app.feed.ui;

import android.graphics.Color;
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

import com.bradenor.dalbetro.activity.SolvedQuestionActivityScience;
import com.bradenor.dalbetro.adapter.LessonHomeItem;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

public class SolvedQuestionScienceFragment extends Fragment {

    /* Web view */
    public WebView webView;
    public View rootView;

    /* Static keys for passing arguments */
    public static String URL_KEY = "URL";
    public static String BG_COLOR_KEY = "BG_COLOR";

    public String solvedQuestionType = "SolvedQuestionType";

    public int lesNo = 0;
    public int lessonId = 0;
    public int subjectId = 0;
    public int currentLessonId = 0;

    public String assetsUrl = "URL_FOR_ASSETS";
    public String serverUrl = "URL_FOR_SERVER";
    public String fileUrlPrefix = "file:///";
    public String indexPath = "/index.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_solved_question, container, false);

        Bundle b = getArguments();
        // Arguments are optional; without them the ids stay 0 and serverUrl keeps its default.
        if (b != null) {
            subjectId = b.getInt("SUBJECT_ID");
            serverUrl = b.getString(URL_KEY);
            lesNo = b.getInt("lesNo");
            lessonId = b.getInt("lessonId");
        }

        LessonHomeItem.loadLessons(getActivity(), subjectId);
        currentLessonId = lessonId;
        // The science subject is set up before the NCERT, EXEMPLAR and lessonPrefix values below
        // are read.
        ResourceUtil.setupLesson(MSConstants.SUBJECT_ID_SCIENCE, lesNo, currentLessonId);
        boolean lessonDownloaded = SolvedQuestionActivityScience.lessonDownloaded;

        webView = rootView.findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // ScienceWebViewClient keeps followed links inside this WebView.
        webView.setWebViewClient(new ScienceWebViewClient(this));
        if (b != null) {
            solvedQuestionType = b.getString("SolvedQuestionType");
        }
        int bgCol = Color.parseColor("#fde9ec");
        String bgColStr = ViewHelper.newBuilderWithString("").append(bgCol).toString();
        String currLesson = ("currLessonId" + currentLessonId + " SolvedQuestionType:" + solvedQuestionType);
        int qpStatus = Prefs.getInstance(getActivity()).getDownloadStatus(currentLessonId);
        ViewHelper.logIntMessage("currentLesssonStatus:", qpStatus);

        // Status 7 selects the local copy; any other status uses the network URL.
        if (qpStatus == 7) {
            // Types other than the four cases load nothing, and a null type throws
            // NullPointerException.
            switch (solvedQuestionType) {
                case "NCERT":
                    this.assetsUrl = this.fileUrlPrefix + ResourceUtil.getNcertPath() + indexPath;
                    String pathToLog = ("NCERT url: " + assetsUrl);
                    this.loadUrl(assetsUrl);
                    break;

                case "EXEMPLAR":
                    this.assetsUrl = this.fileUrlPrefix + ResourceUtil.getExemplarPath() + indexPath;
                    pathToLog = ("EXEMPLAR url: " + assetsUrl);
                    this.loadUrl(assetsUrl);
                    break;

                case "IN_CHAPTER":
                    // Parts 1 to 3 of lessonPrefix each give their characters 1 and 2 as a folder,
                    // so a prefix "X_G08_S02_C05" yields rootPath/08/02/05. Fewer than four parts,
                    // or a part shorter than three characters, throws.
                    StringBuffer sb = new StringBuffer(ResourceUtil.rootPath);
                    // Parse the parameters in the path.
                    String[] str = ResourceUtil.lessonPrefix.split("_");
                    for (int i = 1; i < 4; i++) {
                        sb.append(ViewHelper.newBuilderWithString("/").append(str[i].substring(1, 3)).toString());
                    }
                    // Append the content type folder.
                    sb.append("/IN_CHAPTER");
                    this.assetsUrl = this.fileUrlPrefix + sb.toString() + indexPath;
                    pathToLog = ("IN_CHAPTER url: " + assetsUrl);
                    this.loadUrl(assetsUrl);
                    break;

                case "OTHERS":
                    // Same path as IN_CHAPTER, but ending in the OTHERS folder.
                    sb = new StringBuffer(ResourceUtil.rootPath);
                    // Parse the parameters in the path.
                    str = ResourceUtil.lessonPrefix.split("_");
                    for (int i = 1; i < 4; i++) {
                        sb.append(ViewHelper.newBuilderWithString("/").append(str[i].substring(1, 3)).toString());
                    }
                    // Append the content type folder.
                    sb.append("/OTHERS");
                    this.assetsUrl = this.fileUrlPrefix + sb.toString() + indexPath;
                    pathToLog = ("OTHERS url: " + assetsUrl);
                    this.loadUrl(assetsUrl);
                    break;
            }
        } else {
            // When offline, nothing is loaded.
            if (NetworkUtil.isOnline(getActivity(), true)) {
                webView.loadUrl(serverUrl);
            }
        }

        View solvedQuestionBg = rootView.findViewById(R.id.sovedQuestionBg);
        // The colour comes from the arguments and is 0 when they are absent.
        int solvedQuestionBgCol = b != null ? b.getInt(BG_COLOR_KEY) : 0;
        solvedQuestionBg.setBackgroundColor(solvedQuestionBgCol);
        return rootView;
    }

    /**
     * Each local page goes through here, so its URL is logged before loading.
     */
    public void loadUrl(String pageUrl) {
        ViewHelper.logMessage("URL_FOR_ASSETS-", pageUrl);
        webView.loadUrl(pageUrl);
    }
}
