/*
 * Copies the payOrderId route argument into the refund fragment. Bundle.getLong returns 0 for a
 * missing key, so the Long field is never left null by this step; an absent id becomes 0L.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.refund;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyOrderRefundFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ApplyOrderRefundFragment substitute = (ApplyOrderRefundFragment)target;
        substitute.payOrderId = substitute.getArguments().getLong("payOrderId");
    }
}
