/*
 * When a lesson is picked in the solved-questions spinner, styles the displayed text and switches
 * the activity to that lesson, storing the pick in a static page counter that other listeners also
 * read.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityScience;

import java.util.ArrayList;

public class SolvedSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
	public final SolvedQuestionActivityScience science;
	public final ArrayList list;

	public SolvedSpinnerListener(SolvedQuestionActivityScience science, ArrayList list) {
		this.science = science;
		this.list = list;
	}

	@Override
	public void onItemSelected(android.widget.AdapterView<?> parent, View v, int position, long id) {
		// Child 0 is the spinner's displayed view; it may be null, which is why there is a check.
		TextView textView = (TextView) parent.getChildAt(0);
		if (textView != null) {
			textView.setTextColor(Color.BLACK);
			textView.setTypeface(null, Typeface.BOLD); // bold
		}
		science.currentPage = science.viewPager.getCurrentItem();
		// pageCount is zero-based and findLessonId receives pageCount + 1, so position 0 looks up
		// lesson 1.
		SolvedQuestionActivityScience.pageCount = position;
		science.currentLesson = science.findLessonId(SolvedQuestionActivityScience.pageCount + 1);
		science.checkLessonDownloaded();
		// list must have an entry for every spinner position, and each entry must be a String, or
		// the cast throws.
		science.lessonIds = (String) list.get(position);
	}

	@Override
	public void onNothingSelected(android.widget.AdapterView<?> arg0) {
	}
}
