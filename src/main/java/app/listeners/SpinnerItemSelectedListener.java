package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.analytics.CountryCodeAdapter;

import com.bradenor.dalbetro.activity.SignUpActivity;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SignUpActivity activity;

    public final CountryCodeAdapter selector;

    public SpinnerItemSelectedListener(SignUpActivity activity, CountryCodeAdapter selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position maps straight to a country code, so the adapter order must match
        // getDialCode. Selecting nothing keeps the previous code.
        activity.countryCode = CountryCodeAdapter.getDialCode(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
