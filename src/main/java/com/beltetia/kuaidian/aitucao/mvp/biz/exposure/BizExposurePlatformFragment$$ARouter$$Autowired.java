/*
 * Fills BizExposurePlatformFragment.mPageParam from the fragment's arguments. The string under
 * KEY_PAGE_PARAM is parsed into a BizExposurePlatformPageParam by ARouter's SerializationService.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BizExposurePlatformFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BizExposurePlatformFragment substitute = (BizExposurePlatformFragment)target;
        if (null !=serializationService) {
            // createContentView reads this param, so this must run before it.
            substitute.mPageParam = (BizExposurePlatformPageParam)serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<BizExposurePlatformPageParam>() {
            }.getType());
        } else {
            // If no service is registered, the param stays null and only an error is logged.
            Log.e("ARouter::", "You want automatic inject the field 'mPageParam' in class 'BizExposurePlatformFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
