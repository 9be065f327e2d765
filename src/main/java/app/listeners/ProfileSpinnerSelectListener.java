package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.analytics.LessonLevels;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;

// Spinner item selected listener
public class ProfileSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final UpdatePhoneActivity updatePhoneActivity;

    public final LessonLevels options;

    public ProfileSpinnerSelectListener(UpdatePhoneActivity activity, LessonLevels options) {
        this.updatePhoneActivity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The country code is looked up by spinner position, so the spinner order must match
        // LessonLevels. The options field is not read here.
        this.updatePhoneActivity.countryCode = LessonLevels.getDialCode(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Empty
    }
}
