/*
 * Fills the pay fragment's mPayInfo from its arguments. The string stored under KEY_PAGE_PARAM is
 * parsed into a BizExposureRevokePayInfo by whichever SerializationService ARouter returns. When
 * no such service is found, the field is not touched and only an error is logged.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.data.entity.biz.BizExposureRevokePayInfo;

public class BizExposureRevokePayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BizExposureRevokePayFragment substitute = (BizExposureRevokePayFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the service can
      // parse into the concrete info class rather than a raw type.
      substitute.mPayInfo = serializationService.<BizExposureRevokePayInfo>parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<BizExposureRevokePayInfo>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPayInfo' in class 'BizExposureRevokePayFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
