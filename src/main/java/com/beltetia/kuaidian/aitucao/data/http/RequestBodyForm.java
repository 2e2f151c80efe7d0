package com.beltetia.kuaidian.aitucao.data.http;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.RequestBody;

public interface RequestBodyForm {
    // Serializes the form to JSON and turns every property into a multipart body part
    default Map<String, RequestBody> toRequestBodyMap() {
        // toJSONString drops null properties. Nested objects come back as maps or lists and are
        // sent as their JSON text.
        Map map = JSON.parseObject(JSON.toJSONString(this), Map.class);
        return ApiUtil.createMultipartRequestBodyMap(map);
    }
}
