/*
 * Responds to a lesson chosen in the solved-questions spinner by styling the shown item and
 * loading that lesson. It updates the activity's static tab index, current lesson id, lesson state
 * and lesson id string.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.activity.SolvedQuestionActivityMaths;

import java.util.ArrayList;

public class QuestionSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final SolvedQuestionActivityMaths maths;
    public final ArrayList options;

    public QuestionSpinnerListener(SolvedQuestionActivityMaths maths, ArrayList options) {
        this.maths = maths;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> lessonAdapter, View view, int position, long id) {
        // The first child of the spinner is the item currently shown; it can be null before
        // layout, hence the check.
        TextView txtTab = (TextView) lessonAdapter.getChildAt(0);
        if (txtTab != null) {
            txtTab.setTextColor(Color.BLACK);
            txtTab.setTypeface(null, Typeface.BOLD);
        }
        // Spinner positions start at 0 while lessons are numbered from 1, so position 2 loads
        // lesson 3.
        ResourceUtil.setupLesson(maths.subjectId, position + 1, maths.lessonId);
        // The page is read before the lesson state is refreshed.
        maths.currentPage = maths.viewPager.getCurrentItem();
        // This index is static and is read again by SolvedQuestionClickListener as tabIndex + 1.
        SolvedQuestionActivityMaths.tabIndex = position;
        maths.currentLessonId = maths.findLessonId(SolvedQuestionActivityMaths.tabIndex + 1);
        maths.refreshLessonState(SolvedQuestionActivityMaths.tabIndex + 1);
        // options must have an entry for every spinner position, and each entry must be a String
        // or the cast throws.
        maths.lessonIdList = (String) options.get(SolvedQuestionActivityMaths.tabIndex);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
