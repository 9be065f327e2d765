/*
 * Ends the test screen: it returns RESULT_OK to the caller with an intent carrying TYPE 0, then
 * finishes the activity. setResult has to run before finish for the caller to receive the result.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 
 * <p>Click listener that finishes the activity with a TYPE 0 result</p>
 * 
 */
public class ResultFinishClickListener implements View.OnClickListener {

	public final PrePostTestFragment fragment;

	public ResultFinishClickListener(PrePostTestFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("NewApi") @Override
	public void onClick(View view) {
		Intent i = new Intent();
		i.putExtra("TYPE", 0);
		fragment.getActivity().setResult(Activity.RESULT_OK, i);
		fragment.getActivity().finish();
	}

}
