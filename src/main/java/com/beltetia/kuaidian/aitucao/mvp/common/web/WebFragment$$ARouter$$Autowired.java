/*
 * Fills WebFragment's page parameter from its arguments bundle. inject asks the router for a
 * SerializationService, parses the string stored under KEY_PAGE_PARAM into a WebPageParam and
 * assigns it to mWebParam. If no such service exists, an error is logged and mWebParam keeps its
 * previous value.
 */
package com.beltetia.kuaidian.aitucao.mvp.common.web;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebFragment$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

    @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebFragment substitute = ((WebFragment)target);
    if (null != serializationService) {
        // The arguments bundle must be present before injection, because this call reads from it
        // directly.
        substitute.mWebParam = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new com.alibaba.android.arouter.facade.model.TypeWrapper<WebPageParam>(){}.getType());
    } else {
        Log.e("ARouter::", "You want automatic inject the field 'mWebParam' in class 'WebFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
