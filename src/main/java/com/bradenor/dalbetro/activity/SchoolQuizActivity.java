/*
 * Shows a school's quiz sets in two horizontal lists: sets not yet attempted and sets already
 * attempted, each with a count and an image placeholder for when it is empty. onCreate reads the
 * school name and a JSON response from the launching intent and picks a section id and a school id
 * from it. onResume passes those ids to QuizSetsTask, with this activity as its QuizSetsCallback.
 * onQuizSetsLoaded then fills or hides each list through showQuizSets and showAttemptedQuizSets,
 * and onQuizReset switches the attempted area back to its placeholder.
 */
package com.bradenor.dalbetro.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.QuizSetsCallback;
import app.core.GridSpacingDecoration;
import app.listeners.BackButtonClickListener;
import app.network.tasks.QuizSetsTask;
import app.ui.adapters.AttemptedQuizAdapter;
import app.ui.adapters.QuizSetAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.AttemptedQuizSetModel;
import com.bradenor.dalbetro.models.QuizSetModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolQuizActivity extends AppCompatActivity implements QuizSetsCallback {

    public RecyclerView newQuizRecycler, oldQuizRecycler;
    /**
     * sectionId and schoolId (below) keep their defaults, "" and 0, when the response has no
     * matching entry or fails to parse, and those defaults are still sent to QuizSetsTask on every
     * resume.
     */
    public String sectionId = "",schoolName="";

    public TextView newSetCountText, oldSetCountText;

    public ImageView newDataNotAvailable, oldDataNotAvailable;

    public QuizSetAdapter newQuizAdapter;
    public AttemptedQuizAdapter oldQuizAdapter;
    public int schoolId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_quiz);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BackButtonClickListener backButtonClickListener = new BackButtonClickListener(this);
        toolbar.setNavigationOnClickListener(backButtonClickListener);

        newQuizRecycler = findViewById(R.id.rv_newquizsets);
        oldQuizRecycler = findViewById(R.id.rv_oldquizsets);
        newSetCountText = findViewById(R.id.txt_newsetcount);
        oldSetCountText = findViewById(R.id.txt_oldsetcount);

       newDataNotAvailable = findViewById(R.id.newdatanotavailable);
       oldDataNotAvailable = findViewById(R.id.olddatanotavailable);

       schoolName = getIntent().getStringExtra("SCHOOL_NAME");
        String response = getIntent().getStringExtra("RESPONSE");
        try {
            JSONObject dataObject = new JSONObject(response);
            // Only a response whose status flag is true is scanned; a missing or false flag leaves
            // both ids at their defaults.
            if (dataObject.optBoolean("status")) {
                JSONArray dataArray = dataObject.optJSONArray("data");
                // Takes the first data entry whose class_id is 8 and stops there, so later entries
                // with the same class_id are ignored; with entries whose class_id is 7 and then 8,
                // the second entry's section_id and school_id are used.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.optJSONObject(i);
                    if (object.optInt("class_id") == 8) {
                        sectionId = object.optString("section_id");
                        schoolId = object.optInt("school_id");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A malformed RESPONSE, or a true status with no data array, is caught here and the
            // ids stay at their defaults.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after onCreate, so both lists are requested again each
        // time the screen returns to the foreground.
        new QuizSetsTask(this, this, sectionId, schoolId,"").execute(new JSONObject[0]);
    }

    @Override
    public void onQuizSetsLoaded(ArrayList<QuizSetModel> quizSetList, ArrayList<AttemptedQuizSetModel> attemptdQuizSetList) {
        try {
            // These flags record whether each list had entries, so the branch below can restore
            // placeholders.
            boolean newData = false, oldData = false;

            if (quizSetList.size() > 0) {
                newData = true;
                newDataNotAvailable.setVisibility(View.GONE);
                newQuizRecycler.setVisibility(View.VISIBLE);
                showQuizSets(quizSetList);
            }
            // The count is written even for an empty list, so 0 appears beside the placeholder.
            newSetCountText.setText(quizSetList.size() + "");

            if (attemptdQuizSetList.size() > 0) {
                oldData = true;
                oldDataNotAvailable.setVisibility(View.GONE);
                oldQuizRecycler.setVisibility(View.VISIBLE);
                showAttemptedQuizSets(attemptdQuizSetList);
            }
            oldSetCountText.setText(attemptdQuizSetList.size() + "");

            // When both lists are empty, both areas switch to their placeholders.
            if (!newData && !oldData) {
                newDataNotAvailable.setVisibility(View.VISIBLE);
                newQuizRecycler.setVisibility(View.GONE);
                oldDataNotAvailable.setVisibility(View.VISIBLE);
                oldQuizRecycler.setVisibility(View.GONE);
            } else if (!newData) {
                newDataNotAvailable.setVisibility(View.VISIBLE);
                newQuizRecycler.setVisibility(View.GONE);
            } else if (!oldData) {
                // With 3 new sets and no attempted sets, newData is true and oldData false, so
                // only the attempted area falls back to its placeholder, and the counts read 3 and
                // 0.
                oldDataNotAvailable.setVisibility(View.VISIBLE);
                oldQuizRecycler.setVisibility(View.GONE);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onQuizReset() {
        // Only visibility changes here; the attempted count text and adapter keep their old values
        // until the next load.
        oldDataNotAvailable.setVisibility(View.VISIBLE);
        oldQuizRecycler.setVisibility(View.GONE);
    }

    public final void showQuizSets(ArrayList<QuizSetModel> quizSetList) {
        try {
            LayoutAnimationController animation =
                    AnimationUtils.loadLayoutAnimation(this, R.anim.layout_anim_ttb);

            // Clears child views left from an earlier load before a new layout manager and adapter
            // are attached.
            newQuizRecycler.removeAllViews();

            // A span count of 2 with HORIZONTAL orientation lays the sets out in two rows that
            // scroll sideways; the attempted list below uses one row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            newQuizRecycler.setLayoutManager(gridLayoutManager);
            newQuizRecycler.setLayoutAnimation(animation);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            newQuizRecycler.addItemDecoration(new GridSpacingDecoration(1,
                    0, false));

            // The school name taken from the intent goes to the adapter along with the sets.
            newQuizAdapter = new QuizSetAdapter(this, quizSetList,schoolName);
            newQuizRecycler.setAdapter(newQuizAdapter);
            newQuizAdapter.notifyDataSetChanged();
            // Replays the top-to-bottom layout animation loaded above on the newly bound items.
            newQuizRecycler.scheduleLayoutAnimation();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void showAttemptedQuizSets(ArrayList<AttemptedQuizSetModel> attemptdQuizSetList) {
        try {
            LayoutAnimationController animation =
                    AnimationUtils.loadLayoutAnimation(this, R.anim.layout_anim_ttb);

            oldQuizRecycler.removeAllViews();

            // One span with HORIZONTAL orientation gives a single sideways-scrolling row of
            // attempted sets.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            oldQuizRecycler.setLayoutManager(gridLayoutManager);
            oldQuizRecycler.setLayoutAnimation(animation);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            oldQuizRecycler.addItemDecoration(new GridSpacingDecoration(1,
                    0, false));

            // Unlike the adapter for new sets, this one receives no school name.
            oldQuizAdapter = new AttemptedQuizAdapter(this, attemptdQuizSetList);
            oldQuizRecycler.setAdapter(oldQuizAdapter);
            oldQuizAdapter.notifyDataSetChanged();
            oldQuizRecycler.scheduleLayoutAnimation();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
