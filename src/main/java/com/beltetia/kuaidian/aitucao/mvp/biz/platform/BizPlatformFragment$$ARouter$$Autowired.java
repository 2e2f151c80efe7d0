/*
 * Fills BizPlatformFragment.platform from the fragment arguments. The string under
 * "KEY_PAGE_PARAM" is parsed into a BizPlatform by the SerializationService that ARouter finds. If
 * no such service exists, the field is left unset and only an error is logged.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.platform;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatform;

public class BizPlatformFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        BizPlatformFragment substitute = (BizPlatformFragment) target;
        if (null != serializationService) {
            // The anonymous TypeWrapper captures the BizPlatform type for the parser. If the
            // arguments are missing, getArguments() returns null and this line throws.
            substitute.platform = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<BizPlatform>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mPlatform' in class 'BizPlatformFragment' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
