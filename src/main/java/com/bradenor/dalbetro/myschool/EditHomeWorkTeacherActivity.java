/*
 * Lets a teacher edit an existing homework. On creation it requests the homework by id with
 * request 104, and onResult then fills the subject, status and section spinners, the title, the
 * description and the attached file from the response. Section ids come from the section JSON in
 * the intent and are kept in sectionIds, so later clicks can map spinner positions back to ids.
 * Choosing a new file uploads it at once through uploadFile. Save checks the form and sends the
 * edited fields with request 106, after which onResult returns to HomeWorkTeacherActivity.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.dialogs.ProgressDialog2;
import app.homework.ui.EditHomeWorkBackListener;
import app.homework.ui.EditHomeWorkUploadCallback;
import app.homework.ui.FileUtils;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.HomeworkUtils;
import app.homework.ui.ResultListener;
import app.core.PermissionUtil;
import app.store.AppUtils;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditHomeWorkTeacherActivity extends AppCompatActivity implements View.OnClickListener, ResultListener {

    public TextView gradeText, filePathText, titleText, addHomeworkText, descriptionText, chooseFileText, downloadText, closeButton;
    public WebView descriptionWebView, webView;
    public ImageView previewImage, downloadImage;
    public CardView addHomeworkButton, chooseFileButton, previewButton;
    /**
     * Payload for the save request. The same map is refilled on every Save click, so each key is
     * overwritten rather than added again.
     */
    public HashMap<String, String> requestParams = new HashMap<>();
    public Prefs prefs;
    public int schoolId, subjectId;
    public ProgressDialog2 loadingDialog;
    /**
     * subjectIds arrives in the intent extras and drives the subject spinner. sectionIds is filled
     * by loadSectionNames and is indexed by section spinner position, so it must follow the same
     * order as the spinner items.
     */
    public int[] subjectIds, sectionIds;
    public RelativeLayout webViewLayout;
    public LinearLayout previewLayout;

    public String[] sectionNames;
    public MultiSelectSpinnerItem sectionSpinner;
    public Spinner subjectSpinner,statusSpinner;
    public int[] selectedSectionIds;
    public String sectionJson;
    /**
     * A non-empty uploadedPath wins over filePath as the file sent on Save. filePath holds the
     * file attached to the loaded homework, and preview and download both use it.
     */
    public String uploadedPath = "", filePath = "";

    public int homeworkId;

    public HashMap<String, String> sectionNameToId = new HashMap<>();

    /**
     * Id of the attached homework file, taken from the last homeworkFiles entry in the response;
     * it stays 0 when the homework has no file.
     */
    public int homeworkFileId =0;

    @Override
    public void onClick(View v) {
        // Prefer a newly uploaded file; otherwise resend the existing path so the attachment is
        // kept.
        String path = uploadedPath.equals("") ? filePath : uploadedPath;

        requestParams.put("class_id", "8");

        requestParams.put("created_by", "" + prefs.getUserId());
        requestParams.put("description", descriptionText.getText().toString());
        requestParams.put("filepath", path);
        // Each numeric id is turned into a string through a fresh builder that starts empty, then
        // stored under the given key.
        ViewHelper.appendIntAndPut(ViewHelper.newBuilderWithString(""), homeworkFileId,requestParams , "homeworkFile_id");
        ViewHelper.appendIntAndPut(ViewHelper.newBuilderWithString(""), homeworkId,requestParams , "homework_id");
        ViewHelper.appendIntAndPut(ViewHelper.newBuilderWithString(""), schoolId,requestParams , "school_id");
        // Maps the status spinner position to the code sent: 1 for Send to Student, 2 for Save as
        // draft, and 0 for the placeholder, which the check below rejects.
        int status = 0;
        if(statusSpinner.getSelectedItemPosition() == 1){
            status = 1;
        }else if(statusSpinner.getSelectedItemPosition() == 2){
            status = 2;
        }
        requestParams.put("status", ""+status);
        // The subject id is derived from the selected item's text, not from its position.
        requestParams.put("subject_id", ""+ HomeworkUtils.subjectToId(subjectSpinner.getSelectedItem().toString()));
        requestParams.put("title", titleText.getText().toString());


        // All params are filled before validation. The first failed check sets its message, which
        // is shown as a toast, and only a fully valid form reaches the request.
        String toastText = "";
        if (sectionSpinner.getSelectedItem().equals("Select")) {
            toastText = "Please select section";
        } else if (subjectSpinner.getSelectedItemPosition() == 0) {
            toastText = "Please select subject";
        } else if (ViewHelper.equalsTextViewString(titleText, "")) {
            toastText = "Please define title";
        } else if (ViewHelper.equalsTextViewString(descriptionText, "")) {

            toastText = "Please define description";
        }else if(statusSpinner.getSelectedItemPosition() == 0){
            toastText = "Please select status of homework";
        }

        else {
            List<Integer> selectedItems = sectionSpinner.getSelectedIndicies();
            ViewHelper.newBuilderWithString("selectedItems.get(i) ").append(selectedItems.size()).toString();
            // Spinner positions become section ids through sectionIds. For example, selected
            // positions [0, 2] with sectionIds {11, 12, 13} give {11, 13}.
            selectedSectionIds = new int[selectedItems.size()];
            for (int i = 0; i < selectedItems.size(); i++) {
                selectedSectionIds[i] = sectionIds[selectedItems.get(i)];
            }
            // onResult checks request id 106 to recognise a finished save.
            new HomeworkRequestTask(this, requestParams, selectedSectionIds, 106).execute();
            return;
        }

        AppUtils.showToast(this, toastText, 1, true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_home_work);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new EditHomeWorkBackListener(this));


        // homeworkId, the section JSON and the subject ids all come from the launching intent;
        // onResult reads subjectIds and sectionJson when the homework arrives.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            homeworkId = bundle.getInt("homeworkId");
            sectionJson = bundle.getString("section");
            subjectIds = bundle.getIntArray("subjectIds");

        }

        prefs = Prefs.getInstance(this);

        // Requests the homework with id 104, the id onResult uses to fill the form.
        new HomeworkRequestTask(this, homeworkId, 104,0).execute();


        sectionSpinner = (MultiSelectSpinnerItem) findViewById(R.id.selectSection);
        subjectSpinner = (Spinner) findViewById(R.id.selectSubject);
        statusSpinner = (Spinner) findViewById(R.id.status);

        addHomeworkButton = (CardView) findViewById(R.id.addHomeworkButton);
        addHomeworkText = (TextView) findViewById(R.id.addHomeworkText);
        downloadText = (TextView) findViewById(R.id.downloadText);
        filePathText = (TextView) findViewById(R.id.filePath);
        titleText = (TextView) findViewById(R.id.edtTxtTitle);
        descriptionText = (TextView) findViewById(R.id.edtTxtDescription);
        descriptionWebView = (WebView) findViewById(R.id.webViewDescription);
        chooseFileButton = (CardView) findViewById(R.id.chooseFile);
        closeButton = (TextView) findViewById(R.id.close);
        webViewLayout = (RelativeLayout) findViewById(R.id.webViewLay);
        previewImage = (ImageView) findViewById(R.id.previewImage);
        downloadImage = (ImageView) findViewById(R.id.downloadHW);
        webView = (WebView) findViewById(R.id.webView);
        chooseFileText = (TextView) findViewById(R.id.chooseText);

        previewLayout = (LinearLayout) findViewById(R.id.previewLay);
        previewButton = (CardView) findViewById(R.id.previewHomeworkButton);
        // The plain description field is hidden and the description is shown as HTML in
        // descriptionWebView. Its text is still filled from the response and sent on Save.
        descriptionText.setVisibility(View.GONE);
        addHomeworkText.setText("Save");
        addHomeworkButton.setOnClickListener(this);

        gradeText = (TextView) findViewById(R.id.grade);

        ViewHelper.setTextAndCreateBuilder(gradeText, "Grade 8", "granted").append(filePath).toString();


        // The picker opens only when the storage permission check passes. Request code 1 is
        // matched in onActivityResult, and the MIME list limits choices to PDF, common image types
        // and plain text.
        chooseFileButton.setOnClickListener((View v) -> {
            if (PermissionUtil.checkStoragePermission(EditHomeWorkTeacherActivity.this)) {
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

        downloadText.setText("Preview Homework");
        chooseFileText.setText("Choose new file");

        previewButton.setOnClickListener((View v) -> {
            // The extension is everything from the last dot, so 'notes.PNG' gives '.PNG'. The
            // comparison ignores case: image extensions go to the image view and anything else
            // goes to the web view.
            String fileExtension = filePath.substring(filePath.lastIndexOf("."));
            ViewHelper.logDebug("fileExtension  ", fileExtension);
            webViewLayout.setVisibility(View.VISIBLE);
            if (fileExtension.equalsIgnoreCase(".png")
                    || fileExtension.equalsIgnoreCase(".jpeg")
                    || fileExtension.equalsIgnoreCase(".jpg")
                    || fileExtension.equalsIgnoreCase(".gif")) {
                previewImage.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                Picasso.get().load(filePath).into(previewImage);
            } else {
                previewImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                String filename = this.filePath;
                // The loading dialog is created before the page loads. It is dismissed either in
                // DocumentViewerClient.onPageFinished or by the close button.
                loadingDialog = new ProgressDialog2(this, "Loading...");
                loadingDialog.setCancelable(false);
                if (null != loadingDialog)
                    loadingDialog.show();

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.getAllowContentAccess();
                webSettings.setAllowFileAccessFromFileURLs(false);
                // Non-image files are rendered through an online document viewer, with the file
                // URL encoded as a query parameter.
                webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(filename));

                webView.setWebViewClient(new DocumentViewerClient());
            }
        });

        // Closing hides the whole preview overlay and dismisses the loading dialog in case the
        // page never finished.
        closeButton.setOnClickListener((View v) -> {
            webViewLayout.setVisibility(View.GONE);
            previewImage.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            if (null != loadingDialog)
                loadingDialog.dismiss();

        });

        downloadImage.setOnClickListener((View v) -> {

            ViewHelper.newBuilderWithString("granted path ").append(filePath).toString();

            // The download name is the text after the last slash, so '/files/hw1.pdf' gives
            // 'hw1.pdf'. subjectId comes from the loaded homework details.
            String filename = filePath.substring(filePath.lastIndexOf('/') + 1);
            HomeworkUtils.downloadWithProgress(this, filePath, filename, subjectId);

        });


    }

    /**
     * Web view client for the preview pane. It loads every navigation inside the same web view and
     * strips the viewer's toolbar.
     */
    private class DocumentViewerClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps links inside this web view instead
            // of handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Removes the toolbar of the embedded document viewer
            view.loadUrl("javascript:(function() { " +
                    "document.querySelector('[role=\"toolbar\"]').remove();})()");
            // A finished page means the preview is ready, so the loading dialog is closed here.
            if (null != loadingDialog)
                loadingDialog.dismiss();

            super.onPageFinished(view, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The same toolbar removal also runs when a page starts, not only when it finishes.
            view.loadUrl("javascript:(function() { " +
                    "document.querySelector('[role=\"toolbar\"]').remove();})()");
        }


    }

    /**
     * Failure path of ResultListener: it shows only a generic error toast.
     */
    @Override
    public void dismiss() {
        AppUtils.showToast(this, "Something went wrong!", 1, true);
    }

    /**
     * Sends the file as a multipart part named 'files' and returns once the call is queued. The
     * non-cancelable progress dialog, this activity and the context are handed to
     * EditHomeWorkUploadCallback, which receives the response.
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
                    .enqueue(new EditHomeWorkUploadCallback(this, progressDialog, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewHelper.newBuilderWithString("request file ").append(uploadedPath).toString();
    }

    @Override
    public void onResult(String response, int requestId, int resultCode) {

        // Request 104 is the homework fetch started in onCreate.
        if (requestId == 104) {
            ViewHelper.logDebug("scheduleResponse id onres", response);

            try {
                // The subject list has a placeholder at position 0, so spinner position i maps to
                // subjectIds[i - 1]. For example, subjectIds {3, 5} gives [Select subject, name
                // for 3, name for 5].
                String[] allSubjects = new String[subjectIds.length + 1];
                String[] allStatus = new String[] {"Select status", "Send to Student", "Save as draft"};
                for (int i = 0; i < subjectIds.length+1; i++) {

                    if (i == 0) {
                        allSubjects[i] = "Select subject";
                    } else {
                        allSubjects[i] = HomeworkUtils.idToSubject(subjectIds[i - 1]);

                    }

                }


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, allSubjects);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, allStatus);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                subjectSpinner.setAdapter(adapter);
                statusSpinner.setAdapter(adapter2);


                // Section names must load before any getSectionIndex call, because
                // loadSectionNames fills sectionIds.
                ArrayList<String> spinnerArray = loadSectionNames();


                sectionSpinner.setItems(spinnerArray);

                JSONObject jsonObject = new JSONObject(response).getJSONObject("data");

                titleText.setText(jsonObject.optString("title"));
                HomeworkUtils.loadHtmlIntoWebView(this, jsonObject.optString("description"), descriptionWebView);
                descriptionText.setText(jsonObject.optString("description"));
                // The server status is used directly as the spinner position, matching the 0/1/2
                // codes that onClick sends.
                statusSpinner.setSelection(jsonObject.optInt("status"));

                JSONArray jsonArray = jsonObject.getJSONArray("homeworkDetails");
                JSONArray homeworkFiles = jsonObject.getJSONArray("homeworkFiles");

                String fileText = "jsonArray "+jsonArray.length();
                // Each detail row overwrites schoolId, subjectId and both spinner selections, so
                // with several rows the last one wins.
                for(int j=0;j<jsonArray.length();j++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(j);

                    String m = "jsonArray for section"+jsonObject1.optInt("section_id");
                    schoolId = jsonObject1.optInt("school_id");

                    subjectId = jsonObject1.optInt("subject_id");
                    subjectSpinner.setSelection(HomeworkUtils.resolveSubjectId(jsonObject1.optInt("subject_id")));

                    sectionSpinner.setSelection(getSectionIndex(jsonObject1.optInt("section_id")));


                }
                // Likewise, only the last file entry is kept in filePath and homeworkFileId.
                for(int k = 0;k<homeworkFiles.length();k++){
                    String p = "jsonArray for"+k;
                    JSONObject jsonObject4  = homeworkFiles.getJSONObject(k);
                    filePath  = jsonObject4.optString("filepath");
                    homeworkFileId = jsonObject4.optInt("id");

                }

                // The preview and download controls appear only when the homework has a file.
                if (filePath.equals("")) {
                    previewLayout.setVisibility(View.GONE);
                } else {
                    previewLayout.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestId == 106) {

            AppUtils.showToast(this, "Homework edited successfully!", 1, true);

            Intent intent = new Intent(this, HomeWorkTeacherActivity.class);
            intent.putExtra("schoolId", schoolId);
            intent.putExtra("section", sectionJson);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns the spinner position whose section id equals the given id. It scans all of
     * sectionIds, so the last match wins, and an unknown id gives 0. With sectionIds {11, 12, 13},
     * id 13 gives 2 and id 99 gives 0.
     */
    public final int getSectionIndex(int optInt) {
        ViewHelper.logDebugInt("jsonArray sectionId", optInt);

        int index = 0;

        for(int i =0;i<sectionIds.length;i++){

            ViewHelper.logDebugInt("jsonArray getSectionSelectedIndex ", optInt);
            if(optInt==sectionIds[i]){
                index = i;
            }
        }

        ViewHelper.logDebugInt("jsonArray sectionId id val ", index);

        return index;
    }

    /**
     * Parses the section JSON from the intent and keeps only entries whose class_id is 8. It fills
     * sectionIds, sectionNames and sectionNameToId in list order, and the returned names become
     * the section spinner items. A parse error is printed and the names collected so far are
     * returned.
     */
    public final ArrayList<String> loadSectionNames() {

        ArrayList<String> allSections = new ArrayList<String>();
        try {
            JSONArray classes = new JSONArray(sectionJson);
            for (int i = 0; i < classes.length(); i++) {
                JSONObject arrayObject = classes.optJSONObject(i);
                if (Integer.parseInt("8") == arrayObject.optInt("class_id")) {
                    JSONArray innerJson = arrayObject.optJSONArray("class_sections");
                    sectionIds = new int[innerJson.length()];
                    sectionNames = new String[innerJson.length()];

                    for (int j = 0; j < innerJson.length(); j++) {
                        JSONObject innerJsonObject = innerJson.optJSONObject(j);
                        sectionIds[j] = innerJsonObject.optInt("section_id");
                        sectionNames[j] = innerJsonObject.optString("section_name");
                        allSections.add(innerJsonObject.optString("section_name"));
                        sectionNameToId.put(innerJsonObject.optString("section_name"), "" + innerJsonObject.optInt("section_id"));
                    }
                }
            }
            String m = "section " + sectionIds + allSections;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return allSections;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker started with request code 1. The chosen file is resolved to a real
        // path and uploaded right away, and its display name is shown.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri uri = data.getData();
            String fileName = FileUtils.getFileName(this, uri);
            String realPath = FileUtils.getFilePath(this, uri);
            uploadFile(EditHomeWorkTeacherActivity.this, new File(realPath));
            filePathText.setText(fileName);


        }
    }
}
