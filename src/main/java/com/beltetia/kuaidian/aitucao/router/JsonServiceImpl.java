package com.beltetia.kuaidian.aitucao.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * ARouter's serialization service, backed by fastjson. ARouter uses it for objects passed with
 * withObject.
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // BaseActivity reads every page parameter as a PageParam; an enum's (a JSON string) builds
        // none, and only the page's own field of the enum type takes it.
        if (clazz == PageParam.class && input != null && !input.startsWith("{")) {
            return null;
        }
        return JSON.parseObject(input, clazz);
    }

    /**
     * Nothing to set up; fastjson needs no context.
     */
    @Override
    public void init(Context context) {
    }
}
