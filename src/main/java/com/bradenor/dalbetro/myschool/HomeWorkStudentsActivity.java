/*
 * Shows homework fetched from the server for the sections of the cached class details, and offers
 * a search by student and date. onResume needs the school id and class JSON stored in Prefs;
 * without them, UserDetailsTask fetches them and onUserDetails stores them and reruns onResume.
 * With them, it requests the list with mode 102 if MathJax.js is already extracted, or first
 * unpacks the MathJax archive and lets onStart2 send that request. onResult branches on mode: 102
 * and 117 rebuild the list, and 119 opens the search dialog, whose search button requests mode
 * 117. A LocalServer runs on loopback from onCreate until onDestroy.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.AppUtils;
import app.background.ZipExtractTask;
import app.callbacks.StartStopCallback;
import app.homework.ui.BackClickListener;
import app.homework.ui.ClassDetail;
import app.homework.ui.ClassDialogListener;
import app.homework.ui.HomeworkFile;
import app.homework.ui.HomeworkListAdapter;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.LocalServer;
import app.homework.ui.ResultListener;
import app.homework.ui.UserDetailsTask;
import app.core.ResourceUtil;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeWorkStudentsActivity extends AppCompatActivity implements ResultListener, ClassDialogListener, StartStopCallback {

    public RecyclerView homeworkRecycler;
    public ArrayList<HomeworkFile> homeworks;
    public HomeworkListAdapter homeworkAdapter;
    public EditText dateField;
    public ProgressDialog progressDialog;
    /**
     * Epoch millis taken from the search dialog's date field, or 0 when that field is empty; sent
     * with mode 117.
     */
    public long dueDateMillis;
    public String classDetails, sectionName;
    public int schoolId, sectionId;

    /**
     * Shared by the initial load, refresh and search. onResume resets school_id, title and date,
     * but a "limit" set by a search stays in the map for later loads.
     */
    public HashMap<String, String> searchParams = new HashMap<>();
    public Snackbar snackbar;

    /**
     * Starting port for LocalServer. startServer adds one each time binding fails with "Address
     * already in use", so the field ends at the last port tried.
     */
    public int port = 8081;
    public String host = "127.0.0.1";
    public LocalServer server;
    /**
     * Filled by getSectionIds; stays null until a class entry with class_id 8 is found.
     */
    public int[] sectionIds;
    /**
     * Parallel to the names shown in the search dialog: index j holds the user_id of the j-th
     * name.
     */
    public int[] studentUserIds;

    /**
     * Sets up only the layout manager and an empty list; onResult attaches an adapter once data
     * arrives.
     */
    public void setupHomeworkList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeWorkStudentsActivity.this, LinearLayoutManager.VERTICAL, false);
        homeworkRecycler = (RecyclerView) findViewById(R.id.homeworkList);
        homeworkRecycler.setLayoutManager(layoutManager);
        homeworks = new ArrayList<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh resets the search keys and calls onResume directly to reuse its whole load path,
        // including the MathJax check.
        if (item.getItemId() == R.id.refresh) {
            if (snackbar != null)
                snackbar.dismiss();
            searchParams.put("school_id", "" + schoolId);
            searchParams.put("title", "");

            onResume();
        } else if (item.getItemId() == R.id.search) {
            if (snackbar != null)
                snackbar.dismiss();
            // Search first requests the dialog's data with mode 119; onResult builds the dialog
            // when that reply comes.
            new HomeworkRequestTask(this, 0, 119, getSectionIds(), schoolId).execute();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        Prefs prefs = Prefs.getInstance(this);
        classDetails = prefs.getPendingText();
        schoolId = prefs.getSchoolId();
        // Both cached values are needed. An empty class string or a school id of 0 sends the flow
        // to fetch the user's details.
        if (!classDetails.equals("") && schoolId != 0) {
            // getSectionIds also sets sectionId, which the list request below sends.
            int[] secIds = getSectionIds();
            searchParams.put("school_id", "" + schoolId);
            searchParams.put("title", "");
            searchParams.put("date", "");

            // MathJax has to be extracted before homework can be shown
            File file = new File(getFilesDir().toString() + "/msdata/CBSE/MathJax/MathJax.js");
            if (file.exists()) {
                new HomeworkRequestTask(HomeWorkStudentsActivity.this, searchParams, sectionId, 102).execute();
            } else if (progressDialog == null || !progressDialog.isShowing()) {
                downloadMathJax(HomeWorkStudentsActivity.this, HomeWorkStudentsActivity.this);
            }
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("EMAIL", prefs.loadUser().getEmail());
            params.put("PHONE_NUMBER", prefs.loadUser().getPhoneNumber());
            new UserDetailsTask(HomeWorkStudentsActivity.this, params).execute();
        }
    }

    @Override
    public void onResult(String responseString, int mode, int apiCallbackId) {
        String logText = "inside fetch responseString   " + responseString;

        // Mode 102 is the initial or refreshed list and mode 117 is a search result. Both replace
        // the whole list from the "data" array, and any JSON error is printed and leaves the
        // screen as it was.
        if (mode == 102 || mode == 117) {
            try {
                homeworks = new ArrayList<>();
                JSONObject jsonObject = new JSONObject(responseString);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    HomeworkFile file = new HomeworkFile();
                    JSONObject homework = jsonArray.getJSONObject(i);
                    // created_on is reformatted for display; formatDate returns "" when the text
                    // does not match the pattern.
                    String createdDate = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM yy", homework.optString("created_on"));
                    String date = homework.optString("expiration_date");
                    String time = "";
                    // For a JSON null, optString gives the text "null". Then date and time both
                    // become "", and parseDueTime("") fails to parse and sets dueTime to 0.
                    if (!date.equals("null")) {
                        time = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", date);
                        // formatDate keeps the same clock digits; formatDueDate then reads them as
                        // GMT and prints them in the device zone. In a zone one hour ahead of GMT,
                        // the due date therefore shows one hour later than the digits sent by the
                        // server.
                        date = formatDueDate(formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", date));
                    } else date = "";
                    file.title = homework.optString("title");
                    homework.optInt("status");
                    file.createdOn = createdDate;
                    file.dueDate = date;
                    file.dueTime = parseDueTime(time);
                    homework.optInt("section_id");
                    file.id = homework.optInt("id");
                    file.description = homework.optString("description");
                    file.createdBy = homework.optInt("created_by");
                    file.submissionId = homework.optInt("submission_id");
                    file.subjectName = homework.optString("subject_name");

                    file.teacherName = homework.optString("teacherName");
                    homeworks.add(file);
                }
                // With no rows, the empty view replaces the list and an indefinite snackbar
                // appears whose OK button also closes the activity. Keeping it in the field lets
                // refresh and search dismiss it.
                if (homeworks.size() == 0) {
                    findViewById(R.id.nohomework).setVisibility(View.VISIBLE);
                    homeworkRecycler.setVisibility(View.GONE);
                    snackbar = Snackbar.make(findViewById(R.id.rootLayout), "No Homework found", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackbar.dismiss();
                            finish();
                        }
                    });
                    snackbar.show();
                } else {
                    homeworkRecycler.setVisibility(View.VISIBLE);
                    findViewById(R.id.nohomework).setVisibility(View.GONE);
                    // Each reply gets a new adapter instead of an update to the old one.
                    homeworkAdapter = new HomeworkListAdapter(HomeWorkStudentsActivity.this, homeworks, schoolId, classDetails);
                    homeworkRecycler.setAdapter(homeworkAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mode == 119) {
            // Mode 119 reuses the search layout but hides the school, section, subject and status
            // pickers. Only the multi-select of names and the title and date fields are left.
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.homework_search_dialog, viewGroup, false);


            AlertDialog.Builder builder = new AlertDialog.Builder(HomeWorkStudentsActivity.this);
            builder.setView(dialogView);


            CardView searchButton = (CardView) dialogView.findViewById(R.id.searchButton);
            CardView resetButton = (CardView) dialogView.findViewById(R.id.resetButton);
            ImageView closeButton = (ImageView) dialogView.findViewById(R.id.closeButton);
            ImageView calendar_btn = (ImageView) dialogView.findViewById(R.id.calendar_btn);
            TextView selectSection = (TextView) dialogView.findViewById(R.id.section);
            EditText title = (EditText) dialogView.findViewById(R.id.title);
            MultiSelectSpinnerItem multiSelectSpinner = (MultiSelectSpinnerItem) dialogView.findViewById(R.id.selectTeacherName);
            dateField = (EditText) dialogView.findViewById(R.id.date);
            Spinner selectSchool = (Spinner) dialogView.findViewById(R.id.selectSchool);
            Spinner selectSection1 = (Spinner) dialogView.findViewById(R.id.selectSection);
            Spinner selectSubject = (Spinner) dialogView.findViewById(R.id.selectSubject);
            Spinner status = (Spinner) dialogView.findViewById(R.id.selectStatus);
            RelativeLayout selectTeacherLayout = (RelativeLayout) dialogView.findViewById(R.id.selectTeacherLay);
            View selectSectionLayout = dialogView.findViewById(R.id.selectSectionLay);
            selectSectionLayout.setVisibility(View.GONE);

            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            selectSchool.setVisibility(View.GONE);
            selectSection1.setVisibility(View.GONE);
            selectSubject.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            selectSection.setVisibility(View.GONE);
            selectTeacherLayout.setVisibility(View.VISIBLE);

            ArrayList<String> studentList = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(responseString);
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // Sized to the reply so that index j in studentList and in studentUserIds refers
                // to the same entry.
                studentUserIds = new int[jsonArray.length()];
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject section = jsonArray.optJSONObject(j);

                    studentList.add(section.optString("studentName"));



                    studentUserIds[j] = section.optInt("user_id");

                }

                String section = "section " + sectionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
            multiSelectSpinner.setItems(studentList);
            multiSelectSpinner.setSelection(0);
            searchButton.setOnClickListener(v -> {

                // An empty date field gives 0; otherwise ResourceUtil converts the picked text to
                // millis.
                dueDateMillis = dateField.getText().toString() == null || dateField.getText().toString().equals("") ? 0 : ResourceUtil.parseDateToMillis(dateField.getText().toString()).longValue();
                searchParams.put("limit", "50");
                searchParams.put("school_id", "" + schoolId);
                searchParams.put("title", title.getText().toString());
                // Each chosen index is looked up in studentUserIds; for example, indices [0, 2]
                // give {studentUserIds[0], studentUserIds[2]}.
                List<Integer> selectedTeachers = multiSelectSpinner.getSelectedIndicies();
                int[] selectedTeacherId = new int[selectedTeachers.size()];
                for (int i = 0; i < selectedTeachers.size(); i++) {
                    selectedTeacherId[i] = studentUserIds[selectedTeachers.get(i)];
                }


                // The results return to onResult as mode 117, and the dialog closes without
                // waiting for them.
                new HomeworkRequestTask(HomeWorkStudentsActivity.this, dueDateMillis, searchParams, sectionId, 117, selectedTeacherId).execute();
                alertDialog.dismiss();
            });

            // Reset clears only the title and date fields and leaves the name selection as it is.
            resetButton.setOnClickListener(v -> {
                title.setText("");
                dateField.setText("");
            });

            closeButton.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

            calendar_btn.setOnClickListener(v -> {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(this, new HomeWorkStudentsActivity.DatePickerListener(), year, month, day).show();
            });


        }
    }




    /**
     * Writes the picked day into dateField of the most recently built dialog as dd-MM-yyyy. Only
     * today or an earlier day is accepted; a later day shows a toast instead.
     */
    class DatePickerListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            // Today and the picked day both pass through the same d-M-yyyy text, which drops the
            // time of day. Picking today therefore compares as equal, not as earlier.
            SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy");
            String currentDate = dateFormat.format(calendar.getTime());
            String selectedDate = (dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year;
            try {
                Date curDate = dateFormat.parse(currentDate);
                Date selDate = dateFormat.parse(selectedDate);

                if (curDate.after(selDate) || curDate.equals(selDate)) {


                    try {
                        String d = String.valueOf(dayOfMonth);
                        String m = String.valueOf(monthOfYear + 1);
                        String y = String.valueOf(year);
                        if (dayOfMonth < 10) {
                            d = "0" + String.valueOf(dayOfMonth);
                        }
                        // monthOfYear counts from zero, so values below 9 are months 1 to 9. For
                        // example, day 5 with monthOfYear 2 gives "05" and "03".
                        if (monthOfYear < 9) {
                            m = "0" + (String.valueOf(monthOfYear + 1));
                        }
                        dateField.setText(d + "-" + m + "-" + y);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (curDate.before(selDate)) {
                    AppUtils.showToast(HomeWorkStudentsActivity.this,
                            "Date can't be a future date",
                            1,
                            true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    // dateArgs: source pattern, target pattern, date text
    public String formatDate(String... dateArgs) {
        // Returns "" when parsing fails. Both formats use the default time zone, so the quoted 'Z'
        // is matched as a plain letter and the clock digits pass through unchanged.
        String dateString = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateArgs[0]);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(dateArgs[1]);
            Date parsed = simpleDateFormat.parse(dateArgs[2]);
            dateString = simpleDateFormat2.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    @Override
    public void onClasses(ArrayList<ClassDetail> classes) {

    }

    @Override
    public void dismiss() {

    }

    /**
     * Shows a non-cancelable dialog and copies the "jaxMath" assets through ResourceUtil. It then
     * runs ZipExtractTask on the thread-pool executor to unpack MathJax.7z from the Prefs database
     * path into files/msdata/CBSE. In this activity the callback is the activity itself, so
     * onStart2 dismisses the dialog and loads the list.
     */
    public void downloadMathJax(Context mcontext, StartStopCallback callback) {


        try {
            progressDialog = new ProgressDialog(mcontext);
            progressDialog.setMessage("Preparing homework. . .");
            progressDialog.setCancelable(false);

            progressDialog.show();
            ResourceUtil.copyAssetFiles("jaxMath");

            String downloadPath = Prefs.getInstance(mcontext).getDatabasePath() + "/MathJax" + ".7z";
            String databaseFile = mcontext.getFilesDir().toString() + "/msdata/CBSE";
            new ZipExtractTask(mcontext, databaseFile, downloadPath, 1, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onStart2() {
        // Depends on downloadMathJax having created progressDialog before this callback runs.
        progressDialog.dismiss();

        new HomeworkRequestTask(HomeWorkStudentsActivity.this, searchParams, sectionId, 102).execute();

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onUserDetails(HashMap<String, String> detail) {
        classDetails = detail.get("USER_CLASSDETAILS");
        // Integer.parseInt throws NumberFormatException when USER_SCHOOLID is missing or not
        // numeric text.
        schoolId = Integer.parseInt(detail.get("USER_SCHOOLID"));
        Prefs.getInstance(this).setPendingText(classDetails);
        Prefs.getInstance(this).setSchoolId(schoolId);


        // The second onResume pass now finds both values in Prefs and takes the load branch.
        onResume();
    }

    /**
     * Reads dd/MM/yyyy HH:mm:ss text as GMT and writes it as d MMM yy HH:mm:ss in the default
     * zone, or returns "" if the text cannot be parsed.
     */
    public String formatDueDate(String date) {
        String dateString = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date parsed = simpleDateFormat.parse(date);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("d MMM yy HH:mm:ss");
            dateString = simpleDateFormat2.format(parsed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Reads the same text as GMT and returns its epoch millis; empty or unparsable text gives 0.
     */
    public long parseDueTime(String date) {
        long longDate = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            longDate = simpleDateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longDate;
    }

    /**
     * Looks only at the class entry whose class_id is 8 and copies its section_id values in order.
     * sectionId is overwritten on each pass, so sections 11 and 14 leave sectionIds as {11, 14}
     * and sectionId as 14. With no matching entry or bad JSON, the previous array is returned.
     */
    public final int[] getSectionIds() {
        try {
            String bbn = "sectionbn " + classDetails;
            JSONArray jsonArray = new JSONArray(classDetails);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                if (Integer.parseInt("8") == jsonObject1.optInt("class_id")) {

                    String sectionValue = "section value " + classDetails;
                    JSONArray sectionList = jsonObject1.optJSONArray("class_sections");
                    sectionIds = new int[sectionList.length()];
                    String sectionListName[] = new String[sectionList.length()];
                    for (int j = 0; j < sectionList.length(); j++) {
                        JSONObject section = sectionList.optJSONObject(j);
                        String bn = "section valmjkkue " + section.optInt("section_id");

                        sectionIds[j] = section.optInt("section_id");
                        sectionId = sectionIds[j];

                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sectionIds;
    }

    /**
     * Binds LocalServer to host and port and retries with the next port when the address is in
     * use, for example 8082 after 8081. Any other failure is only printed, and no server runs.
     */
    public void startServer() {


        try {
            server = new LocalServer(this, host, port);
            server.start();
        } catch (Exception e) {
            // try the next port while this one is taken
            if (e.toString().contains("Address already in use")) {
                port += 1;
                startServer();

            }

            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_teacher);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Homework");

        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        Bundle bundle = getIntent().getExtras();
        setupHomeworkList();
        // Started once per activity instance, before any list loads; onDestroy stops it.
        startServer();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_content_homework, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search);
        MenuItem addMenuItem = menu.findItem(R.id.add);
        MenuItem refreshMenuItem = menu.findItem(R.id.refresh);
        View searchView = searchMenuItem.getActionView();
        View refreshView = refreshMenuItem.getActionView();
        View addView = addMenuItem.getActionView();
        // Hides the add item from the shared homework menu, leaving search and refresh here.
        addMenuItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Errors from stopping the server are caught so that super.onDestroy still runs.
        try {
            server.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
