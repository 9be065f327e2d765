package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * 
 * Container view that inflates the quiz layout and mounts the test fragment selected by id.
 * 
 */

public class QuizContainerView extends RelativeLayout {
	public Context context;
	
	public final RelativeLayout contentView;

	/**
	 * Constructs the parent view and displays the actual test view on the container
	 * @param context hosting activity
	 * @param topics topicIds
	 * @param lessonId lessonId
	 * @param id selects the test fragment (0 or 1)
	 * @param title lesson name
	 * @param counter lesson number
	 * @param subjectId subject Id
	 */
	@SuppressLint("NewApi")
	public QuizContainerView(AssessmentActivity context, int[] topics,int lessonId,int id, String title, int counter,int subjectId) {
		super(context);
		this.context = context;
		// Inflated without a parent, so the root's layout attributes are not applied and addView's
		// defaults are used.
		contentView = (RelativeLayout) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quiz_common_layout_maths, null);
		addView(contentView);
		// Both fragment types get this same bundle under these keys.
		Bundle b = new Bundle();
		b.putIntArray("topicIds", topics);
		b.putInt("lessonId", lessonId);
		b.putString("LESSON_NAME", title);
		b.putInt("lessonNum", counter);
		b.putInt("SUBJECT_ID", subjectId);
		Fragment fragment;
		FragmentTransaction transaction;
		// Only ids 0 and 1 mount a fragment. Any other id leaves fragment_place empty.
		switch(id){
		case 0:
			fragment = new PrePostTestFragment();
			fragment.setArguments(b);
			transaction = context.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fragment_place, fragment, null);
			transaction.commitAllowingStateLoss();
			break;
		case 1:
			fragment = new PreTestFragment();
			fragment.setArguments(b);
			transaction = context.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fragment_place, fragment, null);
			transaction.commitAllowingStateLoss();
			break;

		}
	
	}

}
