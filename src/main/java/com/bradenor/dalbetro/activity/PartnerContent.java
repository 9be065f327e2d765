/*
 * Shows one sample paper for a subject, picked from a JSON list kept in preferences. If the PDF is
 * already saved on the device, it opens in a PDF view; otherwise it streams through Google's
 * embedded document viewer in a WebView. onCreate reads the subject id, position and title from
 * the intent and keeps the matching "samplePapers" entries in three parallel lists, then calls
 * loadPaper. loadPaper checks the offline quota and picks either the PDF view or loadWebViewer.
 * The floating button's icon records which of the two is active, and onClick reads that icon back
 * to decide between sharing the saved file and downloading it through showDownloadDialog.
 * PaperIndex, localFileName and subjectName are state written by loadPaper and loadWebViewer and
 * read by the click handler.
 */
package com.bradenor.dalbetro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import app.core.ResourceUtil;
import app.core.DialogUtils;
import app.dialogs.FeedbackDialog;
import app.dialogs.ProgressDialog2;
import app.download.DownloadRequest;
import app.download.RetryPolicy;
import app.analytics.AnalyticsTracker;
import app.listeners.DeviceSessionActivity;
import app.listeners.PartnerDownloadListener;

import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joanzapata.pdfview.PDFView;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.downloadManager.MSDownloadManager;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerContent extends DeviceSessionActivity implements View.OnClickListener {
    public String TAG = "PartnerContent";
    public Context context;
    public Prefs prefs;
    public CoordinatorLayout coordinatorLayout;
    /**
     * paperNames, paperUrls and subjectIds are appended together in onCreate, so one index refers
     * to the same paper in all three.
     */
    public ArrayList<String> paperNames = new ArrayList<>();
    public ArrayList<String> paperUrls = new ArrayList<>();
    public WebView webView;
    public PDFView pdfView;
    public FloatingActionButton downloadfab;
    /**
     * Last path segment of the current paper's URL. It is both the name looked up on disk and the
     * name handed to the download.
     */
    public String localFileName = "";
    public String subjectName = "";
    public Toolbar toolbar;
    public TextView titleText;
    public Button refreshBtn, settingBtn;
    public RelativeLayout errorLayout;
    /**
     * Used as the download request id. It is 1 until loadWebViewer overwrites it with the current
     * paper's subject id.
     */
    public int idcurrent = 1;
    /**
     * Index of the paper on screen into the three parallel lists. Written by loadPaper and read by
     * loadWebViewer and onClick.
     */
    public int PaperIndex = 0;
    public int subjectId = 1;
    public ProgressDialog2 loadingDialog;
    public ArrayList<Integer> subjectIds = new ArrayList<>();
    public MSDownloadManager downloadManager;
    /**
     * Holds the request built by the most recent showDownloadDialog call; it is null before any
     * download.
     */
    public DownloadRequest downloadRequest = null;
    public String currentPaperName;
    /**
     * Paper index taken from the intent extra "position"; it is 1 when the extra is absent.
     */
    public int position;
    public String PaperName;

    /**
     * Opens a non-cancelable progress dialog and enqueues a download of fileName on
     * downloadManager. The dialog and the progress bar are passed to PartnerDownloadListener, so
     * later progress and closing are handled there. If enqueue throws, the dialog is dismissed
     * here, because a non-cancelable dialog would otherwise stay on screen.
     */
    public void showDownloadDialog(String fileName, String subjName) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_progress);
        dialog.setCancelable(false);
        dialog.show();

        TextView dialogTitle;
        dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
        dialogTitle.setText(subjName);
        String subject = "subject name:" + subjName;
        final IconRoundCornerProgressBar progressBar = (IconRoundCornerProgressBar) dialog
                .findViewById(R.id.progress_bar);
        // The bar's range is 0 to 1 and it starts empty.
        progressBar.setMax(1);
        progressBar.setProgress(0);
        progressBar.setIconImageResource(R.drawable.pdf);
        progressBar.setProgressColor(Color.parseColor("#008000"));

        // The same name serves as both the request source and the destination. The "" +
        // concatenation turns a null name into the text "null" rather than passing null.
        downloadRequest = new DownloadRequest("" + fileName);
        downloadRequest.setDestination("" + fileName);
        downloadRequest.policy = new RetryPolicy(1000, 6, 1);
        // Because every entry in subjectIds equals the activity's subjectId, each request from
        // this screen carries the same id, or 1 if loadWebViewer never ran.
        downloadRequest.requestId = idcurrent;
        String TAG = "Download-" + fileName;
        downloadRequest.listener = new PartnerDownloadListener(this, dialog, fileName, progressBar);
        try {
            downloadManager.enqueue(downloadRequest);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Shows the paper at position. If access is allowed, it opens the saved PDF when one exists
     * under the app's data path and otherwise falls back to loadWebViewer. If access is refused,
     * it shows the non-paid alert instead. In both cases it then sends a "SamplePapers" event to
     * Mixpanel when the tracker reports a logged-in user.
     */
    public void loadPaper(final int position) {
        errorLayout.setVisibility(View.GONE);
        titleText.setText(PaperName);
        int offlineQuota = Prefs.getInstance(context).getOfflineQuota();
        // On tablets the PDF view stays hidden until ZoomResetTimer has applied its zoom, so the
        // view only appears once it is positioned.
        if (getResources().getBoolean(R.bool.isTablet))
            pdfView.setVisibility(View.GONE);
        downloadfab.hide();
        this.PaperIndex = position;
        // position must be a valid index into paperNames. An empty list or a position past the end
        // throws here, and this part has no try block around it.
        currentPaperName = paperNames.get(PaperIndex);
        // Access is granted when any one of three conditions holds: a prefs timestamp exists and
        // the subscription type is not 1, the quota is -1 (no limit), or position is below the
        // quota. For example, with a quota of 3 and none of the other conditions met, positions 0
        // to 2 load and position 3 shows the alert.
        if ((ResourceUtil.hasPrefsTimestamp() && Prefs.getInstance(context).getSubscriptionType() != 1) || offlineQuota == -1 || position < offlineQuota) {

            String filepath = ResourceUtil.getMsDataPath(getExternalFilesDir(null)
                    .toString());
            // The download writes under this same name, so a finished download is found here on
            // the next load.
            localFileName = extractFileName(paperUrls.get(position));
            File file3 = null;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("filepath: ");
            stringBuilder.append(filepath);
            stringBuilder.append("  -- fileName: ");
            stringBuilder.append(localFileName);
            String string = stringBuilder.toString();
            // The directory and file name are joined by plain concatenation, so the data path has
            // to end with a separator for this to point inside it.
            String file2 = filepath + localFileName;
            file3 = new File(file2);
            if (file3.exists()) {
                // The share icon marks a saved copy. onClick compares the button's drawable
                // against this icon to choose sharing over downloading.
                downloadfab.setImageResource(R.drawable.img_share);
                if (!getResources().getBoolean(R.bool.isTablet))
                    pdfView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                File file = new File(filepath + localFileName);

                try {
                    PDFView.Configurator configurator = pdfView.fromFile(file);
                    configurator.swipeVertical(true);
                    configurator.load();
                    if (getResources().getBoolean(R.bool.isTablet))
                        new ZoomResetTimer(500, 50).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                downloadfab.show();
            } else {
                // With no local copy, loadWebViewer switches the button to the download icon and
                // streams the paper online.
                loadWebViewer();
            }

        } else {
            downloadfab.hide();
            DialogUtils.showAlert(context, context.getResources().getString(R.string.non_paid_users));
        }

        AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(context);
        if (analyticsTracker.isLoggedIn()) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("LongDate", System.currentTimeMillis());
                properties.put("Date", analyticsTracker.currentDateTime());
                properties.put("DeviceId", ResourceUtil.getAndroidId(analyticsTracker.context));
                properties.put("Subject", subjectName);
                properties.put("fileName", currentPaperName);
                MixpanelAPI tracker = AnalyticsTracker.mixpanel;
                // The event is sent only if the user has not opted out of Mixpanel tracking. Any
                // exception while building or sending it is printed and ignored, so analytics
                // cannot stop the paper from showing.
                if (!tracker.hasOptedOutTracking()) {
                    tracker.track("SamplePapers", properties);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Streams the paper at PaperIndex through the online viewer and returns true when the network
     * is available. Without a network, it shows the error layout with the refresh and settings
     * buttons and returns false, which the refresh handler turns into a toast. It also sets
     * idcurrent, subjectName and currentPaperName from the current entry, and sets the download
     * icon so the next tap on the button downloads the paper.
     */
    public final boolean loadWebViewer() {
        downloadfab.setImageResource(R.drawable.img_download);
        this.idcurrent = subjectIds.get(PaperIndex);
        // subjectName receives the paper's name from paperNames. That name is what the download
        // dialog title and the analytics "Subject" property show.
        this.subjectName = paperNames.get(PaperIndex);
        currentPaperName = subjectName;
        pdfView.setVisibility(View.GONE);

        if (ResourceUtil.isNetworkAvailable()) {
            errorLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            String encodedUrl = paperUrls.get(PaperIndex);
            // Shown before loading starts; PaperWebViewClient.onPageFinished dismisses it.
            if (loadingDialog != null) loadingDialog.show();

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.getAllowContentAccess();
            webSettings.getAllowUniversalAccessFromFileURLs();
            // The stored URL is appended after url= unchanged, so any escaping it needs must
            // already be present in the JSON.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + encodedUrl);

            // This client removes the viewer's toolbar and closes the loading dialog.
            webView.setWebViewClient(new PaperWebViewClient());

            downloadfab.show();
            return true;
        } else {
            errorLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            downloadfab.hide();

        }
        return false;

    }

    /**
     * Static entry point that forwards to deleteOlderVersion on the given instance.
     */
    public static void removeOlderVersion(PartnerContent partnerContent, String file) {
        partnerContent.deleteOlderVersion(file);
    }

    public final String extractFileName(String remoteUrl) {
        String extracted = "";
        try {
            extracted = remoteUrl.replace("https://", "");
            String[] arr = extracted.split("/");
            extracted = arr[arr.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extracted;
    }

    /**
     * Takes a name of the form base_vN.pdf, builds the previous version's name base_v(N-1).pdf,
     * and deletes that file from the data directory if it exists. For example,
     * "maths_sample_v3.pdf" splits into "maths", "sample" and "v3.pdf", so N is 3 and
     * "maths_sample_v2.pdf" is removed. When N is 1, no version suffix is added, so
     * "maths_sample.pdf" is the file removed.
     */
    public final void deleteOlderVersion(String file) {
        try {
            String fileVersion = "v1";
            String[] arr = file.split("_");
            // The last segment only has to contain a "v" or "V" somewhere. If the rest is not
            // numeric, parseInt throws; the catch prints the error and nothing is deleted.
            if (arr[arr.length - 1].toLowerCase().contains("v")) {
                // strip the leading "v" and the ".pdf" extension to get the version number
                fileVersion = arr[arr.length - 1].substring(1);
                fileVersion = fileVersion.substring(0, fileVersion.length() - 4);
                int i = Integer.parseInt(fileVersion) - 1;
                String pdfFileToRemove = "";
                // Rejoins every segment except the last with "_", then adds the original version
                // letter (its case kept) followed by the previous number, but only when that
                // number is above 0.
                for (int en = 0; en < arr.length; en++) {
                    if (en == 0)
                        pdfFileToRemove = arr[en];
                    else {
                        if (en != arr.length - 1) {
                            pdfFileToRemove = pdfFileToRemove + "_" + arr[en];
                        } else if (i > 0)
                            pdfFileToRemove = pdfFileToRemove + "_" + arr[arr.length - 1].charAt(0) + i;
                    }
                }
                pdfFileToRemove = pdfFileToRemove + ".pdf";
                String filepath = ResourceUtil.getMsDataPath(getExternalFilesDir
                        (null)
                        .toString());
                // The File(parent, child) form inserts the separator itself, unlike the
                // concatenation used in loadPaper.
                File fileToRemove = new File(filepath, pdfFileToRemove);
                if (fileToRemove.exists()) {
                    fileToRemove.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views, makes this activity the click handler for the floating button and both
     * error buttons, and creates the download manager. It must run after setContentView and before
     * loadPaper, which uses these fields. A failed lookup is only printed, leaving the remaining
     * fields null.
     */
    public void initViews() {
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            webView = (WebView) findViewById(R.id.webView1);
            pdfView = (PDFView) findViewById(R.id.pdfView);
            downloadfab = (FloatingActionButton) findViewById(R.id.fab_downloadpaper);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.layout_coordinator);
            errorLayout = (RelativeLayout) findViewById(R.id.rl_error);
            settingBtn = (Button) findViewById(R.id.btn_settings);
            refreshBtn = (Button) findViewById(R.id.btn_refresh);

            downloadfab.setOnClickListener(this);
            settingBtn.setOnClickListener(this);
            refreshBtn.setOnClickListener(this);

            titleText = (TextView) findViewById(R.id.title_txt);

            setSupportActionBar(toolbar);
            downloadfab.hide();
            downloadManager = new MSDownloadManager(1,
                    getApplicationContext());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_settings:
                    // Opens the system Wi-Fi settings so the user can connect, then tap refresh.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    break;

                case R.id.btn_refresh:
                    if (loadWebViewer() == false) {
                        Toast.makeText(this, "No Internet Connectivity", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case R.id.fab_downloadpaper:
                    // The share icon is detected by comparing drawable constant states: first by
                    // identity with a resource drawable, then with equals against a freshly loaded
                    // copy. A match means loadPaper found a saved file.
                    if ((this.downloadfab.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.img_share).getConstantState())
                            || this.downloadfab.getDrawable().getConstantState().equals(androidx.core.content.ContextCompat.getDrawable(this.downloadfab.getContext(), R.drawable.img_share).getConstantState())) {
                        String filepath = ResourceUtil.getMsDataPath(getExternalFilesDir(null).toString());
                        localFileName = extractFileName(paperUrls.get(PaperIndex));
                        File file3 = null;
                        String file2 = filepath + localFileName;
                        file3 = new File(file2);
                        if (file3.exists()) {
                            // The file is shared through a FileProvider whose authority is the
                            // package name plus ".provider", which must match a provider declared
                            // with that authority.
                            android.net.Uri pdfUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file3);
                            ResourceUtil.shareFile(this, pdfUri, "pdf/*");
                        }

                    } else {
                        // Stores the remote URL under the local file name before the download
                        // starts. The button is hidden and made non-clickable so a second tap
                        // cannot start another download while the dialog is open.
                        prefs.setSamplePaperUrl(localFileName, paperUrls.get(PaperIndex));
                        String url = "getSourcePath > url: " + paperUrls.get(PaperIndex);
                        downloadfab.hide();
                        downloadfab.setClickable(false);
                        showDownloadDialog(localFileName, subjectName);
                    }
                    break;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Order matters here: setContentView, then initViews, then reading the paper list, then
     * loadPaper. Each step uses fields set by the one before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.isTablet)) {
            // Tablets are locked to landscape, which the fixed zoom in ZoomResetTimer is set up
            // for.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Gives this process's WebView its own data directory. Android requires this call
            // before any WebView is created in the process, so it must come before setContentView
            // inflates webView1.
            WebView.setDataDirectorySuffix("partner-content");
        }
        setContentView(R.layout.activity_partner_content);
        context = this;
        prefs = Prefs.getInstance(context);
        initViews();
        getSupportActionBar().setTitle("Sample Papers");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            // Both extras default to 1 when absent.
            subjectId = getIntent().getIntExtra("SUBJECT_ID", 1);

            position = getIntent().getIntExtra("position", 1);
            PaperName = getIntent().getStringExtra("PaperName");
            loadingDialog = new ProgressDialog2(this, "Loading...");
            loadingDialog.setCancelable(false);
            {
                String log = "json : " + prefs.getContentJson();
            }
            // Only entries whose "subjectId" matches are kept, in array order, so position counts
            // among this subject's papers only. For example, with subjectId 4, the third paper of
            // subject 4 is position 2. A parse error is printed and leaves the lists empty or
            // partial, and loadPaper still runs afterwards.
            JSONObject jsonObject = new JSONObject(prefs.getContentJson());
            JSONArray jsonArray = jsonObject.getJSONArray("samplePapers");
            int i = 0;
            while (i < jsonArray.length()) {
                if (subjectId == jsonArray.getJSONObject(i).getInt("subjectId")) {
                    paperNames.add(jsonArray.getJSONObject(i).getString("name"));

                    String url = jsonArray.getJSONObject(i).getString("url");
                    paperUrls.add(url);

                    subjectIds.add(jsonArray.getJSONObject(i).getInt("subjectId"));

                }
                i = i + 1;
            }

        } catch (JSONException je) {
            je.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadPaper(position);
        downloadfab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
    }

    @Override
    public void onDestroy() {
        // Ends the whole app process, not just this activity, before the superclass cleanup runs.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_partner_content, menu);
        MenuItem actionFeedback = menu.findItem(R.id.actionFeedback);
        // Makes the feedback entry from the menu resource visible in the action bar.
        actionFeedback.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.actionFeedback) {
            // Resets the shared feedback flag, then opens FeedbackDialog for the current paper and
            // subject. Constructing the dialog is what shows it; the instance is not kept.
            MSConstants.feedbackFlag = false;
            new FeedbackDialog(this, currentPaperName, 0, 0, 0, findViewById(R.id.layout_coordinator), subjectId, "Sample Paper", 1, "i");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * One-shot countdown whose onFinish applies a fixed zoom and pan to the PDF view and, on
     * tablets, makes the view visible. onTick does nothing.
     */
    class ZoomResetTimer extends CountDownTimer {

        public ZoomResetTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            try {
                pdfView.zoomCenteredTo(1.5694433f, new PointF(522.3497f, 277.5997f));
                pdfView.moveTo(231.85437f, -0f);
                if (getResources().getBoolean(R.bool.isTablet))
                    pdfView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Removes the first element with role="toolbar" from the viewer page by injecting script when
     * the page starts and again when it finishes. At page start the element may not exist yet, so
     * querySelector returns null and the call fails inside the page's script, not in Java.
     */
    private class PaperWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            webView.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            webView.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
            // Matches the show call in loadWebViewer. It runs for every page that finishes
            // loading, including the injected script loads.
            if (loadingDialog != null) loadingDialog.dismiss();
            super.onPageFinished(webView, str);
        }
    }
}
