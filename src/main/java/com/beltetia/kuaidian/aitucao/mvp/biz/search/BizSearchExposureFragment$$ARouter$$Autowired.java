/*
 * Fills the exposure fragment's platformId from its arguments, under the key platformId.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BizSearchExposureFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BizSearchExposureFragment substitute = (BizSearchExposureFragment)target;
    // Bundle.getLong returns 0 when the key is absent, so a missing platform id arrives as 0,
    // boxed into the Long field.
    substitute.platformId = substitute.getArguments().getLong("platformId");
  }
}
