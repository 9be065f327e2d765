/*
 * Builds a quiz screen view. It inflates the shared quiz layout as its only child and picks a
 * feedback panel from it. For a formative test it places a FormativeTestFragment, with the topic
 * ids and lesson id as arguments, into the layout's quiz container. The AssessmentActivity
 * constructor also passes the lesson name and keeps the fragment in quizFragment. The
 * ScreenBrowseActivity constructor uses a different feedback panel, keeps no fragment reference
 * and then calls ResourceUtil.forceGcAndNotify. Any other assessment type adds no fragment.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.ResourceUtil;
import com.bradenor.dalbetro.activity.AssessmentActivity;
import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.util.MSConstants;

public class AssessmentQuizView extends RelativeLayout{
	public final RelativeLayout container;
	public Context context;
	/**
	 * Set only by the AssessmentActivity constructor for a formative test; stays null otherwise.
	 */
	public FormativeTestFragment quizFragment = null;
	public RelativeLayout feedbackView;
	@SuppressLint("NewApi")
	public AssessmentQuizView(AssessmentActivity context,int[] topicIds,int lessonId,MSConstants.AssessmentType asType,String lessonName) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so the layout root's own layout_ attributes are dropped and
		// addView gives it RelativeLayout's default wrap-content params.
		container = (RelativeLayout)inflater.inflate(R.layout.quiz_common_layout, null);
		this.addView(container);
			Bundle extras = new Bundle();
            extras.putIntArray("topicIds",topicIds);
            extras.putInt("lessonId", lessonId);
            extras.putString("LESSON_NAME",lessonName);
           
            feedbackView = (RelativeLayout)container.findViewById(R.id.prepostTestFeedbackScience);
            
			if(asType==MSConstants.AssessmentType.FORM_TEST){ 
				
				quizFragment = new FormativeTestFragment();
				quizFragment.setArguments(extras);
				FragmentTransaction fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
	            fragmentTransaction.replace(R.id.fragment_quiz_container, quizFragment, null);
	            // The commit runs later on the main thread, so this view must be in the activity's
	            // hierarchy by then for the container id to be found.
	            fragmentTransaction.commit();
			 
			}
}

	public AssessmentQuizView(ScreenBrowseActivity context,int[] topicIds,int lessonId,MSConstants.AssessmentType asType) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		container = (RelativeLayout)inflater.inflate(R.layout.quiz_common_layout, null);
		this.addView(container);
			Bundle extras = new Bundle();
            extras.putIntArray("topicIds",topicIds);
            extras.putInt("lessonId", lessonId);
           
            feedbackView = (RelativeLayout)container.findViewById(R.id.prepostTestFeedback);
            
			if(asType==MSConstants.AssessmentType.FORM_TEST){ 
				FragmentTransaction fragmentTransaction=null;
				Fragment formativeFragment = new FormativeTestFragment();
				formativeFragment.setArguments(extras);
		     fragmentTransaction = context.getSupportFragmentManager().beginTransaction();
	            fragmentTransaction.replace(R.id.fragment_quiz_container, formativeFragment, null);
	            fragmentTransaction.commit();
			}
		ResourceUtil.forceGcAndNotify();
}

}
