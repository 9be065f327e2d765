/*
 * Shows a teacher one student's homework thread and lets the teacher post a remark with a status
 * and an optional attached file. onCreate binds the views, reads the ids from the intent extras,
 * wires the submit, attach and cancel controls and starts a LocalServer on 127.0.0.1. onResume
 * fetches the homework details with request code 116, or first extracts the MathJax archive with
 * this activity as the extraction task's StartStopCallback, whose onStart2 issues the same fetch.
 * Results come back through onResult: code 116 rebuilds the remark list and adapter, while 108 or
 * 114 resets the form and fetches again. A picked file is uploaded at once, and onDestroy stops
 * the server.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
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
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.AppUtils;
import app.core.PermissionUtil;
import app.core.ResourceUtil;
import app.homework.ui.LocalServer;
import app.homework.ui.FileUtils;
import app.homework.ui.HomeworkUploadCallback;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.ResultListener;
import app.homework.ui.HomeworkChatAdapter;
import app.homework.ui.HomeworkRecord;
import app.background.ZipExtractTask;
import app.callbacks.StartStopCallback;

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
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements ResultListener so each HomeworkRequestTask given this activity reports to onResult,
 * and StartStopCallback so prepareMathJax can hand the activity to the extraction task.
 */
public class ViewHWDetailsTeacherActivity extends AppCompatActivity implements ResultListener, StartStopCallback {

    /**
     * One map is reused for every submit; each click overwrites the same six keys before the
     * request is built.
     */
    public HashMap<String, String> params = new HashMap<String, String>();
    public int homeworkId;
    public int studentId;
    /**
     * Starts at 0 and is set from each remark parsed in a 116 response, so the last remark's
     * submission_id is what the next submit sends.
     */
    public int submissionId;
    public int schoolId;
    public int sectionId;
    public Spinner statusSpinner;
    public EditText remarksInput;
    public CardView submitButton;
    public ProgressDialog progressDialog;
    public String logPrefix = "";
    public Snackbar snackbar;
    public RecyclerView remarksView;
    public ArrayList<HomeworkRecord> remarksList;
    public HomeworkChatAdapter remarksAdapter;
    public WebView webView;
    public RelativeLayout webViewLayout, bottomLayout;
    /**
     * Holds the filepath of the last entry in the response's homeworkFiles array and is passed to
     * the adapter.
     */
    public String attachedFilePath = "";
    public TextView closeText, fileNameText;
    public ImageView chooseFileButton, cancelButton, previewImage;
    public LinearLayout attachFileLayout;
    public VideoView videoView;
    /**
     * Sent as the "filepath" parameter; the cancel button and every 108 or 114 result reset it to
     * empty.
     */
    public String uploadPath="";
    /**
     * 0 hides the bottom input layout and shows the expiry message, and 1 does the reverse; a
     * missing extra reads as 0 through Bundle.getInt.
     */
    public int expiry;
    public PDFView pdfView;
    public String section;
    public String title, description;
    public LocalServer server;
    /**
     * Starting port only: startServer adds one for each "Address already in use" failure, so
     * afterwards this holds the port last tried.
     */
    public int port = 8081;
    public String host = "127.0.0.1";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_home_work_student);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With no extras every id stays 0 and section stays null, and the layout still builds.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            homeworkId = extras.getInt("homeworkId");
            studentId = extras.getInt("studentId");
            schoolId = extras.getInt("schoolId");
            section = extras.getString("section");
            sectionId = extras.getInt("sectionId");
            expiry = extras.getInt("expiry");
        }

        Prefs.init(this);
        statusSpinner = (Spinner) findViewById(R.id.status);
        remarksInput = (EditText) findViewById(R.id.remarksText);
        remarksView = (RecyclerView) findViewById(R.id.reyclerview_remarks_list);
        webViewLayout = (RelativeLayout) findViewById(R.id.webViewLay);
        closeText = (TextView) findViewById(R.id.close);
        webView = (WebView) findViewById(R.id.webView);
        fileNameText = (TextView) findViewById(R.id.file_name);
        previewImage = (ImageView) findViewById(R.id.previewImage);
        attachFileLayout = (LinearLayout) findViewById(R.id.attachFileLay);
        videoView = (VideoView) findViewById(R.id.videoView);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLay);
        pdfView = (PDFView) findViewById(R.id.pdfView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        remarksView.setNestedScrollingEnabled(true);
        remarksView.setLayoutManager(linearLayoutManager);

        // Index 0 is a placeholder; the selected position itself is sent as status, so "Send to
        // Student" sends "1" and "Save as draft" sends "2".
        String[] statusArray = new String[]{"Select status", "Send to Student", "Save as draft"};
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusArray);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        // Hides the keyboard when the spinner is touched; returning false leaves the touch
        // unconsumed so the spinner still opens its dropdown.
        statusSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });

        submitButton = (CardView) findViewById(R.id.submitHomeWork);
        // Values other than 0 and 1 leave both views as the layout defines them.
        if(expiry==0){
            bottomLayout.setVisibility(View.INVISIBLE);
            findViewById(R.id.expiryMessage).setVisibility(View.VISIBLE);
        }
        else if(expiry==1){
            bottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.expiryMessage).setVisibility(View.GONE);
        }



        // The params are filled before validation, so a rejected click still leaves its values in
        // the map. Checks run in order: with status 0 the status message shows even if remarks are
        // typed; with a status chosen and empty remarks the remarks message shows.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = "wcheck pathofFileUpload " + uploadPath;

                params.put("filepath", uploadPath);


                params.put("given_to", "" + studentId);
                params.put("remarks", remarksInput.getText().toString());
                params.put("homework_id", "" + homeworkId);
                params.put("submission_id", "" + submissionId);
                params.put("status", new StringBuilder("").append(statusSpinner.getSelectedItemPosition()).toString());
                hideKeyboard();

                String msg1 = "rem " + logPrefix + remarksInput.getText();
                msg1 = "rem " + logPrefix + remarksInput.getText().toString();

                String message = "Please select status of homework";
                if (statusSpinner.getSelectedItemPosition() != 0) {
                    message = "Please give remarks to this homework";
                    // Only an exactly empty string is rejected; remarks made only of spaces pass.
                    if (!remarksInput.getText().toString().equals("")) {

                        if (snackbar != null) {
                            snackbar.dismiss();
                        }
                        // The task receives the filled map and code 108, which onResult uses to
                        // reset the form.
                        new HomeworkRequestTask(ViewHWDetailsTeacherActivity.this, params, 108).execute();
                        return;
                    }
                }
                showMessage(message);
            }
        });

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewLayout.setVisibility(View.GONE);
            }
        });
        chooseFileButton = (ImageView) findViewById(R.id.chooseFile);
        chooseFileButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker opens only when the permission check returns true; otherwise this
                // click does nothing further.
                if(PermissionUtil.checkStoragePermission(ViewHWDetailsTeacherActivity.this)){

                  Intent intent = new Intent();
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"application/pdf","image/png", "image/jpg", "image/jpeg","image/gif","text/plain","text/html","video/mp4"});

                startActivityForResult(intent, 1);
           }
            }
        });
        cancelButton = (ImageView) findViewById(R.id.cancelUpload);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the path that would be sent and hides the attachment row; the earlier
                // upload call is left as it is.
                uploadPath="";
                attachFileLayout.setVisibility(View.GONE);
                fileNameText.setText("");
                chooseFileButton.setImageResource(R.drawable.attachment);
            }
        });

        // Started last in onCreate; onDestroy stops it.
        startServer();
    }

    @Override
    public void onResume() {
        // MathJax/MathJax.js under files/msdata/CBSE, the folder prepareMathJax extracts to, marks
        // the install; since onResume runs on every return to the activity, the details are
        // fetched again each time.
        super.onResume();
        // Extract MathJax first when it is not installed yet
        if(new File(getFilesDir().toString()+ "/msdata/CBSE"+ "/"+"MathJax/MathJax.js").exists())
            new HomeworkRequestTask(ViewHWDetailsTeacherActivity.this, homeworkId, 116, studentId, 0, 1).execute();
        else
            prepareMathJax(this, this);
    }

    /**
     * Intentionally empty: nothing here reacts to this extraction callback.
     */
    @Override
    public void dismiss() {

    }

    /**
     * Issues the same 116 details fetch as onResume; onResult also calls it after a submit result
     * so the new remark shows.
     */
    @Override
    public void onStart2() {
        new HomeworkRequestTask(ViewHWDetailsTeacherActivity.this, homeworkId, 116, studentId, 0, 1).execute();
    }

    @Override
    public void onStopped() {

    }

    /**
     * Results are split by request code; codes other than 116, 108 and 114 are ignored.
     */
    @Override
    public void onResult(String response, int apiIndex, int from) {
        JSONObject rootObj;
        if (apiIndex == 116) {
            String msg = "response for hwdetail " + response;
            try {
                // A fresh list each time, so a refetch replaces the thread instead of appending to
                // it.
                remarksList = new ArrayList<HomeworkRecord>();
                rootObj = new JSONObject(response);
                rootObj = rootObj.getJSONObject("data");
                title = rootObj.optString("title");
                description = rootObj.optString("description");
                // getJSONArray throws when homeworkRemarks is missing, which ends the whole parse
                // in the catch and leaves the old adapter showing; optJSONArray lets homeworkFiles
                // be absent, giving null.
                JSONArray remarksArray = rootObj.getJSONArray("homeworkRemarks");
                JSONArray attachedFilesArray = rootObj.optJSONArray("homeworkFiles");
                for (int i = 0; i < remarksArray.length(); i++) {
                    HomeworkRecord remark = new HomeworkRecord();
                    JSONObject remarksObj = remarksArray.getJSONObject(i);
                    // Overwritten on every pass, so with remarks carrying submission ids 7 then 9
                    // the field ends as 9.
                    submissionId = remarksObj.optInt("submission_id");
                    remark.setPageNumber(remarksObj.optInt("homework_id"));
                    remark.setSubjectId(remarksObj.optInt("status"));
                    remark.setTypeId(remarksObj.optInt("id"));
                    int userType = remarksObj.optInt("user_type");
                    remark.setStatusCode(userType);

                    // Read for every remark even when neither branch uses it, so one remark
                    // without homeworkFile aborts the parse.
                    JSONArray attachedFileArray = remarksObj.getJSONArray("homeworkFile");
                    // user_type 0 with status 1 stores the file path through setDescription and
                    // the remark text through setDate; user_type 1 stores path, file id and text
                    // through setSubjectName, setPosition and setTitle. Any other combination
                    // still adds a record holding only the ids and type.
                    if (userType == 0 && remarksObj.optInt("status") == 1) {
                        if (attachedFileArray.length() > 0) {
                            // Each pass overwrites the same field, so only the last file's path is
                            // kept.
                            for (int j = 0; j < attachedFileArray.length(); j++) {
                                JSONObject attachedFileObj = attachedFileArray.getJSONObject(j);
                                String msg1 = "filename pop " + attachedFileObj.optString("filepath");
                                remark.setDescription(attachedFileObj.optString("filepath"));
                            }
                        }
                        remark.setDate(remarksObj.optString("remarks"));

                    } else if (userType == 1) {
                        if (attachedFileArray.length() > 0) {
                            for (int j = 0; j < attachedFileArray.length(); j++) {
                                JSONObject attachedFileObj = attachedFileArray.getJSONObject(j);
                                attachedFileObj.optString("filepath");
                                remark.setSubjectName(attachedFileObj.optString("filepath"));
                                attachedFileObj.optString("filepath");
                                remark.setPosition(attachedFileObj.optInt("id"));
                            }
                        }
                        remark.setTitle(remarksObj.optString("remarks"));
                    }
                    remarksList.add(remark);
                }
                if (attachedFilesArray != null) {
                    // As above, only the last entry's filepath survives the loop.
                    for (int i = 0; i < attachedFilesArray.length(); i++) {
                        JSONObject attachedFileObj = attachedFilesArray.getJSONObject(i);
                        attachedFilePath = attachedFileObj.optString("filepath");
                    }
                }
                String msg3 = "remarks " + remarksList.size();

                // A new adapter per response receives the preview views (image, web, video, PDF)
                // and ids it needs to open attachments.
                remarksAdapter = new HomeworkChatAdapter(this, studentId, submissionId, remarksList,previewImage,sectionId, webView, webViewLayout, closeText, title, description, attachedFilePath, section,schoolId,videoView, pdfView);

                remarksView.setAdapter(remarksAdapter);
                // Jumps to the newest remark, the last item in the list.
                remarksView.scrollToPosition(remarksAdapter.getItemCount() - 1);


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (apiIndex == 108 || apiIndex == 114) {

            // A 108 or 114 result clears the path, status, remarks and attachment row so the next
            // submit starts empty.
            uploadPath="";
            statusSpinner.setSelection(0);
            remarksInput.setText("");
            chooseFileButton.setImageResource(R.drawable.attachment);
            attachFileLayout.setVisibility(View.GONE);

            // Re-fetches the details so the new remark appears.
            onStart2();

            // Refreshes the current adapter now; the fetch started by onStart2 replaces it with a
            // new one when its result arrives.
            if (remarksAdapter != null) {
                remarksAdapter.notifyDataSetChanged();
                remarksView.scrollToPosition(remarksAdapter.getItemCount() - 1);
            }
        }

    }

    public final void showMessage(String message) {
        AppUtils.showToast(this, message, 1, true);
    }

    /**
     * Shows a non-cancelable dialog, copies the "jaxMath" assets, then extracts MathJax.7z from
     * the preferences database path into files/msdata/CBSE on the thread pool so the UI thread is
     * not blocked. Exceptions are printed only.
     */
    public void prepareMathJax(Context context, StartStopCallback listener) {

        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Preparing homework. . .");
            progressDialog.setCancelable(false);
            progressDialog.show();

            ResourceUtil.copyAssetFiles("jaxMath");


            Prefs prefs = Prefs.init(context);

            String dbPath = prefs.getDatabasePath();

            String archiveFile = dbPath + "/MathJax.7z";

            String destinationPath = context.getFilesDir().toString() + "/msdata/CBSE";

            // The destination matches the folder onResume checks for MathJax/MathJax.js, so once
            // extraction has finished, later resumes skip this step.
            ZipExtractTask installer = new ZipExtractTask(context, destinationPath, archiveFile, 1, listener);
            installer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * With no focused view there is no window token to use, so nothing happens.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Static form of hideKeyboard for callers holding the activity instance.
     */
    public static void closeKeyboard(ViewHWDetailsTeacherActivity activity) {
        activity.hideKeyboard();
    }


    /**
     * Builds a multipart part named "files" carrying the file's own name and enqueues it, so the
     * request runs off the UI thread; HomeworkUploadCallback receives the still-showing progress
     * dialog and the context.
     */
    public void uploadFile(Context context, File file) {

        final ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage("Please wait uploading");
        progress.setCancelable(false);
        progress.show();
        try {

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            Call<ResponseBody> call = HTTPRequestGenerator.getInstance().create(HTTPRequestCommunicator.class).uploadFile(body);
            call.enqueue(new HomeworkUploadCallback(this, progress, context));

        } catch (Exception e) {
            e.printStackTrace();
        }

        String msg = "request file " + uploadPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Parsed as (resultCode == RESULT_OK) == true, which equals checking resultCode ==
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK == true) {
            if (requestCode == 1){

               Uri uri = data.getData();

                String fileName = FileUtils.getFileName(this, uri);

                String fp = FileUtils.getFilePath(this, uri);
                File selectedFile = new File(fp);
                // The limit is 5 × 1024 × 1024 = 5,242,880 bytes; a file of exactly that size
                // passes.
                if(selectedFile.length() > 5*1024*1024) {
                    AppUtils.showToast(this,"File size is too large (Max file size is 5 MB)",1,true);
                } else {
                    fileNameText.setText(fileName);
                    attachFileLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    chooseFileButton.setImageResource(R.drawable.attachment_selected);
                    // The upload starts as soon as a file is picked, before the teacher presses
                    // submit.
                    uploadFile(ViewHWDetailsTeacherActivity.this,selectedFile);
                }
            }

        }
    }

    /**
     * The server field is assigned before start, so after a failure it still holds the unstarted
     * instance. On a port clash the method calls itself with the next port: if 8081 is taken it
     * tries 8082; other errors are printed without a retry.
     */
    public void startServer() {

        try {
            server = new LocalServer(this, host, port);
            server.start();
        } catch (Exception e) {
            // Retry on the next port when this one is taken
            if (e.toString().contains("Address already in use")) {
                port++;
                startServer();
            }
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Any exception from stop, including one because server was never assigned, is printed so
        // super.onDestroy still runs.
        try {
            server.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


}
