/*
 * Plugs FastJson into Retrofit as a converter factory, which Retrofit asks for a request converter
 * per body parameter and a response converter per return type. Request bodies are serialized with
 * one shared SerializeConfig, and responses are parsed into the exact declared type. Neither
 * method returns null, so this factory accepts every type it is offered.
 */
package com.beltetia.kuaidian.aitucao.data.http.converter;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private final SerializeConfig serializeConfig;

    public static FastJsonConverterFactory create() {
        // Uses FastJson's process-wide SerializeConfig, so changes to that global instance affect
        // every request body this factory serializes.
        return create(SerializeConfig.getGlobalInstance());
    }

    /**
     * Create an instance using a custom {@link SerializeConfig} for serialization.
     */
    public static FastJsonConverterFactory create(SerializeConfig serializeConfig) {
        return new FastJsonConverterFactory(serializeConfig);
    }

    private FastJsonConverterFactory(SerializeConfig serializeConfig) {
        // Failing here stops a null config from surfacing later, when the first request body is
        // converted.
        if (serializeConfig == null) {
            throw new NullPointerException();
        }
        this.serializeConfig = serializeConfig;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The parameter type and annotations are ignored, so all body parameters share the same
        // serialization settings.
        return new FastJsonRequestBodyConverter<>(serializeConfig);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The full generic Type is kept so parsing can build parameterized results such as a
        // BaseResult wrapping a list.
        return new FastJsonResponseBodyConverter<>(type);
    }
}
