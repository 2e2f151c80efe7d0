/*
 * Fills the target fragment's payOrderId field from the long stored under the key "payOrderId" in
 * its arguments bundle. That key must match the extra set by whoever navigates here. If the key is
 * absent, Bundle.getLong yields 0.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.cancel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyOrderCancelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyOrderCancelFragment substitute = (ApplyOrderCancelFragment)target;
    // getArguments is dereferenced directly, so the call throws if the fragment has no arguments
    // bundle.
    substitute.payOrderId = substitute.getArguments().getLong("payOrderId");
  }
}
