/*
 * Runnable that copies a fetched customer's billing address into the billing form on the main
 * thread. The customer-fetch callback parses the reply and posts this task. It passes both the
 * whole response object and its billing_address part.
 */
package app.billing.callback;

import org.json.JSONObject;

public class AddressFillTask implements Runnable {
    public final CustomerFetchCallback owner;
    /**
     * The whole customer response; only its top-level id is read from it.
     */
    public final JSONObject address;
    public final JSONObject billingAddress;

    public AddressFillTask(CustomerFetchCallback owner, JSONObject address, JSONObject billingAddress) {
        this.owner = owner;
        this.address = address;
        this.billingAddress = billingAddress;
    }

    @Override
    public void run() {
        try {
            // The activity's addressId comes from the whole response's id, not from the billing
            // address object.
            this.owner.activity.addressId = this.address.getInt("id");
            // Only the first street line is shown; any further lines are dropped.
            this.owner.activity.streetField.setText(this.billingAddress.getJSONArray("street").getString(0));
            this.owner.activity.phoneField.setText(this.billingAddress.getString("telephone"));
            this.owner.activity.postcodeField.setText(this.billingAddress.getString("postcode"));
            this.owner.activity.cityField.setText(this.billingAddress.getString("city"));
            this.owner.activity.firstNameField.setText(this.billingAddress.getString("firstname"));
            this.owner.activity.lastNameField.setText(this.billingAddress.getString("lastname"));
            this.owner.activity.emailField.setText(this.billingAddress.getString("email"));
        } catch (Exception e) {
            // A missing key stops filling at that field, fields set before it keep their new
            // values, and the error is only printed.
            e.printStackTrace();
        }
    }
}
