/*
 * Fetches the server root as a raw String. The leading slash in "/" makes Retrofit drop any path
 * on the base URL.
 */
package com.beltetia.kuaidian.aitucao.data.http.service;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface TemplateService {

    @GET("/")
    Observable<String> index();
}
