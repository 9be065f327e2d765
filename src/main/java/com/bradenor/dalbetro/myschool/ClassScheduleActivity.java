/*
 * Shows the online class timetable for one grade 8 section. onCreate takes the school id, class
 * JSON and user type from the extras. When the screen is opened from a notification, it reloads
 * them instead through UserDetailsTask and onUserDetails. loadSections then picks the section, and
 * loadSchedule requests up to 100 entries with ScheduleLoader. parseSchedule, called here from
 * onError with the response text, turns that text into LessonSchedule rows for ScheduleAdapter. An
 * offline start ends in an alert that finishes the screen; an empty result or a parse failure ends
 * in a snackbar whose OK finishes it.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.DialogUtils;
import app.core.ResourceUtil;
import app.homework.ui.ClassDetail;
import app.homework.ui.ClassDialogListener;
import app.homework.ui.LessonSchedule;
import app.main.base.homework.NextClickListener;
import app.homework.ui.ResponseCallback;
import app.homework.ui.ScheduleAdapter;
import app.homework.ui.ScheduleLoader;
import app.homework.ui.UserDetailsTask;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassScheduleActivity extends AppCompatActivity implements ResponseCallback, ClassDialogListener {
	public String schoolId;
	public HashMap<String, String> requestParams = new HashMap();
	/**
	 * Rebuilt on every parseSchedule call; holds only entries for classId.
	 */
	public ArrayList<LessonSchedule> scheduleItems;
	public RecyclerView scheduleList;
	/**
	 * Fixed at "8". It is compared as text with each schedule entry's class_id, and as a number
	 * with the class JSON.
	 */
	public String classId;
	public String userType;
	/**
	 * Class JSON array from the extras or the user details. loadSections replaces it with the
	 * chosen class's sections array.
	 */
	public String classDetails;
	/**
	 * Sent as section_id. loadSections sets it to the last section of class 8, and it stays 0 if
	 * none is found.
	 */
	public int sectionId;
	public String sectionName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ttsBusy comes from the isTablet resource. It selects landscape here and a two-column
		// grid in loadSchedule.
		ResourceUtil.ttsBusy = this.getResources().getBoolean(R.bool.isTablet);
        if(ResourceUtil.ttsBusy) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		this.setContentView(R.layout.activity_class_schedule);
		Toolbar toolbar = (Toolbar) (this.findViewById(R.id.toolbar));
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayShowTitleEnabled(true);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new NextClickListener(this));
		Bundle extra = this.getIntent().getExtras();
		if(extra != null) {
			this.schoolId = extra.getString("schoolId");
			this.classDetails = extra.getString("section");
			this.userType = extra.getString("userType");
		}

		this.classId = 8+"";
		if(!ResourceUtil.isOnline()) {
			Resources resources = this.getResources();
			DialogUtils.showAlertAndFinish(this, resources.getString(R.string.ERR051), resources.getString(R.string.alert_title));
		} else {
            if (this.getIntent().getBooleanExtra("OPENED_FROM_NOTIFICATION", false)) {
                // Reload the user details first; onUserDetails then loads the sections
                Prefs prefs = Prefs.getInstance(this);
                HashMap params = new HashMap();
                params.put("EMAIL", prefs.loadUser().getEmail());
                params.put("PHONE_NUMBER", prefs.loadUser().getPhoneNumber());

                UserDetailsTask loginTask = new UserDetailsTask(this,params);
                loginTask.execute(new JSONObject[0]);
            } else {
                loadSections();
            }
		}

	}

	public void loadSchedule() {
		this.scheduleList = this.findViewById(R.id.scheduleTable);
		Prefs prefs = Prefs.getInstance(this);
		// Every value is sent as text. The date range is left empty, and paging is fixed at limit
		// 100, offset 0.
		this.requestParams.put("userId", "" + prefs.loadUser().getUserId());
		this.requestParams.put("userType", this.userType);
		this.requestParams.put("school_id", this.schoolId);
		this.requestParams.put("class_id", this.classId);
		this.requestParams.put("section_id", "" + this.sectionId);
		this.requestParams.put("start_date", "");
		this.requestParams.put("end_date", "");
		this.requestParams.put("limit", "100");
		this.requestParams.put("offset", "0");
		LinearLayoutManager layoutManager;
		if(ResourceUtil.ttsBusy) {
			layoutManager = new GridLayoutManager(this, 2);
		} else {
			// false means the list is not reversed.
			layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		}

		this.scheduleList.setLayoutManager(layoutManager);
		this.scheduleList.setHasFixedSize(true);
		ScheduleLoader loader = new ScheduleLoader(this, this.requestParams);
		loader.execute(new JSONObject[0]);
	}

	/**
	 * Static entry point that runs loadSections on the given activity.
	 */
	public static void triggerLoadSections(ClassScheduleActivity activity) {
		activity.loadSections();
	}

	/**
	 * Keeps only entries whose class_id text equals classId ("8"). A missing "lesson" or
	 * "classSection" object throws, which ends parsing and shows the no-schedule snackbar.
	 */
	public final void parseSchedule(String responseString) {
		try {
			this.scheduleItems = new ArrayList<>();
			String responseLog = "inside fetch responseString   " + responseString;
			JSONObject dataObject = new JSONObject(responseString);
			JSONArray data = dataObject.getJSONArray("data");
			String lengthLog = "inside fetch responseString   " + data.length();

			for(int i = 0; i < data.length(); ++i) {
				LessonSchedule item = new LessonSchedule();
				JSONObject lesson = data.getJSONObject(i);
				if(lesson.optString("class_id").equals(this.classId)) {
					item.classSectionKey = "Grade " + lesson.optString("class_id");
					String  formattedDayName, formattedDate, startTime, endTime, dateTimeFromat;
					String endTimeText = lesson.optString("start_date");
					String endTimeText2 = lesson.optString("end_date");

					// The day name and date keep the source text's own clock reading, because both
					// parsing and formatting use the device zone.
					formattedDayName = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "EEE", endTimeText);
					formattedDate = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM d", endTimeText);
					dateTimeFromat = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/YYYY HH:mm:ss", endTimeText);
					String dateTimeFromat2 = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/YYYY HH:mm:ss", endTimeText2);
					// Times take a second pass. formatTime reads the local text from formatDate as
					// GMT and shows it in the device zone, so the source clock is treated as UTC:
					// 14:30 in the source shows as 8:00 PM on a GMT+5:30 device.
					startTime = formatTime(dateTimeFromat);
					endTime = formatTime(dateTimeFromat2);

					JSONObject classSection;
					JSONObject lessonObj = lesson.getJSONObject("lesson");
					classSection = lesson.getJSONObject("classSection").getJSONObject("class_section");
					// Overwrites the grade-only key set above once the section name is known.
					item.classSectionKey = "Grade " + lesson.optString("class_id") + " - " + classSection.optString("section_name");

					item.lessonNumberKey = "Lesson " + lessonObj.optInt("lesson_num");
					item.lessonNameKey = lessonObj.optString("lesson_name");
					item.subjectKey = lesson.optInt("subject_id")+"";
                    String grade_section = "Grade " + lesson.optString("class_id") + " - " + classSection.optString("section_name");
					item.dayKey =formattedDayName;
					item.datesKey ="" + formattedDate;
					item.timesKey = startTime + "-" + endTime;
					item.sessionKey = "Session " + lesson.optString("class_level");
					int subjectId = lesson.optInt("subject_id");
					int lessonNum = lessonObj.optInt("lesson_num");
					int  selectedIndex2 = -1;
                    String subjectLog = "sub " + subjectId;
                    TypedArray rawLessonIcons = getResources().obtainTypedArray(R.array.lesson_icons);
                    TypedArray rawLessonIconsMaths = getResources().obtainTypedArray(R.array.lesson_icons_maths);
                    // Subjects 1, 3, 5 and 7 take their icons from the maths set
                    if(subjectId == 1 || subjectId == 3 || subjectId == 5 || subjectId == 7) {
                        // Icon arrays are indexed from 0 while lesson numbers start at 1, so
                        // lesson 3 uses index 2. A missing entry gives -1.
                        selectedIndex2 = rawLessonIconsMaths.getResourceId(lessonNum - 1, -1);
                    } else {
                        selectedIndex2 = rawLessonIcons.getResourceId(lessonNum - 1, -1);
                    }

                    item.selectedIndex = selectedIndex2;
					this.scheduleItems.add(item);
				}
			}

			if(this.scheduleItems.size() == 0) {
				showNoSchedule();
			} else {
				ScheduleAdapter adapter = new ScheduleAdapter(this, this.scheduleItems);
				this.scheduleList.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showNoSchedule();
		}

	}

	private void showNoSchedule() {
		// The bar stays until OK is tapped, and OK finishes the activity.
		Snackbar sb = Snackbar.make(this.findViewById(R.id.rootLayout), "No schedule is added for online classes.", Snackbar.LENGTH_INDEFINITE);
		sb.setAction("OK", new FinishClickListener(this));
		sb.show();
	}


	@Override
	public void onUserDetails(HashMap<String, String> userDetails) {
		HashMap userDetailsTagList = new HashMap();
		// Replaces the values from the extras with the stored user details. Sections load only
		// when the notification flag is set, the same case in which onCreate starts
		// UserDetailsTask.
		this.schoolId = userDetails.get("USER_SCHOOLID");
		this.classDetails = userDetails.get("USER_CLASSDETAILS");
		this.userType = userDetails.get("USER_TYPEID");
		if (this.getIntent().getBooleanExtra("OPENED_FROM_NOTIFICATION", false)) {
			this.loadSections();
		}
	}

	/**
	 * Takes the first class whose class_id is 8, records its last section, and replaces
	 * classDetails with that class's sections array. loadSchedule runs afterwards even when
	 * parsing fails or no class matches, with sectionId left unchanged in that case.
	 */
	public final void loadSections() {
        try{
			String sectionLog = "section " + this.classDetails;
			JSONArray responseArray = new JSONArray(this.classDetails);

			for (int i = 0; i < responseArray.length(); ++i) {
				JSONObject classObj = responseArray.optJSONObject(i);
				int class_id = Integer.parseInt(this.classId);
				if (class_id != classObj.optInt("class_id")) continue;
				JSONArray classSections = classObj.optJSONArray("class_sections");

				// Keeps the last section of the matching class
				for (int j = 0; j < classSections.length(); ++j) {
					JSONObject section = classSections.optJSONObject(j);
					this.sectionId = section.optInt("section_id");
					this.sectionName = section.optString("section_name");
				}


				this.classDetails = classSections.toString();
				break;
			}
            String selectedLog = "section " + this.sectionId+sectionName;

		} catch (Exception e) {
			e.printStackTrace();
		}
        this.loadSchedule();
	}

	@Override
	public void onClasses(ArrayList<ClassDetail> classList) {

	}

	// Takes the source format, the target format and the date text, in that order
	public String formatDate(String... args) {
        // Needs at least three arguments. Only ParseException is caught, so a bad pattern throws
        // to the caller; unparseable text returns "".
        String formattedDate = "";

		try {
			SimpleDateFormat fmt = new SimpleDateFormat(args[0]);
			SimpleDateFormat formatter = new SimpleDateFormat(args[1]);

			Date fancyDate = fmt.parse(args[2]);
			formattedDate = formatter.format(fancyDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
		return formattedDate;
	}

	/**
	 * Reads day/month/year text as GMT and returns the device-zone time as h:mm a. Any failure
	 * yields "", including the "" that formatDate returns on error.
	 */
	public String formatTime(String date) {
        String formattedDate = "";

		try {
			SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
			SimpleDateFormat formatter = new SimpleDateFormat("h:mm a");
			Date fancyDate = fmt.parse(date);
			formattedDate = formatter.format(fancyDate);
		} catch (Exception e) {
			e.printStackTrace();
        }
		return formattedDate;
	}


    @Override
    public void onError(String errorMessage) {
		try {
			this.parseSchedule(errorMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void dismiss() {

	}

	/**
	 * Snackbar action that closes the activity it was built with.
	 */
	public static class FinishClickListener implements View.OnClickListener {
		private ClassScheduleActivity activity;

		public FinishClickListener(ClassScheduleActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			this.activity.finish();
		}
	}
}
