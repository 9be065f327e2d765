package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.analytics.CountryCodeAdapter;

import com.bradenor.dalbetro.activity.UpdatePhoneActivity;

// Spinner item selected listener
public class ProfileSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final UpdatePhoneActivity updatePhoneActivity;

    public final CountryCodeAdapter options;

    public ProfileSpinnerSelectListener(UpdatePhoneActivity activity, CountryCodeAdapter options) {
        this.updatePhoneActivity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The country code is looked up by spinner position, so the spinner order must match
        // CountryCodeAdapter. The options field is not read here.
        this.updatePhoneActivity.countryCode = CountryCodeAdapter.getDialCode(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Empty
    }
}
