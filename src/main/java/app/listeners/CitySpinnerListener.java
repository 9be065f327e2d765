/*
 * Reacts to a city selection by recording it and then either clearing the address field or
 * restoring the saved school. It uses the stored user's board and medium, compared with the
 * callback's selected city and state.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bradenor.dalbetro.activity.Request_HomedemoCallback;

public class CitySpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final Request_HomedemoCallback callback;

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Any exception, such as a null selected item, is printed and the field is left as it was.
        try {
            callback.selectedCity = callback.citySpinner.getSelectedItem().toString();
            // A city that differs from the saved board always empties the address.
            if (!callback.prefs.loadUser().getBoard().equals(callback.selectedCity)) {
                callback.addressInput.setText("");
            } else {
                // When the city matches but the selected state differs from the saved medium, the
                // address is left untouched.
                if (!callback.prefs.loadUser().getMedium().equals(callback.selectedState) || !callback.prefs.loadUser().getBoard().equals(callback.selectedCity))
                    return;

                // The saved school is restored only when both state and city match what the user
                // saved.
                callback.addressInput.setText(callback.prefs.loadUser().getSchool());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    public CitySpinnerListener(Request_HomedemoCallback callback) {
        this.callback = callback;
    }
}
