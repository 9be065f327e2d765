/*
 * Builds a lesson quiz screen view: it inflates the shared quiz layout as its only child, bundles
 * the lesson number, topic ids, lesson id, subject id and lesson name as fragment arguments, and
 * places a pre-test fragment for mode 0 or a post-test fragment for mode 1 into the layout's quiz
 * container; any other mode adds no fragment.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class LessonQuizView extends RelativeLayout{
	public final RelativeLayout container;
	public Context context;
	
	/**
	 * The science feedback panel from the inflated layout, looked up once in the constructor.
	 */
	public RelativeLayout feedbackView;
	@SuppressLint("NewApi")
	public LessonQuizView(AssessmentActivity context, int[] topicIds,
			int lessonId, int mode, String lessonName, int lessonNum,
			int subjectId) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		container = (RelativeLayout) inflater.inflate(
				R.layout.quiz_common_layout, null);
		this.addView(container);
		Bundle extras = new Bundle();
		extras.putInt("lessonNum", lessonNum);
		extras.putIntArray("topicIds", topicIds);
		extras.putInt("lessonId", lessonId);
		extras.putInt("SUBJECT_ID", subjectId);
		extras.putString("LESSON_NAME", lessonName);

		feedbackView = (RelativeLayout) container
				.findViewById(R.id.prepostTestFeedbackScience);

		Fragment assessmentFragment;
		// Case 1 reuses the transaction variable declared in case 0, which is still in scope
		// inside the switch, so case 0 must stay textually first.
		switch (mode) {
		case 0:
			assessmentFragment = new PreTestFragment();
			assessmentFragment.setArguments(extras);
			FragmentTransaction fragmentTransaction = context
					.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.fragment_quiz_container,
					assessmentFragment, null);
			fragmentTransaction.commit();
			break;
		case 1:
			assessmentFragment = new PostTestFragment();
			assessmentFragment.setArguments(extras);
			fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.fragment_quiz_container,
					assessmentFragment, null);
			fragmentTransaction.commit();
			break;                              
		}
	}
			
}
