/*
 * Adds three client headers to every outgoing OkHttp request, two with fixed values and one read
 * from AppInfo at call time.
 */
package com.beltetia.kuaidian.aitucao.data.http.interceptor;

import com.beltetia.kuaidian.aitucao.application.AppInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ClientInfoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any value the request already had under the same name, so callers
        // cannot override these.
        Request newRequest = request.newBuilder()
                .header("source", String.valueOf(0))
                .header("version", String.valueOf(AppInfo.versionName))
                .header("version-code", String.valueOf(145))
                .build();
        return chain.proceed(newRequest);
    }
}
