package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.StartStopCallback;
import app.homework.ui.FileUtils;
import app.homework.ui.HomeworkAdapter;
import app.homework.ui.HomeworkRecord;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.LocalServer;
import app.homework.ui.ResultListener;
import app.homework.ui.ViewHwDetailsBackListener;
import app.homework.ui.ViewHwDetailsTouchListener;
import app.homework.ui.ViewHwDetailsUploadCallback;
import app.core.PermissionUtil;
import app.store.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.joanzapata.pdfview.PDFView;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the ResultListener for every HomeworkRequestTask it starts, and onResult tells the
 * replies apart by callback id. It is also the StartStopCallback, but only onStart2 does anything.
 */
public class ViewHWDetailsStudentActivity extends AppCompatActivity implements ResultListener, StartStopCallback {
    public ImageView chooseFileButton;
    public ImageView cancelUploadButton;
    public CardView submitButton;
    public EditText remarksText;
    public Spinner statusSpinner;
    public RecyclerView remarksList;
    public HomeworkAdapter remarksAdapter;
    public int homeworkId;
    public int teacherId;
    public int studentId;
    public RelativeLayout webViewLayout;
    public WebView webView;
    public TextView closeView;
    public TextView fileNameView;
    public PDFView pdfView;
    public VideoView videoView;
    public ImageView previewImage;

    public String title;
    public String description;
    /**
     * Holds the filepath of the last entry in the reply's homeworkFiles array, and is handed to
     * the adapter. If that array is empty, the value from the previous load stays.
     */
    public String lastFilePath = "";

    /**
     * First port tried for the LocalServer; startServer raises it by one each time the port is
     * already in use.
     */
    public int port = 8081;
    public String host = "127.0.0.1";
    public LocalServer localServer;
    public LinearLayout attachFileLayout;
    /**
     * Reused on every submit: each key is overwritten rather than cleared, so the map always
     * carries the latest five values.
     */
    public HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Empty means no attachment. The cancel button and a 107/113 reply reset it to empty, and
     * submit sends it as "filepath".
     */
    public String filePath = "";
    public ArrayList<HomeworkRecord> submissions;
    /**
     * Starts at -1 and, after a 105 reply, holds the submission_id of the last remark parsed; that
     * value goes to the adapter.
     */
    public int submissionId = -1;
    public Snackbar snackbar;
    /**
     * Read from the "expired" extra. 0 hides the submit area and shows the expiry message, and 1
     * does the reverse; with no extras it stays 0.
     */
    public int expiredFlag;

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history, and only leaves the screen once there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_home_work_student);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow is given its own listener instead of the default up navigation.
        toolbar.setNavigationOnClickListener(new ViewHwDetailsBackListener(this));
        Bundle extras = getIntent().getExtras();

        // Without extras, homeworkId, teacherId and expiredFlag stay 0, so the submit area is
        // hidden.
        if (extras != null) {
            homeworkId = extras.getInt("homeworkId");
            teacherId = extras.getInt("teacherId");
            extras.getInt("schoolId");
            extras.getString("section");
            expiredFlag = extras.getInt("expired");
        }

        Prefs.initPreferences(this);
        //get the status spinner instance from the XML.
        statusSpinner = (Spinner) findViewById(R.id.status);

        //get the remarks text box instance from the XML.
        remarksText = (EditText) findViewById(R.id.remarksText);

        remarksList = (RecyclerView) findViewById(R.id.reyclerview_remarks_list);
        webViewLayout = (RelativeLayout) findViewById(R.id.webViewLay);
        webView = (WebView) findViewById(R.id.webView);
        closeView = (TextView) findViewById(R.id.close);
        fileNameView = (TextView) findViewById(R.id.file_name);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        previewImage = (ImageView) findViewById(R.id.previewImage);

        attachFileLayout = (LinearLayout) findViewById(R.id.attachFileLay);
        TextView filePathView = (TextView) findViewById(R.id.filePath);
        videoView = (VideoView) findViewById(R.id.videoView);


        RelativeLayout bottomLayout = findViewById(R.id.bottomLay);
        // Any flag other than 0 or 1 leaves both views as the layout inflates them.
        if (expiredFlag == 0) {
            bottomLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.expiryMessage).setVisibility(View.VISIBLE);
        } else if (expiredFlag == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.expiryMessage).setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        remarksList.setLayoutManager(linearLayoutManager);

        //String array for the status dropdown of the spinner.
        String[] language = new String[]{"Select status", "Send to Teacher", "Save as draft"};
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, language);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        // The spinner's touches go to a separate listener that is given this activity.
        statusSpinner.setOnTouchListener(new ViewHwDetailsTouchListener(this));


        submitButton = (CardView) findViewById(R.id.submitHomeWork);
        // The params are written before validation, so a rejected submit still leaves them in
        // requestParams. Status is the spinner position: 1 for "Send to Teacher", 2 for "Save as
        // draft".
        submitButton.setOnClickListener(view -> {
            String filePath1 = "nbmv " + filePath;
            requestParams.put("filepath", filePath);
            requestParams.put("homework_id", new StringBuilder("").append(homeworkId).toString());
            requestParams.put("given_to", new StringBuilder("").append(teacherId).toString());
            requestParams.put("remarks", remarksText.getText().toString());
            requestParams.put("status", new StringBuilder("").append(statusSpinner.getSelectedItemPosition()).toString());

            hideKeyboard();

            String message = "";
            // Checks run in order: status first, then remarks, so only the first problem found is
            // shown.
            if (statusSpinner.getSelectedItem().toString().equals("Select status")) {
                message = "Please select status of homework";
            } else if (remarksText.getText().toString().equals("")) {
                message = "Please Enter remarks for your homework";
            } else {
                if (snackbar != null)
                    snackbar.dismiss();

                // Request 107 leads to onResult, which clears the form. The return skips the
                // toast, which is shown only when validation fails.
                new HomeworkRequestTask(ViewHWDetailsStudentActivity.this, requestParams, 107).execute();
                return;
            }

            showMessage(message);
        });


        chooseFileButton = (ImageView) findViewById(R.id.chooseFile);
        chooseFileButton.setOnClickListener(view -> {
            // The picker opens only when the storage check passes; request code 1 is what
            // onActivityResult looks for.
            if (PermissionUtil.checkStoragePermission(this)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf","image/png","image/jpg","image/jpeg","image/gif","text/plain","text/html","video/mp4"});
                startActivityForResult(intent, 1);
            }
        });

        cancelUploadButton = (ImageView) findViewById(R.id.cancelUpload);
        // Resets only local state: the path, the attachment row and the icon. Nothing here touches
        // an upload that is already enqueued.
        cancelUploadButton.setOnClickListener(view -> {
             filePath = "";
            attachFileLayout.setVisibility(View.GONE);

            fileNameView.setText("");
            chooseFileButton.setImageResource(R.drawable.attachment);
        });
        // Started last, after every view is bound.
        startServer();
    }

    @Override
    public void onDestroy() {
        // The catch covers any exception from stop, so destruction always reaches super.onDestroy.
        try {
            localServer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the file picker, so the thread is fetched
        // again each time the screen comes back.
        new HomeworkRequestTask(this, homeworkId, 105, 0, teacherId, 0).execute();
    }

    @Override
    public void onStart2() {
        // Sends request 116 with studentId, which this class never assigns, so it stays 0.
        // onResult has no branch for 116, so its reply is ignored here.
        new HomeworkRequestTask(this,homeworkId,116, studentId,0,1).execute();
    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onResult(String result, int callbackId, int resultCode) {
        // A 105 reply replaces submissions and the adapter as a whole, instead of merging with the
        // earlier data.
        if (callbackId == 105) {
            String responseLog = "response for hwdetail " + result;
            try {
                submissions = new ArrayList<HomeworkRecord>();
                JSONObject jsonObject = new JSONObject(result);
                // Everything below reads from the "data" object. A missing data, homeworkRemarks
                // or homeworkFiles key throws and lands in the catch, so the old adapter stays on
                // screen.
                jsonObject = jsonObject.getJSONObject("data");
                title = jsonObject.optString("title");
                description = jsonObject.optString("description");
                JSONArray jsonArray = jsonObject.getJSONArray("homeworkRemarks");
                JSONArray lastSubmissionFileJSONArray = jsonObject.getJSONArray("homeworkFiles");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonSubmission;
                    HomeworkRecord submission = new HomeworkRecord();
                    jsonSubmission = jsonArray.getJSONObject(i);
                    submissionId = jsonSubmission.optInt("submission_id");
                    submission.setPageNumber(jsonSubmission.optInt("homework_id"));
                    submission.setStatusCode(jsonSubmission.optInt("status"));
                    // visibility is set from submission_id, the same value that is written to
                    // submissionId.
                    submission.visibility = jsonSubmission.optInt("submission_id");
                    int user_type = jsonSubmission.optInt("user_type");
                    submission.messageType = user_type;

                    JSONArray remarkFiles = jsonSubmission.getJSONArray("homeworkFile");
                    // For user_type 0, each attached file calls setDescription, so with several
                    // files the last filepath wins. The remark text goes to setDate.
                    if (user_type == 0) {
                        if (remarkFiles.length() > 0) {
                            for (int j = 0; j < remarkFiles.length(); j++) {
                                JSONObject file = remarkFiles.getJSONObject(j);
                                submission.setDescription(file.optString("filepath"));
                            }
                        }
                        submission.setDate(jsonSubmission.optString("remarks"));

                    } else if (user_type == 1) {
                        int status = jsonSubmission.optInt("status");
                        // For user_type 1, the file and remark fields are filled only when status
                        // is 1. Otherwise the record is added with only the common fields set.
                        if (status == 1) {
                            if (remarkFiles.length() > 0) {
                                for (int j = 0; j < remarkFiles.length(); j++) {
                                    JSONObject file = remarkFiles.getJSONObject(j);
                                    String filePath = file.optString("filepath");
                                    // As above, with several files each setter keeps the last
                                    // file's values.
                                    submission.setSubjectName(file.optString("filepath"));
                                    submission.setTypeId(file.optInt("remark_id"));
                                    submission.setPosition(file.optInt("id"));
                                }
                            }
                            submission.setTitle(jsonSubmission.optString("remarks"));
                        }
                    }
                    submissions.add(submission);
                }
                if (lastSubmissionFileJSONArray != null){
                    for (int i = 0; i < lastSubmissionFileJSONArray.length(); i++) {
                        JSONObject file = lastSubmissionFileJSONArray.getJSONObject(i);
                        lastFilePath = file.optString("filepath");
                    }
                }
                String remarkEntity = "remarks " + submissions.size();
                // The adapter gets the views and the homework texts it draws into, so a new
                // adapter is built on each load, not updated in place.
                remarksAdapter = new HomeworkAdapter(this, teacherId, submissionId, submissions, 0, webView, webViewLayout, closeView, title, description, lastFilePath, previewImage, videoView, pdfView);
                remarksList.setAdapter(remarksAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (callbackId == 107 || callbackId == 113) {

            // Handles both the submit reply (107) and 113 the same way: it clears the form to
            // match what onCreate set up.
            filePath = "";
            statusSpinner.setSelection(0);
            remarksText.setText("");
            chooseFileButton.setImageResource(R.drawable.attachment);
            attachFileLayout.setVisibility(View.GONE);
            // Calling onResume directly sends a fresh 105 request. The thread shown is rebuilt
            // when that reply arrives, not here.
            onResume();

            if (remarksAdapter != null) {
                remarksAdapter.notifyDataSetChanged();
                // Row 0 is the homework itself, so the newest remark is row items.size().
                remarksList.scrollToPosition(remarksAdapter.items.size()+1-1);
            }

        }
    }

    @Override
    public void dismiss() {

    }

    public final void hideKeyboard() {
        // If no view has focus there is no window token, so nothing is done.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void showMessage(String message) {
        // Every validation message goes through here as a long toast.
        AppUtils.showToast(this, message, Toast.LENGTH_LONG, true);
    }

    public void startServer() {
        try {
            localServer = new LocalServer(this, host, port);
            localServer.start();
        } catch (Exception e) {
            // retry on the next port while the current one is taken
            if (e.toString().contains("Address already in use")) {
                // Tries the next port and retries by recursion, for example 8081 taken → 8082.
                // Other failures are only printed, and localServer keeps the instance that failed
                // to start.
                port++;
                startServer();
            }
            e.printStackTrace();
        }
    }

    public void uploadFile(final Context context, File file) {
        // The dialog cannot be cancelled and is passed to the upload callback, since nothing in
        // this method dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            // The file is sent under the form field "files" with its own name. The enqueued call
            // runs asynchronously, and ViewHwDetailsUploadCallback handles the reply.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", file.getName(), fileBody);
            HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class).uploadFile(filePart)
                    .enqueue(new ViewHwDetailsUploadCallback(this,progressDialog, context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String filePath1 = "request file " + filePath;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Request code 1 pairs this with the chooseFile picker. A cancelled pick gives a code
        // other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {

            Uri uri = resultData.getData();

            String fileName = FileUtils.getFileName(this, uri);
            // The picked Uri is turned into a local path so that its size can be checked and the
            // file uploaded.
            String localPath = FileUtils.getFilePath(this, uri);
            File file = new File(localPath);

            // The limit is 1024 * 1024 * 5 = 5,242,880 bytes. The check is strictly greater than,
            // so a file of exactly that size is accepted.
            if (file.length() > (1024 * 1024 * 5)) {
                AppUtils.showToast(this, "File size is too large (Max file size is 5 MB)", Toast.LENGTH_LONG, true);
            } else {
                attachFileLayout.setVisibility(View.VISIBLE);
                cancelUploadButton.setVisibility(View.VISIBLE);
                fileNameView.setText(fileName);
                chooseFileButton.setImageResource(R.drawable.attachment_selected);
                // The upload starts as soon as the file is picked; submit later sends only
                // filePath.
                uploadFile(this, file);
            }
        }

    }
}
