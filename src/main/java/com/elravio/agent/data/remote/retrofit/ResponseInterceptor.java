/*
 * Passes every HTTP exchange through unchanged and only inspects the status code of the response.
 * A code equal to I.UNAUTHORIZED makes the application force a logout; 403, 404, 500, 502, 503 and
 * 504 are only written to the debug log under the tag "interceptor".
 */
package com.elravio.agent.data.remote.retrofit;

import android.content.Context;
import android.util.Log;

import com.elravio.agent.AgentApplication;
import com.elravio.agent.utils.constants.I;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ResponseInterceptor implements Interceptor {

    private Context mContext;
    /**
     * Taken from the application singleton when the interceptor is constructed, so that instance
     * must already exist.
     */
    private AgentApplication mApplication = AgentApplication.getInstance();

    public ResponseInterceptor() {
        mContext = null;
    }

    public ResponseInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first because the status is only known afterwards; the request is
        // never altered or retried.
        Response response = chain.proceed(request);

        if (response.code() == I.UNAUTHORIZED) {
            Log.d("interceptor", "401");
            mApplication.forceLogout();
        } else if (response.code() == 403) {
            Log.d("interceptor", "403");
        } else if (response.code() == 404) {
            Log.d("interceptor", "404");
        } else if (response.code() == 500) {
            Log.d("interceptor", "500");
        } else if(response.code() == 502) {
            Log.d("interceptor", "502");
        } else if (response.code() == 503) {
            Log.d("interceptor", "503");
        } else if (response.code() == 504) {
            Log.d("interceptor", "504");
        }

        // The response is returned even after a forced logout, so the caller still gets its
        // callback.
        return response;
    }

}
