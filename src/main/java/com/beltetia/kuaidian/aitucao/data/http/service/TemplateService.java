package com.beltetia.kuaidian.aitucao.data.http.service;

import io.reactivex.d_2;

import retrofit2.a.f;

public interface TemplateService {

    /**
     * Fetches path "/" and returns a plain String, not a BaseResult.
     */
    @f(a = "/")
    d_2<String> index();
}
