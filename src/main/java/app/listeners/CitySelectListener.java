package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.bradenor.dalbetro.activity.Profile;

/**
 * Takes the picked city, with the state picked above it, for the profile; the "Select City"
 * placeholder at position 0 clears the city.
 */
public class CitySelectListener implements AdapterView.OnItemSelectedListener {
    public final Profile profile;

    public CitySelectListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            // ProfileStateListener holds the picked state in cityName; stateName takes the city
            profile.stateName = parent.getItemAtPosition(position).toString();
        } else {
            profile.stateName = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
