/*
 * Parses each response body as JSON into the declared type and turns server status codes into
 * exceptions. A BaseResult with code 4000 becomes an ApiErrorException and 4003 becomes a
 * TokenException. Retrofit reports these as the call's failure, and HttpRespObserver.onError tells
 * them apart.
 */
package com.beltetia.kuaidian.aitucao.data.http.converter;

import com.util.log.Logger;
import com.alibaba.fastjson.JSON;
import com.beltetia.kuaidian.aitucao.data.entity.BaseResult;
import com.beltetia.kuaidian.aitucao.data.http.exception.ApiErrorException;
import com.beltetia.kuaidian.aitucao.data.http.exception.TokenException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;

    public FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T result;
        // string() reads the whole body into memory. The cast is unchecked, and FastJson builds
        // the object from the stored type.
        result = (T) JSON.parseObject(value.string(), type);
        Logger.log(result);
        // Results that are not a BaseResult are returned as parsed, with no status check.
        if (result instanceof BaseResult) {
            BaseResult baseResult = (BaseResult)result;
            // For example, a body with code 4000 carries both its code and errCode into the
            // exception so onFailed can receive them; any other code, such as 200, falls through
            // and is returned.
            if(baseResult.getCode() == 4000){
                throw new ApiErrorException(baseResult.getCode(), baseResult.getErrCode(), baseResult.getMessage());
            } else if(baseResult.getCode() == 4003){
                throw new TokenException(baseResult.getMessage());
            }
        }
        return result;
    }
}
