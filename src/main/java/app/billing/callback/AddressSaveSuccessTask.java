/*
 * Runs on the main thread after the address save succeeds. It stores the sent payload in
 * preferences, hides the progress layout, and then picks the next step from the shared session's
 * selected product and country.
 */
package app.billing.callback;

import android.app.Activity;
import android.view.View;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.billing.OrderPlace;
import com.bradenor.dalbetro.cbse.g08.s02.R;

public class AddressSaveSuccessTask implements Runnable {
    public final AddressSaveCallback owner;
    public final String response;

    public AddressSaveSuccessTask(AddressSaveCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        this.response.replaceAll("\"", "");
        // The request payload is stored, not the server reply, because SavedAddressFillTask later
        // parses it for an address object.
        this.owner.activity.prefs.saveResponse(this.owner.payload);
        this.owner.activity.progressLayout.setVisibility(View.GONE);
        // Checks run in order: a virtual product opens OrderPlace, otherwise "India" submits
        // shipping, otherwise a snackbar refuses the purchase.
        if (SessionState.selectedProduct.virtual.equalsIgnoreCase("true")) {
            Activity _ref = this.owner.activity;
            _ref.startActivity(new Intent(_ref, OrderPlace.class));
        } else if (SessionState.country.equalsIgnoreCase("India")) {
            this.owner.activity.submitShippingInformation();
        } else {
            Snackbar.make(this.owner.activity.findViewById(R.id.rootLayout), "You cannot buy this package outside india", Snackbar.LENGTH_LONG).show();
        }
    }
}
