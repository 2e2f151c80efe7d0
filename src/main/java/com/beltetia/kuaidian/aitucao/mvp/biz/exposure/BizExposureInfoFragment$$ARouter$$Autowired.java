/*
 * Fills BizExposureInfoFragment.mExposure from the fragment's arguments. The string stored under
 * KEY_PAGE_PARAM is turned into a BizExposure by the SerializationService that ARouter provides.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposure;

public class BizExposureInfoFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up anew on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BizExposureInfoFragment substitute = (BizExposureInfoFragment)target;
        if (null != serializationService) {
            // The fragment's view code reads this field, so this must run before it.
            substitute.mExposure = (BizExposure) serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<BizExposure>() {
            }.getType());
        } else {
            // Without a registered service the field stays unset and only an error is logged.
            Log.e("ARouter::", "You want automatic inject the field 'mExposure' in class 'BizExposureInfoFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
