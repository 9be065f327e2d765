/*
 * Rebuilds the profile form's location choices when a country is picked. For India it parses the
 * stored profile JSON into a state list and shows the state picker; for any other country both
 * pickers are hidden and the address is cleared. Each time the state spinner gets a new adapter
 * with the saved state preselected, and the city spinner resets to its placeholder.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bradenor.dalbetro.activity.Profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCountryListener implements AdapterView.OnItemSelectedListener
{
   public final Profile profile;

    public ProfileCountryListener( Profile profile )
    {
        this.profile = profile;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View arg1, final int pos, final long id) {

        profile.countryName = profile.countrySpinner.getSelectedItem().toString();

        // schoolNames feeds the state spinner; index 0 is the "Select State" placeholder, so real
        // states start at 1.
        profile.schoolNames.clear();
        profile.schoolNames.add("Select State");

        profile.cityNames.clear();
        profile.cityNames.add("Select City");
        // The match ignores case, so "India" and "INDIA" both take this branch.
        if (profile.countryName.toLowerCase().equals("india"))
        {

            try
            {
                // profileDate is parsed as a JSON array of objects, each read below for its
                // "state_name".
                profile.schoolsJson   =  new JSONArray(profile.profileDate);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            for(int i=0;i<profile.schoolsJson.length();i++)
            {
                JSONObject school = profile.schoolsJson.optJSONObject(i);
                profile.schoolNames.add(school.optString("state_name"));

            }
            profile.stateLayout.setVisibility(View.VISIBLE);
            profile.cityLayout.setVisibility(View.GONE);

            profile.cityName = "";
            profile.stateName = "";
        }
        else
        {
            profile. stateLayout.setVisibility(View.GONE);
            profile.cityLayout.setVisibility(View.GONE);

            profile.cityName = "";
            profile.stateName = "";
            profile.addressInput.setText("");
        }

        ArrayAdapter<String> stateNameAdapter = new ArrayAdapter<String>(
                profile, android.R.layout.simple_spinner_dropdown_item, profile.schoolNames);
        profile.stateSpinner.setAdapter(stateNameAdapter);

        if("".equals(profile.prefs.getProfileData().getStateName())) {
            profile.stateSpinner.setSelection(0);
        }
        else {
            // indexOf gives -1 when the saved state is not in the list, e.g. after picking another
            // country, and max turns that into 0, the placeholder.
            profile.stateSpinner.setSelection(Math.max(0, profile.schoolNames.indexOf(profile.prefs
                .getProfileData().getStateName())));
        }

        ArrayAdapter<String> cityNameAdapter = new ArrayAdapter<String>(
                profile, android.R.layout.simple_spinner_dropdown_item, profile.cityNames);
        profile.citySpinner.setAdapter(cityNameAdapter);
        profile.citySpinner.setSelection(0);

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
