/*
 * Fills the mPageParam field of BaseActivity when ARouter injection runs: it asks ARouter for its
 * SerializationService and parses the intent's KEY_PAGE_PARAM string extra into a PageParam.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.base;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseActivity substitute = (BaseActivity)target;
    if (null != serializationService) {
      substitute.mPageParam = (com.beltetia.kuaidian.aitucao.router.PageParam)serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_PAGE_PARAM"), new TypeWrapper<com.beltetia.kuaidian.aitucao.router.PageParam>(){}.getType());
    } else {
      // Without a registered SerializationService, only an error is logged and mPageParam keeps
      // its previous value.
      Log.e("ARouter::", "You want automatic inject the field 'mPageParam' in class 'BaseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
