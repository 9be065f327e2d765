package app.network.urls;

import android.content.Context;

import app.background.RequestQueue;

import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking JSON requests of the background tasks: each call posts its body to the URL given at
 * construction and returns the body of the reply (null for an HTTP error status). It goes through
 * HTTPRequestGenerator's client, so it reaches the server of the base URL setting.
 */
public class ApiClient {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public String url;
    public Context context;

    public ApiClient(String url) {
        this.url = url;
    }

    /** A client for the queued web services (MSConstants.HttpServiceType). */
    public ApiClient(Context context) {
        this.context = context;
    }

    public String post(String json) throws IOException {
        return execute(new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build());
    }

    public String postJson(String json) throws IOException {
        return post(json);
    }

    public String send(String json) throws IOException {
        return post(json);
    }

    public String sendRequest(String json) throws IOException {
        return post(json);
    }

    /** Queues one web service for the sync adapter to send, as RequestQueue.queueRequest does. */
    public void send(MSConstants.HttpServiceType serviceType, String[] args) {
        new RequestQueue(context).queueRequest(serviceType, args);
    }

    private String execute(Request request) throws IOException {
        try (Response response = HTTPRequestGenerator.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        }
    }
}
