/*
 * When ARouter injects a PropsMyFragment, this reads the "propsCateId" long from the fragment's
 * arguments bundle into its field. The arguments must already be set, and a missing key reads as
 * 0, which the fragment treats as "all categories".
 */
package com.beltetia.kuaidian.aitucao.mvp.props;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PropsMyFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PropsMyFragment substitute = (PropsMyFragment) target;
        substitute.propsCateId = substitute.getArguments().getLong("propsCateId");

    }
}
