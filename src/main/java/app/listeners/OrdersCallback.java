package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.activity.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The store orders of the user's email: the items of each are fetched, and the last fetch reloads
 * the login data. With no order (or an unreadable reply) the login data is reloaded at once.
 */
public class OrdersCallback implements Callback {
    public final LoginActivity activity;

    public OrdersCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        continueLogin();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        try {
            JSONArray orders = new JSONObject(body).getJSONArray("items");
            if (orders.length() > 0) {
                for (int i = 0; i < orders.length(); i++) {
                    String orderId = orders.getJSONObject(i).getString("entity_id");
                    LoginActivity.fetchPurchasedLessons(activity, orderId, i == orders.length() - 1);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        continueLogin();
    }

    public final void continueLogin() {
        new Handler(Looper.getMainLooper()).post(activity::continueLogin);
    }
}
