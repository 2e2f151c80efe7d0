/*
 * Fills the routed fields of a BizExposureFragment from its arguments bundle. platformId is read
 * as a long, and mShopInfo is parsed by the router's serialization service from the string stored
 * under KEY_PAGE_PARAM into a BizShop.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizShop;

public class BizExposureFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up on every inject call; when none is registered, mShopInfo keeps
        // whatever value it had and only an error is logged.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BizExposureFragment substitute = (BizExposureFragment)target;
        // getLong gives 0 when the key is absent, and the fragment treats 0 as no platform chosen.
        substitute.platformId = substitute.getArguments().getLong("platformId");
        if (null != serializationService) {
            substitute.mShopInfo = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<BizShop>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mShopInfo' in class 'BizExposureFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
