/*
 * Prepares OkHttp and Retrofit builders for the app's REST services and builds service proxies
 * from them on request.
 */
package app.network;

import android.content.Context;

import app.net.headers.AppHeaderInterceptor;
import field.service.schedule.management.software.BuildConfig;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    public GsonFactory gsonFactory;
    public OkHttpClient.Builder httpClientBuilder;
    public Retrofit.Builder retrofitBuilder;


    public ApiClient(Context appContext) {
        new LinkedHashMap<>();
        gsonFactory = new GsonFactory();
        // Each timeout is five minutes, so a stalled call can hold its caller that long before
        // failing.
        httpClientBuilder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES);

        httpClientBuilder.addInterceptor(new AppHeaderInterceptor());
        // Retrofit asks converter factories in the order they were added. Types that
        // ScalarsConverterFactory accepts are handled there, and the rest fall to
        // StringFallbackConverterFactory.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(new StringFallbackConverterFactory(gsonFactory.gson));

    }

    public <S> S create(Class<S> serviceClass) {
        // Builds a new OkHttpClient and Retrofit on every call. Changes made to the public
        // builders afterward affect only services created later.
        return retrofitBuilder.client(httpClientBuilder.build()).build().create(serviceClass);

    }
}
