/*
 * The singleton builds its Retrofit lazily on the first getRetrofit and rebuilds it on each init.
 * Every call goes through an OkHttp client with fixed timeouts and an interceptor that adds the
 * phead header. RxJava calls subscribe on the io scheduler.
 */
package com.ralrotix.base.net;

import com.ralrotix.base.utils.ContextUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app's one Retrofit: Gson bodies, RxJava2 calls, over OkHttp. The backend's base URL is
 * "http://127.0.0.1:&lt;port&gt;/", the port coming from the system property shop.backend.port
 * (18080 when unset).
 */
public final class NetWorkManager {
    public static final String PORT_PROPERTY = "shop.backend.port";
    private static final String DEFAULT_PORT = "18080";
    private static final NetWorkManager INSTANCE = new NetWorkManager();

    /**
     * volatile so a Retrofit built by init on one thread is seen by getRetrofit on other threads.
     */
    private volatile Retrofit retrofit;

    private NetWorkManager() {
    }

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    private static String getBaseUrl() {
        // Read each time init runs; example: with the property set to 9000, the base URL uses port
        // 9000.
        return "http://127.0.0.1:" + System.getProperty(PORT_PROPERTY, DEFAULT_PORT) + "/";
    }

    /** Builds the Retrofit (again, when called again: a changed port takes effect). */
    public synchronized void init() {
        // The interceptor builds phead again for each request, so a change in what NetDataUtil
        // reads shows up on the next call without a new init.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                // the app's phead rides on every call as a header, as the web pages send it
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("phead", NetDataUtil.getPheadGson(ContextUtil.get().getContext()).toString()).build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
                .build();
    }

    public Retrofit getRetrofit() {
        // Null check outside the lock; init is synchronized, so concurrent first calls build one
        // after another, and the last build is the one kept.
        if (retrofit == null) {
            init();
        }
        return retrofit;
    }
}
