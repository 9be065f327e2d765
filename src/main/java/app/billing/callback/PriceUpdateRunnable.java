/*
 * Writes order totals into OrderPlace's views on the main thread, using the price and discount
 * passed in. Subtotal and total come from OrderPlace fields. The price goes to the tax views
 * according to the profile postcode, and the discount row is shown only for a negative discount.
 */
package app.billing.callback;

import android.view.View;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import org.json.JSONException;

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
        host.place.subtotalView.setText(host.place.getString(R.string.Rs) + host.place.grandTotal);
        host.place.totalView.setText(host.place.getString(R.string.Rs) + host.place.amount);

        try {
            // A postcode strictly between 110000 and 110096 splits the price in half across the
            // two tax views, so a price of 18 gives 9.0 and 9.0. Any other postcode puts the whole
            // price in sgstView and leaves cgstView unchanged. A missing or non-numeric postcode
            // skips both.
            if (Long.parseLong(SessionState.userProfile.getString("postcode")) > 110000
                    && Long.parseLong(SessionState.userProfile.getString("postcode")) < 110096) {
                host.place.cgstView.setText(host.place.getString(R.string.Rs) + price / 2);
                host.place.sgstView.setText(host.place.getString(R.string.Rs) + price / 2);
            } else {
                host.place.sgstView.setText(host.place.getString(R.string.Rs) + price);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        host.place.totalCard.setVisibility(View.VISIBLE);
        // A discount of -50 displays as "-", then the currency string, then 50.0; a zero or
        // positive discount hides both the label and the value.
        if (discount < 0) {
            host.place.discountView.setText("-" + host.place.getString(R.string.Rs) + Math.abs(discount));
            host.place.discountView.setVisibility(View.VISIBLE);
            host.place.discountLabel.setVisibility(View.VISIBLE);
        } else {
            host.place.discountLabel.setVisibility(View.GONE);
            host.place.discountView.setVisibility(View.GONE);
        }
        host.place.discountView.invalidate();
        host.place.discountLabel.invalidate();
        host.place.totalCard.invalidate();
    }
}
