/*
 * Loads the product catalogue for the subscription screen. Each element of a successful JSON array
 * becomes a ProductItem. Items whose name lacks "Lesson" go into the constructor's package list,
 * and every item goes into activity.products. Once the whole array is parsed,
 * SetupRecyclerRunnable is posted to the main looper. A JSONException outside the inner try stops
 * the loop and skips that post, and network failures and unsuccessful statuses are only logged.
 */
package app.billing.callback;

import android.os.Handler;
import android.os.Looper;

import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsCallback implements Callback {
    public final BuySubscriptionActivity activity;
    public final ArrayList products;
    /**
     * Stored alongside the lists for SetupRecyclerRunnable, which receives this callback.
     */
    public final String[] names;

    public ProductsCallback(BuySubscriptionActivity activity, ArrayList products, String[] names) {
        this.activity = activity;
        this.products = products;
        this.names = names;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String resString = response.body().string();
            ViewHelper.logMessage("getProducts > Response ", resString);

            try {
                JSONArray productArray = new JSONArray(resString);

                //Save all products, it includes packages and lessons/chapters
                for (int i = 0; i < productArray.length(); i++) {
                    JSONObject productObject = productArray.getJSONObject(i);

                    ProductItem product = new ProductItem();
                    // These three reads sit outside the inner try, so a missing id, sku or name
                    // throws JSONException and ends the whole loop.
                    product.id = productObject.getString("id");
                    product.sku = productObject.getString("sku");
                    product.name = productObject.getString("name");
                    // Any exception in this block, including a JSONException from a missing key,
                    // is caught by the final handler. The fields set before the failure keep their
                    // values, and the product is still added.
                    try {
                        // The cast truncates toward zero, so a price of "499.99" becomes 499.
                        product.price = (int) Float.parseFloat(productObject.getString("price"));
                        // A non-numeric status throws NumberFormatException, which skips the
                        // remaining fields for this product.
                        Integer.parseInt(productObject.getString("status"));
                        product.virtual = Boolean.toString(productObject.getBoolean("is_virtual"));
                        product.imageUrl = MSConstants.getBaseUrl() + "/pub/media/catalog/product" + productObject.get("image");
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        Date fromDate = null, toDate = null;
                        // Both dates must parse; a missing or malformed date throws before the
                        // special price is read.
                        fromDate = format.parse(productObject.getString("special_from_date"));
                        toDate = format.parse(productObject.getString("special_to_date"));
                        Date currentDate = new Date(System.currentTimeMillis());
                        // The window includes its start and excludes its end: at exactly
                        // special_from_date the special price applies, and at exactly
                        // special_to_date it does not.
                        if (currentDate.before(toDate) && (currentDate.after(fromDate) || currentDate.equals(fromDate))) {
                            int specialPrice = (int) Float.parseFloat(productObject.getString("special_price"));
                            product.specialPrice = specialPrice;
                        }
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }

                    //Add Packages
                    if (!product.name.contains("Lesson")) {
                        products.add(product);
                    }
                    //Add All
                    activity.products.add(product);
                }

                new Handler(Looper.getMainLooper()).post(new SetupRecyclerRunnable(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ViewHelper.newBuilderWithString("Code ").append(response.code()).toString();
            response.close();
        }
    }
}
