/*
 * Loads lesson-level products and wires up the continue button. Each element of a successful JSON
 * array becomes a ProductItem via parseProductOf and goes into activity.products, and also into
 * the constructor's list when its name contains "Lesson". After parsing, the continue button gets
 * a listener that needs at least one selection before it shows progress and matches a package
 * against that lesson list. The progress layout is hidden on every path except a network failure.
 */
package app.billing.callback;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.gdx.helpers.ViewHelper;

import com.google.android.material.snackbar.Snackbar;
import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonProductsCallback implements Callback {

    public final BuySubscriptionActivity activity;
    /**
     * Shared with the continue-button listener, so the items added here are what
     * selectMatchingPackage later receives; as a raw ArrayList its elements are not type checked.
     */
    public final ArrayList products;

    public LessonProductsCallback(BuySubscriptionActivity activity, ArrayList products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only the stack trace is printed; the progress layout stays as it is.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // Reading the body consumes it, so resString is the only copy of the text.
            String resString = response.body().string();
            ViewHelper.logMessage("getProducts lessonSpecific >  Response ", resString);
            try {
                JSONArray productArray = new JSONArray(resString);
                //Save all products, it includes packages and lessons/chapters
                for (int i = 0; i < productArray.length(); i++) {
                    JSONObject productObject = productArray.getJSONObject(i);
                    ProductItem product = BuySubscriptionActivity.parseProductOf(activity, productObject, i);
                    //Add Lessons
                    if (product.name.contains("Lesson")) {
                        products.add(product);
                    }
                    //Add All
                    activity.products.add(product);

                }
                // The progress layout is hidden once the whole array parsed. A JSONException
                // hides it as well.
                new Handler(Looper.getMainLooper()).post(() -> activity.progressLayout.setVisibility(View.GONE));
            } catch (JSONException e1) {
                e1.printStackTrace();
                new Handler(Looper.getMainLooper()).post(() -> activity.progressLayout.setVisibility(View.GONE));
                // Returning here skips the continue-button setup, so a malformed array leaves any
                // earlier listener in place.
                return;
            }
            // The listener is set on every successful response that parsed, and it
            // replaces any earlier listener.
            BuySubscriptionActivity.getContinueButton(activity).setOnClickListener(view -> {
                // With nothing selected (count 0), a red snackbar with an OK action appears; any
                // count of 1 or more shows progress and matches a package.
                if (BuySubscriptionActivity.getSelectedCount(activity) > 0) {
                    //Decide which package it matches
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    BuySubscriptionActivity.selectMatchingPackage(activity, products);
                } else {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.rootLayout),
                            "Please select a lesson to continue!",
                            Snackbar.LENGTH_LONG);
                    snackbar.setAction("OK", new SnackbarDismissListener(snackbar));
                    snackbar.getView().setBackgroundColor(Color.RED);
                    snackbar.show();
                }
            });
        } else {
            // The body of an unsuccessful response is closed without being read, then the progress
            // layout is hidden.
            response.close();
            ViewHelper.newBuilderWithString("getProducts > ErrorCode ").append(response.code()).toString();
            new Handler(Looper.getMainLooper()).post(() -> activity.progressLayout.setVisibility(View.GONE));
        }

    }
}
