/*
 * Fills BizExposureSelectorActivity.selectParam by parsing the "KEY_PAGE_PARAM" string extra of
 * its launching intent into a BizExposureSelectParam. It uses the SerializationService looked up
 * from ARouter on each inject call.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BizExposureSelectorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BizExposureSelectorActivity substitute = (BizExposureSelectorActivity)target;
    // With no service, the field stays unset and only an error is logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type, so the parser knows what
      // to build.
      substitute.selectParam = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_PAGE_PARAM"), new TypeWrapper<BizExposureSelectParam>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSelectParam' in class 'BizExposureSelectorActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
