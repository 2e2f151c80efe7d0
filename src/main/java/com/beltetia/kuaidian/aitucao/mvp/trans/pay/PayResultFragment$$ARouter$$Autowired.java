/*
 * Fills PayResultFragment.payResult by parsing the fragment's "KEY_PAGE_PARAM" argument string
 * into a PayResultBean through ARouter's SerializationService. The service is looked up again on
 * every inject call. When no service is registered, an error is logged and payResult keeps its
 * current value, which is null on a fresh fragment.
 */
package com.beltetia.kuaidian.aitucao.mvp.trans.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltetia.kuaidian.aitucao.mvp.trans.bean.PayResultBean;

public class PayResultFragment$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultFragment substitute = (PayResultFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type PayResultBean, so parseObject
      // gets the full target type. getArguments() is dereferenced directly, so the fragment must
      // have been given arguments.
      substitute.payResult = serializationService.parseObject(substitute.getArguments().getString("KEY_PAGE_PARAM"), new TypeWrapper<PayResultBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mPayResult' in class 'PayResultFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
