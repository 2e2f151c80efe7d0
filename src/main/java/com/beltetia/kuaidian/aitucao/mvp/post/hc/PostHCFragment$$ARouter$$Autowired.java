/*
 * Fills the fragment's mPostHC field from its arguments. The string under KEY_PAGE_PARAM is parsed
 * into a PostHC by the SerializationService that ARouter finds. With no such service the field
 * stays unset and only an error is logged.
 */
package com.beltetia.kuaidian.aitucao.mvp.post.hc;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.post.PostHC;

public class PostHCFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PostHCFragment substitute = (PostHCFragment) target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic target type at runtime for the
            // parser. getArguments() must be non-null here, or this line throws.
            substitute.mPostHC = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<PostHC>() {}
                    .getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mPostHC' in class 'PostHCFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
