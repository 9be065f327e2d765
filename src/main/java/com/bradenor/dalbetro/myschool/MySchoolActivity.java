/*
 * Home screen for school features. onCreate binds the views, routes their clicks here and starts
 * UserDetailsTask with the stored email and phone number. onUserDetails then stores the result in
 * userDetails, shows the feature cards, sets the role-specific texts and copies class, subject and
 * school data into Prefs. In onClick, a USER_TYPEID of "1" picks the teacher path for online
 * class, attendance and homework, and any other value picks the student path. onResponse and
 * onClasses handle later results by opening the quiz screen or the online class dialog, and
 * dismiss hides every card except the quiz card.
 */
package com.bradenor.dalbetro.myschool;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.store.AppUtils;
import app.network.tasks.RegisterTask;
import app.callbacks.ResponseCallback;
import app.homework.ui.ClassSessionDialog;
import app.homework.ui.ClassDialogListener;
import app.homework.ui.LiveClassTask;
import app.homework.ui.UserDetailsTask;
import app.homework.ui.ClassDetail;
import app.homework.ui.ProgressState;
import app.homework.ui.BackButtonListener;

import com.bradenor.dalbetro.activity.SchoolQuizActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MySchoolActivity extends AppCompatActivity implements View.OnClickListener, ResponseCallback, ClassDialogListener {

    public Toolbar toolbar;
    public LinearLayout onlineClassLayout, homeworkLayout, schoolQuizLayout, attendanceLayout, scheduleLayout;
    public TextView onlineClassText, schoolQuizText, attendanceText, onlineClassMsgText, homeworkText,
    attendanceMsgText, scheduleText;
    public CardView onlineClassCard, schoolQuizCard, attendanceCard, scheduleCard;
    /**
     * Starts empty and is replaced in onUserDetails. USER_CLASSDETAILS and USER_SUBJECTDETAILS
     * hold JSON array text that is parsed on demand. Until the map is filled, the online class and
     * attendance branches fail on a null USER_TYPEID, and the exception is only logged.
     */
    public HashMap<String, String> userDetails = new HashMap<String, String>();
    /**
     * Rebuilt on each student online-class tap, with one entry per subject: the id goes in current
     * and the name in message.
     */
    public ArrayList<ProgressState> subjects = new ArrayList<ProgressState>();
    public Prefs prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myschool);
        // All lookups and listener bindings share one try, so a failure is logged and the views
        // after it stay unbound.
        try {
            toolbar = (Toolbar)findViewById(R.id.toolbar);
            onlineClassLayout = (LinearLayout)findViewById(R.id.ll_onlineclass);
            schoolQuizLayout = (LinearLayout)findViewById(R.id.ll_schoolquiz);
            attendanceLayout = (LinearLayout)findViewById(R.id.ll_attendance);
            homeworkLayout = (LinearLayout)findViewById(R.id.ll_homework);
            onlineClassText = (TextView)findViewById(R.id.txt_onlineclass);
            schoolQuizText = (TextView)findViewById(R.id.txt_schoolquiz);
            attendanceText = (TextView)findViewById(R.id.txt_attendance);
            attendanceMsgText = (TextView)findViewById(R.id.txt_attendancemsg);
            homeworkText = (TextView)findViewById(R.id.txt_homework);
            onlineClassCard = (CardView)findViewById(R.id.cv_onlineclass);
            schoolQuizCard = (CardView)findViewById(R.id.cv_schoolquiz);
            attendanceCard = (CardView)findViewById(R.id.cv_attendance);
            scheduleLayout = (LinearLayout)findViewById(R.id.ll_Schedule);
            scheduleCard = (CardView)findViewById(R.id.cv_schedule);
            scheduleText = (TextView)findViewById(R.id.txt_Schedule);
            onlineClassMsgText = (TextView)findViewById(R.id.txt_onlineclassmsg);
            CardView homeworkCard = (CardView)findViewById(R.id.cv_homework);
            scheduleLayout.setOnClickListener(this);
            scheduleText.setOnClickListener(this);
            onlineClassLayout.setOnClickListener(this);
            schoolQuizLayout.setOnClickListener(this);
            attendanceLayout.setOnClickListener(this);
            onlineClassText.setOnClickListener(this);
            schoolQuizText.setOnClickListener(this);
            attendanceText.setOnClickListener(this);
            homeworkText.setOnClickListener(this);
            homeworkLayout.setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // If any step in this block fails, the rest is skipped and the details request is
            // never sent, so onUserDetails does not run.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(Html.fromHtml("Studyfin<sup>+</sup>"));
            toolbar.setNavigationOnClickListener(new BackButtonListener(MySchoolActivity.this));
            prefs = Prefs.getInstance(MySchoolActivity.this);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("EMAIL", prefs.loadUser().getEmail());
            params.put("PHONE_NUMBER", prefs.loadUser().getPhoneNumber());
            UserDetailsTask task = new UserDetailsTask(MySchoolActivity.this, params);
            task.execute();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each feature has a row layout and a text label, listed as paired cases so that tapping
        // either one acts the same way.
        switch (v.getId()) {
            case R.id.ll_Schedule:
            case R.id.txt_Schedule:
                try{
                    Intent intent = new Intent(MySchoolActivity.this, ClassScheduleActivity.class);
                    // Passes the raw userDetails strings; the section extra carries the whole
                    // class details JSON text.
                    intent.putExtra("schoolId", userDetails.get("USER_SCHOOLID"));
                    intent.putExtra("userId", prefs.getUserId());
                    intent.putExtra("section", userDetails.get("USER_CLASSDETAILS"));
                    intent.putExtra("userType", userDetails.get("USER_TYPEID"));
                    startActivity(intent);
                } catch(Exception io){
                    io.printStackTrace();
                }

                break;
            case R.id.ll_onlineclass:
            case R.id.txt_onlineclass:
                try {
                    // Teacher path: builds a JSON payload with the user's id, full name and the
                    // meeting id and password from userDetails, and leaves the school, class,
                    // section and subject fields as 0 or "".
                    if(userDetails.get("USER_TYPEID").equals("1")) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.accumulate("from", "StudyfinApp");
                        jsonObject.accumulate("user_typename", userDetails.get("USER_TYPENAME"));
                        jsonObject.accumulate("school_id", 0);
                        jsonObject.accumulate("school_name", "");
                        jsonObject.accumulate("class_id", 0);
                        jsonObject.accumulate("class_name", "");
                        jsonObject.accumulate("section_id", 0);
                        jsonObject.accumulate("section_name", "");
                        jsonObject.accumulate("subject_id", 0);
                        jsonObject.accumulate("subject_name", "");
                        jsonObject.accumulate("user_id", Prefs.getInstance(MySchoolActivity.this).loadUser().getId());
                        jsonObject.accumulate("user_name", Prefs.getInstance(MySchoolActivity.this).loadUser().getFirstName() + " " + Prefs.getInstance(MySchoolActivity.this).loadUser().getLastName());
                        jsonObject.accumulate("zoom_id", userDetails.get("USER_ZOOMID"));
                        jsonObject.accumulate("zoom_pass", userDetails.get("USER_ZOOMPASS"));
                        Intent liveIntent;
                        // Open the live-class app if it is installed, else its store page
                        PackageManager pm = getPackageManager();
                        boolean isInstalled = false;
                        try {
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, which is the only way isInstalled stays false.
                            pm.getPackageInfo("com.bradenor.marksharksplus", 0);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            isInstalled = false;
                        }
                        if (isInstalled) {
                            liveIntent = new Intent(Intent.ACTION_VIEW);
                            // Uri.encode turns the whole JSON text into a single safe value for
                            // the data query parameter.
                            liveIntent.setData(Uri.parse("learnco://www.studyfin.example/studyfinlive?data=" + Uri.encode(jsonObject.toString())));
                        } else {
                            liveIntent = new Intent(Intent.ACTION_VIEW);
                            // Without the app, the same encoded payload is sent as the referrer
                            // parameter on the store listing.
                            liveIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradenor.marksharksplus&hl=en&referrer=" + Uri.encode(jsonObject.toString())));
                        }
                        startActivity(liveIntent);
                    } else{
                        // Student path: gathers the school, class and section ids and the subject
                        // list, then hands them to LiveClassTask.
                        HashMap<String, String> params = new HashMap<String, String>();
                        params.put("school_id", userDetails.get("USER_SCHOOLID") + "");
                        JSONArray array = new JSONArray(userDetails.get("USER_CLASSDETAILS"));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            // Takes the first class entry whose class_id is 8, and the first of
                            // its sections. If no entry matches, params has no class_id or
                            // section_id. If the entry has no sections, the null section object
                            // throws and is logged.
                            if (Integer.parseInt("8") == (object.optInt("class_id"))) {
                                params.put("class_id", object.optInt("class_id") + "");
                                JSONArray sections = object.optJSONArray("class_sections");
                                JSONObject sectionObj = sections.optJSONObject(0);
                                params.put("section_id", sectionObj.optInt("section_id") + "");
                                break;
                            }
                        }
                        // Cleared first so repeated taps rebuild the list instead of appending
                        // duplicate subjects.
                        subjects.clear();
                        array = new JSONArray(userDetails.get("USER_SUBJECTDETAILS"));
                        for(int i = 0; i < array.length(); i++){
                            JSONObject object = array.optJSONObject(i);
                            ProgressState progressState = new ProgressState();
                            progressState.current = object.optInt("subject_id");
                            progressState.message = object.optString("subject_name");
                            subjects.add(progressState);
                        }
                        LiveClassTask task = new LiveClassTask(MySchoolActivity.this, params, subjects);
                        task.execute();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ll_attendance:
            case R.id.txt_attendance:
                try{
                    // Teachers get the start dialog, passed 2 and their class details JSON;
                    // everyone else gets the attendance dialog built from userDetails.
                    if(userDetails.get("USER_TYPEID").equals("1")){
                        ClassSessionDialog dialog = new ClassSessionDialog(MySchoolActivity.this);
                        dialog.showStartDialog(2, userDetails.get("USER_CLASSDETAILS"), userDetails);
                    }else{
                        ClassSessionDialog dialog = new ClassSessionDialog(MySchoolActivity.this);
                        dialog.showAttendanceDialog(userDetails);
                    }
                } catch(Exception io){
                    io.printStackTrace();
                }
                break;
            case R.id.ll_schoolquiz:
            case R.id.txt_schoolquiz:
                try{
                    // Registration request built from the stored user, with the email also used as
                    // USER_NAME. onResponse opens the quiz screen only when the status is true.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("FIRST_NAME", prefs.loadUser().getFirstName());
                    params.put("LAST_NAME", prefs.loadUser().getLastName());
                    params.put("EMAIL", prefs.loadUser().getEmail());
                    params.put("PASSWORD", "YOUR_PASSWORD");
                    params.put("PHONE_NUMBER", prefs.loadUser().getPhoneNumber());
                    params.put("USER_NAME", prefs.loadUser().getEmail());
                    params.put("ID", prefs.loadUser().getId() + "");
                    params.put("PACKAGE_NAME", "com.bradenor.dalbetro.cbse.g08.s02");
                    RegisterTask registerTask = new RegisterTask(MySchoolActivity.this, params);
                    registerTask.execute();
                } catch(Exception io){
                    io.printStackTrace();
                }
                break;
            case R.id.ll_homework:
            case R.id.txt_homework:
                try{
                    // Homework is only available to users registered with grade 8
                    boolean isRegister = false;
                    // Scans the class entries for class_id 8. A missing or malformed
                    // USER_CLASSDETAILS throws into the catch, and no screen opens.
                    JSONArray array = new JSONArray(userDetails.get("USER_CLASSDETAILS"));
                    for(int i = 0; i < array.length(); i++){
                        JSONObject object = array.optJSONObject(i);
                        if(Integer.parseInt("8") == (object.optInt("class_id"))){
                            isRegister = true;
                            break;
                        }
                    }
                    if(isRegister) {
                        if (userDetails.get("USER_TYPEID").equals("1")) {
                            // Only the teacher screen also receives the section extra with the
                            // class JSON; both screens get the school id, user id and type.
                            Intent intent = new Intent(MySchoolActivity.this, HomeWorkTeacherActivity.class);
                            intent.putExtra("schoolId", userDetails.get("USER_SCHOOLID"));
                            intent.putExtra("userId", prefs.getUserId());
                            intent.putExtra("section", userDetails.get("USER_CLASSDETAILS"));
                            intent.putExtra("userType", userDetails.get("USER_TYPEID"));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MySchoolActivity.this, HomeWorkStudentsActivity.class);
                            intent.putExtra("schoolId", userDetails.get("USER_SCHOOLID"));
                            intent.putExtra("userId", prefs.getUserId());
                            intent.putExtra("userType", userDetails.get("USER_TYPEID"));
                            startActivity(intent);
                        }
                    } else{
                        // Users with no class 8 entry see a long toast instead of a screen.
                        AppUtils.showToast(MySchoolActivity.this, "You are not registered with this grade", Toast.LENGTH_LONG, true);
                    }
                } catch (Exception io){
                    io.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onUserDetails(HashMap<String, String> result) {
        try{
            // The new empty map is discarded right away; userDetails ends up as the very map
            // passed in as result.
            userDetails = new HashMap<String, String>();
            userDetails = result;
            // Cards are shown before the type check, so a null USER_TYPEID still leaves them
            // visible. The texts, subtitle and Prefs writes after that check are then skipped.
            attendanceCard.setVisibility(View.VISIBLE);
            onlineClassCard.setVisibility(View.VISIBLE);
            schoolQuizCard.setVisibility(View.VISIBLE);
            scheduleCard.setVisibility(View.VISIBLE);
            if(userDetails.get("USER_TYPEID").equals("1")) {
                onlineClassMsgText.setText(Html.fromHtml("Studyfin<sup>+</sup> your protal to create and arrange live sessions for students"));
                attendanceMsgText.setText("Keep track of attendance by viewing which of your students attended class and for how long.");
                onlineClassText.setText("Start Class");
            } else{
                onlineClassMsgText.setText(Html.fromHtml("Studyfin<sup>+</sup> your protal for online classes. Join classes started by teachers and get full benifits."));
                attendanceMsgText.setText("Keep track of your daily attendance by viewing when you attended classes and for how long.");
                onlineClassText.setText("Join Class");
            }
            // Subtitle is the school name and code joined by "-", for example "Name-Code"; a
            // missing key prints as "null".
            toolbar.setSubtitle(userDetails.get("USER_SCHOOLNAME") + "-" + userDetails.get("USER_SCHOOLCODE"));
            // Saves the class and subject JSON text and then the school id. A missing or
            // non-numeric USER_SCHOOLID makes parseInt throw after the two text writes have
            // already happened.
            prefs.setPendingText(userDetails.get("USER_CLASSDETAILS"));
            prefs.setPendingVoLanguages(userDetails.get("USER_SUBJECTDETAILS"));
            prefs.setSchoolId(Integer.parseInt(userDetails.get("USER_SCHOOLID")));
        } catch(Exception io){
            io.printStackTrace();
        }
    }

    @Override
    public void onResponse(boolean status, String result) {
        // A false status is ignored, and the user stays on this screen with no message.
        if(status) {
            try {
                Intent intent = new Intent(MySchoolActivity.this, SchoolQuizActivity.class);
                // Forwards the raw response text, together with the school name from userDetails.
                intent.putExtra("RESPONSE", result);
                intent.putExtra("SCHOOL_NAME", userDetails.get("USER_SCHOOLNAME"));
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClasses(ArrayList<ClassDetail> classDetails) {
        try{
            // Shows the received classes in a new dialog, passing userDetails along with them.
            ClassSessionDialog dialog = new ClassSessionDialog(MySchoolActivity.this);
            dialog.showOnlineClasses(classDetails, userDetails);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {

        try {
            // Hides the attendance, online class and schedule cards and keeps the quiz card
            // visible.
            attendanceCard.setVisibility(View.GONE);
            onlineClassCard.setVisibility(View.GONE);
            schoolQuizCard.setVisibility(View.VISIBLE);
            scheduleCard.setVisibility(View.GONE);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
