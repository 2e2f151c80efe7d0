/*
 * Sets the appeal fragment's shopId from its arguments bundle when the router injects it. inject
 * looks up the serialization service, then casts the target and reads the long value under the
 * "shopId" key.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BizShopExposureAppealFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        BizShopExposureAppealFragment substitute = (BizShopExposureAppealFragment) target;
        // An arguments bundle must be present. A missing "shopId" key gives 0, boxed into the Long
        // field.
        substitute.shopId = substitute.getArguments().getLong("shopId");

    }

}
