/*
 * Shows attendance records for a class. It reads ids and names from the launching intent, falling
 * back to preset defaults, then builds a request map and starts one of two background requests
 * based on attendance_purpose. Purpose 1 asks for records on a single day, taken by the signed-in
 * user, through AttendanceFetchTask. Any other purpose asks for the signed-in student's records
 * over from_date..to_date through AttendanceLoader. The activity passes itself, as the
 * AttendanceCallback, to either request. The callback methods switch the screen between a list and
 * the no-data layout, and the calendar views reopen a date picker seeded from date_selected.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.homework.ui.AttendanceCallback;
import app.homework.ui.AttendanceDateSetListener;
import app.homework.ui.AttendanceFetchTask;
import app.homework.ui.AttendanceLoader;
import app.homework.ui.BackClickListener3;
import app.homework.ui.PersonalAttendanceAdapter;
import app.homework.ui.PersonalAttendanceRecord;
import app.homework.ui.StudentAttendanceAdapter;
import app.homework.ui.UserProfile;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MySchoolAttendanceActivity extends AppCompatActivity implements AttendanceCallback, View.OnClickListener {

    public Toolbar mToolbar;
    /**
     * messageText scrolls as a marquee once selected, and the static getMessageText hands it to
     * code outside the class.
     */
    public TextView messageText, calenderText;
    public ImageView calenderImage;
    public LinearLayout llcalender;
    public LinearLayout noDataLayout;

    public RecyclerView studentAttendanceList, personalAttendanceList;
    public GridLayoutManager studentAttendanceLayoutManager;
    public StudentAttendanceAdapter studentAttendanceAdapter;
    public PersonalAttendanceAdapter personalAttendanceAdapter;


    /**
     * attendance_purpose picks the request: 1 means one day, 2 means a range read from the intent,
     * and any other value still takes the range branch using the preset dates.
     */
    public int class_id, subject_id, section_id, school_id, attendance_purpose;
    public String class_name, subject_name, section_name, date_selected;
    public String from_date, to_date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myschoolattendance);

        // These defaults stay only when the intent carries no extras at all. With extras present,
        // a missing int key gives 0 and a missing string key gives null.
        class_id = 7;
        subject_id = 0;
        section_id = 0;
        school_id = 0;
        attendance_purpose = 0;
        class_name = "Grade 7";
        subject_name = "Maths";
        section_name = "";
        date_selected = "";

        from_date = "2020-09-11";
        to_date = "2020-09-11";

        // The three try blocks are independent, so a failed view lookup does not stop the extras
        // from being read. Later blocks then throw on the null view, and that exception is
        // swallowed.
        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            messageText = (TextView) findViewById(R.id.txt_msg);
            calenderText = (TextView) findViewById(R.id.txt_calender);
            calenderImage = (ImageView) findViewById(R.id.img_calender);
            studentAttendanceList = (RecyclerView) findViewById(R.id.rv_studentattendance);
            personalAttendanceList = (RecyclerView) findViewById(R.id.rv_studentpersonalattendance);
            noDataLayout = (LinearLayout) findViewById(R.id.ll_nodatafound);
            llcalender = (LinearLayout) findViewById(R.id.ll_calender);
            messageText.setSelected(true);

            calenderText.setOnClickListener(this);
            calenderImage.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (getIntent().getExtras() != null) {
                class_id = getIntent().getIntExtra("CLASS_ID", 0);
                subject_id = getIntent().getIntExtra("SUBJECT_ID", 0);
                section_id = getIntent().getIntExtra("SECTION_ID", 0);
                school_id = getIntent().getIntExtra("SCHOOL_ID", 0);
                attendance_purpose = getIntent().getIntExtra("ATTENDANCE_PURPOSE", 0);
                class_name = getIntent().getStringExtra("CLASS_NAME");
                subject_name = getIntent().getStringExtra("SUBJECT_NAME");
                section_name = getIntent().getStringExtra("SECTION_NAME");
                // FROM_DATE and TO_DATE are read only for purpose 2. For purpose 0 or 3 the range
                // request uses the preset from_date and to_date.
                if (attendance_purpose == 2) {
                    from_date = getIntent().getStringExtra("FROM_DATE");
                    to_date = getIntent().getStringExtra("TO_DATE");
                }
            }

            // date_selected always starts as today in yyyy-MM-dd form. onClick splits that form on
            // "-" into year, month and day.
            date_selected = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

            String logAttPur = "attendance_purpose: " + attendance_purpose;
            String logClID = "class_id: " + class_id;
            String logSubID = "subject_id: " + subject_id;
            String logSecID = "section_id: " + section_id;
            String logScID = "school_id: " + school_id;
            String logClName = "class_name: " + class_name;
            String logSubName = "subject_name: " + subject_name;
            String logFmDate = "from_date: " + from_date;
            String logToDate = "to_date: " + to_date;
            String logDtDate = "date_selected: " + date_selected;

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // setSupportActionBar must run before getSupportActionBar, which otherwise returns no
            // bar, so the calls after it would throw.
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationOnClickListener(new BackClickListener3(this));
            // The parts are joined with no separator, so class "Grade 7", section "" and subject
            // "Maths" give "Grade 7(Maths)". A null section_name would show as the text "null".
            mToolbar.setSubtitle(class_name + section_name + "(" + subject_name + ")");

            // The no-data layout stays visible until a callback shows a list in its place.
            noDataLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            // All map values are strings, so the ints are turned into text by concatenating them
            // with "".
            map.put("school_id", "" + school_id);
            map.put("class_id", "" + class_id);
            map.put("section_id", "" + section_id);
            map.put("subject_id", "" + subject_id);
            // Asks for the first page only, with a limit of 1000 and an offset of 0.
            map.put("limit", "1000");
            map.put("offset", "0");

            if (attendance_purpose == 1) {
                llcalender.setVisibility(View.VISIBLE);
                messageText.setText("Attendance records for " + date_selected);
                studentAttendanceList.setVisibility(View.GONE);
                personalAttendanceList.setVisibility(View.GONE);
                map.put("to_date", "" + date_selected);
                // An exception thrown while loading the user is caught below, so no request is
                // started.
                map.put("takenBy", "" + Prefs.getInstance(this).loadUser().getId());


                // The activity passes itself, so results come back through the AttendanceCallback
                // methods.
                new AttendanceFetchTask(this, map).execute();
            } else {

                llcalender.setVisibility(View.GONE);
                messageText.setText("Attendance records from " + from_date + " to " + to_date);
                studentAttendanceList.setVisibility(View.GONE);
                personalAttendanceList.setVisibility(View.GONE);
                map.put("from_date", "" + from_date);
                map.put("to_date", "" + to_date);
                // The range request filters by studentUserId, while the single-day request filters
                // by takenBy.
                map.put("studentUserId", "" + Prefs.getInstance(this).loadUser().getId());

                new AttendanceLoader(this, map).execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStudentRecords(ArrayList<UserProfile> studentList) {
        try {
            // Shows the student list and hides the no-data layout before the adapter is attached.
            studentAttendanceList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            try {
                // Each call builds a new one-column grid manager and adapter, replacing whatever
                // the list showed before.
                studentAttendanceLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
                studentAttendanceList.setLayoutManager(studentAttendanceLayoutManager);
                studentAttendanceAdapter = new StudentAttendanceAdapter(this, studentList);
                studentAttendanceList.setAdapter(studentAttendanceAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPersonalRecords(ArrayList<PersonalAttendanceRecord> personalAttendanceList) {
        try {
            // The parameter has the same name as the RecyclerView field, so the field is reached
            // through this.
            this.personalAttendanceList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            try {
                // Reuses the studentAttendanceLayoutManager field, which then refers to the
                // personal list's manager.
                studentAttendanceLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
                this.personalAttendanceList.setLayoutManager(studentAttendanceLayoutManager);
                // Here the name refers to the data parameter, not the view field.
                personalAttendanceAdapter = new PersonalAttendanceAdapter(this, personalAttendanceList);
                this.personalAttendanceList.setAdapter(personalAttendanceAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static accessors to the activity's state.
    public static String getDateSelected(MySchoolAttendanceActivity activity) {
        return activity.date_selected;
    }

    public static String setDateSelected(MySchoolAttendanceActivity activity, String date) {
        // Returns the same date it stored, so the caller can use it in one expression.
        activity.date_selected = date;
        return date;
    }

    public static TextView getMessageText(MySchoolAttendanceActivity activity) {
        return activity.messageText;
    }

    public static int getSchoolId(MySchoolAttendanceActivity activity) {
        return activity.school_id;
    }

    public static int getClassId(MySchoolAttendanceActivity activity) {
        return activity.class_id;
    }

    public static int getSectionId(MySchoolAttendanceActivity activity) {
        return activity.section_id;
    }

    public static int getSubjectId(MySchoolAttendanceActivity activity) {
        return activity.subject_id;
    }

    @Override
    public void showEmptyState() {
        try {
            // Only the student list is hidden, and the personal list keeps its current visibility.
            studentAttendanceList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The calendar text and the calendar icon share one handler.
            case R.id.txt_calender:
            case R.id.img_calender:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String date = sdf.format(Calendar.getInstance().getTime());
                    // Month is 1-based in the string but zero-based in DatePickerDialog, so a
                    // month part of "09" becomes 8. A date_selected that is not in yyyy-MM-dd form
                    // throws here, and no dialog is shown.
                    String selectedDate[] = date_selected.split("-");
                    // AttendanceDateSetListener gets this activity and the same formatter, so a
                    // picked date can be formatted the same way.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                            new AttendanceDateSetListener(this, sdf),
                            Integer.parseInt(selectedDate[0]), Integer.parseInt(selectedDate[1]) - 1, Integer.parseInt(selectedDate[2]));
                    datePickerDialog.show();
                    // Formatting today and parsing it back drops the time of day, so the maximum
                    // is the start of today in the local time zone.
                    Date strDate = sdf.parse(date);
                    long current_time_millis = strDate.getTime();
                    // The maximum is set after show(), on the already visible picker, which blocks
                    // choosing future days.
                    datePickerDialog.getDatePicker().setMaxDate(current_time_millis);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }
}
