package cn.evlarel.changzhouhao.network.interceptor;

import android.text.TextUtils;

import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.network.NetworkManager;
import cn.evlarel.changzhouhao.network.model.TokenResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

/**
 * Adds the Accept, Authorization and X-Client-HashID headers to every request. When the reply is
 * 401, it refreshes the token once and sends the request again.
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取原始请求
        Request originalRequest = chain.request();

        // 添加自定义请求头到请求中
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("Accept", "application/vnd.zhengqihao.v1+json")
                .addHeader("Authorization", LoginParamUtil.getAuthorization())
                .addHeader("X-Client-HashID", LoginParamUtil.getDevicesID())
                .method(originalRequest.method(), originalRequest.body());

        // 发送带有自定义请求头的请求
        Response response = chain.proceed(requestBuilder.build());

        // 检查 Token 是否过期
        if (isTokenExpired(response)) {
            // Token 过期，重新获取新的 Token
            String newToken = getNewToken(); // 调用获取新 Token 的方法
            LoginParamUtil.saveAuthorization(newToken); // 保存新的 Token
            String authorization = LoginParamUtil.getAuthorization();// 获取 Token

            // A retry happens only for a non-empty token. Otherwise the first 401 response is
            // returned as it is.
            if (!TextUtils.isEmpty(newToken)) {
                // 构建包含新 Token 的新请求, with the same Accept and X-Client-HashID headers
                Request newRequest = requestBuilder
                        .header("Authorization", authorization)
                        .build();

                // The first 401 is closed, so its connection is free for the retry.
                response.close();
                // 重新发送请求
                return chain.proceed(newRequest);
            }
        }

        // 返回原始的 Response
        return response;
    }

    // 根据响应判断 Token 是否过期
    private boolean isTokenExpired(Response response) {
        // Only HTTP 401 counts as an expired token. Other error codes pass through to the caller.
        return response.code() == 401;
    }

    // 获取新的 Token
    private String getNewToken() throws IOException {
        Call<TokenResponse> tokenCall = NetworkManager.getInstance().getApiService().putTokenRefresh();
        // Runs synchronously, so the intercepted call waits until the refresh reply arrives.
        retrofit2.Response<TokenResponse> response = tokenCall.execute();
        TokenResponse body = response.body();
        if (body != null) {
            return body.meta.authorization.token;
        }
        // An empty string, never null, means the refresh gave no body. Retrofit returns a null
        // body for non-2xx replies.
        return "";
    }
}
