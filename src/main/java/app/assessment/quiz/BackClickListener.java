package app.assessment.quiz;

import android.view.View;

import com.bradenor.dalbetro.assessment.maths.AssessmentActivity;

/**
 * 
 * Click listener that forwards to the activity's back handling
 * 
 */
public class BackClickListener implements View.OnClickListener {
	
	public final AssessmentActivity activity;

	public BackClickListener(AssessmentActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		// The on-screen back control takes the same path as the system back key.
		activity.onBackPressed();
	}

}
