/*
 * Keeps one ApiService per server address. getInstance reads the saved address on every call and
 * builds a new client only when it differs from the current one, so the OkHttp client and Retrofit
 * setup are reused across calls to the same server.
 */
package cn.evlarel.changzhouhao.network;

import cn.evlarel.changzhouhao.common.constants.ConstantValues;
import cn.evlarel.changzhouhao.common.utils.SPUtils;
import cn.evlarel.changzhouhao.network.api.ApiService;
import cn.evlarel.changzhouhao.network.interceptor.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService: OkHttp with TokenInterceptor, Gson and RxJava 1. The server's address is
 * the SP_SERVER_URL setting; a new one takes effect at the next getInstance.
 */
public class NetworkManager {

    private static NetworkManager sInstance;
    /**
     * Remembered so getInstance can tell whether the saved address has changed.
     */
    private final String mBaseUrl;
    private final ApiService mApiService;

    private NetworkManager(String baseUrl) {
        mBaseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads cannot both see an outdated instance and build two. For
     * example, if the saved address changes from A to B, the next call builds an instance for B,
     * while ApiService objects taken earlier still send their requests to A.
     */
    public static synchronized NetworkManager getInstance() {
        String baseUrl = SPUtils.getString(ConstantValues.SP_SERVER_URL, ConstantValues.BASE_SERVER_URL_2);
        if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
            sInstance = new NetworkManager(baseUrl);
        }
        return sInstance;
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
