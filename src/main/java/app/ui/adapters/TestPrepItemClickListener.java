/*
 * Handles taps on a test-prep row. Trial users without solved-question access get an alert;
 * everyone else gets the row's screen, chosen by its questionCount.
 */
package app.ui.adapters;

import android.view.View;

import app.core.DialogUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class TestPrepItemClickListener implements View.OnClickListener
{
    public final TestPrepAdapter adapter;
    public final int position;

    public TestPrepItemClickListener(TestPrepAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // subscription type 1 is a trial user
        if(adapter.prefs.getCurrentSubscriptionType() == 1
                && !adapter.prefs.isTrialSQEnabled())
        {
            DialogUtils.showAlert(adapter.activity, adapter.activity.getResources().getString(R.string.trial_user_access_msg));
        }
        else {
            // The item is looked up at click time using the position captured when the row was
            // bound.
            adapter.openActivity(adapter.items.get(position).getQuestionCount());
        }
    }
}
