package com.symevel.tornadofree.module;

import com.symevel.tornadofree.services.BaseService;
import com.symevel.tornadofree.util.GsonUtil;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class is the main Module where we inject our Retrofit Service where we inject the Retrofit
 * class into the adapter. Then we use this injected module, which is referenced anywhere in our
 * code by simply calling rest.method and retrieving the data we want
 */
@dagger.Module
public class RestModule {

    /**
     * This is the base for every BaseService path, unless the system property api.url names
     * another. Retrofit requires it to end in "/", or baseUrl throws IllegalArgumentException.
     */
    private String API_URL = "https://app.weather-alerts.example/";

    @Provides
    @Singleton
    BaseService providesNetworkService() {

        // Connect, read and write each wait up to one minute before the call fails.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .build();
        // The RxJava2 adapter lets BaseService methods return Rx types; the Gson converter uses
        // GsonUtil's configuration for request and response bodies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", API_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .client(okHttpClient)
                .build();
        // @Singleton means this client and service are built once per component.
        return retrofit.create(BaseService.class);
    }
}
