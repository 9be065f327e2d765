/*
 * Lets a teacher write a grade 8 homework entry, attach one file, pick a due date and send it.
 * onCreate reads the school id, the class JSON and the subject ids from the intent extras, fills
 * the subject, status and section pickers, and wires the file and date controls. A picked file
 * goes from onActivityResult to uploadFile, which posts it as multipart. onClick collects the form
 * into requestParams, validates it and starts HomeworkRequestTask with code 101. onResult answers
 * that code by opening HomeWorkTeacherActivity and closing this screen.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.core.PermissionUtil;
import app.homework.ui.DateTimeDialogs;
import app.homework.ui.ExpiryDateSelectionListener;
import app.homework.ui.FileUploadCallback;
import app.homework.ui.FileUtils;
import app.homework.ui.HomeWorkBackClickListener;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.HomeworkUtils;
import app.homework.ui.ResultListener;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddHomeWorkActivity extends AppCompatActivity implements View.OnClickListener, ResultListener {
	public int schoolId;
	public String section;
	public Spinner subjectSpinner;
	/**
	 * Subject ids from the extras. Spinner position i holds subjectIds[i - 1], because position 0
	 * is the prompt.
	 */
	public int[] subjectIds;
	/**
	 * Maps each class 8 section name to its id as text; filled in onCreate alongside sectionIds.
	 */
	public HashMap<String, String> sectionIdsByName = new HashMap<>();
    /**
     * Reused on every add tap, so each key is overwritten rather than added to; sent with the
     * homework request.
     */
    public HashMap<String, String> requestParams = new HashMap();
	public MultiSelectSpinnerItem sectionSpinner;
	public Spinner statusSpinner;
	public CardView addButton;
    /**
     * Sent as the "filepath" parameter in onClick; starts empty.
     */
    public String filePath = "";
	public TextView filePathView;
	public TextView titleView;
	public TextView descriptionView;
	public CardView chooseFileButton;
	public Prefs prefs;
	public TextView gradeView;
	public LinearLayout expiryDateLayout;
	/**
	 * Must be in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form for parseDateToMillis. The starting empty
	 * text fails parsing.
	 */
	public String dueDateText = "";
	public LinearLayout previewLayout;
	public TextView dateView;
	public DateTimeDialogs datePicker;
	public long dueMillis;
	/**
	 * Section ids in the same order as the section spinner items, so a selected index maps
	 * straight to an id.
	 */
	public int[] sectionIds;
	/**
	 * Ids picked in the section spinner, rebuilt on each valid tap and passed to
	 * HomeworkRequestTask.
	 */
	public int[] selectedSectionIds;
	/**
	 * Holds the id of the last section read in onCreate.
	 */
	public int sectionId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_home_work);
		Toolbar toolbar = (Toolbar) (findViewById(R.id.toolbar));
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayShowTitleEnabled(true);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new HomeWorkBackClickListener(this));
		Bundle extra = this.getIntent().getExtras();
		if(extra != null) {
			this.schoolId = extra.getInt("schoolId");
			this.section = extra.getString("section");
			String userType = extra.getString("userType");
			this.subjectIds = extra.getIntArray("subjectIds");
		}

		this.prefs = Prefs.getInstance(this);
		this.subjectSpinner = findViewById(R.id.selectSubject);
		this.statusSpinner = findViewById(R.id.status);
		this.addButton = findViewById(R.id.addHomeworkButton);
		this.filePathView = findViewById(R.id.filePath);
		this.titleView = findViewById(R.id.edtTxtTitle);
		this.descriptionView = findViewById(R.id.edtTxtDescription);
		this.chooseFileButton = findViewById(R.id.chooseFile);
		this.addButton.setOnClickListener(this);
		this.gradeView = findViewById(R.id.grade);
		this.expiryDateLayout = findViewById(R.id.expiryDate);
		this.dateView = findViewById(R.id.date);
		this.previewLayout = findViewById(R.id.previewLay);
		// Requires the subjectIds extra. Its length plus one prompt slot sizes the subject list,
		// so 3 ids give 4 entries.
		String[] subArray = new String[this.subjectIds.length + 1];
		String[] statusArray = new String[]{"Select status", "Send to Student", "Save as draft"};
		this.gradeView.setText("Grade 8");
		this.previewLayout.setVisibility(View.GONE);
        String subjectCountLog = "sub ids " + this.subjectIds.length;

		// The first entry is the prompt, the rest are the subject names
		for(int i = 0; i < subArray.length; ++i) {
			if(i == 0) {
				subArray[i] = "Select subject";
			} else {
				subArray[i] = HomeworkUtils.idToSubject(this.subjectIds[i - 1]);
                String subjectLog = "sub name val " + HomeworkUtils.idToSubject(this.subjectIds[i - 1]);
			}
		}

		this.sectionSpinner = this.findViewById(R.id.selectSection);
		ArrayList items = new ArrayList();

	    try{
			String sectionLog = "section " + section;
			JSONArray responseArray = new JSONArray(section);

			for(int i = 0; i < responseArray.length(); ++i) {
				JSONObject classObj = responseArray.optJSONObject(i);
				// Only class 8 is read. For each matching class, sectionIds is re-created at the
				// size of its class_sections array.
				int class_id = Integer.parseInt(8 + "");
				if(class_id == classObj.optInt("class_id")) {
					JSONArray classSections = classObj.optJSONArray("class_sections");

                    sectionIds = new int[classSections.length()];
					for(int j = 0; j < classSections.length(); ++j) {
						JSONObject section = classSections.optJSONObject(j);
						sectionId = section.optInt("section_id");
						sectionIdsByName.put(section.optString("section_name"), section.optInt("section_id")+"");
                        items.add(section.optString("section_name"));
                        sectionIds[j] = section.optInt("section_id");

					}
				}
			}
            String sectionsLog = "section " + sectionId + items;

        } catch (Exception e) {
            e.printStackTrace();
	    }
		this.sectionSpinner.setItems(items);
		this.sectionSpinner.setSelection(0);
		ArrayAdapter subjectAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, subArray);
		subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.subjectSpinner.setAdapter(subjectAdapter);
		ArrayAdapter statusAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, statusArray);
		statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		this.statusSpinner.setAdapter(statusAdapter);
		// Without storage permission the tap goes no further here. Request code 1 is matched in
		// onActivityResult.
		this.chooseFileButton.setOnClickListener(view -> {
			if (PermissionUtil.checkStoragePermission(this)) {
				// Let the user pick a document of one of the supported types
				Intent intent = new Intent();
				intent.setAction("android.intent.action.OPEN_DOCUMENT");
				intent.addCategory("android.intent.category.OPENABLE");
				intent.setType("*/*");
				intent.putExtra("android.intent.extra.MIME_TYPES",
						new String[]{"application/pdf", "image/png", "image/jpg", "image/jpeg", "image/gif",
						"text/plain", "text/html", "video/mp4"});
				startActivityForResult(intent, 1);
			}
		});
		this.expiryDateLayout.setOnClickListener(view -> {
			// A new DateTimeDialogs is built on every tap, and its result is routed to
			// ExpiryDateSelectionListener.
			this.datePicker = new DateTimeDialogs(this, new ExpiryDateSelectionListener(this));
			DateTimeDialogs picker = this.datePicker;
			picker.is24HourView = true;
			picker.setInitialDate(Calendar.getInstance());
			DateTimeDialogs shownPicker = this.datePicker;
			// Preset the pickers from the stored date and open the dialog on the date page
			if (!shownPicker.dialog.isShowing()) {
				if (shownPicker.calendar == null) {
					shownPicker.calendar = Calendar.getInstance();
				}
				// MONTH is zero-based, as DatePicker.updateDate expects.
				shownPicker.hour = shownPicker.calendar.get(Calendar.HOUR_OF_DAY);
				shownPicker.minute = shownPicker.calendar.get(Calendar.MINUTE);
				shownPicker.timePicker.setIs24HourView(shownPicker.is24HourView);
				shownPicker.timePicker.setCurrentHour(shownPicker.hour);
				shownPicker.timePicker.setCurrentMinute(shownPicker.minute);
				shownPicker.datePicker.updateDate(shownPicker.calendar.get(Calendar.YEAR), shownPicker.calendar.get(Calendar.MONTH),
						shownPicker.calendar.get(Calendar.DAY_OF_MONTH));
				shownPicker.dialog.show();
				shownPicker.dateButton.performClick();
			}
		});
	}

	@Override
	public void onClick(View v) {
        // Parameters are filled before validation, so a failed tap still leaves them in
        // requestParams until the next tap overwrites them.
        this.requestParams.put("class_id", 8 + "");
        this.requestParams.put("created_by", "" + this.prefs.getUserId());
        this.requestParams.put("description", this.descriptionView.getText().toString());
        String uploadLog = "sectionuploadedFilepath " + this.filePath;
        this.requestParams.put("filepath", this.filePath);
        this.requestParams.put("school_id", this.schoolId + "");
        // Status spinner: 1 = send to student, 2 = save as draft, anything else = 0
        byte status = 0;
        if(this.statusSpinner.getSelectedItemPosition() == 1) {
            status = 1;
        } else if(this.statusSpinner.getSelectedItemPosition() == 2) {
            status = 2;
        }

        this.requestParams.put("status", status + "");
        // The subject id is looked up from the shown subject name, not from subjectIds by
        // position.
        this.requestParams.put("subject_id", "" + HomeworkUtils.subjectToId(this.subjectSpinner.getSelectedItem().toString()));
        this.requestParams.put("title", this.titleView.getText().toString());
        String titleLog = "addhw title " + this.titleView.getText().toString();
        View currentFocus = this.getCurrentFocus();
        if (currentFocus != null) {
            // The keyboard is hidden on every tap, whether validation passes or not.
            InputMethodManager inputManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        String errorMsg = "";
        // Checks run in this order, and only the first failure is shown: section, subject, title,
        // description, date label, then status.
        if(this.sectionSpinner.getSelectedIndicies().size() == 0) {
            errorMsg = "Please select section";
        } else if(this.subjectSpinner.getSelectedItemPosition() == 0) {
            errorMsg = "Please select subject";
        } else if(this.titleView.getText().toString().equals("")) {
            errorMsg = "Please define title";
        } else if(this.descriptionView.getText().toString().equals("")) {
            errorMsg = "Please define description";
        } else if(this.dateView.getText().toString().equals("")) {
            errorMsg = "Please select expiration date";
        } else {
            // Status position 0 is the prompt and falls through to the status error below.
            if(this.statusSpinner.getSelectedItemPosition() != 0) {
                String dateLog = "date " + this.titleView.getText().toString();
                List selectItemIds = this.sectionSpinner.getSelectedIndicies();
                this.selectedSectionIds = new int[selectItemIds.size()];

                {

                    for(int jArray = 0; jArray < selectItemIds.size(); ++jArray) {
                        // Each selected spinner index picks the id at the same position. Indices
                        // [0, 2] over ids [11, 12, 13] give [11, 13].
                        this.selectedSectionIds[jArray] = this.sectionIds[((Integer)selectItemIds.get(jArray)).intValue()];
                    }

                    String formatLog = "val of dateTimeFromat " + this.dueDateText;
                    // A non-empty date label does not ensure that dueDateText parses. A null
                    // result stops here with the date toast and sends no request.
                    Long parsedMillis = parseDateToMillis(this.dueDateText);
                    if (parsedMillis == null) {
                        AppUtils.showToast(this, "Please select expiration date", 1, true);
                        return;
                    }
                    this.dueMillis = parsedMillis.longValue();
                    String millisLog = "val of millisecondsDate " + this.dueMillis;
                    // 101 is the request code that onResult answers.
                    HomeworkRequestTask requestTask = new HomeworkRequestTask(this, this.dueMillis, this.requestParams, this.selectedSectionIds, 101);
                    requestTask.execute(new JSONObject[0]);
                    return;
                }
            }

            errorMsg = "Please select status of homework";
        }

        AppUtils.showToast(this, errorMsg, 1, true);
    }

    /**
     * ResultListener failure callback: shows a generic toast and leaves the form as it is.
     */
    @Override
    public void dismiss() {
        AppUtils.showToast(this, "Something went wrong!", 1, true);
    }

    /**
     * Posts the file asynchronously through the Retrofit service as a multipart part named
     * "files". The user cannot cancel the dialog, which is handed to FileUploadCallback together
     * with the context.
     */
    public void uploadFile(Context context, File file) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait uploading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class).uploadFile(filePart).enqueue(new FileUploadCallback(this, progressDialog, context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String requestLog = "request file " + this.filePath;
    }

    /**
     * Reads the trailing Z as a literal, so the text is taken in the device's default time zone.
     * Returns null when parsing fails; a null argument becomes the text "null" and also yields
     * null.
     */
    public static Long parseDateToMillis(String sourceDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        Date dateTobe = null;
        try {
            dateTobe = dateFormat.parse(String.valueOf(sourceDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        String dateLog = "returned date--" + dateTobe.getTime();
        return Long.valueOf(dateTobe.getTime());
    }


    /**
     * Reacts only to code 101, whatever the status value: it shows the toast, reopens
     * HomeWorkTeacherActivity with the school id and class JSON, and closes this screen. Other
     * codes are ignored.
     */
    @Override
    public void onResult(String response, int requestCode, int status) {

        if (requestCode == 101) {

            AppUtils.showToast(this, "Homework added successfully!", 1, true);
            Intent schoolIntent = new Intent(AddHomeWorkActivity.this, HomeWorkTeacherActivity.class);
            schoolIntent.putExtra("schoolId", this.schoolId);
            schoolIntent.putExtra("section", section);
            startActivity(schoolIntent);
            finish();

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
		super.onActivityResult(requestCode, resultCode, returnIntent);
		// 1 is the code used when opening the document picker.
		if(resultCode == RESULT_OK && requestCode == 1) {
			Uri selectedImage = returnIntent.getData();
			String fileName = FileUtils.getFileName(this, selectedImage);
			// This local filePath is a separate variable from the filePath field that onClick
			// sends.
			String filePath = FileUtils.getFilePath(this, selectedImage);
			File file = new File(filePath);
			// The limit is 5 × 1024 × 1024 = 5,242,880 bytes. A file of exactly that size is
			// accepted and uploaded.
			if(file.length() > 1024L * 1024L * 5L) {
				AppUtils.showToast(this, "File size is too large (Max file size is 5 MB)", 1, true);
			} else {
				this.uploadFile(this, file);
				// The label shows the display name, while the upload uses the resolved path.
				this.filePathView.setText(fileName);
			}
		}

	}
}
