/*
 * Builds one shared Retrofit client on the first call, stores it in RetrofitHolder.retrofit, and
 * returns a DataService implementation created from it. The client uses 50-second read, write and
 * connect timeouts and adds HeaderInterceptor to its requests. Bodies are converted with Gson and
 * calls are adapted with the RxJava2 adapter.
 */
package app.segment.sync;

import analytics.core.Analytics;
import e.r.a.network.HeaderInterceptor;
import e.r.a.network.RetrofitHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obrolio.segment.network.DataService;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides an instance of {@link DataService} to {@link EventDispatcher} for it to make network
 * calls to API
 */
public final class ServiceProvider extends Lambda<DataService> implements Function0<DataService> {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(0);
    }

    @Override
    public DataService invoke() {
        Analytics instance = Analytics.instance;
        // baseUrl is read on each call but used only when the client is built, so a later change
        // has no effect once RetrofitHolder.retrofit is set.
        String baseUrl = Analytics.baseUrl;
        if (RetrofitHolder.retrofit == null) {
            OkHttpClient.Builder okClientBuilder = new OkHttpClient()
                    .newBuilder()
                    .readTimeout(50L, TimeUnit.SECONDS)
                    .writeTimeout(50L, TimeUnit.SECONDS)
                    .connectTimeout(50L, TimeUnit.SECONDS);
            okClientBuilder.addInterceptor(new HeaderInterceptor());

            GsonBuilder builder = new GsonBuilder();
            // Maps with non-primitive keys are serialized as arrays of key-value pairs instead of
            // using each key's toString.
            builder.enableComplexMapKeySerialization();
            Gson gson = builder.create();
            RetrofitHolder.retrofit =
                    new Retrofit.Builder().baseUrl((baseUrl))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(okClientBuilder.build())
                            .build();
        }
        Retrofit retrofit = RetrofitHolder.retrofit;
        return retrofit != null ? (DataService) retrofit.create(DataService.class) : null;
    }
}
