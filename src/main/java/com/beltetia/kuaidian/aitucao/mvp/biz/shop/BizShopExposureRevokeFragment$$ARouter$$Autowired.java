/*
 * Fills the revoke fragment's shopId from its arguments bundle under the key "shopId", after
 * storing the router's SerializationService in a field.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BizShopExposureRevokeFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        BizShopExposureRevokeFragment substitute = (BizShopExposureRevokeFragment)target;
        // getArguments() must be non-null here; Bundle.getLong returns 0 for a missing key, and
        // that primitive is boxed into the Long field.
        substitute.shopId = substitute.getArguments().getLong("shopId");
    }
}
