/*
 * Ends the hosting activity with a RESULT_OK reply on click, handing the caller an Intent whose
 * TYPE extra is 0.
 */
package app.assessment.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class FinishClickListener implements View.OnClickListener {

    public final PreTestFragment owner;

    public FinishClickListener(PreTestFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // The reply has to be set before finish(), because the activity result is delivered once
        // the activity finishes.
        Intent replyIntent = new Intent();
        replyIntent.putExtra("TYPE", 0);
        owner.getActivity().setResult(Activity.RESULT_OK, replyIntent);
        owner.getActivity().finish();
    }
}
