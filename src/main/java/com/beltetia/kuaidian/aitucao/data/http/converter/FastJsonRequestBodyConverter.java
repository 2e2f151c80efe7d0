/*
 * A Retrofit converter that writes each request argument as a fastjson JSON body with the given
 * SerializeConfig, sent as application/json in UTF-8.
 */
package com.beltetia.kuaidian.aitucao.data.http.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final SerializeConfig serializeConfig;

    FastJsonRequestBodyConverter(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override
    public RequestBody convert(T value) {
        // toJSONBytes writes UTF-8 by default, which matches the charset declared in MEDIA_TYPE.
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, serializeConfig));
    }
}
