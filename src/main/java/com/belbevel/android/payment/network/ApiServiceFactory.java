/*
 * Builds a Retrofit ApiService whose JSON bodies go through Gson. Each call creates its own OkHttp
 * client and Retrofit instance, so no state is shared between the returned services. The base URL
 * gets a trailing slash because Retrofit rejects base URLs without one.
 */
package com.belbevel.android.payment.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import com.bradenor.dalbetro.util.MSConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiServiceFactory {

    public ApiService getAPIServiceInterface() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // NONE keeps the logging interceptor in the chain but logs nothing; raising the level is
        // enough to see traffic.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClient.addInterceptor(logging);
        okHttpClient.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request modifiedRequest = originalRequest.newBuilder()
                        .addHeader("Accept-Encoding", "gzip")
                        .build();
                return chain.proceed(modifiedRequest);
            }
        });
        // Only reads are limited to 30 seconds; connect and write timeouts keep OkHttp's defaults.
        okHttpClient.readTimeout(30, TimeUnit.SECONDS);
        // Relative paths declared in ApiService resolve against the server of the base URL setting.
        return new Retrofit.Builder()
                .baseUrl(MSConstants.getBaseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build().create(ApiService.class);
    }
}
