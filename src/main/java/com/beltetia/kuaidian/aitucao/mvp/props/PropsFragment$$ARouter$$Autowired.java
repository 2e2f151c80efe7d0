/*
 * Sets PropsFragment.propsCateId from the long stored under "propsCateId" in the fragment's
 * arguments when ARouter injects the fragment.
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PropsFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PropsFragment substitute = (PropsFragment) target;
        // Bundle.getLong gives 0 when the key is absent, and the fragment reads 0 as showing every
        // category.
        substitute.propsCateId = substitute.getArguments().getLong("propsCateId");
    }
}
