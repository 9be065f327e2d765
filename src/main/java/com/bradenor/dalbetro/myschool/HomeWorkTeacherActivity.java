package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.store.AppUtils;
import app.core.ResourceUtil;
import app.callbacks.StartStopCallback;
import app.homework.ui.BackClickListener2;
import app.homework.ui.ClassDetail;
import app.homework.ui.ClassDialogListener;
import app.homework.ui.HomeWorkAdapter;
import app.homework.ui.HomeWorkSubmitListener;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.HomeworkTask;
import app.homework.ui.LocalServer;
import app.homework.ui.ResultListener;
import app.homework.ui.UserDetailsTask;
import app.background.ZipExtractTask;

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

/**
 * Acts as the result, class-dialog and start/stop callback for the tasks it starts; the fields
 * below are shared between the menu handlers, the lifecycle methods and those callbacks.
 */
public class HomeWorkTeacherActivity extends AppCompatActivity implements ResultListener, ClassDialogListener, StartStopCallback  {
    /**
     * Set by applySearchFilters from the dialog's date field, or 0 when the field is empty, and
     * passed to the search task.
     */
    public long selectedDateMillis;
    /**
     * Rebuilt from scratch by every parseHomeworkList call; the delete result (109) removes a row
     * from it by adapter position.
     */
    public ArrayList<HomeworkTask> homeworkList;

    public RecyclerView homeworkRecyclerView;
    /**
     * One map reused for every HomeworkRequestTask: each path overwrites only the keys it puts, so
     * a key such as section_id, put only by refresh, stays in later requests.
     */
    public HashMap<String, String> requestParams = new HashMap<>();

    public HomeWorkAdapter adapter;

    /**
     * Cached copies of the Prefs values (pending text and pending VO languages) filled in onResume
     * or onUserDetails.
     */
    public String sectionJson, subjectJson;
    public int schoolId;

    public Snackbar snackbar;
    /**
     * sectionIds is index-aligned with the section names shown in the search dialog, so a selected
     * index i maps to sectionIds[i]; subjectIds holds only the subjects whose class id is "8".
     */
    public int[] sectionIds, subjectIds;
    public String[] sectionNames;
    public EditText dateEditText;
    public ProgressDialog progressDialog;

    /**
     * Starting port; startServer moves to the next port each time the address is already in use.
     */
    public int port = 8081;
    public String host = "127.0.0.1";
    public LocalServer server;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_teacher);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Homework");
        toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        Bundle bundle = getIntent().getExtras();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
       homeworkRecyclerView = (RecyclerView) findViewById(R.id.homeworkList);
        homeworkRecyclerView.setLayoutManager(layoutManager);
        // Started once per activity instance; the list itself is loaded later in onResume, which
        // runs after onCreate.
        startServer();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_content_homework, menu);
        // The action views are fetched but not used; only the add item's visibility is set.
        MenuItem searchItem = menu.findItem(R.id.search);
        MenuItem addItem = menu.findItem(R.id.add);
        MenuItem refreshItem = menu.findItem(R.id.refresh);
        searchItem.getActionView();
        refreshItem.getActionView();
        addItem.getActionView();

        addItem.setVisible(true);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // The add screen gets the school id, raw section JSON and subject ids that onResume or
        // onUserDetails loaded, with user type "1".
        if (item.getItemId() == R.id.add) {
            Intent intent =new Intent(this,AddHomeWorkActivity.class);
            intent.putExtra("schoolId",schoolId);
            intent.putExtra("section",sectionJson);
            intent.putExtra("userType","1");
            intent.putExtra("subjectIds",subjectIds);

            // The "No Homework found" snackbar's OK action finishes this activity, so it is
            // dismissed before leaving or reloading.
            if(snackbar!=null){
                snackbar.dismiss();
            }

            startActivity(intent);
        }else if(item.getItemId() == R.id.refresh){
            if(snackbar!=null){
                snackbar.dismiss();
            }
            // Refresh sets date to now, status "1" and section_id "0". onResume then puts its own
            // date "" and status "" over those keys before requesting, so only section_id "0"
            // carries through to that request.
            requestParams.put("class_id", "8");
            requestParams.put("created_by", ""+Prefs.getInstance(this).getUserId());
            requestParams.put("date", ""+System.currentTimeMillis());
            requestParams.put("limit", "");
            requestParams.put("offset", "");
            requestParams.put("school_id", ""+ schoolId);
            requestParams.put("section_id", "0");
            requestParams.put("status", "1");
            requestParams.put("subject_id", "");
            requestParams.put("title", "");

            // Calls onResume directly to rerun the Prefs check and the 103 list request.
            onResume();
        } else if(item.getItemId() == R.id.search){

            if(snackbar!=null){
                snackbar.dismiss();
            }

            // Position 0 of each array is a prompt; applySearchFilters turns subject names into
            // ids with getSubjectIdFor, and status positions 1 and 2 into status values 1 and 2.
            final String[] sub=new String[]{"Select subject","Maths","Science"};
            final String[] status=new String[]{"Select status","Send to Student","Save as draft"};

            // The dialog layout uses the content view only for layout params and is not attached
            // to it.
            ViewGroup viewGroup = (ViewGroup) this.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.homework_search_dialog, viewGroup, false);
            androidx.appcompat.app.AlertDialog.Builder builder = new  androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setView(dialogView);
            final EditText title;
            final MultiSelectSpinnerItem selectSection;
            final CardView searchButton,resetButton;
            final Spinner selectSubject,selectStatus;
            final ImageView calendarButton;
            final ImageView closeImg;
             final Spinner schoolSpinner;
            searchButton=(CardView) dialogView.findViewById(R.id.searchButton);
            resetButton=(CardView) dialogView.findViewById(R.id.resetButton);
            closeImg = (ImageView) dialogView.findViewById(R.id.closeButton);
            calendarButton = (ImageView) dialogView.findViewById(R.id.calendar_btn);
            title=(EditText)dialogView.findViewById(R.id.title);
            // Kept in a field, not a local, because DateSetListener writes to it and
            // applySearchFilters reads it.
            dateEditText = (EditText) dialogView.findViewById(R.id.date);
            schoolSpinner =(Spinner) dialogView.findViewById(R.id.selectSchool);
            selectSection=(MultiSelectSpinnerItem) dialogView.findViewById(R.id.selectSection);
            selectSubject=(Spinner) dialogView.findViewById(R.id.selectSubject);
            selectStatus=(Spinner) dialogView.findViewById(R.id.selectStatus);



            //set spinner or multiselectSpinner

            String sectionListLog = " inside getSectionList() " + getSectionNames().size();
            // getSectionNames reparses sectionJson and refills sectionIds, so the indexes this
            // spinner reports match sectionIds when the search runs.
            selectSection.setItems(getSectionNames());

            selectSection.setSelection(0);


            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sub);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            selectSubject.setAdapter(adapter);

            ArrayAdapter adapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, status);
            adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            selectStatus.setAdapter(adapter2);

            final AlertDialog dialog=builder.create();
            dialog.show();


            // The listener receives the same views and dialog that applySearchFilters takes.
            searchButton.setOnClickListener(new HomeWorkSubmitListener(this,selectStatus,selectSubject,title,selectSection,dialog));
            // Reset only returns the inputs to empty text and prompt positions; it sends no
            // request.
            resetButton.setOnClickListener(v -> {
                title.setText("");
                dateEditText.setText("");
                schoolSpinner.setSelection(0);
                selectSection.setSelection(0);
                selectSubject.setSelection(0);
                selectStatus.setSelection(0);
            });

            closeImg.setOnClickListener(v -> dialog.dismiss());


            // The picker opens on today; DateSetListener rejects future dates and writes accepted
            // ones as dd-MM-yyyy.
            calendarButton.setOnClickListener(v -> {
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int intMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new DateSetListener(),
                        mYear, intMonth, mDay);
                datePickerDialog.show();
            });
        }

        // Every item also falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Runs on each return to the screen, so cached values and the list are refreshed every
        // time.
        super.onResume();
        Prefs preferences = Prefs.getInstance(this);

        sectionJson = preferences.getPendingText();
        subjectJson = preferences.getPendingVoLanguages();
        schoolId =  preferences.getSchoolId();

        String valuesLog = "values aresectionJson " + sectionJson + "values aresubjectJson " + subjectJson + " values areschoolId " + schoolId;

        // The literal text "null" for subjects means no subjects are assigned; only a toast is
        // shown and nothing is requested.
        if(subjectJson.equals("null")){
            AppUtils.showToast(this, "No subject is assigned to you for this grade", Toast.LENGTH_LONG, true);
        }else if(sectionJson.equals("") || schoolId==0 ||subjectJson.equals("")){
            HashMap<String, String> requestUserParams = new HashMap<>();
            requestUserParams.put("EMAIL", preferences.loadUser().getEmail());
            requestUserParams.put("PHONE_NUMBER", preferences.loadUser().getPhoneNumber());
            new UserDetailsTask(this, requestUserParams).execute();

        }else{
            // Fills subjectIds and sectionIds before they are used by the add screen, the adapter
            // and the search dialog.
            loadSubjectIds();
            getSectionNames();
            requestParams.put("class_id", "8");
            requestParams.put("created_by", ""+Prefs.getInstance(this).getUserId());
            requestParams.put("date", "");
            requestParams.put("limit", "");
            requestParams.put("offset", "");
            requestParams.put("school_id", ""+ schoolId);
            requestParams.put("status", "");
            requestParams.put("subject_id", "");
            requestParams.put("title", "");

            // The script is checked under files/msdata/CBSE/MathJax; downloadMathJax extracts into
            // files/msdata/CBSE.
            File file = new File(getFilesDir().toString() + "/msdata" + "/" + "CBSE" + "/" +"MathJax" + "/" +"MathJax.js" );

            boolean exists = file.exists();

            if(exists){
                // Result code 103 marks a full-list load, which parseHomeworkList treats
                // differently from a search.
                new HomeworkRequestTask(this, requestParams, loadSectionIds(),103).execute();
            }else if(progressDialog == null || !progressDialog.isShowing()){
                downloadMathJax (this,this);
            }
        }
    }


    @Override
    public void onResult(String result, int resultCode, int position) {
        try{
            String values = "values"+resultCode;
            switch (resultCode){
                case 103:
                // Full-list (103) and search (115) replies share one parser, which handles empty
                // lists per code.
                case 115:
                String gethw = "gethw"+resultCode;
                parseHomeworkList(result, resultCode);
                    break;
                case 109:
                    AppUtils.showToast(this, "Homework deleted successfully", Toast.LENGTH_LONG, true);
                    String delete = "delete"+resultCode;
                    // The row is removed at once and a full reload is also requested; when its 103
                    // reply arrives it replaces the list and the adapter.
                    new HomeworkRequestTask(this, requestParams, loadSectionIds(),103).execute();
                    // position must still be a valid index in the current homeworkList, or the
                    // catch below swallows the error.
                    homeworkList.remove(position);
                    adapter.notifyDataSetChanged();

                    break;
                case 110:
                    AppUtils.showToast(this, "Send to student", Toast.LENGTH_LONG, true);
                    // Reloads so the changed status shows once the 103 reply arrives.
                    new HomeworkRequestTask(this, requestParams, loadSectionIds(),103).execute();
                    adapter.notifyDataSetChanged();

                    break;
                default:
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Arguments are the input pattern, output pattern and value. Returns "" when the value is null
     * or does not parse. The quoted 'Z' is matched as literal text, so both patterns use the
     * default time zone.
     */
    public String formatDate(String... values){
        if(values[2]==null) // nothing to format
            return "";
        SimpleDateFormat oldFormat = new SimpleDateFormat(values[0]);
        SimpleDateFormat newFormat = new SimpleDateFormat(values[1]);
        String date="";
        try {
            date=newFormat.format(oldFormat.parse(values[2]));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void dismiss() {
        // Shown by onUserDetails when the fetched details are incomplete.
        AppUtils.showToast(this, "Something went wrong!", Toast.LENGTH_LONG, true);
    }

    @Override
    public void onUserDetails(HashMap<String, String> details) {
        // Values are saved to Prefs before they are checked, so incomplete ones are cached too.
        Prefs preferences = Prefs.getInstance(this);
        sectionJson = details.get("USER_CLASSDETAILS");
        schoolId = Integer.parseInt(details.get("USER_SCHOOLID"));

        preferences.setPendingText(sectionJson);
        subjectJson = details.get("USER_SUBJECTDETAILS");
        preferences.setSchoolId(schoolId);
        preferences.setPendingVoLanguages(subjectJson);
        loadSubjectIds();
        getSectionNames();
        // Returning here keeps onResume from starting another UserDetailsTask with the same empty
        // values.
        if(sectionJson == null || sectionJson.equals("") || schoolId == 0 || subjectJson == null || subjectJson.equals("")){
            dismiss();
            return;
        }
        onResume();
    }

    public final void parseHomeworkList(String result, int resultCode){
        String resultLog = "String " + result;
        try {
            // A new list per reply, so an adapter built earlier keeps the previous list object.
            homeworkList = new ArrayList<>();
            JSONObject resultObject = new JSONObject(result);
            JSONArray resultArray = resultObject.getJSONArray("data");
            for(int i=0;i<resultArray.length();i++){
                HomeworkTask homeworkData = new HomeworkTask();
                JSONObject hwObject = resultArray.getJSONObject(i);
                // Only rows whose class_id text is "8" are kept; others are skipped.
                if(hwObject.optString("class_id").equals("8")){
                    // Created date goes from ISO-style text straight to the short "d MMM yy" form.
                    String getDateCreated = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM yy", hwObject.optString("created_on"));
                    String calendarDate = hwObject.optString("expiration_date");
                    // The raw ISO value does not match formatDisplayDate's pattern, so this first
                    // result is "" and both branches below replace it.
                    String displayCalendar = formatDisplayDate(calendarDate);
                    // org.json optString yields the text "null" for a JSON null, and that case
                    // gets an empty expiry.
                    if(!calendarDate.equals("null")){
                        // The expiry is first rewritten as dd/MM/yyyy HH:mm:ss, the form both
                        // formatDisplayDate and parseToMillis parse.
                        calendarDate = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", hwObject.optString("expiration_date"));
                        displayCalendar = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy HH:mm:ss", hwObject.optString("expiration_date"));
                        displayCalendar = formatDisplayDate(displayCalendar);
                    }else{
                        displayCalendar = "";
                        calendarDate = "";
                    }

                    homeworkData.title = hwObject.optString("title");
                    homeworkData.status = hwObject.optInt("status");
                    homeworkData.createdOn = getDateCreated;
                    homeworkData.expirationDate = displayCalendar;
                    // An empty expiry gives 0 here, because parseToMillis returns 0 when parsing
                    // fails.
                    homeworkData.expirationMillis = parseToMillis(calendarDate);
                    homeworkData.sectionId = hwObject.optInt("section_id");
                    homeworkData.id = hwObject.optInt("id");
                    homeworkData.createdBy = hwObject.optInt("created_by");
                    homeworkData.subjectName = hwObject.optString("subject_name");
                    homeworkData.submissionId = hwObject.optInt("submission_id");
                    homeworkData.description = hwObject.optString("description");
                    homeworkList.add(homeworkData);
                }
            }

            if(resultCode == 103){
                // An empty full list hides the RecyclerView and shows the no-homework view plus a
                // snackbar whose OK closes the screen; returning skips setAdapter.
                if(homeworkList.size()==0){
                    findViewById(R.id.nohomework).setVisibility(View.VISIBLE);
                    homeworkRecyclerView.setVisibility(View.GONE);

                    snackbar = Snackbar.make(findViewById(R.id.rootLayout), "No Homework found", Snackbar.LENGTH_SHORT);
                    snackbar.setAction("OK", view -> {
                        snackbar.dismiss();
                        finish();
                    });
                    snackbar.show();
                return;
                }else{
                    homeworkRecyclerView.setVisibility(View.VISIBLE);
                    findViewById(R.id.nohomework).setVisibility(View.GONE);
                    adapter = new HomeWorkAdapter(this, homeworkList,sectionJson,schoolId,subjectIds);
                }
            }
            else if(resultCode == 115){
                // An empty search result only shows a toast, so the list already on screen stays
                // as it was.
                if(homeworkList.size()==0){
                    AppUtils.showToast(this, "No Homework found for this search", Toast.LENGTH_LONG, true);
                    return;
                }else{
                    adapter = new HomeWorkAdapter(this, homeworkList, sectionJson,schoolId,subjectIds);
                }
            } else {
                // Codes other than 103 and 115 parse the list but change nothing on screen.
                return;
            }
            // A new adapter is set for each non-empty reply.
            homeworkRecyclerView.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses dd/MM/yyyy HH:mm:ss as GMT and formats it in the default time zone. For example
     * 10:00:00 GMT shows as 15:30:00 on a device at UTC+5:30. Returns "" on failure.
     */
    public String formatDisplayDate(String inputDate){
        String displayDate = "";


        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

            Date date =formatter.parse(inputDate);
            formatter = new SimpleDateFormat("d MMM yy HH:mm:ss");
            displayDate = formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return displayDate;
    }

    /**
     * Same pattern read as GMT; returns 0 when parsing fails, including for "".
     */
    public long parseToMillis(String inputDate){
        long LocalTimeTime = 0;


        try {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

            LocalTimeTime = formatter.parse(inputDate).getTime();
            String localTimeTime = "localTimeTime: mili " + LocalTimeTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return LocalTimeTime;
    }


    /**
     * Only "Science" (8) and "Maths" (7) map to ids; every other value, including the "Select
     * subject" prompt, gives 0, which applySearchFilters sends as an empty subject_id.
     */
    public final int getSubjectIdFor(String subjectName) {
        if (subjectName.equals("Science")) {
            return 8;
        } else if (subjectName.equals("Maths")) {
            return 7;
        }
        return 0;
    }

    /**
     * Validates the picked date against today and writes it into dateEditText.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar c = Calendar.getInstance();

            // Formatting today with d-M-yyyy and parsing it back drops the time of day, so the
            // comparison below is by whole day.
            SimpleDateFormat f = new SimpleDateFormat("d-M-yyyy");
            String currentDate = f.format(c.getTime());

            // monthOfYear from the picker is zero-based, hence the +1.
            String dateString = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
            Date date1, date2;
            try {
                date1 = f.parse(currentDate);
                date2 = f.parse(dateString);
                // Today or any earlier day is accepted; a later day only shows a toast and leaves
                // the field unchanged.
                if (date1.after(date2) || date1.equals(date2)) {
                    // selected date is today or earlier
                    try {
                        //set the values to the ui
                        String day = dayOfMonth < 10 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                        // Day and month are padded to two digits; for example day 5 with month
                        // index 2 gives "05-03-" followed by the year.
                        String month = monthOfYear + 1 < 10 ? "0" + String.valueOf(monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                        String monthLog = "month" + month;
                        String monthOfYearLog = "monthOfYear" + monthOfYear;
                        dateString = day + "-" + month + "-" + year;
                        dateEditText.setText(dateString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (date1.before(date2)) {
                    // selected date is in the future
                    AppUtils.showToast(HomeWorkTeacherActivity.this, "Date can't be a future date", Toast.LENGTH_LONG, true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
    // reads the search dialog and requests the matching homework
    public void applySearchFilters(Spinner selectStatus, Spinner selectSubject,EditText title, MultiSelectSpinnerItem selectSection, AlertDialog dialog, View view) {

        // An empty field leaves selectedDateMillis at 0; otherwise the dd-MM-yyyy text from the
        // picker is converted by ResourceUtil.
        String dateString = dateEditText.getText().toString();

        if(dateString != null && !dateEditText.getText().toString().equals("")){
            dateString = dateEditText.getText().toString();
            selectedDateMillis = ResourceUtil.parseDateToMillis(String.valueOf(dateString));
        }else{
            selectedDateMillis = 0;
        }

        String millisLog = "millisecondsDate" + selectedDateMillis;

        requestParams.put("class_id", "8");
        requestParams.put("created_by", ""+Prefs.getInstance(this).getUserId());
        // Searches ask for at most 50 rows. The date key is not put here, so it keeps whatever
        // value the last onResume or refresh left, and the chosen date travels separately as
        // selectedDateMillis.
        requestParams.put("limit", "50");
        requestParams.put("offset", "");
        requestParams.put("school_id", ""+ schoolId);

        // Position 0 ("Select status") sends an empty status.
        if(selectStatus.getSelectedItemPosition() != 0){
            // Status position 1 ("Send to Student") sends 1 and position 2 ("Save as draft") sends
            // 2.
            int statusType = 0;

            if(selectStatus.getSelectedItemPosition() == 1){
                statusType = 1;
            }else if(selectStatus.getSelectedItemPosition() == 2){
                statusType = 2;
            }

            requestParams.put("status", "" + statusType);
        }else{
            requestParams.put("status", "");
        }

        // A subject id of 0 becomes an empty subject_id.
        int subject_id = getSubjectIdFor(selectSubject.getSelectedItem().toString());

        requestParams.put("subject_id", subject_id==0 ? "" : ""+ getSubjectIdFor(selectSubject.getSelectedItem().toString()));
        requestParams.put("title", title.getText().toString());
        // Selected indexes are turned into section ids through sectionIds; for example indexes 0
        // and 2 with sectionIds {11, 12, 13} give {11, 13}.
        List<Integer> selectedItems = selectSection.getSelectedIndicies();
        String selectedSizeLog = "selectedItems.size(i) " + selectedItems.size();
        int[] idsArraySelected;
        idsArraySelected = new int[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {
            String sizeLog = "selectedItems.size(i) " + selectedItems.size() + " selectedItems.get(i) " + selectedItems.get(i);
            idsArraySelected[i] = sectionIds[selectedItems.get(i)];
            String indexLog = "selectedItems.get(i) " + selectedItems.get(i);
            String valueLog = "selectedItems value " + sectionIds[selectedItems.get(i)];
        }

        // Sends the selected ids and the full sectionIds to the task; the reply comes back as code
        // 115.
        new HomeworkRequestTask(this, selectedDateMillis, requestParams, idsArraySelected,sectionIds,115).execute();
        dialog.dismiss();
    }

    @Override
    public void onClasses(ArrayList<ClassDetail> classList) {

    }

    @Override
    public void onStopped() {

    }



    /**
     * Collects section names from every sectionJson entry whose class_id is 8 and refills
     * sectionIds along the way. Unparsable JSON gives an empty list and leaves sectionIds
     * unchanged.
     */
    public final ArrayList<String> getSectionNames(){
        ArrayList<String> sectionNamesList = new ArrayList<>();

        try {
            String secjosn = "section "+ sectionJson;
            JSONArray sectionArray = new JSONArray(sectionJson);
            for(int i = 0; i<sectionArray.length(); i++){
                JSONObject secobj = sectionArray.optJSONObject(i);
                int SELECTED_ID = Integer.parseInt("8");

                if(SELECTED_ID == secobj.optInt("class_id")){
                    JSONArray sectionIdArray = secobj.optJSONArray("class_sections");
                    // sectionIds is reallocated each time a matching entry is found.
                    sectionIds = new int[sectionIdArray.length()];

                    for(int j=0; j<sectionIdArray.length(); j++){
                        JSONObject sectionId = sectionIdArray.optJSONObject(j);
                        sectionNamesList.add(sectionId.optString("section_name"));
                        sectionIds[j] = sectionId.optInt("section_id");
                        String section = "section "+ sectionNamesList.get(j);
                    }
                }
            }

            String sections = "section "+ sectionNamesList;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sectionNamesList;
    }

    /**
     * Same walk as getSectionNames, but it also fills sectionNames and returns sectionIds. It
     * returns the previous array when nothing matches or parsing fails.
     */
    public final int[] loadSectionIds() {

        try {

            String secjosn = "section "+ sectionJson;
            JSONArray sectionArray = new JSONArray(sectionJson);

            for(int i = 0; i<sectionArray.length(); i++){
                JSONObject secobj = sectionArray.optJSONObject(i);
                int SELECTED_ID = Integer.parseInt("8");

                if(SELECTED_ID == secobj.optInt("class_id")){
                    String sec = "section value " + sectionJson;
                    JSONArray sectionIdArray = secobj.optJSONArray("class_sections");
                    sectionIds = new int[sectionIdArray.length()];
                    sectionNames = new String[sectionIdArray.length()];

                    for(int j=0; j<sectionIdArray.length(); j++){
                        JSONObject sectionId = sectionIdArray.optJSONObject(j);
                        sectionIds[j] = sectionId.optInt("section_id");
                        sectionNames[j] = sectionId.optString("section_name");
                        String val = "sectionId val"+ sectionIds[j];
                    }
                }
            }
            // Reading sectionIds[0] throws when the array is null or empty; the catch logs it and
            // the array is still returned.
            String val = "section val"+ sectionIds[0];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sectionIds;
    }

    /**
     * Keeps the subject_id of entries whose subjects_classid text is "8" and copies them into an
     * exact-size array. The text "null" fails to parse, so subjectIds then keeps its previous
     * value.
     */
    public final int[] loadSubjectIds() {

        try {
            JSONArray subjectArray = new JSONArray(subjectJson);
            String subdetails = "subjectdetails"+ subjectJson;
            ArrayList<Integer> subjectIdArray = new ArrayList<>();

            for(int i = 0; i<subjectArray.length(); i++){
                JSONObject subobj = subjectArray.optJSONObject(i);
                String match = "match "+ subobj.optString("subjects_classid") + " hh " + "8";
                if(subobj.optString("subjects_classid").equals("8")){
                    subjectIdArray.add(subobj.optInt("subject_id"));
                }
            }

            subjectIds = new int[subjectIdArray.size()];
            for(int i=0; i<subjectIdArray.size(); i++){
                subjectIds[i] = subjectIdArray.get(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return subjectIds;
    }

    /**
     * On "Address already in use" it retries on the next port, so a busy 8081 moves to 8082 and so
     * on. Any other error is only logged.
     */
    public void startServer() {
        try{
            server = new LocalServer(this, host, port);
            server.start();
        }catch (Exception e){
            if(e.toString().contains("Address already in use")){
                port++;
                startServer();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Errors from stopping the server are logged, so super.onDestroy still runs.
            server.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Relies on downloadMathJax having created progressDialog first. It closes that dialog and
     * requests the full list with code 103.
     */
    @Override
    public void onStart2() {
        progressDialog.dismiss();
        new HomeworkRequestTask(this, requestParams, loadSectionIds(),103).execute();
    }

    /**
     * Shows a non-cancelable progress dialog, copies the "jaxMath" assets, and extracts MathJax.7z
     * from the Prefs database path into files/msdata/CBSE on the thread pool. The callback passed
     * in is this activity.
     */
    public void downloadMathJax(Context context,StartStopCallback callback){
        try{
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Preparing homework. . .");
            progressDialog.setCancelable(false);
            progressDialog.show();

            ResourceUtil.copyAssetFiles("jaxMath");
            Prefs pref = Prefs.getInstance(context);
            String SAVE_ZIP_PATH =pref.getDatabasePath();
            //Path to save zip file.
            String ZIP_FILE_ABSOLUTE_PATH = SAVE_ZIP_PATH+"/"+"MathJax"+".7z";
            //SRC path to extract data.
            String EXTRACT_FOLDER_ABSOLUTE_PATH = context.getFilesDir().toString() + "/" + "msdata" + "/" + "CBSE";

            ZipExtractTask task = new ZipExtractTask(context,EXTRACT_FOLDER_ABSOLUTE_PATH,ZIP_FILE_ABSOLUTE_PATH,1,callback);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);// If you want the task run concurrently
        }catch(Exception e){
            e.printStackTrace();
        }
    }


}
