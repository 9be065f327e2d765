/*
 * Shows one glossary entry, with its title and HTML definition taken from the intent extras, and
 * offers a feedback menu item. onStart and onStop record the times the screen becomes visible and
 * stops being visible. onDestroy sends the difference to Mixpanel as a "Glossary" event, but only
 * when the tracker reports a login and the user has not opted out.
 */
package com.bradenor.dalbetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsTracker;
import app.db.dao.LessonDao;
import app.dialogs.FeedbackDialog;
import app.listeners.DeviceSessionActivity;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import common.text.HtmlUtils;

import org.json.JSONObject;

public class GlossaryOpen extends DeviceSessionActivity {

	public String glossaryTitle;
	public int subjectId, lessonId;

	/**
	 * Holds the onStart time until onDestroy, where it is overwritten with the elapsed
	 * milliseconds.
	 */
	public long startTimeMillis = 0;

	/**
	 * Set in onStop; onDestroy reads it as the end of the visit.
	 */
	private long stopTimeMillis = 0;

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Example: started at 10000, stopped at 25500, so 15500 ms is reported as a Duration of
		// 15.5. onStart resets the start time, so only the time since the last start counts.
		startTimeMillis = stopTimeMillis - startTimeMillis;
		AnalyticsTracker tracker = AnalyticsTracker.getInstanceForActivity(this);
		// Report the time spent on this entry, in seconds
		if (tracker.isLoggedIn()) {
			try {
				JSONObject properties = new JSONObject();
				// A subjectId of 2 is reported as "Science", and any other value as "Maths".
				properties.put("SubjectName", subjectId == 2 ? "Science" : "Maths");
				properties.put("SubjectID", subjectId);
				properties.put("Duration", startTimeMillis / 1000.0);
				properties.put("LongDate", System.currentTimeMillis());
				properties.put("Date", tracker.currentDateTime());
				properties.put("DeviceId", ResourceUtil.getAndroidId(tracker.context));
				MixpanelAPI client = AnalyticsTracker.mixpanel;
				// When the user has opted out, nothing is sent.
				if (client.hasOptedOutTracking()) {
					return;
				}
				client.track("Glossary", properties);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The feedback item opens a FeedbackDialog for this entry; the home button goes back.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.feedbackTab:
                // The flag is reset before each dialog opens.
                MSConstants.isFeedbackSubmitted = false;

                int suggestionType = 1;
                int contentType = 0;
                int contextType = 0;
                int position = 0;
                String header = null;
                View snackBarLayout = null;
                String slot = null;
                String feedbackCategory = "i";
                // lessonId must match a stored lesson, since its name is read directly. Example:
                // lesson "Light" with the title "Lens" gives the header "Light -: Lens".
                header = LessonDao.getInstance(getApplication()).getLessonById(lessonId).lessonName + " -: " + glossaryTitle;
                snackBarLayout = findViewById(R.id.glossaryLay);
                slot = "glossary";

                new FeedbackDialog(this, header, contentType, contextType, position, snackBarLayout, subjectId, slot, suggestionType, feedbackCategory);
				return true;
			case android.R.id.home:
					onBackPressed();
					return true;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (ResourceUtil.forceLandscape) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		setContentView(R.layout.activity_glossaryopened);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Bundle extras = getIntent().getExtras();
		// Extras are required here, and the keys are "subjectId" and "lessonId", not the
		// "SUBJECT_ID" form used elsewhere.
		subjectId = extras.getInt("subjectId");
		glossaryTitle = extras.getString("GLOSSARY_TITLE");
		String glossaryDefinition = extras.getString("GLOSSARY_DEF");
		lessonId = extras.getInt("lessonId");

		((TextView)findViewById(R.id.title)).setText(HtmlUtils.unescapeHtml(glossaryTitle));
		getSupportActionBar().setTitle("Glossary");

		((TextView)findViewById(R.id.desc)).setText(Html.fromHtml(HtmlUtils.unescapeHtml(glossaryDefinition)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_feedback, menu);

		MenuItem feedbackMenuItem = menu.findItem(R.id.feedbackTab);
		// Shows the feedback item and returns true, so the menu is displayed.
		feedbackMenuItem.setVisible(true);

		return true;
	}

	@Override
	public void onStart() {
		super.onStart();

		// The start time is reset on every start, so time spent in the background before a restart
		// is not counted.
		startTimeMillis = System.currentTimeMillis();
		Prefs.getInstance(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		stopTimeMillis = System.currentTimeMillis();
	}
}
