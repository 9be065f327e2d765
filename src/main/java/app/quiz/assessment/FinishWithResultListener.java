/*
 * Closes the host activity with RESULT_OK and an Intent whose "TYPE" extra is 0. setResult runs
 * before finish so the result is in place when the activity closes.
 */
package app.quiz.assessment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class FinishWithResultListener implements View.OnClickListener {
    public final PreTestFragment quiz;

    public FinishWithResultListener(PreTestFragment quizAssessment) {
        this.quiz = quizAssessment;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onClick(View v) {
    	Intent resultIntent = new Intent();
    	resultIntent.putExtra("TYPE", 0);
    	quiz.getActivity().setResult(Activity.RESULT_OK, resultIntent);
        this.quiz.getActivity().finish();
    }
}
