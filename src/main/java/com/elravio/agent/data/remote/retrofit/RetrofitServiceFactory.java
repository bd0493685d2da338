/*
 * Builds Retrofit service proxies against the API_URL string resource, using Gson with
 * DataTypeAdapterFactory registered and an RxJava call adapter. Each createService call reads the
 * current user token, resets the interceptors on one static OkHttpClient.Builder, builds a client
 * with two-minute read and connect timeouts, and stores the new Retrofit in the public static
 * sRetrofit before creating the proxy. The token is captured when the service is created, so a
 * token change only reaches services created afterwards.
 */
package com.elravio.agent.data.remote.retrofit;

import com.elravio.agent.AgentApplication;
import com.elravio.agent.R;
import com.elravio.agent.data.DataManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceFactory {

    /**
     * Formatted into the Accept header, giving "application/x.ANTARAN.v1+json".
     */
    private static final int VERSION = 1;

    /**
     * Read during class initialization, so the application instance must exist before this class
     * is first touched.
     */
    public static final String BASE_URL = AgentApplication.getInstance().getString(R.string.API_URL);
    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DataTypeAdapterFactory()).create();
    private static final Retrofit.Builder sBuilder = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson));

    public static Retrofit sRetrofit;

    public static <S> S createService(Class<S> serviceClass) {
        final String authHeader;
        // Without a token the Authorization header is still sent, but with an empty value.
        if (DataManager.getUserToken() != null) {
            authHeader = "Bearer " + DataManager.getUserToken();
        } else {
            authHeader = "";
        }

        // The builder is shared: drop the previous call's interceptors so each one runs once.
        httpClient.interceptors().clear();
        httpClient.addInterceptor(new ResponseInterceptor());
        // app interceptor for header auto adding
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // header() replaces any value already set under the same name, and method()
                // carries over the original method and body.
                Request.Builder builder = originalRequest.newBuilder()
                        .header("Accept", String.format(Locale.US, "application/x.ANTARAN.v%d+json", VERSION))
                        .header("app-key", "YOUR_APP_KEY")
                        .header("Authorization", authHeader)
                        .header("client-version", "1.1.6")
                        .method(originalRequest.method(), originalRequest.body());
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        });

        OkHttpClient client = httpClient.readTimeout(2, TimeUnit.MINUTES).connectTimeout(2, TimeUnit.MINUTES).build();
        // sRetrofit is overwritten on every call, so it always holds the most recently built
        // instance.
        sRetrofit = sBuilder.client(client).build();
        return sRetrofit.create(serviceClass);
    }

}
