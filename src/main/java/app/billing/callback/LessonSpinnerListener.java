/*
 * Spinner selection listener on the subscription screen that keeps activity.phoneCountryCode in
 * step with the chosen row. Each selection overwrites the previous value, so the code read later
 * is that of the last row picked.
 */
package app.billing.callback;

import android.view.View;
import android.widget.AdapterView;

import app.analytics.CountryCodeAdapter;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

public class LessonSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BuySubscriptionActivity activity;
    public final CountryCodeAdapter levelsAdapter;

    public LessonSpinnerListener(BuySubscriptionActivity activity, CountryCodeAdapter levelsAdapter) {
        this.activity = activity;
        this.levelsAdapter = levelsAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is mapped through the static CountryCodeAdapter.getDialCode, not the levelsAdapter
        // field, and stored as phoneCountryCode.
        activity.phoneCountryCode = CountryCodeAdapter.getDialCode(position);
    }

    /**
     * With no selection, phoneCountryCode keeps whatever value it already had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
