/*
 * Shows the bookmarks saved for one lesson of one subject in a list, with an empty-state view when
 * there are none. onCreate reads the lesson from the intent extras and sets the title, and
 * onResume reloads the list from the database each time the screen comes to the foreground.
 */
package com.bradenor.dalbetro.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.model.BookmarkItem;
import app.dao.BookmarkNoteDao;
import app.database.ActivityDbManager;
import app.listeners.DeviceSessionActivity;
import app.ui.adapters.BookmarkRecyclerAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * The bookmarks of one lesson, opened from the lesson-specific bookmark tab.
 */
public class BookmarkLessonSpecificActivity extends DeviceSessionActivity {

    public int lessonId;
    public int lessonNum;
    public String lessonName;
    public int subjectId;
    /**
     * Starts empty and is replaced on each load, so the adapter is never handed null.
     */
    public ArrayList<BookmarkItem> bookmarks = new ArrayList<>();
    public BookmarkRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark_lesson_specific);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lessonId = extras.getInt("lessonId");
            lessonNum = extras.getInt("lessonNum");
            lessonName = extras.getString("lessonName");
            // Without extras the ids stay 0 and lessonName stays null, so the title is blank.
            subjectId = extras.getInt("SUBJECT_ID");
        }
        getSupportActionBar().setTitle(lessonName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate makes the list match the database again whenever
        // the user returns to this screen.
        loadBookmarks();
    }

    public void loadBookmarks() {
        ActivityDbManager manager = new ActivityDbManager(this);
        try {
            manager.open(false);
            // The DAO takes the lesson id as text, so 12 becomes "12".
            ArrayList<BookmarkItem> found = new BookmarkNoteDao(manager.db).getBookmarksByLesson(lessonId + "", subjectId);
            // A null result becomes an empty list, so the adapter and the isEmpty check below
            // never see null.
            bookmarks = found != null ? found : new ArrayList<BookmarkItem>();
        } finally {
            // Closing in finally releases the database even when the query throws; the exception
            // still propagates and the list is not rebuilt.
            manager.close();
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookmarkRecyclerAdapter(bookmarks, this);
        list.setAdapter(adapter);
        // The empty view appears only when no bookmark was found, and is hidden otherwise.
        findViewById(R.id.empty).setVisibility(bookmarks.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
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
