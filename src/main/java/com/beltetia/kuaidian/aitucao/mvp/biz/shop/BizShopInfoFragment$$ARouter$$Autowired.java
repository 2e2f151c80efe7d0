/*
 * Sets the shop info fragment's shopId from the "shopId" key of its arguments bundle, and stores
 * the router's SerializationService. The arguments must be set, and a missing key gives 0.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BizShopInfoFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        BizShopInfoFragment substitute = (BizShopInfoFragment)target;
        substitute.shopId = substitute.getArguments().getLong("shopId");
    }
}
