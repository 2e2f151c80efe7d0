/*
 * When ARouter injects the appeal fragment, this reads its exposureId from the arguments bundle
 * under the key "exposureId". Bundle.getLong yields 0 when that key is absent.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.appeal;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BizExposureAppealFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    BizExposureAppealFragment substitute = (BizExposureAppealFragment)target;
    substitute.exposureId = substitute.getArguments().getLong("exposureId");
  }
}
