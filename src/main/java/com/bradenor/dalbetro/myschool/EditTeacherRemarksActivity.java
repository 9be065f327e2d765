/*
 * Lets a teacher edit a remark on one homework submission. onCreate reads the ids, section, remark
 * text and existing file path from the launching Intent's extras, fills the form and wires three
 * card buttons. Choosing a file opens a document picker, and onActivityResult uploads the picked
 * file at once through uploadRemarksFile. Submitting copies the ids and form values into formData
 * and sends them with HomeworkRequestTask. Its reply arrives in onResult, which opens the homework
 * details screen with the same ids and closes this one.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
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

import app.store.AppUtils;
import app.homework.ui.EditRemarksUploadCallback2;
import app.homework.ui.EditTeacherRemarkBackListener;
import app.homework.ui.FileUtils;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.HomeworkUtils;
import app.homework.ui.ResultListener;
import app.core.PermissionUtil;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditTeacherRemarksActivity extends AppCompatActivity implements ResultListener {

    /**
     * Set only from the Intent extras in onCreate; Bundle.getInt gives 0 for a missing key. These
     * values go into the submit form and into the extras of the details screen.
     */
    public int homeworkId, sectionId, studentId, schoolId, homeworkFileId, remarkId, submissionId;
    public CardView submitButton, downloadButton,chooseFileButton;
    /**
     * Reused on every submit tap. Each tap overwrites the same keys before validation runs, so the
     * map holds the last tapped values even when validation fails.
     */
    public HashMap<String, String> formData = new HashMap<>();
    public String section;
    public String remarks,filePath;
    public Spinner statusSpinner;
    public EditText remarksField;
    public TextView filePathView;
    /**
     * Starts as the empty string. The submit handler compares it with "" to choose between it and
     * filePath.
     */
    public String selectedFilePath = "";

    @Override
    public void dismiss() {

    }

    /**
     * Shows a non-cancelable progress dialog, then queues a Retrofit upload of the file as one
     * multipart part named "files". The dialog, this activity and the context go to
     * EditRemarksUploadCallback2, which receives the asynchronous reply. Any exception while
     * building or queuing the request is only printed.
     */
    public void uploadRemarksFile(Context mContext, File file) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please wait uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();


        try {

            // The whole file becomes the part's body, and the part keeps the file's own name.
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("files", file.getName(), mFile);


            HTTPRequestCommunicator mAPIService = HTTPRequestGenerator.getInstance().create(HTTPRequestCommunicator.class);
            mAPIService.uploadFile(fileToUpload).enqueue(new EditRemarksUploadCallback2(this, progressDialog, mContext));

        } catch (Exception e) {
            e.printStackTrace();
        }

        new StringBuilder("request file ").append(selectedFilePath).toString();
    }

    @Override
    public void onResult(String responseString, int mode, int statusSuccessMsg) {
        Prefs prefs = Prefs.getInstance(this);
        AppUtils.showToast(EditTeacherRemarksActivity.this,
                "Remarks updated successfully",
                1,
                true);

        Intent intent = new  Intent(this, ViewHWDetailsTeacherActivity.class);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("sectionJson", section);
        intent.putExtra("schoolId", schoolId);
        intent.putExtra("studentId", studentId);

        startActivity(intent);
        // finish removes this form from the back stack, so Back from the details screen does not
        // return here.
        finish();

    }


    public final void showSnackbar(String message) {
        // LENGTH_INDEFINITE keeps the message on screen until the user taps OK.
        final Snackbar snackbar = Snackbar.make(findViewById(R.id.rootLayout), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Uri selectedFile = data.getData();

            String fileName = FileUtils.getFileName(this, selectedFile);
            String file = FileUtils.getFilePath(this, selectedFile);
            uploadRemarksFile(EditTeacherRemarksActivity.this, new File(file));
            filePathView.setText(fileName);


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_teacher_remarks);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new EditTeacherRemarkBackListener(this));
        Bundle bundle = getIntent().getExtras();
        // The extras are optional. Without them every id stays 0 and the strings stay null, so the
        // remarks field gets no text and the download button is hidden.
        if (bundle != null) {
            homeworkId = bundle.getInt("homeworkId");
            studentId = bundle.getInt("studentId");
            schoolId = bundle.getInt("schoolId");
            sectionId = bundle.getInt("sectionId");
            homeworkFileId = bundle.getInt("homeworkFileId");
            remarkId = bundle.getInt("remarkId");
            submissionId = bundle.getInt("submissionId");
            section = bundle.getString("section");
            remarks = bundle.getString("remarks");
            filePath = bundle.getString("filePath");

        }

        new StringBuilder("hhhbb ").append(homeworkId).toString();


        chooseFileButton = (CardView) findViewById(R.id.chooseFile);
        downloadButton = (CardView) findViewById(R.id.downloadHomeworkButton);
        remarksField = findViewById(R.id.remarks);
        filePathView = findViewById(R.id.filePath);
        statusSpinner = findViewById(R.id.status);
        submitButton = (CardView) findViewById(R.id.submitButton);
        remarksField.setText(remarks);

        // The spinner position is sent as the "status" value. Position 0 is only a prompt and is
        // rejected on submit, and setSelection(2) preselects "Save as draft".
        String[] statusOptions = {"Select status", "Send to student", "Save as draft"};
        ArrayAdapter<String> statusSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, statusOptions);
        statusSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusSpinnerAdapter);
        statusSpinner.setSelection(2);


        chooseFileButton.setOnClickListener(v -> {
            // The picker opens only when PermissionUtil reports storage permission; otherwise the
            // tap does nothing here.
            if (PermissionUtil.checkStoragePermission(EditTeacherRemarksActivity.this)) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                String[] mime = {"application/pdf", "image/png", "image/jpg", "image/jpeg", "image/gif", "text/plain"};
                intent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, mime);
                startActivityForResult(intent, 1);
            }
        });
        if(filePath == null || filePath.equals("")){
            downloadButton.setVisibility(View.GONE);
        }else{
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setOnClickListener(v -> {
                // Keeps the text after the last '/', so "docs/r1.pdf" gives "r1.pdf". With no '/',
                // lastIndexOf returns -1, the start becomes 0 and the whole path is used.
                String filename = filePath.substring(filePath.lastIndexOf('/') + 1);
                int pager = 0;
                HomeworkUtils.downloadWithProgress(this, filePath, filename, pager);


            });
        }




        submitButton.setOnClickListener(v -> {
            formData.put("remarkId", "" + remarkId);
            formData.put("homeworkFileId", "" + homeworkFileId);

            // a freshly uploaded file replaces the existing one
            String fp = selectedFilePath.equals("") ? filePath : selectedFilePath;
            // Appending "" turns a null path into the text "null" instead of a null map value.
            formData.put("filepath", fp + "");
            formData.put("given_to", "" + studentId);
            String logText = "hhhbbnnnn " + homeworkId;
            formData.put("homework_id", "" + homeworkId);
            formData.put("remarks", remarksField.getText().toString());
            formData.put("status", "" + statusSpinner.getSelectedItemPosition());
            formData.put("submission_id", "" + submissionId);

            // The checks run in order: status first, then non-empty remarks. Only when both pass
            // is the form sent with request mode 114, whose reply comes back through onResult.
            if (statusSpinner.getSelectedItemPosition() == 0) {
                showSnackbar("Please select status");
            } else if (!remarksField.getText().toString().equals("")) {
                new HomeworkRequestTask(this, formData, 114).execute();
            } else {
                showSnackbar("Please give remarks to this homework");
            }
        });

    }

}
