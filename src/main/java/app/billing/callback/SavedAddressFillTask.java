/*
 * Fills the billing form from the address payload saved in preferences after an earlier successful
 * save. The customer-fetch callback posts it when the server's billing first name is the text
 * null.
 */
package app.billing.callback;

import org.json.JSONObject;

public class SavedAddressFillTask implements Runnable {
    public final CustomerFetchCallback owner;

    public SavedAddressFillTask(CustomerFetchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String _str_saved_address = this.owner.activity.prefs.getSavedResponse();
            String _logRes = "Address " + _str_saved_address.toString();
            JSONObject _address = new JSONObject(_str_saved_address).getJSONObject("address");
            // The street array is flattened by stripping brackets and quotes, so ["12 Main
            // St","Block B"] becomes 12 Main St,Block B.
            this.owner.activity.streetField.setText(_address.getJSONArray("street").toString().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", ""));
            this.owner.activity.phoneField.setText(_address.getString("telephone"));
            this.owner.activity.postcodeField.setText(_address.getString("postcode"));
            this.owner.activity.cityField.setText(_address.getString("city"));
            this.owner.activity.firstNameField.setText(_address.getString("firstname"));
            this.owner.activity.lastNameField.setText(_address.getString("lastname"));
            this.owner.activity.emailField.setText(_address.getString("email"));
        } catch (Exception e) {
            // A missing key or an unreadable payload stops filling at that point, and the error is
            // only printed.
            e.printStackTrace();
        }
    }
}
