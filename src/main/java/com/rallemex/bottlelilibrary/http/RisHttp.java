/*
 * Builds Retrofit service proxies that parse JSON bodies with Gson and return RxJava observables,
 * using the base url and timeout from WaiConstants.
 */
package com.rallemex.bottlelilibrary.http;

import com.rallemex.bottlelilibrary.WaiConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RisHttp {

    /** A service on WaiConstants.HTTP_BASE_URL, read at each call. */
    public static <T> T createApi(Class<T> service) {
        // A new client is built on every call, so a changed HTTP_TIMEOUT applies to services
        // created afterwards; the same value is used for connect, read and write.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(WaiConstants.HTTP_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(WaiConstants.HTTP_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WaiConstants.HTTP_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // Retrofit.Builder throws if HTTP_BASE_URL is null or does not end in "/", so initLib must
        // set it before the first call.
        return new Retrofit.Builder()
                .baseUrl(WaiConstants.HTTP_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
