/*
 * Sets the suggestion fragment's platformId from its arguments bundle when the router injects it.
 * inject looks up the serialization service, then casts the target and reads the long value under
 * the "platformId" key.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BizSearchSuggestFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        BizSearchSuggestFragment substitute = (BizSearchSuggestFragment) target;
        // The fragment needs an arguments bundle before inject runs. If the "platformId" key is
        // missing, getLong returns 0, and that value is boxed into the Long field.
        substitute.platformId = substitute.getArguments().getLong("platformId");

    }

}
