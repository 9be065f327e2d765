/*
 * Handles the purchased-lessons HTTP response for the login screen. It reads the first purchase
 * item, stores a subscription package type and saves a per-lesson active flag for each lesson id
 * listed in that item. A lesson is active only when its purchase date maps to an entry in the
 * activity's trial-times map whose title, read as milliseconds, is still in the future. The
 * activity's initial data is reloaded on the main thread when refreshUi is set or when parsing
 * throws.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import app.billing.model.OrderResponse2;

import com.bradenor.dalbetro.activity.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class PurchasedLessonsCallback2 implements Callback {
    public final LoginActivity loginActivity;
    public final boolean refreshUi;

    public PurchasedLessonsCallback2(LoginActivity activity, boolean refreshUi) {
        this.loginActivity = activity;
        this.refreshUi = refreshUi;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Parse response
        String res = response.body().string();
        LoginActivity loginActivity = this.loginActivity;
        String str = loginActivity.TAG;
        String str2 = "fetchPurchasedLessons > Response " + res;
        // An unsuccessful response ends here with no prefs change and no reload posted.
        if (response.isSuccessful()) {
            try {
                // Parse response
                JSONObject json = new JSONObject(res);
                String str3 = loginActivity.TAG;
                String str4 = "Response " + json.toString();

                // Only the first element of "items" is read. An empty array throws and falls into
                // the catch below.
                JSONObject jSONObject = json.getJSONArray("items").getJSONObject(0);
                String str5 = loginActivity.TAG;
                String str6 = "fetchPurchasedLessons > item length " + jSONObject.length();

                // option_value is a comma-separated list of lesson ids, e.g. "12, 15".
                String str7 = jSONObject.getJSONObject("product_option")
                        .getJSONObject("extension_attributes")
                        .getJSONArray("custom_options")
                        .getJSONObject(0)
                        .getString("option_value");

                String created_at = jSONObject.getString("created_at");
                String purchaseDate = created_at.split(" ")[0];
                // Only the date before the first space of created_at is converted. The returned
                // string is the key into getTrialTimes.
                String creationDateKey = loginActivity.parseDateToMillis(jSONObject.getString("created_at").split(" ")[0]);

                String str8 = loginActivity.TAG;
                String str9 = "lessonSelected: " + str7;

                // Check if any lessons were selected in the JSON response
                if (str7.length() > 0) {
                    LoginActivity.getPrefs(loginActivity).setSubscriptionPackageType(401);
                } else {
                    // This handles the case where option_value is empty
                    LoginActivity.getPrefs(loginActivity).setSubscriptionPackageType(400);
                }
                // Split into lessons
                String[] split = str7.split(",");
                String str10 = loginActivity.TAG;
                StringBuilder sb5 = new StringBuilder();
                sb5.append("lessonSelected > lessonArr.length : ");
                sb5.append(split.length);
                String sb6 = sb5.toString();

                // Check which lessons are subscribed
                for (String str11 : split) {
                    String str12 = loginActivity.TAG;
                    String str13 = "lessonSelected > list.indexOf(i): " + str11 + " - creationDate : " + purchaseDate + " : " + creationDateKey;

                    // Ids are trimmed first, so "12, 15" yields 12 and 15. An empty option_value
                    // splits into one empty string, and parseInt then throws into the catch.
                    // Parsing happens before the null-key check, so a bad id throws even when no
                    // key exists.
                    int lessonId = Integer.parseInt(str11.trim());

                    if (creationDateKey == null) continue;

                    String titleString = null;
                    if (LoginActivity.getTrialTimes(loginActivity).get(creationDateKey) != null) {
                        OrderResponse2 orderResponse = (OrderResponse2) LoginActivity.getTrialTimes(loginActivity).get(creationDateKey);
                        titleString = orderResponse.title;
                    }

                    // The title is read as an expiry in milliseconds. With now at 1000, a title of
                    // "2000" gives 1 and "500" gives 0. A missing map entry also gives 0.
                    int isActive = titleString != null && System.currentTimeMillis() < Long.parseLong(titleString) ? 1 : 0;

                    LoginActivity.getPrefs(loginActivity).setLessonPurchasedStatus(lessonId, isActive);
                    String str14 = loginActivity.TAG;
                    String str15 = "fetchPurchasedLessons > lessonId : " + lessonId + " - expiryDate : " + titleString;
                }

                // The reload is posted to the main looper so the activity's UI work leaves the
                // thread that delivers this callback.
                if (refreshUi) {
                    Handler mainLooper = new Handler(Looper.getMainLooper());
                    mainLooper.post(new Runnable() {
                        @Override
                        public void run() {
                            loginActivity.loadInitialData();
                            loginActivity.registerInitialDataReceiver();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Handler mainLooper = new Handler(Looper.getMainLooper());
                mainLooper.post(new Runnable() {
                    @Override
                    public void run() {
                        loginActivity.loadInitialData();
                        loginActivity.registerInitialDataReceiver();
                    }
                });
            }
        }
    }
}
