package app.billing.callback;

import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.json.JSONException;

/**
 * Main-thread update of the totals card with the tax amount and discount.
 */
public class PriceUpdateRunnable implements Runnable {
    public final OrderTotalCallback host;
    public final float price;
    public final float discount;

    public PriceUpdateRunnable(OrderTotalCallback host, float price, float discount) {
        this.host = host;
        this.price = price;
        this.discount = discount;
    }

    @Override
    public void run() {
        host.orderPlace.subtotalView.setText(host.orderPlace.getString(R.string.Rs) + host.orderPlace.grandTotal);
        host.orderPlace.totalView.setText(host.orderPlace.getString(R.string.Rs) + host.orderPlace.amount);

        try {
            // Postcodes 110001 to 110095 split the tax into two halves, so price 90 shows 45.0 in
            // both CGST and SGST.
            if (Long.parseLong(SessionState.userProfile.getString("postcode")) > 110000
                    && Long.parseLong(SessionState.userProfile.getString("postcode")) < 110096) {
                host.orderPlace.cgstView.setText(host.orderPlace.getString(R.string.Rs) + price / 2);
                host.orderPlace.sgstView.setText(host.orderPlace.getString(R.string.Rs) + price / 2);
            } else {
                // Outside that range the whole amount goes to the SGST view and the CGST view is
                // left unchanged.
                host.orderPlace.sgstView.setText(host.orderPlace.getString(R.string.Rs) + price);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        host.orderPlace.totalCard.setVisibility(View.VISIBLE);
        // Only a negative discount is shown, with its sign moved in front of the currency: -50.0
        // displays as "-" + Rs + "50.0". Zero or positive hides both discount views.
        if (discount < 0) {
            host.orderPlace.discountView.setText("-" + host.orderPlace.getString(R.string.Rs) + Math.abs(discount));
            host.orderPlace.discountView.setVisibility(View.VISIBLE);
            host.orderPlace.discountLabel.setVisibility(View.VISIBLE);
        } else {
            host.orderPlace.discountLabel.setVisibility(View.GONE);
            host.orderPlace.discountView.setVisibility(View.GONE);
        }
        // Redraw is requested after the visibility changes.
        host.orderPlace.discountView.invalidate();
        host.orderPlace.discountLabel.invalidate();
        host.orderPlace.totalCard.invalidate();
    }
}
