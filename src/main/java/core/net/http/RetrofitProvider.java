/*
 * A singleton whose init only returns NetWorkManager's Retrofit. Any creating or caching happens
 * inside NetWorkManager, so calling init again just asks NetWorkManager again.
 */
package core.net.http;

import com.ralrotix.base.net.NetWorkManager;

import retrofit2.Retrofit;

/**
 * Starts the app's networking: init() makes sure NetWorkManager holds its Retrofit.
 */
public final class RetrofitProvider {
    private static final RetrofitProvider INSTANCE = new RetrofitProvider();

    private RetrofitProvider() {
    }

    public static RetrofitProvider getInstance() {
        return INSTANCE;
    }

    public Retrofit init() {
        return NetWorkManager.getInstance().getRetrofit();
    }
}
