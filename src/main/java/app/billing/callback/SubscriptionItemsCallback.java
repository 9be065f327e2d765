/*
 * OkHttp callback that reads the current cart before a plan is added. If the cart JSON has a
 * non-empty items array, it asks the activity to remove each item, passing the cart id, the item
 * id, and the id and name of the product at index. Otherwise it adds that product's name to the
 * cart with planId. Malformed JSON is only printed.
 */
package app.billing.callback;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionItemsCallback implements Callback {
    public final BuySubscriptionActivity activity;
    public final int index;
    public final String planId;

    public SubscriptionItemsCallback(BuySubscriptionActivity activity, int index, String planId) {
        this.activity = activity;
        this.index = index;
        this.planId = planId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseString = response.body().string();
        ViewHelper.logPair("Resoponse ", responseString);

        JSONObject cart = null;
        try {
            cart = new JSONObject(responseString);
            // Example: {"id":5,"items":[{"item_id":11},{"item_id":12}]} gives two removeCartItem
            // calls, with "5","11" and then "5","12". A missing or empty items array leads to
            // addLessonsToCart.
            if (cart.has("items") && cart.getJSONArray("items").length() > 0) {
                for(int i = 0; i < cart.getJSONArray("items").length(); i++) {
                    activity.removeCartItem(Integer.toString(cart.getInt("id")), Integer.toString(cart.getJSONArray("items").getJSONObject(i).getInt("item_id")), activity.products.get(index).id, activity.products.get(index).name);
                }
            } else {
                activity.addLessonsToCart(activity.products.get(index).name, planId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
