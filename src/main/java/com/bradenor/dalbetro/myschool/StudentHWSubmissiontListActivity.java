/*
 * Lists the students assigned to one homework, together with their submission state, as a grid.
 * onCreate reads the homework, school, teacher and expiry values from the intent and sends request
 * 118 for that homework. onResult handles the two stages in order. For 118 it stores the
 * homework's section ids and then sends request 111 with those ids and the school id. For 111 it
 * builds one StudentRecord per returned student and either attaches HomeWorkSubmissionsAdapter or
 * shows a snackbar that closes the screen.
 */
package com.bradenor.dalbetro.myschool;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gdx.helpers.ViewHelper;
import app.homework.ui.HomeWorkSubmissionsAdapter;
import app.homework.ui.HomeworkRequestTask;
import app.homework.ui.ResultListener;
import app.homework.ui.StudentRecord;
import app.homework.ui.StudentSubmissionBackListener;
import app.core.ResourceUtil;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentHWSubmissiontListActivity extends AppCompatActivity implements ResultListener {
    public RecyclerView std_list;
    public int homeworkId;
    public int schoolId;
    public int teacherId, expiry;
    public String sectionJson;

    /**
     * The list is created once in onCreate and never cleared, so each 111 result is added after
     * earlier entries.
     */
    public ArrayList<StudentRecord> list;
    /**
     * sectionId is filled by the 118 result and is passed both to request 111 and to the adapter.
     */
    public int[] sectionId;
    /**
     * The snackbar is kept in a field so that its own action listener can dismiss it.
     */
    public Snackbar snackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_home_work_submission_list);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new StudentSubmissionBackListener(this));

        GridLayoutManager layoutManager = null;
        // The grid has four columns when ResourceUtil.isTts is set and two otherwise.
        if (ResourceUtil.isTts) {
            layoutManager = new GridLayoutManager(this, 4);
        } else {
            layoutManager = new GridLayoutManager(this, 2);
        }

        // Without extras, the ids and expiry stay 0 and sectionJson stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            homeworkId = bundle.getInt("homeWorkId");
            schoolId = bundle.getInt("schoolId");
            sectionJson = bundle.getString("sectionJson");
            teacherId = bundle.getInt("teacherId");
            expiry = bundle.getInt("expiry");
        }


        ViewHelper.newBuilder("teacherId ").append(teacherId).toString();

        std_list = (RecyclerView) findViewById(R.id.homeworkList);
        std_list.setLayoutManager(layoutManager);
        list = new ArrayList<StudentRecord>();

        // 118 is the request code that comes back in onResult and selects the first stage.
        new HomeworkRequestTask(this, homeworkId, 118).execute();
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onResult(String result, int requestCode, int responseCode) {
        ViewHelper.concat("getStudentList ", result);

        // Stage one needs the "section_id" array in the response, and getJSONArray throws if it is
        // missing.
        if (requestCode == 118) {
            int hkey = homeworkId;

            try {
                JSONObject input = new JSONObject(result);
                JSONArray sectionList = input.getJSONArray("section_id");
                // Each entry is cast to int. If parsing throws, the second request below is not
                // sent.
                sectionId = new int[sectionList.length()];
                String logSectionArray = "sectionArray[i] " + sectionList;
                for (int i = 0; i < sectionList.length(); i++) {

                    // An element such as the string "3" fails this cast, and the method returns
                    // before the second request.
                    sectionId[i] = (int) sectionList.get(i);
                    String logSectionId = "sectionId[i] " + sectionId[i];

                }

            } catch (Exception e) {
                e.printStackTrace();
                // Returning here means request 111 is never sent, and the screen stays empty.
                return;
            }

            // The homework id is captured before the try.
            new HomeworkRequestTask(this, hkey, 111, sectionId, schoolId).execute();
        } else if (requestCode == 111) {
            ViewHelper.concat("getStudentList ", result);
            try {
                JSONObject input = new JSONObject(result);
                // The response must hold a "data" array. If it is absent, the catch below leaves
                // the grid without an adapter.
                JSONArray array = input.getJSONArray("data");
                String logUserId = "inside fetch userId   " + Prefs.getInstance(this).getUserId();
                for (int i = 0; i < array.length(); i++) {
                    StudentRecord record = new StudentRecord();
                    JSONObject names = array.getJSONObject(i);

                    // optString gives "" and optInt gives 0 when a key is missing, so incomplete
                    // entries still become records.
                    record.name = names.optString("studentName");
                    record.rollNumber = names.optString("rollNumber");
                    // The homework id comes from the activity, not from the entry.
                    record.homeworkId = homeworkId;
                    record.schoolId = names.optInt("school_id");
                    record.sectionId = names.optInt("section_id");
                    record.userId = names.optInt("user_id");

                    if (names.has("quiz_user_data")) {
                        JSONObject jsonObject = names.getJSONObject("quiz_user_data");
                        JSONArray submitArray = jsonObject.getJSONArray("homeWorkSubmit");
                        // Every entry overwrites status and submissionId, so the record keeps the
                        // last submission's values. An empty array leaves the record's defaults.
                        for (int x = 0; x < submitArray.length(); x++) {

                            String xValue = " value of x " + x;
                            JSONObject object = submitArray.getJSONObject(x);

                            record.status = object.optInt("status");
                            record.submissionId = object.optInt("id");
                        }
                    }

                    list.add(record);

                }
                // An empty result shows a snackbar that stays until the user taps OK, which then
                // finishes the activity.
                if (list.size() == 0) {
                    snackbar = Snackbar.make(findViewById(R.id.rootLayout), "Homework not assigned to any students.", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            snackbar.dismiss();
                            finish();
                        }
                    });
                    snackbar.show();
                } else {
                    // The adapter receives the intent values and the section ids from stage one
                    // along with the records.
                    HomeWorkSubmissionsAdapter adapter = new HomeWorkSubmissionsAdapter(this, list, sectionJson, teacherId, sectionId, expiry);
                    std_list.setAdapter(adapter);

                }

            } catch (Exception e) {
                // If an entry fails to parse, the records added before it stay in the list, but no
                // adapter is set.
                e.printStackTrace();
            }
        }
    }
}
