/*
 * Runnable that reads the cached postcode JSON array from the app's external files directory. It
 * checks whether any entry's integer pincode, turned back into a string, equals the given pincode.
 * A match sets the owner's found flag and reports true to the callback.
 */
package app.core;

import android.os.Environment;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostcodeChecker implements Runnable {
    public final String pincode;
    public final AddressValidator.AddressCallback callback;
    public final AddressValidator owner;

    @Override
    public void run() {

        final File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                + owner.context.getPackageName() + "/files/postcode/postcode.json");
        final String json = owner.readFile(file);


        try {
            JSONArray postcodeArray = new JSONArray(json);

            for (int i = 0; i < postcodeArray.length(); i++) {
                JSONObject candidate = postcodeArray.getJSONObject(i);
                int candidatePin = candidate.getInt("pincode");
                String candidate2 = Integer.toString(candidatePin);
                // Strings are compared after int conversion, so an input of "0110" never matches
                // an entry of 110.
                if (candidate2.equals(pincode)) {
                    owner.found = true;
                    callback.onResult(true);
                    // Stopping at the first match makes onResult(true) fire once.
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {

            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // A parse or read error leaves found unset by this run, so the callback gets false.
        if (!owner.found) {
            callback.onResult(false);
        }
    }

    public PostcodeChecker(AddressValidator owner, String pincode, AddressValidator.AddressCallback callback) {
        this.owner = owner;
        this.pincode = pincode;
        this.callback = callback;
    }
}
