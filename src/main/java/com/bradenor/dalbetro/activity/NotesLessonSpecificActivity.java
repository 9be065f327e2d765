package com.bradenor.dalbetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsTracker;
import app.assessment.model.NoteItem;
import app.core.ResourceUtil;
import app.dao.BookmarkNoteDao;
import app.database.ActivityDbManager;
import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.ui.adapters.NotesListAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

/**
 * This activity shows the notes of a single lesson.
 * The notes are looked up by lessonId and subjectId.
 */
public class NotesLessonSpecificActivity extends DeviceSessionActivity {

    // Class Members Declarations
    public String TAG = "NotesLessonSpecific";
    public static NotesListAdapter notesAdapter;

    public ArrayList<NoteItem> notes = new ArrayList<NoteItem>();

    //Values to be passed from previous Activity
    public Integer lessonId;
    public String lessonName;
    public int subjectId;
    public Bundle extras;

    /* Used to track the time the screen stays open */
    public long openedAt = 0;


    /**
     * Extract the data passed in the intent extras. Then opens the database and retrieve notes on that base.
     * add to notesAdapter
     */
	public void loadNotes(){
		try{
			notes.clear();
			/** To Get lessonId from previous Activity */
			if (extras == null) {
				lessonId= null;
				lessonName= "lessonName";
			} else {
				lessonId= extras.getInt("lessonId");
				lessonName = extras.getString("lessonName");
				subjectId = extras.getInt("SUBJECT_ID");
				ViewHelper.newBuilderWithString("").append(lessonId).toString();
				ViewHelper.appendIntString(new StringBuilder().append(""), subjectId, "").append(lessonName).toString();
			}
			/** Assigned lessonName to Action Bar title */
			getSupportActionBar().setTitle(lessonName);
			ActivityDbManager db = null;
			try {
				/** Gets the notes using BookmarkNoteDao specific to lesson */
				db = new ActivityDbManager(this);
				db.open(true);
				BookmarkNoteDao bmdao = new BookmarkNoteDao(db.db);
				String tag = TAG;
				String logMessage = "subjectId" + subjectId;
				notes = bmdao.getNotesByLesson(lessonId+"", subjectId , getPackageName());
			}catch(Exception e) {
				String tag = TAG;
				String logMessage = "Error in database database--->" + e;
			}
			finally {
				if(db!=null)
					db.close();
			}
			/** ADDS notes to notesAdapter */
			notesAdapter = new NotesListAdapter(this, notes);
			ListView lv = (ListView) findViewById(R.id.lessonSpecificBookmarkList);
			lv.setEmptyView(findViewById(R.id.notes_empty));
			lv.setAdapter(notesAdapter);

		}catch(Throwable localThrowable){
			throw localThrowable;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){

		/** Fix the orientation to Landscape */
		if(ResourceUtil.ttsBusy==true){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notes_lesson_specific);
		/** To Create Toolbar */
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Notes");
		/** Keep the data passed with the intent. */
		extras = getIntent().getExtras();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		openedAt = System.currentTimeMillis()-openedAt;
		AnalyticsTracker.getInstanceForActivity(this).trackNotesManager(subjectId, openedAt);
	}

    /** To take control of selected Toolbar item */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

        /** Go back when the home button is pressed */
        if(id==android.R.id.home){
            onBackPressed();
        }

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_search) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

    /** Called After restart */
	@Override
	public void onRestart() {
		super.onRestart();
	}
	/** Called After Pause.
	 *  Reload Notes */
	@Override
	public void onResume(){
		super.onResume();
		loadNotes();
	}
	/** Called After onCreate */
	@Override
	public void onStart(){
		super.onStart();
		openedAt = System.currentTimeMillis();
	}
}
