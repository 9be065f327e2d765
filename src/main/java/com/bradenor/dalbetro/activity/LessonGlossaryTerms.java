/*
 * Lists the glossary terms of one lesson and opens a term when it is tapped. onCreate reads the
 * lesson id from the extras, loads the terms through GlossaryDao, binds them to the list, and
 * gives the click listener the activity so it can reach glossaryTerms.
 */
package com.bradenor.dalbetro.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.assessment.model.GlossaryItem;
import app.db.dao.GlossaryDao;
import app.listeners.DeviceSessionActivity;
import app.listeners.GlossaryItemClickListener;
import app.ui.adapters.HtmlTextAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * The glossary terms of one lesson; a term opens GlossaryOpen.
 */
public class LessonGlossaryTerms extends DeviceSessionActivity {

    public static String TAG = LessonGlossaryTerms.class.getSimpleName();
    public int lessonId;
    public int subjectId;
    /**
     * Starts empty, so a null query result still gives the adapter a list.
     */
    public ArrayList<GlossaryItem> glossaryTerms = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_terms);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Glossary");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, lessonId stays 0 and that value is still queried.
            lessonId = extras.getInt("lessonId");
            subjectId = extras.getInt("SUBJECT_ID");
        }
        ArrayList<GlossaryItem> items = new GlossaryDao(this).getGlossaryItemsByLesson(lessonId);
        // A null result keeps the empty list.
        if (items != null) {
            glossaryTerms = items;
        }
        ListView list = (ListView) findViewById(R.id.termsList);
        // ListView shows this view by itself whenever the adapter is empty.
        list.setEmptyView(findViewById(R.id.empty));
        list.setAdapter(new HtmlTextAdapter(glossaryTerms));
        // The listener gets the activity and so reaches its public fields.
        list.setOnItemClickListener(new GlossaryItemClickListener(this));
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
