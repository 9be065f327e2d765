/*
 * Lets a teacher edit the remarks on a student's homework submission. The existing remarks and
 * file path arrive in the intent, and a newly chosen file is uploaded as soon as it is picked.
 * Submit checks the status and remarks before sending them with request 113. Every onResult call
 * is treated as success and opens ViewHWDetailsStudentActivity with the ids received here, while
 * dismiss does nothing.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.homework.ui.EditRemarksBackListener;
import app.homework.ui.EditRemarksUploadCallback;
import app.homework.ui.FileUtils;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.HomeworkUtils;
import app.homework.ui.ResultListener;
import app.core.PermissionUtil;
import app.store.AppUtils;
import app.gdx.helpers.ViewHelper;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditStudentsRemarksActivity extends AppCompatActivity implements ResultListener {

    public CardView chooseFileButton, downloadButton, submitButton;
    public EditText remarksInput;
    public TextView filePathText;
    public HashMap<String, String> params = new HashMap<>();

    /**
     * A non-empty uploadedPath replaces filePath as the file sent on submit.
     */
    public String uploadedPath = "";


    public int homeworkId, sectionId, schoolId, teacherId, submissionId;

    public Spinner statusSpinner;

    public String remarks, filePath, sectionJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_teacher_remarks);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new EditRemarksBackListener(this));

        // Ids, remarks, file path and section JSON all come from the launching intent; only the
        // values stored in fields are used later.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            homeworkId = bundle.getInt("homeworkId");
            bundle.getInt("studentId");
            schoolId = bundle.getInt("schoolId");
            teacherId = bundle.getInt("teacherId");
            sectionId = bundle.getInt("sectionId");
            bundle.getInt("homeworkFileId");
            bundle.getInt("remarkId");
            submissionId = bundle.getInt("submission_id");
            sectionJson = bundle.getString("section");
            remarks = bundle.getString("remarks");
            filePath = bundle.getString("filepath");


        }
        ViewHelper.newBuilderWithString("clicked after ").append(submissionId).toString();

        chooseFileButton = (CardView) findViewById(R.id.chooseFile);
        downloadButton = (CardView) findViewById(R.id.downloadHomeworkButton);
        remarksInput = (EditText) findViewById(R.id.remarks);
        filePathText = (TextView) findViewById(R.id.filePath);
        statusSpinner = (Spinner) findViewById(R.id.status);
        submitButton = (CardView) findViewById(R.id.submitButton);

        remarksInput.setText(remarks);

        String[] allStatus = new String[] {"Select status", "Send to teacher", "Save as draft"};


        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, allStatus);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        statusSpinner.setAdapter(adapter2);
        // The status defaults to position 2, Save as draft, so submitting without touching the
        // spinner saves a draft rather than sending it.
        statusSpinner.setSelection(2);


        // Same picker as the homework editor: it needs storage permission, and request code 1 is
        // matched in onActivityResult.
        chooseFileButton.setOnClickListener((View v) -> {
            if (PermissionUtil.checkStoragePermission(EditStudentsRemarksActivity.this)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        "application/pdf",
                        "image/png",
                        "image/jpg",
                        "image/jpeg",
                        "image/gif",
                        "text/plain"
                });
                startActivityForResult(intent, 1);
            }


        });

        // Download is offered only when the submission already has a file. The saved name is the
        // text after the last slash, and subject id 0 is passed.
        if (filePath.equals("")) {
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setOnClickListener(v -> {

                String filename = filePath.substring(filePath.lastIndexOf('/') + 1);
                HomeworkUtils.downloadWithProgress(this, filePath, filename, 0);

            });
        }

        submitButton.setOnClickListener(v -> {
            // All params are filled before validation, with the status sent as the raw spinner
            // position: 1 sends to the teacher, 2 saves as draft, and 0 is rejected below.
            String path = uploadedPath.equals("") ? filePath : uploadedPath;
            params.put("filepath", path);
            ViewHelper.appendIntAndPut(ViewHelper.newBuilderWithString(""), homeworkId,params , "homework_id");
            ViewHelper.appendIntAndPut(ViewHelper.newBuilderWithString(""), teacherId,params , "given_to");
            params.put("remarks", remarksInput.getText().toString());
            params.put("status", ViewHelper.newBuilderWithString("").append(statusSpinner.getSelectedItemPosition()).toString());
            params.put("submission_id", ViewHelper.newBuilderWithString("").append(submissionId).toString());

            String m1 = "clicked post"+teacherId;
            String toastText = "";
            if(statusSpinner.getSelectedItemPosition()==0){
                toastText = "Please select status";
            }else if (ViewHelper.equalsTextViewString(remarksInput, "")) {
                toastText = "Please give remarks to this homework";
            } else {
                // Request id 113; its result arrives in onResult.
                new HomeworkRequestTask(this, params, 113).execute();
                return;
            }


            // The failed check's message stays on screen until the user taps OK.
            showSnackbar(toastText);
        });
    }

    @Override
    public void dismiss() {
    }

    /**
     * Sends the file as a multipart part named 'files' and returns once the call is queued. The
     * progress dialog, this activity and the context go to EditRemarksUploadCallback.
     */
    public void uploadFile(Context context, File file) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
            HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class).uploadFile(body)
                    .enqueue(new EditRemarksUploadCallback(this, progressDialog, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request file ").append(uploadedPath).toString();
    }

    /**
     * Ignores the response, request id and result code, so every call shows the success toast and
     * opens the submission details. schoolId is passed as a string, while the other ids stay
     * integers.
     */
    @Override
    public void onResult(String response, int requestId, int resultCode) {

        AppUtils.showToast(this, "Remarks updated successfully", 1, true);

        Intent intent = new Intent(this, ViewHWDetailsStudentActivity.class);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("sectionJson", sectionJson);
        intent.putExtra("schoolId", ""+schoolId);
        intent.putExtra("teacherId", teacherId);
        String clickIntent = "clicked intent"+teacherId;
        startActivity(intent);
        finish();

    }

    /**
     * Indefinite snackbar on the root layout; its OK action is the only way to dismiss it.
     */
    public final void showSnackbar(String toastText) {
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), toastText, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", (View v) -> snackbar.dismiss());
        snackbar.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result for request code 1. The file is resolved to a real path and
        // uploaded at once, and its display name is shown.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            String fileName = FileUtils.getFileName(this, uri);
            String realPath = FileUtils.getFilePath(this, uri);
            uploadFile(this, new File(realPath));
            filePathText.setText(fileName);



        }
    }
}
