/*
 * Applies the home-screen slider configuration from the server to LoginSignUpActivity. It records
 * the config version, reads whether the default sliders apply, and for a non-default config fills
 * sliderItems and builds the pager. An unsuccessful response falls back to loadSliders. A
 * transport failure does the same, but only when slidesLoaded is still false.
 */
package app.listeners;

import app.billing.model.BillingRequest;

import com.bradenor.dalbetro.activity.LoginSignUpActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppConfigCallback implements Callback<ResponseBody> {

    public final LoginSignUpActivity activity;

    public AppConfigCallback(LoginSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                String responseBody = response.body().string();
                JSONObject jsonObject = new JSONObject(responseBody);
                // The server version is compared with the stored slider version. For example,
                // stored 3 and server 4 sets slidesLoaded.
                activity.slideIndex = jsonObject.getInt("version");
                int version = activity.prefs.getHomeScreenSliderVersion();
                activity.autoScroll = jsonObject.getBoolean("default");
                if (activity.slideIndex != version)
                    activity.slidesLoaded = true;

                // Custom slides are built only when default is false. Each BillingRequest carries
                // the image URL in orderId and the target URL in currency.
                if (!activity.autoScroll) {
                    activity.sliderItems = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("sliderURL");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        BillingRequest request = new BillingRequest();
                        request.orderId = obj.getString("imageUrl");
                        request.currency = obj.getString("targetUrl");
                        activity.sliderItems.add(request);
                    }
                    // The pager is sized by the array length, so an empty sliderURL array sets up
                    // a pager with zero pages.
                    activity.setupPager(jsonArray.length());
                }
            } catch (Exception e) {
                // A read or parse error is only logged. This path makes no fallback call to
                // loadSliders.
                e.printStackTrace();
            }
        } else {
            activity.loadSliders();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
        if (!activity.slidesLoaded)
            activity.loadSliders();
    }
}
