/*
 * Creates Retrofit service proxies from a configuration, which must be set once through init
 * before any initService call. Each initService call builds a new OkHttp client with the SSL
 * socket factory, trust manager and hostname verifier from SSL. The client also gets a 15-second
 * connect timeout and a ClientInfoInterceptor. A new Retrofit instance is then built on the
 * configured base URL, with FastJson conversion and RxJava2 call adapters.
 */
package com.beltetia.kuaidian.aitucao.data.http;

import com.beltetia.kuaidian.aitucao.data.http.configuration.ApiConfiguration;
import com.beltetia.kuaidian.aitucao.data.http.converter.FastJsonConverterFactory;
import com.beltetia.kuaidian.aitucao.data.http.interceptor.ClientInfoInterceptor;
import com.beltetia.kuaidian.aitucao.data.http.ssl.SSL;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiClient {
    private static ApiConfiguration configuration;
    private static final int TIME_OUT = 15;

    public static void init(ApiConfiguration config) {
        configuration = config;
    }

    public static <T> T initService(Class<T> cls) {
        // Without init the base URL is unknown, so creation fails at once with an
        // IllegalStateException.
        if (configuration == null) throw new IllegalStateException("Please init ApiClient first!");

        OkHttpClient client = new OkHttpClient().newBuilder()
                .sslSocketFactory(SSL.getSSLSocketFactory(), SSL.getTrustManager())
                .hostnameVerifier(SSL.getHostnameVerifier())
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new ClientInfoInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(configuration.getBaseUrl())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        return retrofit.create(cls);
    }
}
