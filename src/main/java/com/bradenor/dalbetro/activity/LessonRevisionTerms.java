/*
 * Lists one lesson's revision terms, read from one of two revision databases chosen by subject,
 * and hands taps to RevisionItemClickListener. onCreate reads the lesson and subject from the
 * extras, sets GlossaryDbHelper.DB_NAME, loads the revisions through RevisionRepository and binds
 * them to the list.
 */
package com.bradenor.dalbetro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.database.GlossaryDbHelper;
import app.db.dao.RevisionRepository;
import app.listeners.DeviceSessionActivity;
import app.listeners.RevisionItemClickListener;
import app.ui.adapters.RevisionListAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.db.bean.Revision;

import java.util.ArrayList;

/**
 * The revision terms of one lesson; a term opens the maths or science revision screen.
 */
public class LessonRevisionTerms extends DeviceSessionActivity {

    public int lessonId;
    public int subjectId;
    /**
     * Starts empty, so a null query result still gives the adapter a list.
     */
    public ArrayList<Revision> revisions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_terms);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Revision Tool");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lessonId = extras.getInt("lessonId");
            // Without extras, subjectId stays 0, which selects the non-maths database.
            subjectId = extras.getInt("SUBJECT_ID");
        }
        // Subject 1 uses the maths revision database, as in RevisiontoolActivity.
        GlossaryDbHelper.DB_NAME = subjectId == 1 ? "ms_glossary_revision_math.db" : "ms_glossary_revision.db";
        // The repository is created after DB_NAME is set, so it reads the database chosen above.
        ArrayList<Revision> found = new RevisionRepository(this).getRevisionsByLesson(lessonId);
        if (found != null) {
            revisions = found;
        }
        ListView list = (ListView) findViewById(R.id.termsList);
        // ListView shows this view by itself whenever the adapter is empty.
        list.setEmptyView(findViewById(R.id.empty));
        list.setAdapter(new RevisionListAdapter(revisions, 0));
        // The listener gets the activity and so reaches revisions and subjectId.
        list.setOnItemClickListener(new RevisionItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
