/*
 * Handles the purchased-lessons reply by reading the first order item's lesson option list. It
 * sets the package type from whether that list is empty. It then marks each listed lesson
 * purchased or not by looking up the converted order date in the cache that TrialTimeCallback
 * fills with lesson plans.
 */
package app.listeners;

import app.billing.model.OrderResponse2;

import com.bradenor.dalbetro.activity.StartActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class PurchasedLessonsCallback implements Callback {
    public final StartActivity activity;
    public PurchasedLessonsCallback(StartActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read once, before the success check, so it is consumed even for error
        // replies.
        String respStr = response.body().string();
        String printStr = "fetchPurchasedLessons > Response " + respStr;
        if (response.isSuccessful()) {
            try {
                JSONObject responseObject = new JSONObject(respStr);
                printStr = "Response " + responseObject.toString();
                // Only the first entry of "items" is used; an empty array throws and is absorbed
                // by the catch below.
                JSONObject itemObitecObject = responseObject.getJSONArray("items").getJSONObject(0);
                printStr = "fetchPurchasedLessons > item length " + itemObitecObject.length();

                String lessonSelected = itemObitecObject.getJSONObject("product_option").getJSONObject("extension_attributes").getJSONArray("custom_options").getJSONObject(0).getString("option_value");
                // Keeps only the text before the first space of created_at, which drops the time
                // part.
                String dateofPurchaseYYMMDD = itemObitecObject.getString("created_at").split(" ")[0];
                String creationDate = activity.dateToMillis(itemObitecObject.getString("created_at").split(" ")[0]);
                printStr = "lessonSelected: " + lessonSelected;
                if (lessonSelected.length() > 0) {
                    activity.prefs.setSubscriptionPackageType(401);
                } else {
                    activity.prefs.setSubscriptionPackageType(400);
                }
                // Lessons are comma-separated ids, so "3, 7" gives 3 and 7 after trimming. An
                // empty string yields one empty entry whose parse throws into the catch, which
                // leaves lesson statuses unchanged.
                String[] lessonArr = lessonSelected.split(",");
                printStr = "lessonSelected > lessonArr.length : " + lessonArr.length;
                for (String trim : lessonArr) {
                    printStr = "lessonSelected > list.indexOf(i): " + trim + " - creationDate : " + dateofPurchaseYYMMDD + " : " + creationDate;
                    int parseInt = Integer.parseInt(trim.trim());
                    if (creationDate != null) {
                        String expiryDate = null;
                        // A hit needs the converted purchase date to equal a StartDate key stored
                        // by TrialTimeCallback; the cached entry's title is then read as an expiry
                        // in epoch milliseconds.
                        if (StartActivity.getCache(activity).get(creationDate) != null) {
                            expiryDate = ((OrderResponse2) StartActivity.getCache(activity).get(creationDate)).title;
                        }
                        // 1 while the purchase has not yet expired, 0 otherwise
                        int purchaseStatus = expiryDate != null && System.currentTimeMillis() < Long.parseLong(expiryDate) ? 1 : 0;

                        activity.prefs.setLessonPurchasedStatus(parseInt, purchaseStatus);
                        printStr = "fetchPurchasedLessons > lessonId : " + parseInt + " - expiryDate : " + expiryDate;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
