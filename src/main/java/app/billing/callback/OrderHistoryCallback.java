/*
 * Parses the order-history reply into Order models in the history screen's shared orders list,
 * then posts OrdersLoadedTask or HistoryErrorTask to the main thread. Parsing runs on the
 * callback's thread, and the list is only displayed after the posted task runs. Each order's
 * fields come from server keys that differ from the setter names. Tax is either kept whole or
 * split in two, depending on billing country, tax amount and postcode.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.billing.NewOrderHistory;
import com.bradenor.dalbetro.models.Order;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryCallback implements Callback {
    public final NewOrderHistory history;

    public OrderHistoryCallback(NewOrderHistory history) {
        this.history = history;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String _resString = response.body().string();
        String _logRes = "Response " + _resString;
        if (response.isSuccessful()) {
            try {
                JSONObject mainObject = new JSONObject(_resString);
                _logRes = "Response " + mainObject.toString(3);
                JSONArray _itemsArray = mainObject.getJSONArray("items");
                // The shared list is cleared before parsing. A JSONException partway leaves it
                // partly filled, and the error task is posted.
                this.history.orders.clear();
                for (int i = 0; i < _itemsArray.length(); i++) {
                    JSONObject _json = _itemsArray.getJSONObject(i);
                    Order _order = new Order();
                    // Field mapping as coded: created_at goes to product name, status to shipping
                    // address, subtotal to billing address, and base_grand_total to currency.
                    _order.setProductName(_json.getString("created_at"));
                    // The order id comes from the first line item, so an order with an empty items
                    // array throws and sends the reply to the error task.
                    _order.setOrderId(_json.getJSONArray("items").getJSONObject(0).getString("order_id"));
                    ArrayList<String> items = new ArrayList();
                    ArrayList<String> ids = new ArrayList();
                    // Each line item adds its name to items and its price to the tag list, so the
                    // two lists stay index-aligned.
                    for (int j = 0; j < _json.getJSONArray("items").length(); j++) {
                        items.add(_json.getJSONArray("items").getJSONObject(j).getString("name"));
                        ids.add(_json.getJSONArray("items").getJSONObject(j).getString("price"));
                    }
                    _order.setItems(items);
                    _order.setTags(ids);
                    // The placeholder holds the first item's price including tax.
                    _order.setPlaceholder(_json.getJSONArray("items").getJSONObject(0).getString("price_incl_tax"));
                    _order.setShippingAddress(_json.getString("status"));
                    _order.setBillingAddress(_json.getString("subtotal"));
                    _order.setCurrency(_json.getString("base_grand_total"));
                    // Coupon data is filled only when the key is present; otherwise date,
                    // refundable and tax are left unset here.
                    if (_json.has("coupon_code")) {
                        _order.setDate(_json.getString("coupon_code"));
                        _order.setRefundable(true);
                        _order.setTax(_json.getString("discount_amount"));
                    }
                    // A non-numeric tax string throws NumberFormatException, which the
                    // JSONException handler below does not catch.
                    float float_tax_amount = Float.parseFloat(_json.getString("base_tax_amount"));
                    // Orders billed outside country IN, or with zero or negative tax, get no tax
                    // split and are marked not cancelable.
                    if (!_json.getJSONObject("billing_address").getString("country_id").equalsIgnoreCase("IN") || !(float_tax_amount > 0.0f)) {
                        _order.setCancelable(false);
                    } else {
                        // Postcodes inside this range get the tax split into two equal parts
                        if (_json.getJSONObject("billing_address").getInt("postcode") <= 110000 || _json.getJSONObject("billing_address").getInt("postcode") >= 110095) {
                            // Whole-tax branch for postcodes up to 110000 or from 110095 on:
                            // postcode 400001 with tax 18.0 gives total "18.0" and both split
                            // fields "0".
                            _order.setTotal(String.valueOf(float_tax_amount));
                            _order.setPaymentId("0");
                            _order.setStatus("0");
                        } else {
                            // Split branch for postcodes 110001 through 110094: tax 18.0 puts
                            // "9.0" into both payment id and status and sets total to "0".
                            float tax_amount = float_tax_amount / 2.0f;
                            _order.setPaymentId(String.valueOf(tax_amount));
                            _order.setStatus(String.valueOf(tax_amount));
                            _order.setTotal("0");
                        }
                        _order.setCancelable(true);
                    }
                    // The order is added only after every field is set, so a throw inside the loop
                    // never adds a half-built order.
                    this.history.orders.add(_order);
                }
                // Posted only after the loop ends, so the main thread sees the complete list;
                // reversing it for display happens there.
                new Handler(Looper.getMainLooper()).post(new OrdersLoadedTask(this));
            } catch (JSONException e) {
                e.printStackTrace();
                new Handler(Looper.getMainLooper()).post(new HistoryErrorTask(this));
            }
        } else {
            // A non-2xx reply skips parsing and leaves the list as it was.
            new Handler(Looper.getMainLooper()).post(new HistoryErrorTask(this));
        }
    }
}
