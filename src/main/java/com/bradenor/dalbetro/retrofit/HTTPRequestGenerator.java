package com.bradenor.dalbetro.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradenor.dalbetro.util.MSConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the retrofit services (HTTPRequestCommunicator) of the app.
 *
 * Relative service paths resolve against the JSON web services of the server,
 * MSConstants.getBaseUrl() + "/api/jsonws/". Every request, whatever host its URL names, is sent to
 * the server of that setting (scheme, host and port are taken from it, path and query are kept).
 *
 * The String given to createService and its kin is a base URL when it starts with "http", else the
 * value of the Authorization header (an empty value sends none). Callbacks run on the main thread.
 */
public class HTTPRequestGenerator {

    public static final String JSONWS_PATH = "/api/jsonws/";

    private static HTTPRequestGenerator instance;

    private final OkHttpClient okHttpClient;

    private HTTPRequestGenerator() {
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized HTTPRequestGenerator getInstance() {
        if (instance == null) {
            instance = new HTTPRequestGenerator();
        }
        return instance;
    }

    /** The retrofit of the JSON web services, with no Authorization header. */
    public static Retrofit getClient() {
        return getInstance().retrofit(null, null);
    }

    /** The client every request of the app goes through. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * url with the scheme, host and port of the server setting; characters that a strict server
     * refuses in a request line ({ } [ ] | of the analytics queries' scripts) are percent-encoded.
     */
    public static HttpUrl toServer(HttpUrl url) {
        HttpUrl server = HttpUrl.get(MSConstants.getBaseUrl() + "/");
        return HttpUrl.get(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().uri());
    }

    public <S> S createService(Class<S> serviceClass) {
        return retrofit(null, null).create(serviceClass);
    }

    public <S> S createService(Class<S> serviceClass, String authOrBaseUrl) {
        if (authOrBaseUrl != null && authOrBaseUrl.startsWith("http")) {
            return createServiceForBaseUrl(serviceClass, authOrBaseUrl);
        }
        return retrofit(null, authOrBaseUrl).create(serviceClass);
    }

    public <S> S createService(Class<S> serviceClass, String authorization, Context context) {
        return createService(serviceClass, authorization);
    }

    public <S> S createServiceForBaseUrl(Class<S> serviceClass, String baseUrl) {
        return retrofit(baseUrl, null).create(serviceClass);
    }

    public <S> S createAuthService(Class<S> serviceClass, String authorization, Context context) {
        return createService(serviceClass, authorization);
    }

    public <S> S createAuthorizedService(Class<S> serviceClass, String authorization, Context context) {
        return createService(serviceClass, authorization);
    }

    public <S> S createWithoutContext(Class<S> serviceClass, String authorization) {
        return createService(serviceClass, authorization);
    }

    public <S> S createDefaultService(Class<S> serviceClass) {
        return createService(serviceClass);
    }

    public <S> S create(Class<S> serviceClass) {
        return createService(serviceClass);
    }

    public <S> S create(Class<S> serviceClass, String authorization) {
        return createService(serviceClass, authorization);
    }

    public <S> S create(Class<S> serviceClass, String authorization, Context context) {
        return createService(serviceClass, authorization);
    }

    private Retrofit retrofit(String baseUrl, final String authorization) {
        if (baseUrl == null) {
            baseUrl = MSConstants.getBaseUrl() + JSONWS_PATH;
        } else if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        OkHttpClient client = okHttpClient;
        if (authorization != null && !authorization.isEmpty()) {
            client = okHttpClient.newBuilder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build());
                }
            }).build();
        }
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /** Sends each request to the server of the setting. */
    static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(toServer(request.url())).build());
        }
    }
}
