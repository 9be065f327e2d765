/*
 * Fills the city list when a state is picked on the profile form. Every entry in the parsed
 * profile JSON whose "state_name" matches the chosen state, ignoring case, adds all its
 * "city_name" values after a "Select City" placeholder. The city picker shows unless the
 * placeholder state is chosen, and the saved city is preselected. Any exception is printed and
 * stops the update where it failed.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bradenor.dalbetro.activity.Profile;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileStateListener implements AdapterView.OnItemSelectedListener
{

	public final Profile profile;


    public ProfileStateListener( Profile profile )
    {
        this.profile = profile;
    }

    @Override
    public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
    {
        try
        {
            // cityName receives the selected state's text here; stateName is set to empty further
            // down.
            profile.cityName = profile.stateSpinner.getSelectedItem().toString();

            profile.cityNames.clear();
            profile.cityNames.add( "Select City" );
            for ( int i = 0; i < profile.schoolsJson.length(); i++ )
            {
                JSONObject schoolObj = profile.schoolsJson.optJSONObject(i);
                if(profile.cityName.toLowerCase().equals( schoolObj.optString( "state_name" ).toLowerCase() ))
                {

                    JSONArray cityArray = schoolObj.optJSONArray( "city" );
                    for(int j=0;j<cityArray.length();j++)
                    {
                        JSONObject cityObj = cityArray.optJSONObject(j);
                        profile.cityNames.add( cityObj.optString( "city_name" ) );
                    }
                }
            }

            // Choosing the "Select State" placeholder hides the city picker; any real state shows
            // it.
            if(profile.stateSpinner.getSelectedItem().toString().equals( "Select State" ))
                profile.cityLayout.setVisibility(View.GONE);
            else profile.cityLayout.setVisibility(View.VISIBLE);

            profile.stateName = "";

            ArrayAdapter<String> cityNameAdapter = new ArrayAdapter<String>(
                    profile, android.R.layout.simple_spinner_dropdown_item, profile.cityNames );
            profile.citySpinner.setAdapter(cityNameAdapter);

            // An unknown saved city gives indexOf -1, which max turns into 0, the placeholder.
            if("".equals( profile.prefs.getProfileData().getStateName() ))
                profile.citySpinner.setSelection(0);
            else
                profile.citySpinner.setSelection( Math.max( 0, profile.cityNames.indexOf( profile.prefs.getProfileData().getCityName()) ) );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected( AdapterView<?> parent )
    {

    }

}
