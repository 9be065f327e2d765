/*
 * Reacts to a state selection by rebuilding the shared city list and swapping in a fresh city
 * adapter. It reselects the saved city where possible and then clears or restores the address
 * field. The stored user's medium and board stand for the saved state and city, and
 * CitySpinnerListener later fills selectedCity from the new list.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bradenor.dalbetro.activity.Request_HomedemoCallback;

public class StateSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final Request_HomedemoCallback callback;

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        try {
            // Any exception, such as a null selected item, is printed and skips the remaining
            // steps.
            callback.selectedState = callback.stateSpinner.getSelectedItem().toString();
            // The list is cleared in place, so the old adapter and the new one both refer to the
            // same object.
            callback.cityList.clear();
            // Mode 1 fills only matching cities with no placeholder; any other mode puts "Select
            // City" first and then loads every city.
            if (callback.mode == 1) {
                Request_HomedemoCallback.addMatchingCities(callback, callback.selectedState);
            } else {
                callback.cityList.add("Select City");
                Request_HomedemoCallback.loadAllCities(callback, callback.selectedState);
            }

            // The placeholder state hides the city row.
            if (callback.stateSpinner.getSelectedItem().toString().equals("Select State")) {
                callback.cityLayout.setVisibility(View.GONE);
            } else {
                callback.cityLayout.setVisibility(View.VISIBLE);
            }

            // The city is reset here so that a stale city from the previous state is never kept.
            callback.selectedCity = "";
            // A new adapter is created on every state change over the rebuilt list.
            ArrayAdapter cityArrayAdapter = new ArrayAdapter(callback, android.R.layout.simple_spinner_dropdown_item, callback.cityList);
            callback.citySpinner.setAdapter(cityArrayAdapter);
            int pos;
            // With no saved medium, the first entry is selected.
            if ("".equals(callback.prefs.loadUser().getMedium())) {
                pos = 0;
                callback.citySpinner.setSelection(pos);
            } else {
                // A saved city that is not in the new list selects the first entry.
                pos = Math.max(0, callback.cityList.indexOf(callback.prefs.loadUser().getBoard()));
                callback.citySpinner.setSelection(pos);
            }

            // A state that differs from the saved medium always empties the address.
            if (!callback.prefs.loadUser().getMedium().equals(callback.selectedState)) {
                callback.addressInput.setText("");
            } else if (callback.prefs.loadUser().getMedium().equals(callback.selectedState) && callback.prefs.loadUser().getBoard().equals(callback.selectedCity)) {
                callback.addressInput.setText(callback.prefs.loadUser().getSchool());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    public StateSpinnerListener(Request_HomedemoCallback callback) {
        this.callback = callback;
    }
}
